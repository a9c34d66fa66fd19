/*
 * Holds references to a reading row's title and body text views.
 */
package app.menu;

import android.widget.TextView;

public final class ReadingViewHolder {
   public TextView titleView;
   public TextView bodyView;
}

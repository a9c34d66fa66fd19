/*
 * Holds references to a search result row's title and body text views.
 */
package app.menu;

import android.widget.TextView;

public final class SearchViewHolder {
   public TextView titleView;
   public TextView bodyView;
}

/*
 * Holds references to a page row's title, number and subtitle views and to its play and share
 * icons.
 */
package app.menu;

import android.widget.ImageView;
import android.widget.TextView;

public final class PageViewHolder {
   public TextView titleView;
   public TextView numberView;
   public ImageView playIcon;
   public ImageView shareIcon;
   public TextView subtitleView;
}

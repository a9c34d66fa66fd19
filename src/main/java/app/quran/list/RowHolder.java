/*
 * Holds the title and subtitle text views of one list row.
 */
package app.quran.list;

import android.widget.TextView;

public final class RowHolder {
	public TextView subtitleView;
	public TextView titleView;
}

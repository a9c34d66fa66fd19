/*
 * Holds a row's title and subtitle TextView references.
 */
package app.quran.list;

import android.widget.TextView;

public final class TwoLineHolder {

    public TextView titleView;
    public TextView subtitleView;
}

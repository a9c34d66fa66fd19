package app.menu;

import android.widget.TextView;

/**
 * Holds the views of one verse row of design 1: title, Arabic line, Latin line and meal text.
 */
public final class DetailRowHolder {
    public TextView titleView;
    public TextView arabicView;
    public TextView latinView;
    public TextView bodyView;
}

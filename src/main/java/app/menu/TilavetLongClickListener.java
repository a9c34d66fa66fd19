/*
 * A long press on a row stores the row's tag as the TilavetSecdesi screen's selected index, then
 * has that screen share the entry.
 */
package app.menu;

import android.view.View;

import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

public final class TilavetLongClickListener implements View.OnLongClickListener {
    public final TilavetSecdesi secdesi;

    public TilavetLongClickListener(TilavetSecdesi secdesi) {
        this.secdesi = secdesi;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The long-pressed row carries its position (TilavetAdapter).
        this.secdesi.selected = (Integer) v.getTag();
        this.secdesi.shareText();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}

/*
 * Lists TilavetSecdesi's texts in simple rows and tags each row with its position so that the one
 * shared long-click listener can tell which verse was pressed.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.menu.TilavetLongClickListener;

/** The rows of TilavetSecdesi: each verse's text, tagged with its position for the long press. */
public final class TilavetAdapter extends ArrayAdapter<String> {
    /**
     * A single listener serves every row.
     */
    public final TilavetLongClickListener longClick;

    public TilavetAdapter(TilavetSecdesi screen) {
        super(screen, android.R.layout.simple_list_item_1, screen.texts);
        longClick = new TilavetLongClickListener(screen);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        // Set on each call because recycled row views still carry the tag of their previous
        // position.
        row.setTag(position);
        row.setOnLongClickListener(longClick);
        return row;
    }
}

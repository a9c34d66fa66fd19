/*
 * Backs the list of SesDosyalari with ListItem rows held in items, which the owner fills. getView
 * reuses or inflates an entry_row view. A checked item is styled as a heading: bold, with a yellow
 * background, and not selectable because of isEnabled. The detail, icon and page parts of the row
 * layout are always hidden or emptied, so only the title shows.
 */
package menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.menu.ListItem;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;

/** The reciter list of SesDosyalari: a checked ListItem is the heading, the others are reciters. */
public final class TranslationAdapter extends BaseAdapter {
    public final Context context;
    public final SesDosyalari screen;
    public int viewType;
    public List items = new ArrayList();

    public TranslationAdapter(Context context, SesDosyalari screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !((ListItem) items.get(position)).checked;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.entry_row, parent, false);
        }
        // Every element of items must be a ListItem, or this cast throws.
        ListItem item = (ListItem) items.get(position);
        TextView title = view.findViewById(R.id.entry_title);
        title.setText(item.label);
        // The normal typeface is set explicitly because a recycled view keeps the style of the row
        // it last showed.
        title.setTypeface(null, item.checked ? Typeface.BOLD : Typeface.NORMAL);
        // Both branches set a background, so a recycled heading view loses its yellow when it
        // shows a reciter.
        view.setBackgroundResource(item.checked ? R.color.sari : android.R.color.transparent);
        view.findViewById(R.id.entry_detail).setVisibility(View.GONE);
        view.findViewById(R.id.entry_icon).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.entry_page)).setText("");
        return view;
    }
}

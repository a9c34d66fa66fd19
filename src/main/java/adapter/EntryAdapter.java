package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import uyg.kuranikerimmealfree.com.R;

/**
 * Shows ListEntry rows: juz headings in bold on a tinted row, suras with their subtitle and start
 * page. With numbered set, as in the revelation and alphabetical orders and the favourites, a
 * sura row also shows its number, since the position no longer tells it.
 */
public final class EntryAdapter extends BaseAdapter {
    public final Context context;
    public ListEntry[] entries;
    public final boolean numbered;

    public EntryAdapter(Context context, ListEntry[] entries, boolean numbered) {
        this.context = context;
        this.entries = entries;
        this.numbered = numbered;
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.length;
    }

    @Override
    public Object getItem(int position) {
        return entries[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.entry_row, parent, false);
        }
        ListEntry entry = entries[position];
        TextView title = view.findViewById(R.id.entry_title);
        TextView detail = view.findViewById(R.id.entry_detail);
        TextView page = view.findViewById(R.id.entry_page);
        ImageView icon = view.findViewById(R.id.entry_icon);
        title.setText(numbered && !entry.header ? entry.id + ". " + entry.title : entry.title);
        title.setTypeface(null, entry.header ? Typeface.BOLD : Typeface.NORMAL);
        view.setBackgroundResource(entry.header ? R.color.sari : android.R.color.transparent);
        detail.setText(entry.detail);
        detail.setVisibility(entry.detail == null ? View.GONE : View.VISIBLE);
        page.setText(entry.page > 0 ? String.valueOf(entry.page) : "");
        if (entry.icon == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(entry.icon);
            icon.setVisibility(View.VISIBLE);
        }
        return view;
    }
}

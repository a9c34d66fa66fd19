/*
 * Builds the cells of the hatim grid as plain TextViews, reusing a recycled view only when it is a
 * TextView. Each call reads the juz's read mark from preferences afresh, so a mark changed
 * elsewhere shows once the grid redraws.
 */
package pages;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The hatim grid: one cell per juz ("0".."29" stand for juz 1..30). A juz marked read (prefs
 * "cuzN" key "cuzN" not 0) is green.
 */
public final class PageAdapter extends BaseAdapter {
    public final FragmentActivity activity;
    public final ArrayList<String> items;

    public PageAdapter(FragmentActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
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
    public View getView(int position, View view, ViewGroup parent) {
        TextView cell = view instanceof TextView ? (TextView) view : new TextView(activity);
        // items holds zero-based strings, so "0" becomes juz 1 and "29" becomes juz 30; a
        // non-numeric entry throws NumberFormatException.
        int juz = Integer.parseInt(items.get(position)) + 1;
        String key = "cuz" + juz;
        boolean read = activity.getSharedPreferences(key, 0).getInt(key, 0) != 0;
        cell.setText(juz + ". Cüz");
        cell.setGravity(Gravity.CENTER);
        // 56 dp converted to pixels, for example 112 px at density 2.0.
        cell.setMinHeight((int) (56 * activity.getResources().getDisplayMetrics().density));
        cell.setBackgroundColor(read ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0xF3, 0xE5, 0xC8));
        // White text on the dark green read cell, black text on the light unread one.
        cell.setTextColor(read ? Color.WHITE : Color.BLACK);
        return cell;
    }
}

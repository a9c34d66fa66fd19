/*
 * Turns each MenuEntry of the download list into a text row: ArrayAdapter builds the plain row,
 * then its text becomes the entry's title, with the downloaded label added when the entry's file
 * exists.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import menu.MenuEntry;
import uyg.kuranikerimmealfree.com.R;

/** The rows of Gnl_DosyaIndirme's list: a file's title, and whether it is already downloaded. */
public final class DownloadListAdapter extends ArrayAdapter<Object> {
    public final Gnl_DosyaIndirme list;

    public DownloadListAdapter(Gnl_DosyaIndirme list, List items) {
        super(list, android.R.layout.simple_list_item_1, items);
        this.list = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, view, parent);
        MenuEntry entry = (MenuEntry) getItem(position);
        // The folder follows Gnl_DosyaIndirme's static downloadType as it is when the row is
        // drawn; for type 0 the file is looked for under dataDir plus database/.
        boolean downloaded = new File(Gnl_DosyaIndirme.destination(), entry.fileName).exists();
        row.setText(downloaded ? entry.title + " (" + list.getString(R.string.indirildi) + ")" : entry.title);
        return row;
    }
}

/*
 * Lists favorites from a FavoriteSuraStore in a ListView and deletes them through the context
 * menu. onCreateView sets up the views, the store and the handlers but no adapter. onResume starts
 * a mode-0 FavoriteTask while refreshNeeded is set, and that task fills items and installs the
 * adapter. Context items 200 and 201 set favoriteFilter and start a mode-1 task, which deletes and
 * then reloads. The task reads and writes this fragment's public fields directly.
 */
package app.quran.list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.menu.ContextMenuHandler;
import app.menu.ItemClickHandler;
import app.menu.ItemLongClickHandler;
import app.model.Token;
import adapter.EntryAdapter;
import adapter.ListEntry;
import app.quran.db.FavoriteSuraStore;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public class SurahListFragment extends Fragment {

    /**
     * Static, shared by all instances. onCreateView sets it; onResume reloads only while it is
     * set.
     */
    public static boolean refreshNeeded;
    public ListView listView;
    public RelativeLayout progressHeader;
    public EntryAdapter adapter;
    /**
     * Holds the byte parsed from Ayarlar.getVerseOrder.
     */
    public byte savedTheme;
    /**
     * 1-based saved position; scrolling uses lastPosition - 1.
     */
    public int lastPosition;
    public long selectedId;
    public int favoriteFilter;
    public FavoriteSuraStore favoritesDb;
    /**
     * Holds Token objects; buildSurahItems casts each element.
     */
    public ArrayList items;


    static {
        refreshNeeded = true;
    }

    public SurahListFragment() {
        items = new ArrayList();
        savedTheme = 0;
        lastPosition = 0;
        selectedId = 0L;
        favoriteFilter = 0;
    }

    /**
     * Builds one ListEntry per Token. The Token's expiry, parsed as an int through String.valueOf,
     * is the 1-based surah number that indexes sura_names, and its text is passed alongside. E.g.
     * expiry 2 selects the name at index 1. Empty items give an empty array, and a non-numeric
     * expiry throws NumberFormatException.
     */
    public static ListEntry[] buildSurahItems(SurahListFragment fragment) {
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        for(int i = 0; i < fragment.items.size(); i++) {
            arraylist.add(Integer.parseInt(String.valueOf(((Token)fragment.items.get(i)).expiry)));
            arraylist1.add(((Token)fragment.items.get(i)).text);
        }

        ListEntry listentry[] = new ListEntry[fragment.items.size()];
        int j = 0;
        int k = 0;
        while(j < fragment.items.size())  {
            int i = ((Integer)arraylist.get(j)).intValue();
            listentry[k] = new ListEntry(fragment.getResources().getStringArray(R.array.sura_names)[i - 1], (String)arraylist1.get(j), i, 0, null);
            j++;
            k++;
        }
        return listentry;
    }

    @Override
    public final void onResume() {
        byte byte0 = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        // Only savedTheme is updated; nothing else in onResume reacts to the change.
        if(savedTheme != byte0) {
            savedTheme = byte0;
        }
        if(refreshNeeded) {
            FavoriteTask favoritetask = new FavoriteTask(this, 0);
            Void avoid[] = new Void[0];
            favoritetask.execute(avoid);
        }
        // The key equals the file name, and a missing value defaults to 1, which scrolls to row 0.
        // The task's onPostExecute runs on the main thread after onResume returns, so its own
        // scroll uses the lastPosition read here.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa3", 0);
        String s = "api.appislamfree.kkd.SonSureSayfa3";
        lastPosition = sharedpreferences.getInt(s, 1);
        listView.setSelectionFromTop(lastPosition - 1, 0);
        super.onResume();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem menuitem) {
        switch(menuitem.getItemId()) {
        default:
            return false;

        case 200:
            // Item 200 sets favoriteFilter to 1 and item 201 sets it to 0 before the task reads
            // it; selectedId is used as it stands.
            favoriteFilter = 1;
            FavoriteTask favoritetask = new FavoriteTask(this, 1);
            Void avoid[] = new Void[0];
            favoritetask.execute(avoid);
            return true;

        case 201:
            favoriteFilter = 0;
            FavoriteTask favoritetask1 = new FavoriteTask(this, 1);
            Void avoid1[] = new Void[0];
            favoritetask1.execute(avoid1);
            return true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        View view = layoutinflater.inflate(R.layout.quran_list, viewgroup, false);
        refreshNeeded = true;
        items = new ArrayList();
        favoritesDb = new FavoriteSuraStore(getActivity());
        listView = (ListView)view.findViewById(R.id.list);
        progressHeader = (RelativeLayout)view.findViewById(R.id.header_prog);
        savedTheme = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        listView.setOnCreateContextMenuListener(new ContextMenuHandler(5, this));
        listView.setOnItemLongClickListener(new ItemLongClickHandler(7, this));
        listView.setOnItemClickListener(new ItemClickHandler(11, this));
        return view;
    }
}

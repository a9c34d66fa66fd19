/*
 * Shows saved entries from a BookmarkStore as sura-named rows, reloads them through
 * SureFavoritesTask and restores the last read position. onCreateView builds a fresh store, empty
 * items and the list handlers, and sets the shared pendingLoad flag. onResume then starts a kind-0
 * task while that flag is set and scrolls to the saved row. Context menu ids 100 and 101 start a
 * kind-1 task, and buildItems turns items, a list of Header, into ListEntry rows.
 */
package app.quran.list;

import android.content.Context;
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

import adapter.EntryAdapter;
import adapter.ListEntry;
import app.menu.ItemClickHandler;
import app.quran.db.BookmarkStore;
import app.menu.ContextMenuHandler;
import app.menu.ItemLongClickHandler;
import app.model.Header;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public class LegacyVerseListFragment extends Fragment  {

    public BookmarkStore database;
	public EntryAdapter adapter;
	/**
	 * Static, so every instance shares it. It is reset on each view creation so the next onResume()
	 * starts a load.
	 */
	public static boolean pendingLoad = true;
    public int lastAyahIndex = 0;
    public ListView listView;
    public byte displayOrder  = 0;
    public RelativeLayout headerProgress;
    /**
     * Set by onContextItemSelected just before it starts the kind-1 task: 1 for id 100, 0 for id
     * 101.
     */
    public int deleteMode = 0;
    public int ayahNumber = 0;
    public long ayahId = 0;

	/**
	 * Raw list; buildItems casts every element to Header, so nothing else may be stored here.
	 */
	public ArrayList items = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quran_list, container, false);
        // Cleared on each view creation, so a rebuilt view has no rows until a load refills it.
        items = new ArrayList();

        pendingLoad = true;
        database = new BookmarkStore(getActivity());

        listView = view.findViewById(R.id.list);
        headerProgress = view.findViewById(R.id.header_prog);
        // Byte.parseByte throws NumberFormatException if the stored order isn't a number from -128
        // to 127.
        displayOrder = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));

        listView.setOnCreateContextMenuListener(new ContextMenuHandler(9,this));
        listView.setOnItemLongClickListener(new ItemLongClickHandler(11,this));
        listView.setOnItemClickListener(new ItemClickHandler(18,this));

		return view;
	}

    @Override
    public final void onResume() {
        // Re-read on every resume so a change made in settings while away is picked up; the
        // comparison only skips an unchanged write.
        byte tempOrder= Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        if (displayOrder!=tempOrder) {
            displayOrder = tempOrder;
        }
        if (pendingLoad) {
            new SureFavoritesTask(this,0).execute();
        }
        // The same string names both the preferences file and the key; with nothing stored the
        // default 1 selects row 0, and a stored 5 selects row 4.
        SharedPreferences retour = getActivity().getSharedPreferences("api.appislamfree.kkm.SonAyet", Context.MODE_PRIVATE);
        lastAyahIndex = retour.getInt("api.appislamfree.kkm.SonAyet", 1);
        listView.setSelectionFromTop(lastAyahIndex - 1, 0);
        super.onResume();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Ids 100 and 101 start the same task kind 1 and differ only in deleteMode, so it is set
        // before the task starts. Other ids return false and stay unhandled.
        switch (item.getItemId()) {
            case 100:

                deleteMode=1;
                new SureFavoritesTask(this,1).execute();

                break;
            case 101:
                deleteMode=0;
                new SureFavoritesTask(this,1).execute();
                break;
            default:
                return false;
        }
        return true;
    }




    /**
     * Builds one ListEntry per Header, in list order. The sura name is the title and the Header's
     * label is the second text. An empty items list gives an empty array, and getResources() needs
     * the fragment attached.
     */
    public static ListEntry[] buildItems(LegacyVerseListFragment fragment) {
		ArrayList<Integer> indexNumbers= new ArrayList<>();
		ArrayList<String> positions = new ArrayList<>();
		int i = 0;
		for (int j = 0; j < fragment.items.size(); j++) {
			// String.valueOf then parseInt accepts position whether it is held as a number or as
			// numeric text; anything else throws NumberFormatException.
			indexNumbers.add(Integer.parseInt(String.valueOf(((Header) fragment.items.get(j)).position)));
			positions.add(((Header) fragment.items.get(j)).label);
		}
		ListEntry[] anEntries = new ListEntry[fragment.items.size()];
		int k = 0;
		for (int count = 0; count < fragment.items.size(); count++) {
			k = (Integer) indexNumbers.get(count);
			// position is 1-based, so 1 takes sura_names[0]; 0 or a value past the array's length
			// throws ArrayIndexOutOfBoundsException. The array is fetched again for every row.
			String l = fragment.getResources().getStringArray(R.array.sura_names)[k - 1];
			anEntries[i++] = new ListEntry(l, positions.get(count), k, 0, null);
		}
		return anEntries;
	}
}

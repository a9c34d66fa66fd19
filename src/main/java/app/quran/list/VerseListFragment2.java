/*
 * Lists favorite verses from a BookmarkStore as sura-named rows, loads and edits them through
 * VerseListTask, and scrolls to the last read row. onCreateView makes a new store, clears items,
 * wires the list handlers and sets the static reading flag. onResume starts a mode-0 load task
 * while reading is set, and that task's refresh clears the flag. Menu ids 100 and 101 set mode and
 * start a mode-1 task that deletes and then reloads; buildSuraItems turns items into adapter
 * entries.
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

public class VerseListFragment2 extends Fragment {

    public BookmarkStore database;
	public EntryAdapter adapter;
	/**
	 * Shared by all instances; set on each view creation and cleared only when a mode-0
	 * VerseListTask refresh finishes.
	 */
	public static boolean reading = true;
    public int lastVisitedAyat = 0;
    public ListView listView;
    public byte displayOrder  = 0;
    public RelativeLayout loadingView;
    /**
     * 1 or 0, set from the context menu; VerseListTask passes it to deleteFavorites and uses it to
     * choose the toast text.
     */
    public int mode = 0;
    /**
     * verseNo and verseId go to deleteFavorites; verseNo also appears in the single-verse toast.
     */
    public int verseNo = 0;
    public long verseId = 0;

	public ArrayList items = new ArrayList();

    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.quran_list, container, false);

        // A new empty list, so the view shows no rows until a task replaces items.
        items = new ArrayList();

        reading = true;
        database = new BookmarkStore(getActivity());

        listView = view.findViewById(R.id.list);
        loadingView = view.findViewById(R.id.header_prog);

        displayOrder = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));

        listView.setOnCreateContextMenuListener(new ContextMenuHandler(10,this));
        listView.setOnItemLongClickListener(new ItemLongClickHandler(12,this));

        listView.setOnItemClickListener(new ItemClickHandler(19,this));

		return view;
	}



    @Override
    public final void onResume() {
        // Re-read on every resume so a new order from settings takes effect; parseByte throws on
        // non-numeric text.
        byte tempOrder= Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        if (displayOrder!=tempOrder) {
            displayOrder = tempOrder;
        }
        if (reading) {
            new VerseListTask(this,0).execute();
        }
        // Saved position, default 1; row position minus one is selected, so 12 selects row 11. The
        // mode-0 refresh selects it again once the adapter is set.
        SharedPreferences son = getActivity().getSharedPreferences("api.appislamfree.kkm.SonAyet", Context.MODE_PRIVATE);
        lastVisitedAyat = son.getInt("api.appislamfree.kkm.SonAyet", 1);
        listView.setSelectionFromTop(lastVisitedAyat - 1, 0);
        super.onResume();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // mode is set before the task starts because loadData and refreshView read it later:
            // 100 deletes with mode 1, 101 with mode 0.
            case 100:

                mode=1;
                new VerseListTask(this,1).execute();

                break;
            case 101:
                mode=0;
                new VerseListTask(this,1).execute();
                break;
            default:
                return false;
        }
        return true;
    }



    /**
     * Maps each Header to a ListEntry in list order. position is a 1-based index into sura_names,
     * so 2 gives sura_names[1]. Out-of-range positions throw, and an empty items list yields an
     * empty array. VerseListTask calls this twice per refresh.
     */
    public static ListEntry[] buildSuraItems(VerseListFragment2 l) {
		ArrayList<Integer> ayaNumbers= new ArrayList<>();
		ArrayList<String> positions = new ArrayList<>();

		int k = 0;
		for (int i = 0; i < l.items.size(); i++) {
            ayaNumbers.add(Integer.parseInt(String.valueOf(((Header) l.items.get(i)).position)));
            positions.add(((Header) l.items.get(i)).label);
		}

		ListEntry[] entries = new ListEntry[l.items.size()];
		int index = 0;
		for (int i = 0; i < l.items.size(); i++) {
            index = (Integer) ayaNumbers.get(i);
            String text = l.getResources().getStringArray(R.array.sura_names)[index - 1];
            entries[k++] = new ListEntry(text, positions.get(i), index, 0, null);
		}
		return entries;
	}
}

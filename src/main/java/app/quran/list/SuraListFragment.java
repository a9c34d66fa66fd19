/*
 * Fragment showing a list of suras read from the FavoriteSuraStore. onCreateView inflates the
 * layout, creates the store and attaches the shared menu and click handlers. onResume starts a
 * mode-0 SuraLoadTask and scrolls to the saved sura. Context menu items 200 and 201 run a mode-1
 * task that deletes before reloading. The task works through this fragment's public fields: it
 * writes suras and adapter, and it reads filterMode, lastSelectedId and lastSura.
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
import app.quran.db.FavoriteSuraStore;
import app.model.Token;

import adapter.EntryAdapter;
import adapter.ListEntry;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public class SuraListFragment extends Fragment {

	public FavoriteSuraStore favoritesDb;

	public RelativeLayout headerProgress;

	public ListView listView;

	public EntryAdapter adapter;

	/**
	 * Token list filled by SuraLoadTask. Each Token's expiry is taken as the sura number and its
	 * text as the subtitle.
	 */
	public ArrayList suras;

	public byte fontSize;

	/**
	 * Static, so every instance of this class reads and writes a single flag.
	 */
	public static boolean needsReload = true;

	/**
	 * 1-based saved sura. Scrolling uses lastSura - 1 as the row index.
	 */
	public int lastSura;

	/**
	 * Passed to deleteFavorites, and shown in the toast when filterMode is 1.
	 */
	public long lastSelectedId;

	/**
	 * Item 201 sets it to 0 and item 200 to 1 before the delete task runs.
	 */
	public int filterMode;

	public SuraListFragment() {
		suras = new ArrayList();
		fontSize = 0;
		lastSura = 0;
		lastSelectedId = 0;
		filterMode = 0;
	}

	@Override
	public final void onResume() {
		// Throws NumberFormatException unless the setting parses as a byte.
		byte readFontSize = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
		if (fontSize != readFontSize)
			fontSize = readFontSize;
		// onCreateView sets needsReload and nothing here clears it, so every onResume starts a new
		// load.
		if (needsReload)
			new SuraLoadTask(this, 0).execute(new Void[0]);
		// Both the file and the key use one name. A missing value defaults to 1, the first row.
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("api.appislamfree.kkd.SonSureSayfa3", 0);
		lastSura = sharedPreferences.getInt("api.appislamfree.kkd.SonSureSayfa3", 1);
		// The load may still be running, so updateUi repeats this scroll once the list is built.
		listView.setSelectionFromTop(lastSura - 1, 0);
		super.onResume();
	}

	@Override
	public final boolean onContextItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			default:
				return false;
			case 201:
				// Assigned before execute, since the background work reads filterMode.
				filterMode = 0;
				new SuraLoadTask(this, 1).execute(new Void[0]);
				return true;
			case 200:
				filterMode = 1;
				new SuraLoadTask(this, 1).execute(new Void[0]);
				return true;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
		View view = layoutinflater.inflate(R.layout.quran_list, viewgroup,
				false);
		// Guarantees that the onResume following view creation triggers a load.
		needsReload = true;
		suras = new ArrayList();
		favoritesDb = new FavoriteSuraStore(getActivity());
		listView = (ListView) view.findViewById(R.id.list);
		headerProgress = (RelativeLayout) view.findViewById(R.id.header_prog);
		fontSize = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
		listView.setOnCreateContextMenuListener(new ContextMenuHandler(3, this));
		listView.setOnItemLongClickListener(new ItemLongClickHandler(5, this));
		listView.setOnItemClickListener(new ItemClickHandler(9, this));
		return view;
	}

	/**
	 * Maps each Token to a ListEntry, in order: title from sura_names at expiry - 1, subtitle from
	 * text. For example, an expiry of 5 uses sura_names[4]. An empty suras list yields an empty
	 * array. A non-numeric or out-of-range expiry throws.
	 */
	public static ListEntry[] buildSuraItems(
			SuraListFragment suralistfragment) {
		ArrayList sureId = new ArrayList();
		ArrayList sureAdi = new ArrayList();
		for (int i = 0; i < suralistfragment.suras.size(); i++) {
			sureId.add(Integer.parseInt(String
					.valueOf(((Token) suralistfragment.suras.get(i)).expiry)));
			sureAdi.add(((Token) suralistfragment.suras
					.get(i)).text);
		}

		ListEntry entries[] = new ListEntry[suralistfragment.suras.size()];
		// Advances with i, so the entry order matches suras.
		int sirayaz = 0;
		for (int i = 0; i < suralistfragment.suras.size(); i++) {
			int sureno = (Integer) sureId.get(i);
			String sureAdi_ = suralistfragment.getResources().getStringArray(R.array.sura_names)[sureno - 1];
			entries[sirayaz] = new ListEntry(sureAdi_, (String) sureAdi.get(i), sureno, 0,
					null);
			sirayaz++;
		}
		return entries;
	}
}

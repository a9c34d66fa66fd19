/*
 * Fragment listing the favorite suras. onCreateView inflates the layout, creates the favorites
 * store and attaches the list handlers. onResume starts a mode-0 FavoriteLoadTask and scrolls to
 * the saved sura. Context menu items 200 and 201 start a mode-1 task that deletes, then reloads.
 * The task and this fragment share state through the public fields: the task writes suras and
 * adapter, and it reads filterMode, lastSelectedId and lastSura.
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

public class SuraFavoritesFragment extends Fragment {

	public FavoriteSuraStore favoritesDb;

	public RelativeLayout headerProgress;

	public ListView listView;

	public EntryAdapter adapter;

	/**
	 * Raw Token list written by the load task. buildSuraItems reads each Token's expiry as a sura
	 * number and its text as the subtitle.
	 */
	public ArrayList suras;

	public byte fontSize;

	/**
	 * Static, so every instance shares a single flag.
	 */
	public static boolean needsReload = true;

	/**
	 * 1-based sura number loaded from preferences in onResume.
	 */
	public int lastSura;

	/**
	 * Passed to deleteFavorites and shown in the single-delete toast.
	 */
	public long lastSelectedId;

	/**
	 * 201 sets 0 and 200 sets 1. The task passes this value to deleteFavorites and uses it to pick
	 * the toast text.
	 */
	public int filterMode;

	public SuraFavoritesFragment() {
		suras = new ArrayList();
		fontSize = 0;
		lastSura = 0;
		lastSelectedId = 0;
		filterMode = 0;
	}

	@Override
	public final void onResume() {
		// parseByte throws if the setting is not a number from -128 to 127.
		byte readFontSize = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
		if (fontSize != readFontSize)
			fontSize = readFontSize;
		// onCreateView sets needsReload, nothing here resets it, so a load starts on each onResume
		// call.
		if (needsReload)
			new FavoriteLoadTask(this, 0).execute(new Void[0]);
		// The preferences file and the key share one name. The default of 1 means the first row.
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa3", 0);
		lastSura = sharedPreferences.getInt("api.appislamfree.kkd.SonSureSayfa3", 1);
		// This runs at once, possibly before the load finishes, so the task scrolls again in
		// updateUi.
		listView.setSelectionFromTop(lastSura - 1, 0);
		super.onResume();
	}

	@Override
	public final boolean onContextItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			default:
				return false;
			case 201:
				// filterMode is set before execute because work reads it on the background thread.
				filterMode = 0;
				new FavoriteLoadTask(this, 1).execute(new Void[0]);
				return true;
			case 200:
				filterMode = 1;
				new FavoriteLoadTask(this, 1).execute(new Void[0]);
				return true;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
		View view = layoutinflater.inflate(R.layout.quran_list, viewgroup,
				false);
		// Set here so the first onResume after creation starts a load.
		needsReload = true;
		suras = new ArrayList();
		favoritesDb = new FavoriteSuraStore(getActivity());
		listView = (ListView) view.findViewById(R.id.list);
		headerProgress = (RelativeLayout) view.findViewById(R.id.header_prog);
		fontSize = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
		listView.setOnCreateContextMenuListener(new ContextMenuHandler(4, this));
		listView.setOnItemLongClickListener(new ItemLongClickHandler(6, this));
		listView.setOnItemClickListener(new ItemClickHandler(10, this));
		return view;
	}

	/**
	 * Builds one entry per Token, in list order. The title is sura_names[expiry - 1] and the
	 * subtitle is the Token's text, so an expiry of 2 gives sura_names[1]. An empty list gives an
	 * empty array. An expiry that is not an integer, or is outside the array, throws.
	 */
	public static ListEntry[] buildSuraItems(SuraFavoritesFragment suralistfragment) {
		ArrayList sureId = new ArrayList();
		ArrayList sureAdi = new ArrayList();
		for (int i = 0; i < suralistfragment.suras.size(); i++) {
			// Converting through String.valueOf accepts any expiry type whose string form is an
			// integer.
			sureId.add(Integer.parseInt(String
					.valueOf(((Token) suralistfragment.suras.get(i)).expiry)));
			sureAdi.add(((Token) suralistfragment.suras
					.get(i)).text);
		}

		ListEntry entries[] = new ListEntry[suralistfragment.suras.size()];
		// sirayaz always equals i, so entries fills in the same order as suras.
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

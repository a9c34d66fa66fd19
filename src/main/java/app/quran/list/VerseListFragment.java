/*
 * Fragment listing the verses of one sura. onCreateView creates a BookmarkStore, loads the Arabic
 * font and settings into static fields, picks the background and highlight colors by theme, wires
 * the list handlers and starts a DataLoadTask. The context menu routes its items to static methods
 * of Suredetay_tasarim2 for favorites, playback and sharing, to the activity's managed dialogs and
 * search, or handles them here by saving the reading position and adding or removing a verse
 * favorite. Most state is static, so other classes reach it without a reference to the fragment.
 */
package app.quran.list;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.menu.ContextMenuHandler;
import app.menu.DataLoadTask;
import app.menu.ItemClickHandler;
import app.menu.ItemLongClickHandler;
import app.quran.db.BookmarkStore;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

@SuppressLint("InflateParams")
public class VerseListFragment extends Fragment {
	/**
	 * These fields are static, so each onCreateView overwrites what an earlier instance set.
	 */
	public static BookmarkStore db;

	/**
	 * Used as the SharedPreferences file name when case 308 saves the reading position.
	 */
	public final String packageName = "uyg.kuranikerimmealfree.com";
	public static FragmentActivity activity;

	/**
	 * Case 305 removes the verse favorite when true and adds it otherwise.
	 */
	public boolean isFavorite = false;

	public static ListView listView;

	public static RelativeLayout headerProgress;

	public static TextView emptyText;

	public static ArrayList items = new ArrayList<>();

	/**
	 * Sura number used by the favorite, search, bookmark and verse-favorite cases.
	 */
	public static long suraId = 0;

	public static boolean loading = false;

	public static int pageIndex;

	public static boolean showTranslation = true;
	/**
	 * Chosen from themeIndex in onCreateView. It stays unchanged for theme values outside 1 to 6.
	 */
	public static int highlightColor = 0;

	public RelativeLayout rootLayout;

	/**
	 * Set to 1.1 times fontSizeSetting; the default of 20 gives 22.0.
	 */
	public static float textSize;

	public static Typeface typeface;

	public static int themeIndex = 0;

	public static int fontSizeSetting = 20;

	public String lastQuery;

	/**
	 * Verse number used by cases 305 and 308.
	 */
	public int verseNumber;

	public String suraTitle;

	public static int lastPosition = -1;

	public long lastClickId;
	/** Share text of the long-pressed verse. */
	public String detaytext = "";

	public VerseListFragment() {
		this.lastQuery = "";
		this.verseNumber = 0;
		this.suraTitle = "";
		this.lastClickId = 0;
		this.isFavorite = false;
	}

	@Override
	public final boolean onContextItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case 300:
				getActivity().showDialog(2);
				return true;
			default:
				return false;
			case 304:
				// Toggles the whole sura's favorite state.
				if (Suredetay_tasarim2.isFavorite(suraId))
					Suredetay_tasarim2.removeFromFavorites(suraId);
				else
					Suredetay_tasarim2.addToFavorites(suraId);
				return true;
			case 309:
				Suredetay_tasarim2.playSura();
				return true;
			case 310:
				Suredetay_tasarim2.pausePlayback();
				return true;
			case 311:
				Suredetay_tasarim2.resumePlayback();
				return true;
			case 312:
				Suredetay_tasarim2.stopPlayback();
				// Playback stops before the activity finishes.
				getActivity().finish();
				return true;
			case 313:
				Suredetay_tasarim2.shareSura();
				return true;
			case 314:
				// Cases 314 and 302 differ only in jumpDialogPending. removeDialog drops the
				// cached managed dialog, so showDialog(1) creates it again.
				Suredetay_tasarim2.jumpDialogPending = true;
				Suredetay_tasarim2.playingIndex = -1;
				getActivity().removeDialog(1);
				getActivity().showDialog(1);
				return true;
			case 302:
				Suredetay_tasarim2.jumpDialogPending = false;
				Suredetay_tasarim2.playingIndex = -1;
				getActivity().removeDialog(1);
				getActivity().showDialog(1);
				return true;
			case 315:
				// Case 315 passes 0 as surahId, and case 316 passes the current suraId.
				Search_Sure_Ici.sortMode = "2";
				Search_Sure_Ici.surahId = 0;
				getActivity().onSearchRequested();
				return true;
			case 316:
				Search_Sure_Ici.sortMode = "2";
				Search_Sure_Ici.surahId = suraId;
				getActivity().onSearchRequested();
				return true;
			case 307:
				// Consumed with no action.
				return true;
			case 308:
				final int verse = verseNumber;
				final SharedPreferences.Editor edit = getActivity().getSharedPreferences(
						packageName, 0).edit();
				// Writes three keys in a single commit. For sura 2 and verse 255 these are
				// sureno=2, s_2=255 and tasarim3_kal_ayet_pos2=255.
				edit.putLong("sureno", suraId);
				edit.putInt("s_" + String.valueOf(suraId), verse);
				edit.putInt("tasarim3_kal_ayet_pos" + String.valueOf(suraId), verse);
				edit.commit();
				Toast.makeText(activity,
						String.valueOf(verse) + " nolu ayet kaldığım ayet olarak işaretlendi...",
						1).show();
				return true;
			case 305:
				if (isFavorite) {

					final long suraNo = suraId;
					final int ayetNo = verseNumber;
					// Raised before each favorite change; onCreateView clears it to false.
					LegacyVerseListFragment.pendingLoad = true;
					db.open();
					db.removeFavorite(ayetNo, 1, suraNo);
					db.close();
					Toast.makeText(getActivity(),
							String.valueOf(ayetNo) + " nolu ayet favorilerden silindi...",
							1).show();
					return true;
				}
				final long suraNumber = suraId;
				final int ayah = verseNumber;
				LegacyVerseListFragment.pendingLoad = true;
				// The store is opened just around each write and closed right after.
				db.open();
				db.addFavorite(ayah, suraNumber);
				db.close();
				Toast.makeText(getActivity(),
						String.valueOf(ayah) + " nolu ayet favorilere eklendi...",
						1).show();
				return true;
		}
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
		final View inflate = inflater.inflate(R.layout.sure_layout_row, viewGroup,
				false);
		// Each onCreateView replaces the static store, along with the static views and activity
		// below.
		VerseListFragment.db = new BookmarkStore(getActivity());
		final String arabicFont = Ayarlar.getArabicFont(getActivity());
		VerseListFragment.typeface = Ayarlar.loadArabicFont(getActivity(), arabicFont);
		VerseListFragment.items = new ArrayList<>();
		LegacyVerseListFragment.pendingLoad = false;
		// Read again every time the view is created, so a settings change applies on the next
		// creation.
		VerseListFragment.showTranslation = Ayarlar.isVerseTextEnabled(getActivity());
		VerseListFragment.emptyText = (TextView) inflate.findViewById(R.id.txt_empty);
		VerseListFragment.headerProgress = (RelativeLayout) inflate.findViewById(R.id.header_prog);
		this.rootLayout = (RelativeLayout) inflate.findViewById(R.id.rlt_ana);
		VerseListFragment.listView = (ListView) inflate.findViewById(R.id.list);
		VerseListFragment.loading = false;
		VerseListFragment.activity = getActivity();
		VerseListFragment.listView.setOnCreateContextMenuListener(new ContextMenuHandler(2, this));
		VerseListFragment.listView.setOnItemClickListener(new ItemClickHandler(8, this));
		VerseListFragment.listView.setOnItemLongClickListener(new ItemLongClickHandler(4, this));
		// parseInt throws if the background setting is not numeric.
		themeIndex = Integer.parseInt(Ayarlar.getBackgroundColor(getActivity()));
		fontSizeSetting = Ayarlar.getArabicTextSize(getActivity());
		VerseListFragment.textSize = 1.1f * VerseListFragment.fontSizeSetting;
		// Themes 1 to 6 each set a background and a contrasting highlight. Any other value leaves
		// both as they were.
		if (VerseListFragment.themeIndex == 1) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background1));
			VerseListFragment.highlightColor = getResources().getColor(R.color.page_background3);
		} else if (VerseListFragment.themeIndex == 2) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background2));
			VerseListFragment.highlightColor = getResources().getColor(R.color.page_background3);
		} else if (VerseListFragment.themeIndex == 3) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background3));
			VerseListFragment.highlightColor = getResources().getColor(R.color.page_background1);
		} else if (VerseListFragment.themeIndex == 4) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.acikmavi));
			VerseListFragment.highlightColor = getResources().getColor(R.color.page_background3);
		} else if (VerseListFragment.themeIndex == 5) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.turuncu));
			VerseListFragment.highlightColor = getResources().getColor(R.color.page_background1);
		} else if (VerseListFragment.themeIndex == 6) {
			this.rootLayout.setBackgroundColor(getResources().getColor(R.color.bordo));
			VerseListFragment.highlightColor = getResources().getColor(R.color.sari);
		}
		// Started last, so the store, views and settings above are already assigned when the task
		// runs.
		new DataLoadTask(this).execute(new Void[0]);
		return inflate;
	}


}

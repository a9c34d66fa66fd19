/*
 * Shows the verses of one surah in a ListView and handles that list's context menu, whose item ids
 * run from 500 to 516. onCreateView reads display settings from Ayarlar and colors the page by
 * themeIndex. It then attaches context-menu, click and long-click handlers bound to this fragment
 * and starts a DataLoadTask. Views, the verse list and settings live in static fields, so all
 * instances share them and the last one to create its view owns them. Menu actions use the static
 * surahNo with this instance's ayahNo and isFavorite, and act through Suredetay_tasarim2, the
 * BookmarkStore, SharedPreferences or the activity's dialogs and search.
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

public class AyahListFragment extends Fragment {

    /**
     * Static, so it refers to the list of the most recently created view and is reachable without
     * an instance.
     */
    public static ListView ayahListView;
    public static RelativeLayout progressHeader;
    public static TextView emptyText;
    public static BookmarkStore favoritesDb;
    /**
     * Raw list, replaced with a fresh empty one on every onCreateView before the load task starts.
     */
    public static ArrayList ayahs;
    public static boolean isLoading;
    public static int listCount;
    public String title;
    public static long surahNo;
    public int ayahNo;
    public String queryMode;
    public String surahName;
    public static boolean showTranslation;
    public static FragmentActivity activity;
    public static int highlightColor;
    public static int themeIndex;
    public RelativeLayout rootLayout;
    public static int fontSize;
    /**
     * Starts at -1 in the static block, and onCreateView does not reset it, so it carries over
     * between instances.
     */
    public static int lastHighlightedAyah;
    public long lastSurahId;
    /** Share text of the long-pressed verse. */
    public String detaytext = "";
    public boolean isFavorite;
    /**
     * Name of the SharedPreferences file that context item 508 writes the reading position into.
     */
    public final String prefsName;

    static {
        // These defaults hold until an instance runs onCreateView. fontSize starts at 14 and
        // lastHighlightedAyah at -1.
        ayahs = new ArrayList();
        isLoading = false;
        listCount = 0;
        surahNo = 0L;
        showTranslation = true;
        themeIndex = 0;
        fontSize = 14;
        lastHighlightedAyah = -1;
    }



    /**
     * Instance defaults; queryMode starts as "2" but onCreateView replaces it with the meal
     * language setting.
     */
    public AyahListFragment() {
        prefsName = "uyg.kuranikerimmealfree.com";
        title = "";
        ayahNo = 0;
        surahName = "";
        lastSurahId = 0L;
        queryMode = "2";
        isFavorite = false;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        View view = layoutinflater.inflate(R.layout.sure_layout_row, viewgroup, false);
        favoritesDb = new BookmarkStore(getActivity());
        // Precondition: surahNo is 1-based and within sura_names, e.g. surahNo 2 reads index 1;
        // the static default 0 would index -1 and throw ArrayIndexOutOfBoundsException.
        surahName = getResources().getStringArray(R.array.sura_names)[(int)(surahNo - 1L)];
        // Trims first, then removes every occurrence of "Sûresi".
        surahName = surahName.toString().trim().replace("Sûresi", "");
        isLoading = false;
        activity = getActivity();
        // Cleared on every view creation; both branches of item 505 set it back to true.
        LegacyVerseListFragment.pendingLoad = false;
        queryMode = Ayarlar.getMealLanguage(getActivity());
        showTranslation = Ayarlar.isVerseTextEnabled(getActivity());
        ayahs = new ArrayList();
        emptyText = (TextView)view.findViewById(R.id.txt_empty);
        progressHeader = (RelativeLayout)view.findViewById(R.id.header_prog);
        rootLayout = (RelativeLayout)view.findViewById(R.id.rlt_ana);
        ayahListView = (ListView)view.findViewById(R.id.list);
        ayahListView.setOnCreateContextMenuListener(new ContextMenuHandler(7, this));
        ayahListView.setOnItemClickListener(new ItemClickHandler(13, this));
        ayahListView.setOnItemLongClickListener(new ItemLongClickHandler(9, this));
        // Integer.parseInt throws NumberFormatException if the stored background setting is not
        // numeric.
        themeIndex = Integer.parseInt(Ayarlar.getBackgroundColor(getActivity()));
        fontSize = Ayarlar.getTextSize(getActivity());
        // Values 1 to 6 pick the page background and a contrasting highlightColor. Any other value
        // keeps the layout's own background, and highlightColor keeps whatever an earlier instance
        // set, since it is static.
        if(themeIndex == 1) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background1));
            highlightColor = getResources().getColor(R.color.page_background3);
        } else if(themeIndex == 2) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background2));
            highlightColor = getResources().getColor(R.color.page_background3);
        } else if(themeIndex == 3) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.page_background3));
            highlightColor = getResources().getColor(R.color.page_background1);
        } else if(themeIndex == 4) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.acikmavi));
            highlightColor = getResources().getColor(R.color.page_background3);
        } else if(themeIndex == 5) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.turuncu));
            highlightColor = getResources().getColor(R.color.page_background1);
        } else if(themeIndex == 6) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.bordo));
            highlightColor = getResources().getColor(R.color.sari);
        }
        // Started last, once the static views, the empty list and the settings are assigned.
        DataLoadTask dataloadtask = new DataLoadTask(this);
        Void aobj[] = new Void[0];
        dataloadtask.execute(aobj);
        return view;
    }

    @Override
    public final boolean onContextItemSelected(MenuItem menuitem) {
        long l = 0L;
        // Each handled case returns true to consume the selection; default returns false so the
        // item goes on to other handlers.
        switch(menuitem.getItemId()) {
        default:
            return false;

        case 500:
            getActivity().showDialog(2);
            return true;

        case 504:
            // Toggles the whole surah's favorite state through Suredetay_tasarim2's static
            // methods.
            if(Suredetay_tasarim2.isFavorite(surahNo)) {
                Suredetay_tasarim2.removeFromFavorites(surahNo);
            } else {
                Suredetay_tasarim2.addToFavorites(surahNo);
            }
            return true;

        case 509:
            Suredetay_tasarim2.playSura();
            return true;

        case 510:
            Suredetay_tasarim2.pausePlayback();
            return true;

        case 512:
            Suredetay_tasarim2.stopPlayback();
            getActivity().finish();
            return true;

        case 502:
            // Items 502 and 514 differ only in jumpDialogPending. Both reset playingIndex to -1
            // and call removeDialog(1) first, so showDialog(1) builds the dialog anew through
            // onCreateDialog instead of reusing the cached one.
            Suredetay_tasarim2.jumpDialogPending = false;
            Suredetay_tasarim2.playingIndex = -1;
            getActivity().removeDialog(1);
            getActivity().showDialog(1);
            return true;

        case 514:
            Suredetay_tasarim2.jumpDialogPending = true;
            Suredetay_tasarim2.playingIndex = -1;
            getActivity().removeDialog(1);
            getActivity().showDialog(1);
            return true;

        case 511:
            Suredetay_tasarim2.resumePlayback();
            return true;

        case 507:
            // Consumes the item without any action.
            return true;

        case 505:
            // isFavorite chooses removal or addition for verse ayahNo of surah surahNo.
            // pendingLoad is set before the store changes, and the store is opened and closed
            // around the single call. The long toast (duration 1) begins with the verse number.
            if(isFavorite) {
                long l1 = surahNo;
                int i = ayahNo;
                LegacyVerseListFragment.pendingLoad = true;
                favoritesDb.open();
                favoritesDb.removeFavorite(i, 1, l1);
                favoritesDb.close();
                Toast.makeText(getActivity(), (new StringBuilder(String.valueOf(i))).append(" nolu ayet favorilerden silindi...").toString(), 1).show();
            } else {
                long l2 = surahNo;
                int j = ayahNo;
                LegacyVerseListFragment.pendingLoad = true;
                favoritesDb.open();
                favoritesDb.addFavorite(j, l2);
                favoritesDb.close();
                Toast.makeText(getActivity(), (new StringBuilder(String.valueOf(j))).append(" nolu ayet favorilere eklendi...").toString(), 1).show();
            }
            return true;

        case 508:
            int k = ayahNo;
            // Writes three keys into the private preferences file: "sureno", "s_" plus the surah
            // number, and "tasarim3_kal_ayet_pos" plus the surah number. E.g. surahNo 36 and
            // ayahNo 12 store sureno=36, s_36=12 and tasarim3_kal_ayet_pos36=12. commit writes
            // synchronously.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences(prefsName, 0).edit();
            long l3 = surahNo;
            editor.putLong("sureno", l3);
            StringBuilder stringbuilder = (new StringBuilder("s_")).append(String.valueOf(l3));
            editor.putInt(stringbuilder.toString(), k);
            l = surahNo;
            String s = "tasarim3_kal_ayet_pos";
            s = (new StringBuilder(String.valueOf(s))).append(String.valueOf(l)).toString();
            editor.putInt(s, k);
            editor.commit();
            return true;

        case 513:
            Suredetay_tasarim2.shareSura();
            return true;

        case 515:
            // Item 515 sets surahId to 0 and 516 sets it to the current surahNo; both set sortMode
            // to "2" before onSearchRequested starts the search.
            Search_Sure_Ici.sortMode = "2";
            Search_Sure_Ici.surahId = 0L;
            getActivity().onSearchRequested();
            return true;

        case 516:
            Search_Sure_Ici.sortMode = "2";
            Search_Sure_Ici.surahId = surahNo;
            getActivity().onSearchRequested();
            return true;
        }
    }
}

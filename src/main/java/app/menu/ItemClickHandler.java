/*
 * Routes a tap on a list row to its action by kind. Some cases start a download or open a screen
 * after setting that screen's static fields. Others replay the matching long-press handling and
 * then open a context menu. Reader screens open through openVerse, which writes the sura and ayah
 * into the chosen design's statics before startActivity. Most cases first store a last-read
 * position in SharedPreferences through save. target must be of the class the kind expects, or the
 * cast throws.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import adapter.ListEntry;
import app.model.Header;
import app.model.Record;
import app.quran.data.QuranData;
import app.quran.list.AyetFavoritesFragment;
import app.quran.list.LegacyVerseListFragment;
import app.quran.list.QuranIndexFragment;
import app.quran.list.QuranListFragment;
import app.quran.list.QuranListFragment2;
import app.quran.list.SuraFavoritesFragment;
import app.quran.list.SuraListFragment;
import app.quran.list.SurahListFragment;
import app.quran.list.VerseListFragment2;
import menu.MenuEntry;
import uyg.kuranikerimmealfree.com.activty.Gnl_DosyaIndirme;
import uyg.kuranikerimmealfree.com.activty.HatimVideo;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;
import uyg.kuranikerimmealfree.com.fragment.HatimMenu;

/**
 * The app's list taps, chosen by kind: 2 downloads a file of the list, 3 and 4 open a search hit,
 * 5 a reciter's downloads, 6, 8, 12 and 13 open a verse's menu, 7 a hatim juz, 9 to 11 a favourite
 * sura, 14 to 16 a sura or juz of the index, 17 to 19 a favourite ayah. The index, sura
 * favourites and ayah favourites come in threes, one for each reader design.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                Gnl_DosyaIndirme list = (Gnl_DosyaIndirme) target;
                // Hands the tapped entry to the download screen's own download method; position
                // indexes its items list directly.
                list.download((MenuEntry) list.items.get(position));
                return;
            }
            case 3:
            case 4: {
                Activity search = (Activity) target;
                // Both search screens keep their hits in static lists. The hit's timestamp carries
                // the sura and its size the ayah, and the screen's sortMode picks the reader
                // design.
                Record hit = (Record) (kind == 3 ? SearchActivity.resultList : Search_Sure_Ici.resultList).get(position);
                openVerse(search, kind == 3 ? SearchActivity.sortMode : Search_Sure_Ici.sortMode, hit.timestamp, (int) hit.size);
                // Closes the search screen after the reader starts, so going back from the reader
                // skips it.
                search.finish();
                return;
            }
            case 5: {
                SesDosyalari screen = (SesDosyalari) target;
                ListItem reciter = (ListItem) screen.translationAdapter.items.get(position);
                // A checked reciter row opens nothing.
                if (reciter.checked) {
                    return;
                }
                // These statics tell the download screen what to fetch and are set before it
                // starts. The row position doubles as the reciter id: row 3 gives "3".
                Gnl_DosyaIndirme.downloadType = 1;
                Gnl_DosyaIndirme.listType = 0;
                Gnl_DosyaIndirme.reciterId = String.valueOf(position);
                Gnl_DosyaIndirme.downloadTitle = reciter.label;
                screen.startActivity(new Intent(screen, Gnl_DosyaIndirme.class));
                return;
            }
            case 6:
                // A plain tap first runs the long-press handling of kind 3, then opens the row's
                // context menu, so a tap acts like a long press.
                new ItemLongClickHandler(3, target).onItemLongClick(parent, view, position, id);
                parent.showContextMenuForChild(view);
                return;
            case 7: {
                HatimMenu menu = (HatimMenu) target;
                // Unless unordered reading is allowed, a juz opens only after the one before it
                // has progress. Tapping row 4 (juz 5) checks getCuzProgress for 4, and if that is
                // zero it shows a toast naming juz 4 and 5. Row 0 is never blocked.
                if (!menu.unorderedReading && position > 0 && HatimMenu.getCuzProgress(menu, position) == 0) {
                    Toast.makeText(menu.activity, position + ". cüz okunmadan " + (position + 1)
                            + ". cüz açılamaz.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Stores the row index under "pos" and passes the 1-based juz number to HatimVideo
                // through its static juzNum.
                menu.activity.getSharedPreferences("pos", 0).edit().putInt("pos", position).commit();
                HatimVideo.juzNum = position + 1;
                menu.startActivity(new Intent(menu.activity, HatimVideo.class));
                return;
            }
            case 8:
                new ItemLongClickHandler(4, target).onItemLongClick(parent, view, position, id);
                parent.showContextMenuForChild(view);
                return;
            case 12:
                new ItemLongClickHandler(8, target).onItemLongClick(parent, view, position, id);
                parent.showContextMenuForChild(view);
                return;
            case 13:
                new ItemLongClickHandler(9, target).onItemLongClick(parent, view, position, id);
                parent.showContextMenuForChild(view);
                return;
            case 9:
            case 10:
            case 11: {
                Fragment fragment = (Fragment) target;
                // Each kind reads the adapter of its own fragment class; the entry's id is the
                // sura number.
                ListEntry entry = kind == 9 ? ((SuraListFragment) target).adapter.entries[position]
                        : kind == 10 ? ((SuraFavoritesFragment) target).adapter.entries[position]
                        : ((SurahListFragment) target).adapter.entries[position];
                // Records the 1-based row. openVerse then gets design kind - 8, so kinds 9, 10 and
                // 11 open designs "1", "2" and "3" at the sura's start.
                save(fragment.getActivity(), "api.appislamfree.kkd.SonSureSayfa3", position + 1);
                openVerse(fragment.getActivity(), String.valueOf(kind - 8), entry.id, 0);
                return;
            }
            case 14:
            case 15:
            case 16: {
                Fragment fragment = (Fragment) target;
                int mode = kind == 14 ? ((QuranListFragment) target).mode
                        : kind == 15 ? ((QuranListFragment2) target).mode : ((QuranIndexFragment) target).sortMode;
                ListEntry entry = kind == 14 ? ((QuranListFragment) target).adapter.entries[position]
                        : kind == 15 ? ((QuranListFragment2) target).adapter.entries[position]
                        : ((QuranIndexFragment) target).adapter.entries[position];
                // A juz heading has no sura id, so the sura is looked up from its start page: a
                // heading at page 22 gives sura 2.
                int sura = entry.header ? QuranData.suraOfPage(entry.page) : entry.id;
                // Mode 0 remembers the page. Modes 1 and 2 remember the sura's 1-based slot in
                // their order: sura 96 sits at index 0 of the mode 1 order, so 1 is saved. A
                // heading in those modes saves nothing.
                if (mode == 0) {
                    save(fragment.getActivity(), "api.appislamfree.kkd.SonSureSayfa0", entry.page);
                } else if (!entry.header) {
                    int[] order = mode == 1 ? QuranData.MODE1_SURA_ORDER : QuranData.MODE2_SURA_ORDER;
                    for (int slot = 0; slot < order.length; slot++) {
                        if (order[slot] == sura) {
                            save(fragment.getActivity(), "api.appislamfree.kkd.SonSureSayfa" + mode, slot + 1);
                        }
                    }
                }
                // A juz heading opens reader 3 at the first ayah of the juz's first page.
                openVerse(fragment.getActivity(), String.valueOf(kind - 13), sura,
                        kind == 16 && entry.header ? Suredetay_tasarim3.firstAyah(entry.page) : 0);
                return;
            }
            default: {
                // Any kind not listed above lands here, and items must hold Header objects. The
                // favourite's position is the sura and its length the ayah. kind - 16 maps 17, 18
                // and 19 to designs "1", "2" and "3".
                Fragment fragment = (Fragment) target;
                ArrayList items = kind == 17 ? ((AyetFavoritesFragment) target).items
                        : kind == 18 ? ((LegacyVerseListFragment) target).items : ((VerseListFragment2) target).items;
                Header favorite = (Header) items.get(position);
                // Records the 1-based row of the favourite.
                save(fragment.getActivity(), "api.appislamfree.kkm.SonAyet", position + 1);
                openVerse(fragment.getActivity(), String.valueOf(kind - 16), favorite.position, favorite.length);
            }
        }
    }

    /**
     * The name serves as both the preferences file and the key; commit writes before it returns.
     */
    private static void save(Context context, String name, int value) {
        context.getSharedPreferences(name, 0).edit().putInt(name, value).commit();
    }

    /** Opens sura at ayah (0 = its start) in reader design "1", "2" or "3". */
    private static void openVerse(Activity activity, String design, long sura, int ayah) {
        // Each design keeps its own static fields, so only the chosen design's statics change. Any
        // design text other than "2" or "3" opens design 1.
        Class<?> screen;
        if ("2".equals(design)) {
            Suredetay_tasarim2.returnToListFlag = 0;
            Suredetay_tasarim2.currentSuraNumber = sura;
            // A positive ayah becomes the start index; 0 or less becomes -1.
            Suredetay_tasarim2.playingIndex = ayah > 0 ? ayah : -1;
            screen = Suredetay_tasarim2.class;
        } else if ("3".equals(design)) {
            Suredetay_tasarim3.sourceMode = 0;
            Suredetay_tasarim3.sessionFlag = 0;
            Suredetay_tasarim3.currentSurah = sura;
            // Design 3 takes the ayah as a pending scroll position and starts paused only when an
            // ayah is given.
            Suredetay_tasarim3.pendingScroll = ayah;
            Suredetay_tasarim3.paused = ayah > 0;
            screen = Suredetay_tasarim3.class;
        } else {
            Suredetay_tasarim1.sourceType = 0;
            Suredetay_tasarim1.sureNo = sura;
            Suredetay_tasarim1.lastSureId = ayah > 0 ? ayah : -1;
            screen = Suredetay_tasarim1.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}

/*
 * Shows the mushaf one page at a time in a ViewPager whose position is 605 minus the page number,
 * and shares its state through static fields with DataLoadTask and the jump dialogs, and reads the
 * page adapter's static fields. onCreate reads the display settings, creates the favourite stores
 * and starts DataLoadTask. parts splits a page into sura ayah ranges, loadAyahs turns those ranges
 * into rows, and rowOf and getAyahPosition map a sura and ayah onto the same rows. The long-press
 * menu acts on the sura and ayah the adapter last recorded: sharing, favourites, the saved place,
 * recitation, search and the jump dialogs.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.app.Dialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.menu.CancelDialogHandler;
import app.menu.DataLoadTask;
import app.model.Settings;
import app.quran.data.QuranData;
import app.quran.db.BookmarkStore;
import app.quran.db.FavoriteSuraStore;
import app.quran.db.QuranDatabase;
import app.quran.list.VerseListFragment2;
import app.quran.pages.QuranPageAdapter;
import jumpto.JumpToPageDialog;
import jumpto.SuraJumpDialog;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Reader design 3: the mushaf page by page, the pager running right to left (position = 605 -
 * page). Which ayahs a page holds follows QuranData's page table: a sura's ayahs are spread
 * evenly over the pages from its start page up to the next sura's.
 */
public class Suredetay_tasarim3 extends AppCompatActivity {
    /**
     * Serves both as the name of the preferences file and as the key inside it under which the
     * long-press menu saves the pager position.
     */
    public static final String PAGE_KEY = "uyg.kuranikerimmealfree.com.tasarim3_sayfasakla";
    /** The meal setting the pages show: "0" Arabic, "1" Latin, "2" Diyanet, else a translation file. */
    public static String translationMode = "2";
    public static ViewPager pager;
    /**
     * Pager position of the shown page; the page number is 605 minus it, so position 0 is page 605
     * and position 604 is page 1.
     */
    public static int currentPageIndex;
    /** The sura to open at; 0 opens the saved page. */
    public static long currentSurah;
    public static boolean pageChanged;
    public static int ayahOffset;
    public static boolean paused;
    public static int pendingScroll;
    public static int sourceMode;
    public static int sessionFlag;
    public static String listType;
    /**
     * Rows of the loaded page; loadAyahs replaces the list as a whole rather than adding to it.
     */
    public static ArrayList ayahItems = new ArrayList();
    public static int themeId = 2;
    public static float textSize = 20f;
    public static float arabicTextSize = 44f;
    public static boolean showAyetSuffix = true;
    public static Typeface arabicTypeface;
    public static FavoriteSuraStore suraFavorites;
    public static BookmarkStore ayahFavorites;
    public static Suredetay_tasarim3 instance;

    /**
     * Recitation player; null until play creates one, and null again after stopPlayback releases
     * it.
     */
    public MediaPlayer player;
    /** True when the jump dialog is to start at the long-pressed ayah's sura. */
    private boolean jumpAtSura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mushaf);
        instance = this;
        translationMode = Ayarlar.getMealLanguage(this);
        // The background setting is stored as text and must parse as an integer, or parseInt
        // throws here.
        themeId = Integer.parseInt(Ayarlar.getBackgroundColor(this));
        textSize = Ayarlar.getTextSize(this);
        // Arabic text is drawn 10% larger than the setting, so a setting of 40 gives 44, the
        // field's default.
        arabicTextSize = 1.1f * Ayarlar.getArabicTextSize(this);
        showAyetSuffix = Ayarlar.isVerseTextEnabled(this);
        arabicTypeface = Ayarlar.loadArabicFont(this, Ayarlar.getArabicFont(this));
        // Both stores are made once here and are opened and closed around each use in the
        // long-press menu.
        suraFavorites = new FavoriteSuraStore(this);
        ayahFavorites = new BookmarkStore(this);
        pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(new PageChangeListener(3, this));
        // Started last, once instance, the settings and the pager are set, since loadAyahs reads
        // instance.
        new DataLoadTask(this).execute();
    }

    /** The reader on screen owns the statics that the jump dialogs, the menu and DataLoadTask use. */
    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        // pager is static, so it is looked up again in this activity's own layout.
        pager = findViewById(R.id.pager);
    }

    /** The (sura, first ayah, last ayah) parts of a page. */
    private static ArrayList<int[]> parts(int page) {
        // Each sura covers the pages from its start page to the page before the next sura's start,
        // and its ayahs are divided among those pages by page offset; the parts come out in
        // ascending sura order.
        ArrayList<int[]> parts = new ArrayList<>();
        for (int sura = 1; sura <= 114; sura++) {
            int first = QuranData.SURA_START_PAGES[sura - 1];
            // When the next sura starts on the same page, the range would end before it begins, so
            // it is kept at one page; sura 114 runs to page 605.
            int last = sura == 114 ? 605 : Math.max(first, QuranData.SURA_START_PAGES[sura] - 1);
            if (page < first || page > last) {
                continue;
            }
            int pages = last - first + 1;
            int count = QuranData.ayahCounts[sura - 1];
            // Example: 10 ayahs over 3 pages give 1-3, 4-6 and 7-10 for offsets 0, 1 and 2,
            // because integer division gives 10/3 = 3 and 20/3 = 6.
            int from = (page - first) * count / pages + 1;
            int to = (page - first + 1) * count / pages;
            // With more pages than ayahs a page can get none: 2 ayahs over 3 pages give 1-0 on the
            // first page, which is skipped, then 1-1 and 2-2.
            if (from <= to) {
                parts.add(new int[] {sura, from, to});
            }
        }
        return parts;
    }

    /** The first ayah on the page, of the sura that QuranData.suraOfPage gives. */
    public static int firstAyah(int page) {
        // Takes the lowest-numbered sura on the page; a page with no parts, such as one above 605,
        // makes get(0) throw.
        return parts(page).get(0)[1];
    }

    /** Fills ayahItems with the page's rows: a header row (key "0") where a sura starts, then its ayahs. */
    public static void loadAyahs(int pageKey) {
        // Uses instance as the context, so an instance must exist before this runs.
        QuranDatabase database = new QuranDatabase(instance);
        database.openDatabase();
        ArrayList rows = new ArrayList();
        for (int[] part : parts(pageKey)) {
            // A part that begins at ayah 1 means the sura starts on this page, so its header row
            // goes just before its ayahs.
            if (part[1] == 1) {
                Settings header = new Settings();
                header.sureNo = part[0];
                header.key = "0";
                header.title = instance.getResources().getStringArray(R.array.sura_names)[part[0] - 1]
                        + "\n" + QuranData.getSuraInfo(instance, part[0]);
                // Every header takes its Arabic line from sura 1, ayah 1, whichever sura it heads;
                // the fixed marker string fills that line when the load returns nothing, and it
                // fills the Latin and result texts.
                ArrayList opening = database.loadVerseRange(1, 1, 1, false, true);
                header.arabic = opening.isEmpty() ? "_##_##_" : ((Settings) opening.get(0)).arabic;
                header.latin = "_##_##_";
                header.resultText = "_##_##_";
                rows.add(header);
            }
            for (Object row : database.loadVerseRange(part[0], part[1], part[2], true, true)) {
                Settings verse = (Settings) row;
                // Ayah rows get keys like "2:255", which keeps them apart from the header key "0".
                verse.key = verse.sureNo + ":" + verse.ayetNo;
                rows.add(verse);
            }
        }
        database.close();
        // The list is built aside and assigned once, so ayahItems goes from the old page's rows to
        // the new ones in a single step.
        ayahItems = rows;
    }

    /** Row of the sura's header on its start page. */
    public static void setAyahOffsetForSurah() {
        // Asking for ayah 1 finds the header row; the result is -1 when the current page is not
        // the sura's start page.
        ayahOffset = rowOf((int) currentSurah, 1, 605 - currentPageIndex);
    }

    /** Moves currentPageIndex to the page holding the ayah of currentSurah and returns its row there. */
    public static int getAyahPosition(int ayah) {
        int page = 605 - currentPageIndex;
        // Walks forward only, one page at a time, until a page holds the ayah or page 605 is
        // reached; from page 50 with the ayah on page 52 it checks 50, 51 and 52 and sets the
        // index to 553.
        while (page < 605 && rowOf((int) currentSurah, ayah, page) < 0) {
            page++;
        }
        currentPageIndex = 605 - page;
        // If no page holds the ayah, the walk ends on page 605 and the -1 from rowOf becomes row
        // 0.
        return Math.max(0, rowOf((int) currentSurah, ayah, page));
    }

    /** The row of the ayah on the page (its header row for ayah 1), or -1 when the page lacks it. */
    private static int rowOf(int sura, int ayah, int page) {
        int row = 0;
        for (int[] part : parts(page)) {
            if (part[0] == sura && ayah >= part[1] && ayah <= part[2]) {
                // Ayah 1 maps to the header row; later ayahs are counted from the part's first
                // ayah, plus one when a header comes before them.
                return row + (ayah == 1 ? 0 : ayah - part[1] + (part[1] == 1 ? 1 : 0));
            }
            // Skips a whole part, its ayah rows plus any header. Example: sura 2 ayahs 6-16
            // followed by sura 3 from ayah 1 puts sura 3's header at row 11 and its ayah 4 at row
            // 15.
            row += part[2] - part[1] + 1 + (part[1] == 1 ? 1 : 0);
        }
        return -1;
    }

    /** The row marked on the saved page. */
    public static int getSavedAyah() {
        // Reads the value that the menu's save item stores from QuranPageAdapter.pageCount, or 0
        // when nothing has been saved.
        return instance.getSharedPreferences("uyg.kuranikerimmealfree.com", 0).getInt("tasarim3_kal_ayet_pos", 0);
    }

    /** Opens the sura (0-based) at the ayah. */
    public void jumpTo(Integer suraIndex, Integer ayah) {
        // suraIndex is 0-based and currentSurah is 1-based, so index 0 opens sura 1; a non-zero
        // currentSurah makes the reload open at that sura instead of the saved page.
        currentSurah = suraIndex + 1;
        pendingScroll = ayah;
        paused = true;
        new DataLoadTask(this).execute();
    }

    private void showJumpDialog(byte mode) {
        JumpToPageDialog dialog = new JumpToPageDialog(this);
        dialog.mode = mode;
        // Mode 1 accepts values up to 605, the last page; other modes accept values up to 30.
        dialog.limit = mode == 1 ? 605 : 30;
        dialog.sura = this;
        dialog.setOnCancelListener(new CancelDialogHandler(6, this));
        dialog.show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            // Id 1 is the sura jump dialog, starting at the long-pressed sura when jumpAtSura is
            // set and at 0 otherwise; every other id, 2 included, gives the help alert.
            return SuraJumpDialog.create(this, jumpAtSura ? QuranPageAdapter.firstPage : 0, 2, this);
        }
        return new AlertDialog.Builder(this, R.style.MyDialogTheme1).setTitle(R.string.yardim)
                .setMessage(R.string.yardim_mesaj).setPositiveButton(R.string.alert_ok, null).create();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // QuranPageAdapter's firstPage and lastPage fields are read here as the long-pressed sura
        // and ayah.
        int sura = QuranPageAdapter.firstPage;
        int ayah = QuranPageAdapter.lastPage;
        switch (item.getItemId()) {
            case 0:
                AppUtils.shareText(this, QuranPageAdapter.text + "\n\nSample Apps  contact@apps.example", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
                return true;
            case 1:
                // Toggles the sura: a sura already in favourites is removed, any other is added.
                suraFavorites.openDb();
                if (suraFavorites.isFavoriteSure(sura)) {
                    suraFavorites.deleteFavorites(1, sura);
                } else {
                    suraFavorites.addFavorite(sura);
                }
                suraFavorites.closeDb();
                return true;
            case 2:
                VerseListFragment2.reading = true;
                ayahFavorites.open();
                if (ayahFavorites.isFavoriteAyah(ayah, sura)) {
                    ayahFavorites.removeFavorite(ayah, 1, sura);
                } else {
                    ayahFavorites.addFavorite(ayah, sura);
                }
                ayahFavorites.close();
                return true;
            case 3:
                // Saves two values: the pager position under PAGE_KEY, and
                // QuranPageAdapter.pageCount as the row that getSavedAyah later returns; commit
                // writes each one synchronously.
                getSharedPreferences(PAGE_KEY, 0).edit().putInt(PAGE_KEY, pager.getCurrentItem()).commit();
                getSharedPreferences("uyg.kuranikerimmealfree.com", 0).edit().putInt("tasarim3_kal_ayet_pos", QuranPageAdapter.pageCount).commit();
                Toast.makeText(this, ayah + " nolu ayet kaldığım ayet olarak işaretlendi...", Toast.LENGTH_LONG).show();
                return true;
            case 5:
                play(sura);
                return true;
            case 14:
                // Pauses only a player that is playing; a later play resumes that same player.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                return true;
            case 15:
                stopPlayback();
                return true;
            case 6:
            case 7:
                Search_Sure_Ici.sortMode = "3";
                // Item 6 searches with surahId 0, and item 7 searches within the long-pressed
                // sura.
                Search_Sure_Ici.surahId = item.getItemId() == 6 ? 0 : sura;
                onSearchRequested();
                return true;
            case 9:
            case 16:
                // removeDialog drops the cached dialog, so onCreateDialog builds it again with the
                // current jumpAtSura.
                jumpAtSura = item.getItemId() == 16;
                removeDialog(1);
                showDialog(1);
                return true;
            case 10:
                showJumpDialog((byte) 0);
                return true;
            case 11:
                showJumpDialog((byte) 1);
                return true;
            case 12:
                finish();
                return true;
            case 13:
                showDialog(2);
                return true;
            default:
                // Item 8 is consumed without any action; unknown ids go to the superclass.
                return item.getItemId() == 8 || super.onContextItemSelected(item);
        }
    }

    private void play(long sura) {
        // An existing player, such as a paused one, is resumed instead of a second one being
        // created.
        if (player != null) {
            player.start();
            return;
        }
        player = Gnl_DosyaIndirme.playRecitation(this, sura, null);
    }

    public void stopPlayback() {
        if (player != null) {
            // Releasing the player and clearing the field makes the next play build a new player.
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player so that playback does not outlive the activity.
        stopPlayback();
        super.onDestroy();
    }
}

/*
 * Drives the second reader design from the home screen opened with menu_tasarim2. It covers the
 * index and both favourite lists, a sura shown in three tabs under a header, a downloaded
 * translation chosen in settings, the jump dialog's checks, the verse context menu, audio playback
 * and deleting favourites. The reader's lists, header views, player and current sura are static
 * fields, so tests read them straight off the classes once next() has built the activity.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import adapter.EntryAdapter;
import androidx.preference.PreferenceManager;
import app.quran.db.BookmarkStore;
import app.quran.db.FavoriteSuraStore;
import app.quran.list.AyahListFragment;
import app.quran.list.LegacyVerseListFragment;
import app.quran.list.SuraFavoritesFragment;
import app.quran.list.SurahDetailFragment;
import app.quran.list.VerseListFragment;
import app.model.Link;
import jumpto.SuraJumpDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class Design2Test extends AppTest {

    private static MainActivity openHome() {
        return openHome(R.id.menu_tasarim2);
    }

    private static Suredetay_tasarim2 openReader(Activity from) {
        return next(from, Suredetay_tasarim2.class);
    }

    @Test
    public void homeShowsTheIndexAndBothFavouriteLists() {
        // Stores sura 36, and ayah 255 of sura 2, before the home screen is built, so its lists
        // show them the first time they are displayed.
        FavoriteSuraStore suras = new FavoriteSuraStore(context());
        suras.open();
        suras.addFavorite(36);
        suras.close();
        BookmarkStore ayahs = new BookmarkStore(context());
        ayahs.open();
        ayahs.addFavorite(255, 2);
        ayahs.close();
        MainActivity main = openHome();
        EntryAdapter index = (EntryAdapter) list(main, app.quran.list.QuranListFragment2.class).getAdapter();
        assertEquals(144, index.getCount());
        // Row 0 is a juz row and row 1 is the first sura, so index rows are not sura numbers.
        assertEquals("Cüz 1", index.entries[0].title);
        assertEquals("Fâtiha Sûresi", index.entries[1].title);
        assertEquals("Yâsîn Sûresi", ((EntryAdapter) list(main, SuraFavoritesFragment.class).getAdapter()).entries[0].title);
        EntryAdapter favouriteAyahs = (EntryAdapter) list(main, LegacyVerseListFragment.class).getAdapter();
        assertEquals("Bakara Sûresi", favouriteAyahs.entries[0].title);
        assertEquals("255. Ayet", favouriteAyahs.entries[0].detail);
    }

    @Test
    public void aTappedSuraOpensInThreeTabsUnderItsHeader() {
        MainActivity main = openHome();
        // Row 57 opens sura 36: of the 57 rows before it, 35 are suras 1 to 35 and 22 are other
        // rows.
        tap(list(main, app.quran.list.QuranListFragment2.class), 57);
        openReader(main);
        assertEquals(36L, Suredetay_tasarim2.currentSuraNumber);
        assertEquals("Ayet Sayısı:83", Suredetay_tasarim2.ayahCountView.getText().toString());
        assertEquals(" - Cüz:22", Suredetay_tasarim2.juzView.getText().toString());
        // Each of the three tabs lists 84 rows for the sura's 83 ayahs.
        assertEquals(84, VerseListFragment.listView.getAdapter().getCount());
        assertEquals(84, SurahDetailFragment.surahListView.getAdapter().getCount());
        assertEquals(84, AyahListFragment.ayahListView.getAdapter().getCount());
        assertEquals("Ya, Sin", ((Link) AyahListFragment.ayahListView.getAdapter().getItem(1)).source);
    }

    @Test
    public void theMealTabShowsTheDownloadedTranslationChosenInSettings() throws Exception {
        MainActivity main = openHome();
        installTranslation("meal_037.db");
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("meal", "meal_037.db").commit();
        tap(list(main, app.quran.list.QuranListFragment2.class), 57);
        openReader(main);
        assertEquals(84, AyahListFragment.ayahListView.getAdapter().getCount());
        assertEquals("By the wise Qur'an", ((Link) AyahListFragment.ayahListView.getAdapter().getItem(2)).source);
    }

    @Test
    public void theJumpDialogOpensAValidAyahAndKeepsABadOneOpen() {
        MainActivity main = openHome();
        tap(list(main, app.quran.list.QuranListFragment2.class), 1);
        Suredetay_tasarim2 reader = openReader(main);
        reader.showDialog(1);
        SuraJumpDialog dialog = (SuraJumpDialog) ShadowDialog.getLatestDialog();
        // Pressing jump with no sura only shows a toast. Then ayah 9 of sura 112 is refused,
        // because that sura has 4 ayahs.
        dialog.findViewById(R.id.jumpButton).performClick();
        assertEquals("Lütfen bir sûre seçiniz!", ShadowToast.getTextOfLatestToast());
        dialog.suraField.setText("112. İhlâs");
        ((AutoCompleteTextView) dialog.findViewById(R.id.ayet_field)).setText("9");
        dialog.findViewById(R.id.jumpButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4 numarasından büyük olamaz!"));
        // A refused entry leaves the dialog open so the user can correct it.
        assertTrue(dialog.isShowing());
        ((AutoCompleteTextView) dialog.findViewById(R.id.ayet_field)).setText("3");
        dialog.findViewById(R.id.jumpButton).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(112L, Suredetay_tasarim2.currentSuraNumber);
        assertEquals(5, AyahListFragment.ayahListView.getAdapter().getCount());
        // Ayah 3 is selected at row 3, because row 0 comes before the first ayah.
        assertEquals(3, AyahListFragment.ayahListView.getSelectedItemPosition());
    }

    @Test
    public void theHomeJumpOpensTheReaderAtTheChosenSura() {
        MainActivity main = openHome();
        main.getSupportFragmentManager().findFragmentById(R.id.icerik).onOptionsItemSelected(new RoboMenuItem(R.id.sure_git));
        SuraJumpDialog dialog = (SuraJumpDialog) ShadowDialog.getLatestDialog();
        dialog.suraField.setText("113. Felak");
        dialog.findViewById(R.id.jumpButton).performClick();
        idle();
        openReader(main);
        assertEquals(113L, Suredetay_tasarim2.currentSuraNumber);
    }

    @Test
    public void aVerseMenuSharesMarksAndKeepsFavourites() {
        MainActivity main = openHome();
        tap(list(main, app.quran.list.QuranListFragment2.class), 143);
        Suredetay_tasarim2 reader = openReader(main);
        // Item 313 shares the ayah. Items 305, 304 and 308 together leave 2 under s_114, and the
        // ayah and the sura end up in favourites. Item 316 points the in-sura search at sura 114.
        longPress(VerseListFragment.listView, 2);
        select(reader, 313);
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sûre:114. Sûre (Nâs ), 2. Ayet\n\nمَلِكِ ٱلنَّاسِ"));
        select(reader, 305);
        select(reader, 304);
        select(reader, 308);
        // The value is read from the preferences named after the app package, under the key s_114.
        assertEquals(2, reader.getSharedPreferences("uyg.kuranikerimmealfree.com", 0).getInt("s_114", 0));
        BookmarkStore ayahs = new BookmarkStore(reader);
        ayahs.open();
        assertTrue(ayahs.isFavoriteAyah(2, 114));
        ayahs.close();
        assertTrue(Suredetay_tasarim2.isFavorite(114));
        select(reader, 316);
        assertEquals(114L, Search_Sure_Ici.surahId);
    }

    @Test
    public void listenPausesAndStops() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(serve() + "ses/2/114.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = openHome();
        tap(list(main, app.quran.list.QuranListFragment2.class), 143);
        Suredetay_tasarim2 reader = openReader(main);
        // On the detail tab, item 409 plays, 410 pauses and 411 stops, leaving the static player
        // null.
        longPress(SurahDetailFragment.surahListView, 1);
        select(reader, 409);
        assertTrue(Suredetay_tasarim2.player.isPlaying());
        select(reader, 410);
        assertFalse(Suredetay_tasarim2.player.isPlaying());
        select(reader, 411);
        assertNull(Suredetay_tasarim2.player);
    }

    @Test
    public void favouriteListsDeleteOneOrAll() {
        FavoriteSuraStore suras = new FavoriteSuraStore(context());
        suras.open();
        suras.addFavorite(36);
        suras.addFavorite(67);
        suras.close();
        MainActivity main = openHome();
        ListView favourites = list(main, SuraFavoritesFragment.class);
        // Row 0 is sura 36, so item 200 removes it and leaves Mülk; item 201 then empties the
        // list.
        longPress(favourites, 0);
        select(main, 200);
        assertEquals("36 nolu Sûre favorilerden silindi...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Mülk Sûresi", ((EntryAdapter) favourites.getAdapter()).entries[0].title);
        select(main, 201);
        assertEquals(" Bütün Sûre'ler favorilerden silindi...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites.getAdapter().getCount());
    }
}

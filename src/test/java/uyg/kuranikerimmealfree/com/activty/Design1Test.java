/*
 * Drives the first reader design end to end on top of AppTest. It covers opening suras from the
 * home lists, the reader's header and rows, the Latin and Arabic toggles, Arabic-only mode, the
 * jump dialog, the verse context menu, favourite suras and ayahs, and the fallbacks between the
 * two ad networks. Much of the reader's state is static on Suredetay_tasarim1 (sureNo, instance,
 * verseList, meaningList, sureFavorites, interstitialAd), so tests read it straight off the class
 * once next() has built the activity. An after-hook resets the static ad switches and latinFirst
 * so one test cannot change the next.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import adapter.EntryAdapter;
import androidx.preference.PreferenceManager;
import app.model.Event;
import app.model.Link;
import app.model.Note;
import app.quran.db.BookmarkStore;
import app.quran.list.AyetFavoritesFragment;
import app.quran.list.QuranListFragment;
import app.quran.list.SuraListFragment;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.mobilrek.ads.Banner;
import jumpto.SuraJumpDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import settings.AppSettings;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class Design1Test extends AppTest {

    @After
    public void restoreAdNetworksAndLatin() {
        Banner.failLoads = false;
        AdView.failLoads = false;
        InterstitialAd.failLoads = false;
        AppSettings.mobilrekBanner = "1";
        AppSettings.facebookBanner = "1";
        AppSettings.mobilrekInterstitial = "1";
        Suredetay_tasarim1.latinFirst = false;
    }

    /** The row a list shows at its top once laid out. */
    private static int shownRow(android.widget.ListView list) {
        // Measures and lays out the list at 480×40, because a ListView applies a requested
        // selection during layout and getFirstVisiblePosition reads it only after that pass.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 40);
        return list.getFirstVisiblePosition();
    }

    private static Suredetay_tasarim1 openSura(int indexRow) {
        MainActivity main = openHome(R.id.menu_tasarim1);
        // indexRow is a row position in the home index, which holds 144 rows, so it is not a sura
        // number.
        tap(list(main, QuranListFragment.class), indexRow);
        return next(main, Suredetay_tasarim1.class);
    }

    @Test
    public void homeListsOpenTheReader() {
        BookmarkStore ayahs = new BookmarkStore(context());
        ayahs.open();
        // The arguments are ayah then sura, so this is ayah 3 of sura 113, and the reader must
        // open with row 3 at its top.
        ayahs.addFavorite(3, 113);
        ayahs.close();
        MainActivity main = openHome(R.id.menu_tasarim1);
        assertEquals(144, list(main, QuranListFragment.class).getAdapter().getCount());
        tap(list(main, AyetFavoritesFragment.class), 0);
        next(main, Suredetay_tasarim1.class);
        assertEquals(113L, Suredetay_tasarim1.sureNo);
        assertEquals(3, shownRow(Suredetay_tasarim1.instance.suraList));
    }

    @Test
    public void theReaderShowsTheMealWithHeaderAndRestoresTheMarkedAyah() {
        Suredetay_tasarim1 reader = openSura(57);
        // These header values belong to the sura opened from index row 57: 83 ayahs, starting on
        // page 441.
        assertEquals("Ayet Sayısı:83", reader.verseCountText.getText().toString());
        assertEquals(" - Sayfa:441", reader.pageText.getText().toString());
        // There are 84 rows for 83 ayahs, one extra row at position 0. That is why ayah 83 sits at
        // index 83 here and in verseList.
        assertEquals(84, reader.suraList.getAdapter().getCount());
        assertEquals("Her şeyin hükümranlığı elinde olan ve sizin de kendisine döneceğiniz Allah münezzehtir",
                ((Link) reader.suraList.getAdapter().getItem(83)).source);
        assertEquals("يسٓ", ((Note) Suredetay_tasarim1.verseList.get(1)).author);
        // Options item 2 is run through the looper, after which row 1 of the static meaningList
        // holds "Yaseen".
        reader.onOptionsItemSelected(new RoboMenuItem(2));
        idle();
        assertEquals("Yaseen", ((Event) Suredetay_tasarim1.meaningList.get(1)).kind);
        assertEquals(83L, ((Note) Suredetay_tasarim1.verseList.get(83)).stamp);
        // Long-pressing row 5 and choosing context item 601 marks that ayah. Reopening the same
        // sura must then show row 5 at the top of the list.
        longPress(reader.suraList, 5);
        select(reader, 601);
        reader.finish();
        Suredetay_tasarim1 again = openSura(57);
        assertEquals(5, shownRow(again.suraList));
    }

    /** Toggles a line from the options menu, lays the window out before the reload runs, then runs it. */
    private static void toggleDuringLayout(Suredetay_tasarim1 reader, int item) {
        java.util.List<Runnable> reload = new java.util.ArrayList<>();
        // Collects the reload tasks instead of running them inline, so the window layout below
        // happens while the reload is still pending.
        ShadowPausedAsyncTask.overrideExecutor(reload::add);
        reader.onOptionsItemSelected(new RoboMenuItem(item));
        android.view.View window = reader.getWindow().getDecorView();
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        reload.forEach(Runnable::run);
        idle();
    }

    @Test
    public void theLatinAndArabicLinesToggleWhileTheListIsLaidOut() {
        Suredetay_tasarim1 reader = openSura(57);
        // Each of the three toggles has a layout pass before its reload runs. Afterwards, row 1
        // must still show both its Latin and its Arabic text.
        toggleDuringLayout(reader, 2);
        toggleDuringLayout(reader, 1);
        toggleDuringLayout(reader, 1);
        android.view.View row = reader.suraList.getAdapter().getView(1, null, reader.suraList);
        assertEquals("Yaseen", ((android.widget.TextView) row.findViewById(R.id.txt_ayetlatince)).getText().toString());
        assertEquals("يسٓ\ufd3f١\ufd3e", ((android.widget.TextView) row.findViewById(R.id.txt_ayetarapca)).getText().toString());
    }

    @Test
    public void arabicOnlyModeListsTheArabicRows() {
        // Setting the "meal" preference to "0" selects Arabic-only mode, and the sura at index row
        // 143 then lists 7 rows.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("meal", "0").commit();
        Suredetay_tasarim1 reader = openSura(143);
        assertEquals(7, reader.suraList.getAdapter().getCount());
        assertEquals("مَلِكِ ٱلنَّاسِ", ((Note) reader.suraList.getAdapter().getItem(2)).author);
    }

    @Test
    public void jumpsOpenTheChosenSuraFromReaderAndHome() {
        Suredetay_tasarim1 reader = openSura(1);
        // Dialog id 1 is the jump dialog. The sura and ayah fields are filled as a user would,
        // asking for ayah 2 of sura 112.
        reader.showDialog(1);
        SuraJumpDialog dialog = (SuraJumpDialog) ShadowDialog.getLatestDialog();
        dialog.suraField.setText("112. İhlâs");
        ((AutoCompleteTextView) dialog.findViewById(R.id.ayet_field)).setText("2");
        dialog.findViewById(R.id.jumpButton).performClick();
        idle();
        assertEquals(112L, Suredetay_tasarim1.sureNo);
        // Sura 112 shows 5 rows, four ayahs after row 0, and ayah 2 lands at row 2 at the top of
        // the list.
        assertEquals(5, reader.suraList.getAdapter().getCount());
        assertEquals(2, shownRow(reader.suraList));

        MainActivity main = openHome(R.id.menu_tasarim1);
        // The home jump goes through the content fragment's sure_git option. With no ayah given,
        // it starts a new reader on sura 113.
        main.getSupportFragmentManager().findFragmentById(R.id.icerik).onOptionsItemSelected(new RoboMenuItem(R.id.sure_git));
        SuraJumpDialog homeDialog = (SuraJumpDialog) ShadowDialog.getLatestDialog();
        homeDialog.suraField.setText("113. Felak");
        homeDialog.findViewById(R.id.jumpButton).performClick();
        idle();
        next(main, Suredetay_tasarim1.class);
        assertEquals(113L, Suredetay_tasarim1.sureNo);
    }

    @Test
    public void theVerseMenuSharesPlaysAndKeepsFavourites() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(serve() + "ses/2/113.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Suredetay_tasarim1 reader = openSura(142);
        longPress(reader.suraList, 1);
        select(reader, 600);
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sûre:113. Sûre (Felak ), 1. Ayet"));
        // Item 608 starts playback, 609 pauses it and 610 releases the player, leaving the field
        // null.
        select(reader, 608);
        assertTrue(reader.player.isPlaying());
        select(reader, 609);
        assertTrue(!reader.player.isPlaying());
        select(reader, 610);
        assertEquals(null, reader.player);
        // Item 1602 adds the ayah and 602 adds the sura to favourites; each one is checked in its
        // own store below.
        select(reader, 1602);
        select(reader, 602);
        BookmarkStore ayahs = new BookmarkStore(reader);
        ayahs.open();
        assertTrue(ayahs.isFavoriteAyah(1, 113));
        ayahs.close();
        Suredetay_tasarim1.sureFavorites.openDb();
        assertTrue(Suredetay_tasarim1.sureFavorites.isFavoriteSure(113));
        Suredetay_tasarim1.sureFavorites.closeDb();
        // Item 613 sets the in-sura search to this sura, and 611 finishes the reader.
        select(reader, 613);
        assertEquals(113L, Search_Sure_Ici.surahId);
        select(reader, 611);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aFailedMobilrekBannerFallsBackAndTheInterstitialShowsAtItsTurn() {
        // The Mobilrek banner fails with the Facebook banner switch at "0", yet the reader must
        // still end up with an AdView.
        Banner.failLoads = true;
        AppSettings.facebookBanner = "0";
        AppSettings.mobilrekInterstitial = "0";
        // A stored count of 4 makes this opening of the reader the interstitial's turn, so the
        // Facebook interstitial must be loaded when the reader is built.
        context().getSharedPreferences("reklam_Suredetay_tasarim1", 0).edit().putLong("count", 4).commit();
        Suredetay_tasarim1 reader = openSura(1);
        LinearLayout ads = reader.findViewById(R.id.reklam);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(Suredetay_tasarim1.interstitialAd.isAdLoaded());
        assertTrue(Suredetay_tasarim1.interstitialAd.isAdInvalidated());
    }

    @Test
    public void aFavouriteAyahAddedInTheReaderShowsInTheHomeOnReturn() {
        MainActivity main = openHome(R.id.menu_tasarim1);
        tap(list(main, QuranListFragment.class), 142);
        Suredetay_tasarim1 reader = next(main, Suredetay_tasarim1.class);
        longPress(reader.suraList, 1);
        select(reader, 1602);
        reader.finish();
        // The favourite is added while MainActivity is in the background; the ayah list must show
        // it after restart and resume, without a fresh launch.
        backToMain();
        assertEquals("1. Ayet", ((EntryAdapter) list(main, AyetFavoritesFragment.class).getAdapter()).entries[0].detail);
    }

    @Test
    public void aFailedFacebookBannerAndInterstitialBringTheMobilrekAds() {
        // Both Facebook ads fail while the Mobilrek switches are "0"; the Mobilrek banner and the
        // native ad must still appear.
        AdView.failLoads = true;
        InterstitialAd.failLoads = true;
        AppSettings.mobilrekBanner = "0";
        AppSettings.mobilrekInterstitial = "0";
        context().getSharedPreferences("reklam_Suredetay_tasarim1", 0).edit().putLong("count", 4).commit();
        Suredetay_tasarim1 reader = openSura(1);
        assertTrue(((LinearLayout) reader.findViewById(R.id.reklam)).getChildAt(0) instanceof Banner);
        assertTrue(reader.nativeAd.shown);
    }

    @Test
    public void favouriteSurasDeleteOneOrAll() {
        Suredetay_tasarim1 reader = openSura(1);
        Suredetay_tasarim1.sureFavorites.openDb();
        // Two sura favourites are stored through the reader's static store, and that store is
        // closed before the home screen reads it.
        Suredetay_tasarim1.sureFavorites.addFavorite(1);
        Suredetay_tasarim1.sureFavorites.addFavorite(2);
        Suredetay_tasarim1.sureFavorites.closeDb();
        reader.finish();
        MainActivity main = openHome(R.id.menu_tasarim1);
        android.widget.ListView favourites = list(main, SuraListFragment.class);
        // Row 1 is sura 2, so item 200 deletes it and leaves Fâtiha; item 201 then clears the
        // rest.
        longPress(favourites, 1);
        select(main, 200);
        assertEquals("2 nolu Sûre favorilerden silindi...", ShadowToast.getTextOfLatestToast());
        assertEquals("Fâtiha Sûresi", ((EntryAdapter) favourites.getAdapter()).entries[0].title);
        assertEquals(1, favourites.getAdapter().getCount());
        select(main, 201);
        assertEquals(" Bütün Sûre'ler favorilerden silindi...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites.getAdapter().getCount());
    }
}

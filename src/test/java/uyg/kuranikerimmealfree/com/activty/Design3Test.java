/*
 * Robolectric tests drive the third reader design, Suredetay_tasarim3, from the home screen. A row
 * of the QuranIndexFragment or VerseListFragment2 list is tapped and the next started activity is
 * built. The test then inspects the ViewPager through static fields of the reader class: pager,
 * currentSurah, ayahOffset and suraFavorites. Verse actions are fired by long-pressing a page row
 * and calling select with a menu item id, and the resulting dialog, toast, intent, player or
 * BookmarkStore entry is checked. Every pager position asserted here fits item = 605 − page
 * number, so page 1 is item 604 and page 605 is item 0.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import adapter.EntryAdapter;
import app.model.Settings;
import app.quran.db.BookmarkStore;
import app.quran.list.QuranIndexFragment;
import app.quran.list.VerseListFragment2;
import jumpto.JumpToPageDialog;
import jumpto.SuraJumpDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class Design3Test extends AppTest {

    /**
     * Opens the home in the third design and taps the given index row. Positions include juz
     * headings (row 3 is one), which is how row 1 opens Fâtiha and row 125 opens sura 96.
     */
    private static Suredetay_tasarim3 openSura(int indexRow) {
        MainActivity main = openHome(R.id.menu_tasarim3);
        tap(list(main, QuranIndexFragment.class), indexRow);
        return next(main, Suredetay_tasarim3.class);
    }

    /** The list of the page the pager shows. */
    private static ListView shownPage() {
        ViewPager pager = Suredetay_tasarim3.pager;
        // ViewPager also keeps neighbouring pages as children, in no fixed order. The shown page
        // is matched by the tag on its txt_sayfa view, which must equal the current item as a
        // string. Pages without that view are skipped, and finding no match fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView number = page.findViewById(R.id.txt_sayfa);
            if (number != null && String.valueOf(pager.getCurrentItem()).equals(number.getTag())) {
                return page.findViewById(R.id.list);
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem());
    }

    /**
     * Each adapter item is a Settings row: key holds "sura:ayah" ("0" on the first row of page 1),
     * resultText holds the translation and latin holds the transliteration.
     */
    private static Settings row(ListView page, int position) {
        return (Settings) page.getAdapter().getItem(position);
    }

    @Test
    public void aTappedSuraOpensAtItsStartPageAndSwipingTurnsPages() {
        Suredetay_tasarim3 reader = openSura(1);
        // Index row 1 opens page 1, which is item 605 − 1 = 604.
        assertEquals(604, Suredetay_tasarim3.pager.getCurrentItem());
        ListView page = shownPage();
        assertEquals("0", row(page, 0).key);
        assertEquals("1:1", row(page, 1).key);
        assertEquals("Hamd, Alemlerin Rabbi Allah'a mahsustur", row(page, 2).resultText);
        assertEquals("Alhamdu lillahi rabbi alAAalameena", row(page, 2).latin);
        // Moving to item 603 (page 2) must show sura 2's first ayah and save 603 under the
        // tasarim3_sayfasakla preference.
        Suredetay_tasarim3.pager.setCurrentItem(603);
        idle();
        assertEquals("2:1", row(shownPage(), 1).key);
        assertEquals(603, reader.getSharedPreferences("uyg.kuranikerimmealfree.com.tasarim3_sayfasakla", 0)
                .getInt("uyg.kuranikerimmealfree.com.tasarim3_sayfasakla", 0));
        // Item 305 is page 300, which must fall within sura 18.
        Suredetay_tasarim3.pager.setCurrentItem(605 - 300);
        idle();
        assertTrue(row(shownPage(), 1).key.startsWith("18:"));
    }

    @Test
    public void aVerseOfProstrationIsMarkedGreen() {
        // Index row 125 opens sura 96. Its ayah 19 is checked in a row view built fresh by the
        // adapter (no recycled view), and that view must use the tab_yesil colour.
        Suredetay_tasarim3 reader = openSura(125);
        assertEquals(96L, Suredetay_tasarim3.currentSurah);
        ListView page = shownPage();
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            if ("96:19".equals(row(page, i).key)) {
                TextView arabic = page.getAdapter().getView(i, null, page).findViewById(R.id.txt_ayetarapca);
                assertEquals(reader.getResources().getColor(R.color.tab_yesil), arabic.getCurrentTextColor());
                return;
            }
        }
        throw new AssertionError("96:19 not on its start page");
    }

    @Test
    public void pageJuzAndSuraJumpsMoveThePager() {
        Suredetay_tasarim3 reader = openSura(1);
        // Menu ids 11, 10 and 9 open the page, juz and sura jump dialogs from the verse context
        // menu.
        longPress(shownPage(), 2);
        select(reader, 11);
        JumpToPageDialog pageDialog = (JumpToPageDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView field = pageDialog.findViewById(R.id.page_field);
        // Page 606 and page 0 are each refused with a toast; page 50 then lands on item 605 − 50 =
        // 555.
        field.setText("606");
        pageDialog.findViewById(R.id.jumpButton).performClick();
        assertEquals("Sayfa No 605 numarasından büyük olamaz!", ShadowToast.getTextOfLatestToast());
        field.setText("0");
        pageDialog.findViewById(R.id.jumpButton).performClick();
        assertEquals("Sayfa No sıfır olamaz!", ShadowToast.getTextOfLatestToast());
        field.setText("50");
        pageDialog.findViewById(R.id.jumpButton).performClick();
        idle();
        assertEquals(555, Suredetay_tasarim3.pager.getCurrentItem());
        select(reader, 10);
        JumpToPageDialog juzDialog = (JumpToPageDialog) ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) juzDialog.findViewById(R.id.page_field)).setText("30");
        // Juz 30 must start on page 582, which is item 23.
        juzDialog.findViewById(R.id.jumpButton).performClick();
        idle();
        assertEquals(605 - 582, Suredetay_tasarim3.pager.getCurrentItem());
        select(reader, 9);
        SuraJumpDialog suraDialog = (SuraJumpDialog) ShadowDialog.getLatestDialog();
        // The sura field takes the text as the list shows it, number then name. Ayah 4 of sura 114
        // is on page 605 (item 0), and ayahOffset is the row index where the jumped-to ayah sits.
        suraDialog.suraField.setText("114. Nâs");
        ((AutoCompleteTextView) suraDialog.findViewById(R.id.ayet_field)).setText("4");
        suraDialog.findViewById(R.id.jumpButton).performClick();
        idle();
        assertEquals(0, Suredetay_tasarim3.pager.getCurrentItem());
        assertEquals("114:4", row(shownPage(), Suredetay_tasarim3.ayahOffset).key);
    }

    @Test
    public void aJuzHeadingOpensItsFirstPage() {
        // Index row 3 is a juz heading; the expected item 583 means it opens page 22.
        MainActivity main = openHome(R.id.menu_tasarim3);
        tap(list(main, QuranIndexFragment.class), 3);
        next(main, Suredetay_tasarim3.class);
        assertEquals(605 - 22, Suredetay_tasarim3.pager.getCurrentItem());
    }

    @Test
    public void aReaderBackOnTopJumpsItsOwnPager() {
        MainActivity main = openHome(R.id.menu_tasarim3);
        tap(list(main, QuranIndexFragment.class), 142);
        ActivityController<Suredetay_tasarim3> first =
                Robolectric.buildActivity(Suredetay_tasarim3.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        longPress(shownPage(), 2);
        // Menu id 7 hands the sura to the in-sura search; the search is then run as its own
        // activity with the query "denk".
        select(first.get(), 7);
        first.pause().stop();
        Search_Sure_Ici search = Robolectric.buildActivity(Search_Sure_Ici.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "denk")).setup().get();
        idle();
        // Clicking the first hit opens a second reader. It is finished at once so the first reader
        // comes back on top.
        search.listView.performItemClick(null, 0, 0);
        idle();
        next(search, Suredetay_tasarim3.class).finish();
        first.restart().start().resume();
        select(first.get(), 11);
        JumpToPageDialog dialog = (JumpToPageDialog) ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(R.id.page_field)).setText("176");
        dialog.findViewById(R.id.jumpButton).performClick();
        idle();
        // Suredetay_tasarim3.pager is static and a second reader has been created since. The first
        // reader's pager is therefore looked up through its own view, proving the jump to page 176
        // moved it to item 429.
        assertEquals(605 - 176, ((ViewPager) first.get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aFavouriteAyahAddedInTheReaderShowsInTheHomeOnReturn() {
        MainActivity main = openHome(R.id.menu_tasarim3);
        tap(list(main, QuranIndexFragment.class), 1);
        Suredetay_tasarim3 reader = next(main, Suredetay_tasarim3.class);
        longPress(shownPage(), 2);
        // Menu id 2 adds the long-pressed ayah 1:2 to the favourite ayahs. The home's favourites
        // list must show Fâtiha first on return.
        select(reader, 2);
        reader.finish();
        backToMain();
        assertEquals("Fâtiha Sûresi", ((EntryAdapter) list(main, VerseListFragment2.class).getAdapter()).entries[0].title);
    }

    @Test
    public void theVerseMenuSharesPlaysAndKeepsFavourites() throws Exception {
        // Registers 60000 ms of fake media, with no preparation delay, at the sura 1 URL under the
        // ses/2/ path. This lets the play action start without a real stream.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(serve() + "ses/2/1.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Suredetay_tasarim3 reader = openSura(1);
        longPress(shownPage(), 2);
        // Id 0 shares the ayah as plain text: a Sûre and Ayet header, then the Arabic, then the
        // transliteration.
        select(reader, 0);
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sûre:1. Sûre (Fâtiha ), 2. Ayet\n\nٱلۡحَمۡدُ"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Alhamdu lillahi"));
        // Ids 5, 14 and 15 play, pause and release the player; after release the player field is
        // null.
        select(reader, 5);
        assertTrue(reader.player.isPlaying());
        select(reader, 14);
        assertTrue(!reader.player.isPlaying());
        select(reader, 15);
        assertEquals(null, reader.player);
        // Id 2 marks the ayah and id 1 marks the whole sura as a favourite. BookmarkStore takes
        // (ayah, sura), as the later seeding of (5, 2) opening 2:5 shows.
        select(reader, 2);
        select(reader, 1);
        BookmarkStore ayahs = new BookmarkStore(reader);
        ayahs.open();
        assertTrue(ayahs.isFavoriteAyah(2, 1));
        ayahs.close();
        Suredetay_tasarim3.suraFavorites.openDb();
        assertTrue(Suredetay_tasarim3.suraFavorites.isFavoriteSure(1));
        Suredetay_tasarim3.suraFavorites.closeDb();
        // Id 7 passes the current sura to the in-sura search, and id 12 closes the reader.
        select(reader, 7);
        assertEquals(1L, Search_Sure_Ici.surahId);
        select(reader, 12);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void favouriteAyahsDeleteOneOrAll() {
        // Favourites are written before the home opens, so its list starts with the Fâtiha and
        // Bakara entries in that order.
        BookmarkStore ayahs = new BookmarkStore(context());
        ayahs.open();
        ayahs.addFavorite(2, 1);
        ayahs.addFavorite(5, 2);
        ayahs.close();
        MainActivity main = openHome(R.id.menu_tasarim3);
        ListView favourites = list(main, VerseListFragment2.class);
        // Row 1 is Bakara's entry, so the reader must open with ayah 5 of sura 2 at ayahOffset.
        tap(favourites, 1);
        next(main, Suredetay_tasarim3.class);
        assertEquals("2:5", row(shownPage(), Suredetay_tasarim3.ayahOffset).key);
        longPress(favourites, 0);
        // Context ids 100 and 101 delete the long-pressed entry and all entries, respectively.
        select(main, 100);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Bakara Sûresi", ((EntryAdapter) favourites.getAdapter()).entries[0].title);
        select(main, 101);
        assertEquals(0, favourites.getAdapter().getCount());
        // the home is left while a delete is still running
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(101));
        // No assertion follows. The test passes as long as the pending delete does not throw when
        // it completes after the fragment is popped.
        main.getSupportFragmentManager().popBackStackImmediate();
        idle();
    }
}

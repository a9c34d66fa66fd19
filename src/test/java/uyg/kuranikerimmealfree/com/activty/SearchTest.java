/*
 * Robolectric tests for the search screens: SearchActivity searches all verses, and
 * Search_Sure_Ici searches inside one sura. Each search first runs launch(), then builds the
 * screen from an ACTION_SEARCH intent and idles so the results exist. Results are read from static
 * resultList fields as Record objects. The tests cover hit counts, empty and blank queries, the
 * chosen meal setting, an installed translation file, opening a hit and sharing a hit.
 * Search_Sure_Ici.surahId and sortMode are static, so a test that changes sortMode sets it back.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.preference.PreferenceManager;
import app.model.Record;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * The query travels under SearchManager.QUERY, the extra Android uses to deliver a search.
     */
    private static Intent query(String text) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, text);
    }

    private static SearchActivity search(String text) {
        launch();
        // setup() takes the activity through create, start and resume, so the search starts before
        // idle() runs.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query(text)).setup().get();
        idle();
        return search;
    }

    private static Search_Sure_Ici searchSura(long sura, String text) {
        launch();
        // surahId is static and must be set before the build so that onCreate reads it.
        Search_Sure_Ici.surahId = sura;
        Search_Sure_Ici search = Robolectric.buildActivity(Search_Sure_Ici.class, query(text)).setup().get();
        idle();
        return search;
    }

    @Test
    public void theHomeSearchFindsTheVersesOfAQuery() throws Exception {
        // The manifest metadata names SearchActivity, relative to the package, as MainActivity's
        // default searchable.
        assertEquals(".activty.SearchActivity", context().getPackageManager()
                .getActivityInfo(new ComponentName(context(), MainActivity.class), PackageManager.GET_META_DATA)
                .metaData.getString("android.app.default_searchable"));
        SearchActivity search = search("Musa");
        assertEquals("Arama \"Musa\"", search.getSupportActionBar().getTitle().toString());
        // "Musa" gives 150 hits, and each hit's value contains the query.
        assertEquals("150 sonuç", search.ayetSayisi.getText().toString());
        for (Object hit : SearchActivity.resultList) {
            assertTrue(((Record) hit).value.contains("Musa"));
        }
    }

    @Test
    public void aQueryWithoutHitsSaysSoAndABlankOneSearchesNothing() {
        SearchActivity none = search("zzz");
        assertEquals(View.VISIBLE, none.emptyText.getVisibility());
        assertEquals(none.getString(R.string.arama_sonuc), none.emptyText.getText().toString());
        SearchActivity blank = search("  ");
        // A query of only spaces leaves the loading header visible and shows no result text.
        assertEquals(View.VISIBLE, blank.header_Loading.getVisibility());
    }

    @Test
    public void theSearchUsesTheMealSettingOfThisOpening() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("meal", "1").commit();
        search("Alhamdu lillahi rabbi");
        assertEquals("1", SearchActivity.languageCode);
        // With meal "1" the first hit for this text is the Latin transliteration line.
        assertEquals("Alhamdu lillahi rabbi alAAalameena", ((Record) SearchActivity.resultList.get(0)).value);
    }

    @Test
    public void aDownloadedTranslationChosenAsTheMealIsSearched() throws Exception {
        launch();
        // The file is installed after launch() and before the meal setting names it, so the new
        // SearchActivity searches that file.
        installTranslation("meal_037.db");
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("meal", "meal_037.db").commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query("Lord of daybreak")).setup().get();
        idle();
        assertEquals("1 sonuç", search.ayetSayisi.getText().toString());
        // A hit's key reads as sura number, sura name and verse number, for example "113. Sûre
        // (Felak Sûresi), 1. Ayet".
        assertEquals("113. Sûre (Felak Sûresi), 1. Ayet", ((Record) SearchActivity.resultList.get(0)).key);
    }

    @Test
    public void searchingInASuraFindsOnlyItsVerses() {
        Search_Sure_Ici search = searchSura(112, "denk");
        assertEquals(1, Search_Sure_Ici.resultList.size());
        // In a sura search a Record's timestamp holds the sura number, here 112.
        assertEquals(112L, ((Record) Search_Sure_Ici.resultList.get(0)).timestamp);
        assertEquals("1 sonuç", search.ayetSayisi.getText().toString());
    }

    @Test
    public void aTappedHitOpensTheReaderOfItsDesign() {
        // With sortMode "2" a tapped hit opens Suredetay_tasarim2; the value is set back to "1" at
        // the end because it is static.
        Search_Sure_Ici.sortMode = "2";
        Search_Sure_Ici search = searchSura(0, "denk");
        // With surahId 0 the second hit (position 1) is verse index 95 of sura 5.
        search.listView.performItemClick(null, 1, 1);
        idle();
        next(search, Suredetay_tasarim2.class);
        assertEquals(5L, Suredetay_tasarim2.currentSuraNumber);
        assertEquals(95, Suredetay_tasarim2.playingIndex);
        Search_Sure_Ici.sortMode = "1";
    }

    @Test
    public void aLongPressedHitIsCopiedAndShared() {
        SearchActivity search = search("denk");
        // The long-click listener is called directly with a null view, for the first hit.
        search.listView.getOnItemLongClickListener().onItemLongClick(search.listView, null, 0, 0);
        Intent chooser = shadowOf(search).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sûre:112. Sûre (İhlâs Sûresi), 4. Ayet\n\nHiçbir şey O'na denk değildir"));
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shared text goes to the clipboard as well: "Sûre:", the key, a blank line, then the
        // verse.
        assertEquals(sent.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

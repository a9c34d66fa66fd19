package app.quran.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import app.model.Link;
import app.model.Record;
import java.io.File;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest extends AppTest {

    /** Writes a downloaded translation as the app finds it: dataDir/database/file, table verses. */
    public static void installTranslation(String file) {
        File dir = new File(MainActivity.dataDir + "database/");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, file), null);
        db.execSQL("CREATE TABLE verses (sura INTEGER, ayah INTEGER, text TEXT)");
        db.execSQL("INSERT INTO verses VALUES (112, 1, 'Say: He is God, the One.'), (112, 2, 'God, the Eternal.'),"
                + " (112, 3, 'He begets not, nor is He begotten.'), (112, 4, 'And there is none like Him.'),"
                + " (113, 1, 'Say: I seek refuge with the Lord of the daybreak.')");
        db.close();
    }

    @Test
    public void searchMealFindsAWordOfSura112() {
        MainActivity activity = launch();
        QuranDatabase database = new QuranDatabase(activity);
        database.openDatabase();
        ArrayList hits = database.searchMeal("%denk%", 0L);
        database.close();
        assertEquals(1, hits.size());
        assertEquals(112L, ((Record) hits.get(0)).timestamp);
        assertEquals(4L, ((Record) hits.get(0)).size);
    }

    @Test
    public void aDownloadedTranslationIsReadAndSearched() {
        launch();
        installTranslation("meal_020.db");
        DatabaseSettings.language = "meal_020.db";
        DatabaseSettings translation = new DatabaseSettings(context());
        ArrayList sura = translation.loadVerses(0, 112);
        ArrayList oneAyah = translation.loadVerses(3, 112);
        ArrayList hits = translation.searchAll("%Lord%", 0L);
        translation.close();
        assertEquals(5, sura.size());
        assertEquals(999L, ((Link) sura.get(0)).stamp);
        assertEquals("And there is none like Him.", ((Link) sura.get(4)).source);
        assertEquals(1, oneAyah.size());
        assertEquals(1, hits.size());
        assertEquals("113. Sûre (Felak Sûresi), 1. Ayet", ((Record) hits.get(0)).key);
    }
}

package app.quran.db;

import static org.junit.Assert.assertEquals;

import app.model.Link;
import app.model.Record;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest extends AppTest {

    /** Puts the stand-in server's Sahih International translation where a download leaves it. */
    public static void installTranslation(String file) {
        File dir = new File(MainActivity.dataDir + "database/");
        dir.mkdirs();
        try {
            Files.copy(new File("target/sunucu/kurandata/meal_sahihenglish.mp3").toPath(), new File(dir, file).toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void searchMealFindsAWordOfSura112() {
        MainActivity activity = launch();
        QuranDatabase database = new QuranDatabase(activity);
        database.openDatabase();
        ArrayList hits = database.searchMeal("%denk%", 0L);
        database.close();
        assertEquals(3, hits.size());
        assertEquals(112L, ((Record) hits.get(0)).timestamp);
        assertEquals(4L, ((Record) hits.get(0)).size);
    }

    @Test
    public void aDownloadedTranslationIsReadAndSearched() {
        launch();
        installTranslation("meal_037.db");
        DatabaseSettings.language = "meal_037.db";
        DatabaseSettings translation = new DatabaseSettings(context());
        ArrayList sura = translation.loadVerses(0, 112);
        ArrayList oneAyah = translation.loadVerses(3, 112);
        ArrayList hits = translation.searchAll("%Lord of daybreak%", 0L);
        translation.close();
        assertEquals(5, sura.size());
        assertEquals(999L, ((Link) sura.get(0)).stamp);
        assertEquals("Nor is there to Him any equivalent", ((Link) sura.get(4)).source);
        assertEquals(1, oneAyah.size());
        assertEquals(1, hits.size());
        assertEquals("113. Sûre (Felak Sûresi), 1. Ayet", ((Record) hits.get(0)).key);
    }
}

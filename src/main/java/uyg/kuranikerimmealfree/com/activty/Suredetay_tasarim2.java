package uyg.kuranikerimmealfree.com.activty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reader design 2: a sura in three tabs, Arabic, Latin transliteration and meal or translation,
 * under one header with the ayah count, juz and page.
 */
public class Suredetay_tasarim2 extends AppCompatActivity {
    public static Suredetay_tasarim2 currentInstance;
    public static long currentSuraNumber = 1;
    /** 0 loads the whole sura, n only ayah n. */
    public static int returnToListFlag;
    /** Row to select after loading; -1 selects the saved reading position. */
    public static int playingIndex = -1;
    public static int currentTab;
    /** The meal setting the meal tab shows. */
    public static String displayMode = "2";
    public static String translationMode = "2";
    /** True when the jump dialog is to start at the current sura. */
    public static boolean jumpDialogPending;
    /** Share text of the long-pressed verse. */
    public static String suredetay = "";
    public static TextView ayahCountView;
    public static TextView juzView;
    public static TextView pageView;
    public static View suraInfoLayout;

    public static int getSavedSuraPage() {
        return currentInstance.getSharedPreferences("uyg.kuranikerimmealfree.com", 0)
                .getInt("s_" + currentSuraNumber, 1);
    }

    public static void loadSura(long sura) {
    }

    public static boolean isFavorite(long sura) {
        return false;
    }

    public static void addToFavorites(long sura) {
    }

    public static void removeFromFavorites(long sura) {
    }

    public static void playSura() {
    }

    public static void pausePlayback() {
    }

    public static void resumePlayback() {
    }

    public static void stopPlayback() {
    }

    public static void shareSura() {
    }
}

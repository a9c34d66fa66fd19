package uyg.kuranikerimmealfree.com.activty;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.quran.db.BookmarkStore;
import app.quran.db.FavoriteSuraStore;

/**
 * Reader design 3: the mushaf page by page, the pager running right to left (position = 605 -
 * page).
 */
public class Suredetay_tasarim3 extends AppCompatActivity {
    /** The meal setting the pages show: "0" Arabic, "1" Latin, "2" Diyanet, else a translation file. */
    public static String translationMode = "2";
    public static ViewPager pager;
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
    public static ArrayList ayahItems = new ArrayList();
    public static int themeId = 2;
    public static float textSize = 20f;
    public static float arabicTextSize = 44f;
    public static boolean showAyetSuffix = true;
    public static Typeface arabicTypeface;
    public static FavoriteSuraStore suraFavorites;
    public static BookmarkStore ayahFavorites;

    public static int setAyahOffsetForSurah() {
        return 0;
    }

    public static int getAyahPosition(int ayah) {
        return 0;
    }

    public static int getSavedAyah() {
        return 0;
    }

    public static void loadAyahs(int pageKey) {
    }

    public void jumpTo(Integer suraIndex, Integer ayah) {
    }
}

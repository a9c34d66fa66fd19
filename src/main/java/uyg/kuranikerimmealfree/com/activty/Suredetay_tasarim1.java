package uyg.kuranikerimmealfree.com.activty;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import adloader.BannerAdLoader;
import app.quran.db.BookmarkStore;
import app.quran.db.FavoriteSuraStore;

/**
 * Reader design 1: one list per sura whose rows hold, as the settings say, the Arabic verse, the
 * Latin transliteration and the meal or translation.
 */
public class Suredetay_tasarim1 extends AppCompatActivity {
    public static long sureNo = 1;
    /** The meal setting: "0" Arabic only, "1" Latin, "2" Diyanet, else a translation file. */
    public static String translationMode = "2";
    public static boolean latinFirst;
    public static boolean arabicFirst = true;
    /** 0 loads the whole sura, n only ayah n. */
    public static int sourceType;
    /** Row to select after loading; -1 selects the saved reading position. */
    public static int lastSureId = -1;
    public static String listType;
    public static boolean needsReload;
    public static ArrayList verseList = new ArrayList();
    public static ArrayList meaningList = new ArrayList();
    public static int themeId = 2;
    public static int textColor;
    public static Typeface typeface;
    public static float textScale = 44f;
    public static int fontSize = 20;
    public static boolean showTransliteration = true;
    public static Suredetay_tasarim1 instance;
    public static InterstitialAd interstitialAd;
    public static boolean isPlaying;
    public static FavoriteSuraStore sureFavorites;
    public static BookmarkStore verseFavorites;

    public ArrayList selectedItems = new ArrayList();
    public View headerProgress;
    public ListView suraList;
    public TextView emptyText;
    public TextView verseCountText;
    public TextView partText;
    public TextView pageText;
    public View detailLayout;
    public String packageName = "uyg.kuranikerimmealfree.com";
    /** The long-pressed row's ayah; 0 for the header row. */
    public long ayetNo;
    public boolean isFavoriteVerse;
    public String sureAdi = "";
    public String detaytext = "";
    public boolean destroyed;
    public BannerAdLoader nativeAd;
    public boolean usingFbBanner;
    public boolean usingMobilrekInterstitial;

    public void loadFbBanner(boolean fallback) {
    }

    public void loadFbInterstitial(boolean fallback) {
    }

    public void updateProgress() {
    }

    public void loadVerseList(boolean load) {
    }

    public void loadMeaningList(boolean load) {
    }

    public void loadSure(int sura) {
    }
}

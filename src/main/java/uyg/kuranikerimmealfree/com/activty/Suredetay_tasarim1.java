package uyg.kuranikerimmealfree.com.activty;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.mobilrek.ads.Banner;

import java.util.ArrayList;

import adloader.BannerAdLoader;
import adrequest.AdRequest;
import app.menu.ContextMenuHandler;
import app.menu.DataLoadTask;
import app.menu.FacebookAdListener;
import app.menu.InterstitialRunnable;
import app.menu.ItemLongClickHandler;
import app.menu.SuraPlaybackListener;
import app.player.ProgressListener;
import app.quran.db.BookmarkStore;
import app.quran.db.FavoriteSuraStore;
import app.quran.db.QuranDatabase;
import app.quran.list.AyetFavoritesFragment;
import jumpto.SuraJumpDialog;
import menu.InterstitialLoadListener;
import settings.AppSettings;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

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
    /** Armed when the Mobilrek banner goes first: its failure loads the Facebook banner. */
    public boolean usingFbBanner;
    /** Armed when the Mobilrek ad loader goes first: its failure loads the Facebook interstitial. */
    public boolean usingMobilrekInterstitial;
    public LinearLayout adContainer;
    public AdView bannerAdView;
    public MediaPlayer player;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_layout);
        instance = this;
        translationMode = Ayarlar.getMealLanguage(this);
        themeId = Integer.parseInt(Ayarlar.getBackgroundColor(this));
        textColor = getResources().getColor(themeId == 3 || themeId == 6 ? R.color.page_background1 : R.color.page_background3);
        typeface = Ayarlar.loadArabicFont(this, Ayarlar.getArabicFont(this));
        textScale = 1.1f * Ayarlar.getArabicTextSize(this);
        fontSize = Ayarlar.getTextSize(this);
        showTransliteration = Ayarlar.isVerseTextEnabled(this);
        sureFavorites = new FavoriteSuraStore(this);
        verseFavorites = new BookmarkStore(this);
        headerProgress = findViewById(R.id.header_prog);
        suraList = findViewById(R.id.list);
        emptyText = findViewById(R.id.txt_empty);
        verseCountText = findViewById(R.id.txt_ayetsayisi);
        partText = findViewById(R.id.txt_cuz);
        pageText = findViewById(R.id.txt_sayfa);
        detailLayout = findViewById(R.id.sure_detay_bilgi);
        suraList.setOnCreateContextMenuListener(new ContextMenuHandler(0, this));
        suraList.setOnItemLongClickListener(new ItemLongClickHandler(2, this));
        loadAds();
        loadSure((int) sureNo);
    }

    /**
     * Which ads this opening of the screen shows, as the ad switches choose: the banner (0
     * Mobilrek, 1 Facebook, 2 none) and the full-screen ad (0 the Mobilrek loader on every third
     * opening, 1 a Facebook interstitial on every fifth, -1 none this time).
     */
    public static long[] adChoice(Activity screen) {
        String key = "reklam_" + screen.getClass().getSimpleName();
        AppUtils.incrementCount(key);
        long banner = AppUtils.getCount(key) % 2L;
        if (AppSettings.mobilrekBanner.equals("0")) banner = 1L;
        if (AppSettings.facebookBanner.equals("0")) banner = 0L;
        if (AppSettings.mobilrekBanner.equals("0") && AppSettings.facebookBanner.equals("0")) banner = 2L;
        long interstitial = AppUtils.getCount(key) % 2L;
        if (AppSettings.mobilrekInterstitial.equals("0")) interstitial = 1L;
        if (AppSettings.facebookInterstitial.equals("0")) interstitial = 0L;
        if (AppSettings.mobilrekInterstitial.equals("0") && AppSettings.facebookInterstitial.equals("0")) interstitial = 2L;
        if (interstitial == 0L && AppUtils.getCount(key) % 3 != 0
                || interstitial == 1L && AppUtils.getCount(key) % 5L != 0L || interstitial == 2L) {
            interstitial = -1L;
        }
        return new long[] {banner, interstitial};
    }

    private void loadAds() {
        adContainer = findViewById(R.id.reklam);
        if (!MainActivity.appSettings.isAdsEnabled()) {
            findViewById(R.id.buttonLayout_tmp).setVisibility(View.GONE);
            return;
        }
        long[] choice = adChoice(this);
        usingFbBanner = choice[0] == 0L;
        if (choice[0] == 0L) {
            loadMobilrekBanner(false);
        } else if (choice[0] == 1L) {
            loadFbBanner(false);
        } else {
            findViewById(R.id.buttonLayout_tmp).setVisibility(View.GONE);
        }
        usingMobilrekInterstitial = choice[1] == 0L;
        if (choice[1] == 0L) {
            loadMobilrekInterstitial(false);
        } else if (choice[1] == 1L) {
            loadFbInterstitial(false);
        }
    }

    /** Puts a Mobilrek banner that reports to listener in a screen's ad area. */
    public static void showMobilrekBanner(Activity screen, LinearLayout ads, ProgressListener listener) {
        Banner view = new Banner(screen);
        view.setBannerAdListener(listener);
        view.loadAd(new AdRequest("000000000000001_000000000000003", new ArrayList()));
        ads.removeAllViews();
        ads.addView(view);
    }

    /** Puts a Facebook banner that reports to listener in a screen's ad area, and returns it. */
    public static AdView showFbBanner(Activity screen, LinearLayout ads, AdListener listener) {
        AdView view = new AdView(screen, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ads.removeAllViews();
        ads.addView(view);
        view.loadAd(view.buildLoadAdConfig().withAdListener(listener).build());
        return view;
    }

    /** isFallback is true when this banner is the fallback of the Facebook one. */
    public void loadMobilrekBanner(boolean isFallback) {
        showMobilrekBanner(this, adContainer, new SuraPlaybackListener(this, isFallback));
    }

    /** isFallback is true when this ad loader is the fallback of the Facebook interstitial. */
    public void loadMobilrekInterstitial(boolean isFallback) {
        nativeAd = new BannerAdLoader(this, new AdRequest("000000000000001_000000000000004", new ArrayList()),
                new SuraPlaybackListener(this, isFallback));
    }

    /** isFallback is true when this banner is the fallback of the Mobilrek one. */
    public void loadFbBanner(boolean isFallback) {
        bannerAdView = showFbBanner(this, adContainer, new FacebookAdListener(this, isFallback, 1));
    }

    /** isFallback is true when this interstitial is the fallback of the Mobilrek ad loader. */
    public void loadFbInterstitial(boolean isFallback) {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialLoadListener(this, isFallback, 2)).build());
    }

    /** Shows how far the recitation has played, every second while it plays. */
    public void updateProgress() {
        if (player == null || !isPlaying) {
            getSupportActionBar().setSubtitle(null);
            return;
        }
        int seconds = player.getCurrentPosition() / 1000;
        getSupportActionBar().setSubtitle(String.format("%d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(new InterstitialRunnable(this, 1), 1000);
    }

    /** Runs on the loader's thread: the Arabic rows, or none. */
    public void loadVerseList(boolean load) {
        verseList = load ? query(true) : new ArrayList();
    }

    /** Runs on the loader's thread: the Latin rows, or none. */
    public void loadMeaningList(boolean load) {
        meaningList = load ? query(false) : new ArrayList();
    }

    private ArrayList query(boolean arabic) {
        QuranDatabase database = new QuranDatabase(this);
        database.openDatabase();
        ArrayList rows = arabic ? database.loadArabicAyahs(sourceType, sureNo) : database.loadLatinAyahs(sourceType, sureNo);
        database.close();
        return rows;
    }

    /** Shows sura (sureNo, from sourceType, at lastSureId). */
    public void loadSure(int sura) {
        stopPlayback();
        setTitle(getResources().getStringArray(R.array.sura_names)[sura - 1]);
        headerProgress.setVisibility(View.VISIBLE);
        // The rows read verseList and meaningList, which the reload replaces: hidden until then.
        suraList.setVisibility(View.GONE);
        new DataLoadTask(this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.arapca).setCheckable(true).setChecked(arabicFirst);
        menu.add(0, 2, 1, R.string.latince).setCheckable(true).setChecked(latinFirst);
        return true;
    }

    /** The Arabic and Latin lines are shown or hidden from the options menu. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            arabicFirst = !arabicFirst;
        } else if (item.getItemId() == 2) {
            latinFirst = !latinFirst;
        } else {
            return super.onOptionsItemSelected(item);
        }
        item.setChecked(!item.isChecked());
        lastSureId = suraList.getFirstVisiblePosition();
        loadSure((int) sureNo);
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            return SuraJumpDialog.create(this, needsReload ? sureNo : 0, 0, this);
        }
        return new AlertDialog.Builder(this, R.style.MyDialogTheme1).setTitle(R.string.yardim)
                .setMessage(R.string.yardim_mesaj).setPositiveButton(R.string.alert_ok, null).create();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 600:
                AppUtils.shareText(this, detaytext + "\n\nSample Apps  contact@apps.example", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
                return true;
            case 601:
                getSharedPreferences(packageName, 0).edit().putLong("sureno", sureNo).putInt("s_" + sureNo, (int) ayetNo).commit();
                Toast.makeText(this, ayetNo + " nolu ayet kaldığım ayet olarak işaretlendi...", Toast.LENGTH_LONG).show();
                return true;
            case 602:
                sureFavorites.openDb();
                if (sureFavorites.isFavoriteSure(sureNo)) {
                    sureFavorites.deleteFavorites(1, sureNo);
                } else {
                    sureFavorites.addFavorite(sureNo);
                }
                sureFavorites.closeDb();
                return true;
            case 1602:
                AyetFavoritesFragment.needsReload = true;
                verseFavorites.open();
                if (isFavoriteVerse) {
                    verseFavorites.removeFavorite((int) ayetNo, 1, sureNo);
                } else {
                    verseFavorites.addFavorite((int) ayetNo, sureNo);
                }
                verseFavorites.close();
                return true;
            case 603:
                showDialog(2);
                return true;
            case 605:
            case 614:
                // "Ayete Git" starts at the current sura, "Sûre'ye Git" at an empty field.
                needsReload = item.getItemId() == 614;
                removeDialog(1);
                showDialog(1);
                return true;
            case 608:
                playSura();
                return true;
            case 609:
                if (player != null && player.isPlaying()) {
                    player.pause();
                    isPlaying = false;
                }
                return true;
            case 610:
                stopPlayback();
                return true;
            case 611:
                finish();
                return true;
            case 612:
            case 613:
                Search_Sure_Ici.sortMode = "1";
                Search_Sure_Ici.surahId = item.getItemId() == 612 ? 0 : sureNo;
                onSearchRequested();
                return true;
            default:
                return item.getItemId() == 607 || super.onContextItemSelected(item);
        }
    }

    public void playSura() {
        if (player == null) {
            player = Gnl_DosyaIndirme.playRecitation(this, sureNo, this);
        } else {
            player.start();
            isPlaying = true;
            updateProgress();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPlaying = false;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        stopPlayback();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}

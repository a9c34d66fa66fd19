package uyg.kuranikerimmealfree.com.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import adloader.BannerAdLoader;
import adrequest.AdRequest;
import app.menu.FacebookAdListener;
import app.menu.TilavetSecdesiListener;
import app.model.Note;
import app.quran.db.QuranDatabase;
import menu.InterstitialLoadListener;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;

/**
 * The fourteen verses of prostration, the same ones the readers mark, with their Arabic text and
 * meal. A long press shares a verse.
 */
public class TilavetSecdesi extends AppCompatActivity {
    public static final int[][] VERSES = {{7, 206}, {13, 15}, {16, 49}, {17, 107}, {19, 58}, {22, 18},
            {25, 60}, {27, 25}, {32, 15}, {38, 24}, {41, 37}, {53, 62}, {84, 21}, {96, 19}};
    public static LinearLayout adContainer;
    public boolean destroyed;
    public BannerAdLoader fallbackAd;
    /** Armed when the Mobilrek banner goes first: its failure loads the Facebook banner. */
    public boolean facebookBannerUsed;
    /** Armed when the Mobilrek ad loader goes first: its failure loads the Facebook interstitial. */
    public boolean facebookInterstitialUsed;
    public final ArrayList<String> texts = new ArrayList<>();
    /** The long-pressed verse. */
    public int selected;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_layout);
        setTitle(R.string.tilavet_secdesi);
        findViewById(R.id.header_prog).setVisibility(View.GONE);
        adContainer = findViewById(R.id.reklam);
        QuranDatabase database = new QuranDatabase(this);
        database.openDatabase();
        String[] names = getResources().getStringArray(R.array.sura_names);
        for (int[] verse : VERSES) {
            ArrayList arabic = database.loadArabicAyahs(verse[1], verse[0]);
            texts.add("Sûre:" + verse[0] + ". Sûre (" + names[verse[0] - 1] + "), " + verse[1] + ". Ayet\n\n"
                    + (arabic.isEmpty() ? "" : ((Note) arabic.get(0)).author + "\n\n") + database.getMealText(verse[0], verse[1]));
        }
        database.close();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new TilavetAdapter(this));
        loadAds();
    }

    private void loadAds() {
        if (!MainActivity.appSettings.isAdsEnabled()) {
            findViewById(R.id.buttonLayout_tmp).setVisibility(View.GONE);
            return;
        }
        long[] choice = Suredetay_tasarim1.adChoice(this);
        facebookBannerUsed = choice[0] == 0L;
        if (choice[0] == 0L) {
            loadMobilrekBanner(false);
        } else if (choice[0] == 1L) {
            loadFacebookBanner(false);
        } else {
            findViewById(R.id.buttonLayout_tmp).setVisibility(View.GONE);
        }
        facebookInterstitialUsed = choice[1] == 0L;
        if (choice[1] == 0L) {
            loadMobilrekInterstitial(false);
        } else if (choice[1] == 1L) {
            loadFacebookInterstitial(false);
        }
    }

    public void shareText() {
        AppUtils.shareText(this, texts.get(selected) + "\n\nSample Apps  contact@apps.example", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
    }

    /** fallback is true when this banner replaces a failed Facebook one. */
    public void loadMobilrekBanner(boolean fallback) {
        Suredetay_tasarim1.showMobilrekBanner(this, adContainer, new TilavetSecdesiListener(this, fallback));
    }

    /** fallback is true when this ad loader replaces a failed Facebook interstitial. */
    public void loadMobilrekInterstitial(boolean fallback) {
        fallbackAd = new BannerAdLoader(this, new AdRequest("000000000000001_000000000000004", new ArrayList()),
                new TilavetSecdesiListener(this, fallback));
    }

    /** fallback is true when this banner replaces a failed Mobilrek one. */
    public void loadFacebookBanner(boolean fallback) {
        bannerAdView = Suredetay_tasarim1.showFbBanner(this, adContainer, new FacebookAdListener(this, fallback, 5));
    }

    /** fallback is true when this interstitial replaces a failed Mobilrek ad. */
    public void loadFacebookInterstitial(boolean fallback) {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialLoadListener(this, fallback, 3)).build());
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

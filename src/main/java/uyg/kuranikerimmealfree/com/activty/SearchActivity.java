/*
 * Runs a search from an ACTION_SEARCH intent and lists the results, with one ad slot above the
 * list. onCreate sets the layout and picks an ad network from a per-class counter and the
 * AppSettings banner flags. It then reads display settings into static fields and wires the list's
 * click handlers. Only after that does it hand the launching intent to handleIntent, which turns a
 * non-blank query into a pattern in aramalar and starts a DataLoadTask. The two ad loaders share
 * adContainer and the static bannerAdView, and each may call the other from its catch block when
 * onCreate armed the matching flag; onNewIntent reruns the search in the same instance.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.loader.DataLoadTask;

import settings.AppSettings;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mobilrek.ads.Banner;

import listener.BannerAdCallback;

import app.menu.FacebookAdListener;
import app.menu.ItemClickHandler;
import app.menu.ItemLongClickHandler;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;

import adrequest.AdRequest;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public class SearchActivity extends AppCompatActivity {
    /**
     * Parsed from the background setting in onCreate; 1 to 6 pick a page background, and any other
     * value keeps the layout's own. Static, so readers see the value from the most recently
     * created instance.
     */
    public static int themeIndex;
    /**
     * Default only until onCreate stores the meal language setting here.
     */
    public static String languageCode = "2";
    public static int textSize = 20;
    public static float textSize2;
    public static Typeface arabTypeface;
    public static int arabTextSize = 18;
    public static String sortMode = "1";
    /**
     * Assigned only for themeIndex 1 to 6; otherwise it keeps what an earlier instance stored, or
     * 0 if none did.
     */
    public static int normalColor;
    /**
     * Static and reassigned by every onCreate, so both loaders work on the container found by the
     * most recent instance.
     */
    public static LinearLayout adContainer;
    public static ArrayList resultList = new ArrayList();
    /** The long-pressed hit, as shared. */
    public String shareText = "";
    /**
     * Holds only the Facebook view; loadFacebookAd sets it and onDestroy destroys it and sets it
     * back to null.
     */
    public static AdView bannerAdView;
    public TextView ayetSayisi;
    public ListView listView;
    public TextView emptyText;
    public RelativeLayout header_Loading;
    public RelativeLayout rlt_sure_detay;
    public RelativeLayout rlt_Ana;
    public ActionBar actionBar;

    /**
     * After a non-blank search, aramalar holds the query wrapped in % signs; a blank query is
     * stored as received, without the wrapping.
     */
    public String aramalar = "", geciciAramalar = "";

    public byte siralama = 0;

    /**
     * Armed in onCreate just before loadFacebookAd(false); loadFacebookAd's catch reads it to
     * decide whether to try initAdMobBanner(true).
     */
    public boolean bannerFallbackPending = false;
    /**
     * Armed in onCreate just before initAdMobBanner(false); initAdMobBanner's catch reads it to
     * decide whether a failed first attempt moves on to loadFacebookAd(true).
     */
    public boolean facebookFallbackPending = false;

    /**
     * isFallback is true when this call is itself a fallback after the other banner failed.
     */
    public final void loadFacebookAd(final boolean isFallback) {

        // The catch reacts only to exceptions thrown synchronously while the view is built,
        // attached or started.
        try {


            // Kept in the static field so onDestroy can destroy it later.
            bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            // Clearing first leaves a single ad view in the container, so a fallback load replaces
            // whatever the failed attempt had added.
            adContainer.removeAllViews();

            // Add the ad view to your activity layout
            adContainer.addView(bannerAdView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");


            FacebookAdListener adListener = new FacebookAdListener(SearchActivity.this, isFallback, 2);

            bannerAdView.loadAd(
                    bannerAdView.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());




        } catch (Exception e) {

            // Falls back only if onCreate armed the banner. initAdMobBanner(true) never calls back
            // here, so two failures end the chain.
            if (bannerFallbackPending)
                initAdMobBanner(true);

        }

    }

    /**
     * Builds a Banner with an AdRequest, starts its load and only then attaches it, so a throwing
     * load leaves adContainer with its earlier content.
     */
    public final void initAdMobBanner(boolean isFallback) {

        try {

            Banner addView = new Banner(SearchActivity.this);
            ArrayList adBoyutlari = new ArrayList();
            adBoyutlari.clear();

            ArrayList am = new ArrayList();
            am.add("YOUR_TEST_DEVICE_HASH");
            adBoyutlari.addAll(am);

            AdRequest e = new AdRequest("000000000000001_000000000000003", adBoyutlari);
            addView.setBannerAdListener(new BannerAdCallback(6, SearchActivity.this, isFallback));

            addView.loadAd(e);

            adContainer.removeAllViews();
            adContainer.addView(addView);


        } catch (Exception e) {
            // A fallback call (isFallback) starts no other, so the two banners cannot call each
            // other endlessly.
            if (facebookFallbackPending && !isFallback)
                loadFacebookAd(true);
        }

    }

    /**
     * Acts only on ACTION_SEARCH intents; any other intent leaves aramalar and the list unchanged.
     */
    public final void handleIntent(Intent intent) {

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            aramalar = intent.getStringExtra(SearchManager.QUERY);

            aramalar.replace("'", "");

            // trim is used only for this test, so the stored query keeps its spacing: "  mercy "
            // becomes "%  mercy %", while "   " starts no load.
            if (aramalar.toString().trim().length() > 0) {

                // Wraps the query in % on both sides, e.g. mercy becomes %mercy%, the form a SQL
                // LIKE pattern takes to match anywhere in the text.
                aramalar = "%" + aramalar + "%";

                new DataLoadTask(SearchActivity.this, 2).execute();
            }
        }


    }

    /**
     * Finishes directly, without calling super.
     */
    @Override
    public final void onBackPressed() {

        finish();

    }

    /**
     * The order matters: the layout is set before any findViewById, and handleIntent runs last so
     * the search sees the settings and list listeners already in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.sure_layout);

        try {
            // Any exception while reading the setting leaves the default orientation in force.
            if (!Ayarlar.isLandscapeScreen(this))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception e) {
        }

        adContainer = (LinearLayout) findViewById(R.id.reklam);

        LinearLayout rlt = (LinearLayout) findViewById(R.id.buttonLayout_tmp);


        // With ads disabled neither loader runs, and both fallback flags keep their initial false.
        if (!MainActivity.appSettings.isAdsEnabled()) {
            adContainer.setVisibility(LinearLayout.GONE);
            rlt.setVisibility(LinearLayout.GONE);
        } else {

            // 0: Banner, 1: Facebook AdView, otherwise the ad area is hidden
            long kontrol = MainActivity.appSettings.getCount("reklam_" + this.getClass()
                    .getSimpleName()) % 2L;

            // Both flags are cleared so that only the branch chosen below arms its fallback.
            facebookFallbackPending = bannerFallbackPending = false;

            // In order: mobilrekBanner "0" forces 1, facebookBanner "0" forces 0, both "0" force
            // 2, which hides the ad area.
            if (AppSettings.mobilrekBanner.equals("0")) kontrol = 1L;
            if (AppSettings.facebookBanner.equals("0")) kontrol = 0L;


            if (AppSettings.mobilrekBanner.equals("0") && AppSettings.facebookBanner.equals("0"))
                kontrol = 2L;


            // The count was read above, before this increment. A count of 6 gives 6 % 2 = 0, the
            // banner; if the counter rises by one, the next opening reads 7 and gets Facebook.
            MainActivity.appSettings.incrementCount("reklam_" + this.getClass()
                    .getSimpleName());



            if (kontrol == 0L) {
                try {
                    // Set before the call because initAdMobBanner's catch reads it synchronously
                    // if the load throws.
                    facebookFallbackPending = true;
                    initAdMobBanner(false);
                } catch (Exception e) {
                }
            }
            else if (kontrol == 1L) {

                // Armed before the call so loadFacebookAd's catch can move on to
                // initAdMobBanner(true).
                bannerFallbackPending = true;
                loadFacebookAd(false);
            }
            else {
                // Reached when both networks are switched off, since the parity alone gives 0 or 1
                // for a non-negative count.
                adContainer.setVisibility(LinearLayout.GONE);
                rlt.setVisibility(LinearLayout.GONE);
            }

        }






        // getSupportActionBar needs a theme with an action bar; without one it returns null and
        // the next line throws.
        actionBar = getSupportActionBar();

        actionBar.show();
        actionBar.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.ustzemin));
        // The up arrow shown here is turned into finish by onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);


        rlt_Ana = (RelativeLayout) findViewById(R.id.rlt_ana);
        rlt_sure_detay = (RelativeLayout) findViewById(R.id.sure_detay_bilgi);
        ayetSayisi = (TextView) findViewById(R.id.txt_ayetsayisi);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        header_Loading = (RelativeLayout) findViewById(R.id.header_prog);
        listView = (ListView) findViewById(R.id.list);

        // The background setting must be a decimal integer string, or parseInt throws and onCreate
        // fails.
        themeIndex = Integer.parseInt(Ayarlar.getBackgroundColor(
                this));

        arabTextSize = Ayarlar.getTextSize(this);

        textSize = Ayarlar.getArabicTextSize(this);
        // e.g. a textSize of 20 gives 22.0.
        textSize2 = 1.1F * textSize;

        // Values outside 1 to 6 leave the layout background and normalColor untouched.
        if (themeIndex == 1) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.page_background1));
            normalColor = getResources().getColor(R.color.page_background3);
        } else if (themeIndex == 2) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.page_background2));
            normalColor = getResources().getColor(R.color.page_background3);
        } else if (themeIndex == 3) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.page_background3));
            normalColor = getResources().getColor(R.color.page_background1);
        } else if (themeIndex == 4) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.acikmavi));
            normalColor = getResources().getColor(R.color.page_background3);
        } else if (themeIndex == 5) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.turuncu));
            normalColor = getResources().getColor(R.color.page_background1);
        } else if (themeIndex == 6) {
            rlt_Ana.setBackgroundColor(getResources().getColor(R.color.bordo));
            normalColor = getResources().getColor(R.color.sari);
        }


        languageCode = Ayarlar.getMealLanguage(
                this);

        String secilenFont = Ayarlar.getArabicFont(this);

        arabTypeface = Ayarlar.loadArabicFont(getBaseContext(), secilenFont);
        siralama = Byte.valueOf(Ayarlar.getVerseOrder(this));

         listView.setOnItemClickListener(new ItemClickHandler(3, this));

         listView.setOnItemLongClickListener(new ItemLongClickHandler(0,this));

        // The search starts once the meal setting above is read, so it searches that text.
        handleIntent(getIntent());

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // bannerAdView is null when only the other network or no ad was loaded, and the empty
            // catch absorbs the resulting exception. Being static, it is the view stored by the
            // latest loadFacebookAd of any instance.
            bannerAdView.destroy();
            bannerAdView = null;
        } catch (Exception e) {
        }

    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {

        if (i == 4)
            finish();
        // Returns false for every key, so even the key that finishes the activity is reported as
        // not handled.
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this search instead of the launching
        // intent.
        setIntent(intent);
        // Runs the new query in this instance; onCreate does not run again, so the settings read
        // earlier stay in force.
        handleIntent(intent);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {


        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // Only the home item is handled above; every other item goes to the superclass.
        return super.onOptionsItemSelected(menuItem);

    }
}

/*
 * Shows a list backed by a TranslationAdapter and starts a DataLoadTask to fill it, keeping the
 * screen on while open. Before that, onCreate bumps a per-class counter and uses it twice. Its
 * parity and the AppSettings banner flags pick a banner network for adContainer. Its parity and
 * the interstitial flags pick between loadNativeAd, on counts divisible by 3, and
 * loadInterstitialAd, on counts divisible by 5. Each slot's two loaders may call each other from
 * their catch blocks, the second pair only when onCreate set the matching flag, and onDestroy
 * releases the Facebook banner and interstitial.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.loader.DataLoadTask;

import settings.AppSettings;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.mobilrek.ads.Banner;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

import adrequest.AdRequest;

import adloader.BannerAdLoader;

import app.menu.AudioPlaybackListener;
import menu.InterstitialLoadListener;
import menu.TranslationAdapter;
import app.menu.FacebookAdListener;
import app.menu.ItemClickHandler;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Lists entries through a TranslationAdapter, with two independent ad slots: a banner and a
 * loader/interstitial slot.
 */
public class SesDosyalari extends AppCompatActivity {

    public TranslationAdapter translationAdapter;
    public List items;
    /**
     * Null until loadNativeAd runs, then holds the loader built there.
     */
    public BannerAdLoader nativeAdLoader = null;
    public TextView messageText;
    public static AdView bannerAdView;
    /**
     * Static, so onDestroy releases the interstitial stored by the latest loadInterstitialAd of
     * any instance.
     */
    public static InterstitialAd interstitialAd;


    public ListView translationListView;

    public boolean bannerTried = false;

    public boolean interstitialTried = false;
    /**
     * Set just before loadInterstitialAd(false) so its catch may fall back to loadNativeAd(true).
     */
    public boolean interstitialFallback = false;

    /**
     * Set just before loadNativeAd(false) so its catch may fall back to loadInterstitialAd(true).
     */
    public boolean nativeFallback = false;
    public static LinearLayout adContainer;








    /**
     * Unlike the second ad slot, this fallback depends on no flag: any exception in a first
     * attempt moves on to loadFacebookBanner(true).
     */
    public final void addAdMobBanner(boolean isFallback) {



        try {

            Banner addView = new Banner(SesDosyalari.this);
            ArrayList adBoyutlari = new ArrayList();
            adBoyutlari.clear();

            ArrayList am = new ArrayList();
            am.add("YOUR_TEST_DEVICE_HASH");
            adBoyutlari.addAll(am);

            AdRequest e = new AdRequest("000000000000001_000000000000003", adBoyutlari);
            addView.setBannerAdListener(new AudioPlaybackListener(SesDosyalari.this, isFallback));

            addView.loadAd(e);

            // Attached only after loadAd, so a throwing load leaves the container unchanged.
            adContainer.removeAllViews();
            adContainer.addView(addView);



        } catch (Exception e) {

            // A fallback call (isFallback true) never starts another, which ends the chain.
            if (!isFallback)
                loadFacebookBanner(true);
        }

    }

    /**
     * Started first (kontrol 1) and failing, it runs addAdMobBanner(true), which then stops. A
     * first banner attempt that fails gives banner, Facebook, banner: at most three loads.
     */
    public final void loadFacebookBanner(final boolean isFallback) {
        try {

            // Kept in the static field so onDestroy can destroy it.
            bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            // Leaves one ad view in the container, replacing a failed banner.
            adContainer.removeAllViews();

            // Add the ad view to your activity layout
            adContainer.addView(bannerAdView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");


            FacebookAdListener adListener = new FacebookAdListener(SesDosyalari.this, isFallback, 4);


            // Request an ad
            bannerAdView.loadAd(
                    bannerAdView.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());




        } catch (Exception e) {


            // Falls back even when this call is a fallback; addAdMobBanner's isFallback check
            // ends the chain.
            addAdMobBanner(true);

        }

    }




    /**
     * isFallback is true when this call is a fallback from loadNativeAd.
     */
    public final void loadInterstitialAd(final boolean isFallback) {

        // The catch sees only exceptions thrown while the ad is created or its load is started.
        try {
            // Stored statically; onDestroy destroys it if it is not null.
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");


            InterstitialLoadListener adListener = new InterstitialLoadListener(SesDosyalari.this, isFallback, 1);


            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());


        } catch (Exception e) {
            // Falls back only when onCreate chose the interstitial and this is the first attempt.
            if (interstitialFallback && !isFallback) {
                loadNativeAd(true);
            }
        }
    }


    /**
     * isFallback is true when this call is a fallback from loadInterstitialAd.
     */
    public final void loadNativeAd(final boolean isFallback) {


        // Only exceptions thrown synchronously while the request and loader are built reach the
        // catch.
        try {


            nativeAdLoader = new BannerAdLoader(this);
            ArrayList adBoyutlari = new ArrayList();
            adBoyutlari.clear();

            ArrayList am = new ArrayList();
            am.add("YOUR_TEST_DEVICE_HASH");
            adBoyutlari.addAll(am);

            AdRequest e = new AdRequest("000000000000001_000000000000004", adBoyutlari);

            // The request and listener are handed to the constructor; no separate load call
            // follows in this method.
            nativeAdLoader = new BannerAdLoader(this, e, new AudioPlaybackListener(SesDosyalari.this, isFallback));



        } catch (Exception e) {
            // Falls back only when onCreate chose the native ad and this is the first attempt.
            if (nativeFallback && !isFallback) {
                // Wrapped again so a throw from the fallback cannot escape this catch block.
                try {
                    loadInterstitialAd(true);
                } catch (Exception e1) {
                }

            }
        }
    }

    @Override
    public final void onBackPressed() {

        // Finishes directly, without the superclass's back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(5);
        setContentView(R.layout.translation_manager);

        try {
            if (!Ayarlar.isLandscapeScreen(this))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception e) {
        }



        setTitle(R.string.dosya);

        // Needs a theme with an action bar; without one this is null and show() throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.ustzemin));


        actionBar.setDisplayHomeAsUpEnabled(true);


        adContainer = (LinearLayout) findViewById(R.id.reklam);
        LinearLayout rlt = (LinearLayout) findViewById(R.id.buttonLayout_tmp);

        // With ads off neither slot loads and all four flags keep their initial false.
        if (!MainActivity.appSettings.isAdsEnabled()) {

            adContainer.setVisibility(LinearLayout.GONE);
            rlt.setVisibility(LinearLayout.GONE);

        } else {

            // Bumped before both reads below, so they see the updated count. If it becomes 6, the
            // banner slot gets 6 % 2 = 0, and the second slot also gets 0 with 6 % 3 == 0, so the
            // native ad loads.
            MainActivity.appSettings.incrementCount("reklam_" + this.getClass()
                    .getSimpleName());

            // Cleared so that only the branches taken below set them.
            bannerTried = false;
            interstitialTried = false;
            interstitialFallback = false;
            nativeFallback = false;

            // 0: Banner, 1: Facebook AdView, otherwise the ad area is hidden
            long kontrol = MainActivity.appSettings.getCount("reklam_" + this.getClass()
                    .getSimpleName()) % 2L;

            // In order: mobilrekBanner "0" forces 1, facebookBanner "0" forces 0, both "0" force
            // 2, which hides the ad area.
            if (AppSettings.mobilrekBanner.equals("0")) kontrol = 1L;
            if (AppSettings.facebookBanner.equals("0")) kontrol = 0L;


            if (AppSettings.mobilrekBanner.equals("0") && AppSettings.facebookBanner.equals("0"))
                kontrol = 2L;




            if (!AppSettings.mobilrekBanner.equals("1")) {
                AppSettings.facebookBanner.equals("1");
            }



            if (kontrol == 0L) {

                try {
                    bannerTried = true;
                    addAdMobBanner(false);
                } catch (Exception e) {
                }

            } else if (kontrol == 1L) {

                interstitialTried = true;

                loadFacebookBanner(false);
            } else {
                // Hides the ad area when both banner networks are off; for a non-negative count
                // the parity alone gives 0 or 1.
                adContainer.setVisibility(LinearLayout.GONE);
                rlt.setVisibility(LinearLayout.GONE);
            }


            // 0: ad loader, 1: Facebook interstitial, otherwise none
            kontrol = MainActivity.appSettings.getCount("reklam_" + this.getClass()
                    .getSimpleName()) % 2L;

            // As the banner slot, with mobilrekInterstitial and facebookInterstitial. Value 2 loads
            // nothing but leaves the ad area visible.
            if (AppSettings.mobilrekInterstitial.equals("0")) kontrol = 1L;
            if (AppSettings.facebookInterstitial.equals("0")) kontrol = 0L;

            if (AppSettings.mobilrekInterstitial.equals("0") && AppSettings.facebookInterstitial.equals("0"))
                kontrol = 2L;


            // Both slots read the same count, so without overriding flags they get the same
            // parity: a count of 7 gives 1 for the banner and 1 here.
            if (kontrol == 0L) {

                try {

                    // only on every third opening
                    if (MainActivity.appSettings.getCount("reklam_" + this
                            .getClass()
                            .getSimpleName()) % 3 == 0) {
                        nativeFallback = true;
                        loadNativeAd(false);
                    }

                } catch (Exception e) {
                }

            } else if (kontrol == 1L) {

                // yuzde is the count modulo 5: counts 5, 15 or 25 load the interstitial, any other
                // count loads nothing in this slot.
                long yuzde = MainActivity.appSettings.getCount("reklam_" + this
                        .getClass()
                        .getSimpleName()) % 5L;

                if (yuzde == 0) {

                    // Set before the call because loadInterstitialAd's catch reads it at once.
                    interstitialFallback = true;

                    try {
                        loadInterstitialAd(false);
                    } catch (Exception e) {
                    }

                }


            }

        }

        translationListView = (ListView) findViewById(R.id.translation_list);
        translationAdapter = new TranslationAdapter(SesDosyalari.this,
                this);
        // The adapter is attached before the load starts below.
        translationListView.setAdapter(translationAdapter);

        messageText = (TextView) findViewById(R.id.message_area);

        this.translationListView.setOnItemClickListener(new ItemClickHandler(5,
                this));

        (new DataLoadTask(SesDosyalari.this)).execute();
    }


    public boolean destroy = false;

    @Override
    public final void onDestroy() {

        // Set first, before any ad object is released.
        destroy = true;
        try {
            // Throws when no Facebook banner was created, and the empty catch absorbs it.
            bannerAdView.destroy();
            bannerAdView = null;
        } catch (Exception e) {

        }

        try {

            // Checked for null, since the interstitial loads only on some openings.
            if(interstitialAd != null)
            {
                interstitialAd.destroy();
                interstitialAd = null;
            }


        } catch (Exception e) {

        }



        // Runs last, after both ad objects have been released.
        super.onDestroy();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Items other than home go to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }
}

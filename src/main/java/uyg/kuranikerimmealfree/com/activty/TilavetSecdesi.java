package uyg.kuranikerimmealfree.com.activty;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import adloader.BannerAdLoader;

/**
 * The fourteen verses of prostration, with their text.
 */
public class TilavetSecdesi extends AppCompatActivity {
    public static LinearLayout adContainer;
    public boolean destroyed;
    public BannerAdLoader fallbackAd;
    public boolean facebookBannerUsed;
    public boolean facebookInterstitialUsed;

    public void shareText() {
    }

    public void loadFacebookBanner(boolean fallback) {
    }

    public void loadFacebookInterstitial(boolean fallback) {
    }
}

package menu;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import uyg.kuranikerimmealfree.com.activty.SesDosyalari;

/**
 * Follows the Facebook interstitial of SesDosyalari: shown once loaded while the screen lives;
 * when it fails, the Mobilrek ad loader is tried instead, unless this is itself the fallback (z).
 */
public final class InterstitialLoadListener implements InterstitialAdListener {
    public final SesDosyalari activity;
    public final boolean z;
    public final int kind;

    public InterstitialLoadListener(SesDosyalari activity, boolean z, int kind) {
        this.activity = activity;
        this.z = z;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (!activity.destroy) {
            SesDosyalari.interstitialAd.show();
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        if (!z) {
            activity.loadNativeAd(true);
        }
    }
}

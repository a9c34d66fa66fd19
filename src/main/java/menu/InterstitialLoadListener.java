/*
 * Listens to a Facebook interstitial of one of three screens, with kind choosing the activity
 * class to cast to. On load, it shows the ad only if the screen's destroyed flag is unset. On
 * error, it calls the screen's other ad loader with true, marking that request as the fallback, so
 * a second failure ends the chain.
 */
package menu;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.menu.InterstitialRunnable;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

/**
 * Follows the Facebook interstitial of SesDosyalari (kind 1), Suredetay_tasarim1 (2) or
 * TilavetSecdesi (3): shown once loaded while the screen lives; when it fails, the Mobilrek ad
 * loader is tried instead, unless this is itself the fallback (isFallback).
 */
public final class InterstitialLoadListener implements InterstitialAdListener {
    public final Activity activity;
    public final boolean isFallback;
    public final int kind;

    public InterstitialLoadListener(Activity activity, boolean isFallback, int kind) {
        this.activity = activity;
        this.isFallback = isFallback;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (kind) {
            case 1:
                if (!((SesDosyalari) activity).destroy) {
                    SesDosyalari.interstitialAd.show();
                }
                return;
            case 2:
                Suredetay_tasarim1 reader = (Suredetay_tasarim1) activity;
                if (!reader.destroyed) {
                    // Suredetay_tasarim1 shows its ad through its handler, by posting an
                    // InterstitialRunnable with argument 0, instead of calling show here.
                    reader.handler.post(new InterstitialRunnable(reader, 0));
                }
                return;
            // Kind 3, and any value other than 1 or 2, is treated as TilavetSecdesi.
            default:
                if (!((TilavetSecdesi) activity).destroyed) {
                    ((TilavetSecdesi) activity).interstitialAd.show();
                }
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        if (isFallback) {
            return;
        }
        switch (kind) {
            // SesDosyalari falls back through loadNativeAd; the other two screens fall back
            // through loadMobilrekInterstitial.
            case 1:
                ((SesDosyalari) activity).loadNativeAd(true);
                return;
            case 2:
                ((Suredetay_tasarim1) activity).loadMobilrekInterstitial(true);
                return;
            default:
                ((TilavetSecdesi) activity).loadMobilrekInterstitial(true);
        }
    }
}

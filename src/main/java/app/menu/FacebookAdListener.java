/*
 * Reacts to a failed Facebook banner by asking the owning screen to load a replacement banner.
 * kind picks the screen class the activity is cast to. A successful load needs no action.
 */
package app.menu;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

/**
 * Follows a Facebook banner of Suredetay_tasarim1 (kind 1), SearchActivity (2), Search_Sure_Ici
 * (3), SesDosyalari (4) or TilavetSecdesi (5). When it fails, the Mobilrek banner is loaded
 * instead, unless this banner is itself the fallback (isFallback).
 */
public final class FacebookAdListener implements AdListener {
    public final Activity activity;
    public final boolean isFallback;
    public final int kind;

    public FacebookAdListener(Activity activity, boolean isFallback, int kind) {
        this.activity = activity;
        this.isFallback = isFallback;
        this.kind = kind;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // A failing fallback banner stops here, so one failure cannot start another fallback
        // request and loop.
        if (isFallback) {
            return;
        }
        // The cast must match the activity passed in, or it throws ClassCastException. Kind 4 and
        // any unlisted kind fall through to SesDosyalari.
        switch (kind) {
            case 1:
                ((Suredetay_tasarim1) activity).loadMobilrekBanner(true);
                return;
            case 2:
                ((SearchActivity) activity).initAdMobBanner(true);
                return;
            case 3:
                ((Search_Sure_Ici) activity).addAdMobBanner(true);
                return;
            case 5:
                ((TilavetSecdesi) activity).loadMobilrekBanner(true);
                return;
            default:
                ((SesDosyalari) activity).addAdMobBanner(true);
        }
    }

    /**
     * Only a failure calls for a response.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
    }
}

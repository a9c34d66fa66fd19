/*
 * Listens to a banner's events through the player listener interfaces, but acts only in
 * onBannerRequest and onBannerRetry. Both of these load the Facebook banner of the screen that
 * kind names; every other callback does nothing. The isFallback flag stops a fallback banner from
 * starting yet another fallback, so repeated failures end after one switch.
 */
package listener;

import android.app.Activity;

import app.player.PlaybackListener;
import app.player.ProgressListener;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;

/**
 * Follows a Mobilrek banner of SearchActivity (kind 6) or Search_Sure_Ici (7). When it fails,
 * the Facebook banner is loaded instead, unless this banner is itself the fallback (isFallback).
 */
public final class BannerAdCallback implements PlaybackListener, ProgressListener {
    public final int kind;
    public final Activity activity;
    public final boolean isFallback;

    public BannerAdCallback(int kind, Activity activity, boolean isFallback) {
        this.kind = kind;
        this.activity = activity;
        this.isFallback = isFallback;
    }

    private void fallBack() {
        if (isFallback) {
            return;
        }
        // kind must match the activity's class: 6 casts to SearchActivity, and any other value
        // casts to Search_Sure_Ici.
        if (kind == 6) {
            ((SearchActivity) activity).loadFacebookAd(true);
        } else {
            ((Search_Sure_Ici) activity).loadFacebookAd(true);
        }
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onNativeAdRequest() {
    }

    @Override
    public final void onBannerRequest() {
        fallBack();
    }

    @Override
    public final void onInterstitialRequest() {
    }

    @Override
    public final void onInterstitialRetry() {
    }

    @Override
    public final void onBannerRetry() {
        fallBack();
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onCancelled() {
    }
}

/*
 * Routes ad callbacks to its TilavetSecdesi activity. Native ad requests load fallbackAd, and
 * banner or interstitial requests and retries reload the Facebook units when the matching activity
 * flag allows it.
 */
package app.menu;

import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

/**
 * Receives both ad listener interfaces' callbacks, and the empty methods ignore theirs. A listener
 * created as initial never triggers the Facebook banner or interstitial reloads.
 */
public final class TilavetSecdesiListener implements app.player.PlaybackListener, app.player.ProgressListener {
    public final boolean initial;
    public final TilavetSecdesi activity;

    public TilavetSecdesiListener(TilavetSecdesi activity, boolean isInitial) {
        this.activity = activity;
        this.initial = isInitial;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onNativeAdRequest() {
        // onNativeAdRequest() has no effect once the activity is destroyed.
        if (!this.activity.destroyed) {
            this.activity.fallbackAd.load();
        }
    }

    @Override
    public final void onBannerRequest() {
        // The request is dropped unless the activity flag is set and this listener is not initial.
        if (this.activity.facebookBannerUsed) {
            if (!this.initial) {
                this.activity.loadFacebookBanner(true);
            }
        }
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

    @Override
    public final void onInterstitialRequest() {
        // Exceptions from loadFacebookInterstitial are swallowed, so a failed reload ends without
        // a message; the banner path has no catch.
        if (this.activity.facebookInterstitialUsed) {
            if (!this.initial) {
                try {
                    this.activity.loadFacebookInterstitial(true);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onInterstitialRetry() {
        // A retry repeats the same checks and reload as onInterstitialRequest.
        if (this.activity.facebookInterstitialUsed) {
            if (!this.initial) {
                try {
                    this.activity.loadFacebookInterstitial(true);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onBannerRetry() {
        // Same checks and reload as onBannerRequest.
        if (this.activity.facebookBannerUsed) {
            if (!this.initial) {
                this.activity.loadFacebookBanner(true);
            }
        }
    }
}

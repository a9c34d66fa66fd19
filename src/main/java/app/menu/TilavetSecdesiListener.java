package app.menu;

import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

/**
 * Receives callbacks from both t5 interfaces, and the empty methods ignore theirs. A listener
 * created as initial never triggers the Facebook banner or interstitial reloads.
 */
public final class TilavetSecdesiListener implements t5.i_2, t5.k_2 {
    public final boolean initial;
    public final TilavetSecdesi activity;

    public TilavetSecdesiListener(TilavetSecdesi activity, boolean isInitial) {
        this.activity = activity;
        this.initial = isInitial;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        // b() has no effect once the activity is destroyed.
        if (!this.activity.destroyed) {
            this.activity.fallbackAd.b();
        }
    }

    @Override
    public final void c() {
        if (this.activity.facebookBannerUsed) {
            if (!this.initial) {
                this.activity.loadFacebookBanner(true);
            }
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
        if (this.activity.facebookInterstitialUsed) {
            if (!this.initial) {
                try {
                    // Exceptions from reloading the interstitial are dropped, so this callback
                    // always returns normally.
                    this.activity.loadFacebookInterstitial(true);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void l() {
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
    public final void m() {
        if (this.activity.facebookBannerUsed) {
            if (!this.initial) {
                this.activity.loadFacebookBanner(true);
            }
        }
    }
}

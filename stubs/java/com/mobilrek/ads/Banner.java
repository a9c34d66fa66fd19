// Stand-in for the Mobilrek ads SDK (no network): a banner is a placeholder that reads "Reklam"
// and reports to its listener on the main thread: onReady when loaded, onBannerRequest when the
// load failed. Only a test sets failLoads.
package com.mobilrek.ads;

import adrequest.AdRequest;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import app.player.ProgressListener;

public class Banner extends TextView {
    /** Makes every load fail; for tests. */
    public static boolean failLoads;

    private ProgressListener listener;

    public Banner(Context context) {
        super(context);
        setText("Reklam");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xE6, 0x7E, 0x22));
        setTextColor(Color.BLACK);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setBannerAdListener(ProgressListener listener) {
        this.listener = listener;
    }

    /** Loads the banner for the request. */
    public void loadAd(AdRequest request) {
        final ProgressListener l = listener;
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) {
                return;
            }
            if (fail) {
                l.onBannerRequest();
            } else {
                l.onReady();
            }
        });
    }
}

// Stand-in for the Mobilrek ads SDK (no network): a full-screen ad loader. Made with a request
// and a listener it loads at once and reports on the main thread: onNativeAdRequest when the ad
// is ready to show, onInterstitialRequest when the load failed. load() shows a ready ad, which
// displays nothing here. Only a test sets failLoads.
package adloader;

import adrequest.AdRequest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.player.ProgressListener;

public class BannerAdLoader {
    /** Makes every load fail; for tests. */
    public static boolean failLoads;

    private boolean ready;
    public boolean shown;

    public BannerAdLoader(Context context) {
    }

    public BannerAdLoader(Context context, AdRequest request, final ProgressListener listener) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !fail;
            if (fail) {
                listener.onInterstitialRequest();
            } else {
                listener.onNativeAdRequest();
            }
        });
    }

    /** Shows the loaded ad. */
    public void load() {
        if (ready) {
            shown = true;
            ready = false;
        }
    }
}

package app.player;

/**
 * What the Mobilrek banner and ad loader report: onReady when a banner loaded, onBannerRequest
 * and onBannerRetry when a banner failed, onNativeAdRequest when a full-screen ad is ready to
 * show, onInterstitialRequest and onInterstitialRetry when it failed.
 */
public interface ProgressListener {
    void onReady();

    void onNativeAdRequest();

    void onBannerRequest();

    void onInterstitialRequest();

    void onInterstitialRetry();

    void onBannerRetry();
}

/*
 * Relays ad callbacks from the player listener interfaces to a Suredetay_tasarim1 screen and
 * ignores the playback state callbacks. Native ad requests load the screen's native ad unless
 * destroyed is set. Banner requests and retries call loadFbBanner(true) when usingFbBanner is set.
 * Interstitial requests and retries call loadFbInterstitial(true) when usingMobilrekInterstitial
 * is set. suppressReload, fixed at construction, blocks the banner and interstitial reloads but
 * not native loads.
 */
package app.menu;

import app.player.PlaybackListener;
import app.player.ProgressListener;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;

public final class SuraPlaybackListener implements ProgressListener, PlaybackListener {
   public final Suredetay_tasarim1 screen;
   /**
    * When true, banner and interstitial reloads are skipped; native ad loads ignore this flag.
    */
   public final boolean suppressReload;

   public SuraPlaybackListener(Suredetay_tasarim1 screen, boolean suppressReload) {
      this.screen = screen;
      this.suppressReload = suppressReload;
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onNativeAdRequest() {
      Suredetay_tasarim1 s = this.screen;
      if (!s.destroyed) {
         s.nativeAd.load();
      }
   }

   @Override
   public final void onBannerRequest() {
      Suredetay_tasarim1 s = this.screen;
      // onBannerRetry uses this same condition, so a retry behaves exactly like a first request.
      if (s.usingFbBanner && !this.suppressReload) {
         s.loadFbBanner(true);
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
      Suredetay_tasarim1 s = this.screen;
      // Any exception from the load is caught and dropped, so it never reaches the caller;
      // onInterstitialRetry repeats this logic.
      if (s.usingMobilrekInterstitial && !this.suppressReload) {
         try {
            s.loadFbInterstitial(true);
         } catch (Exception e) {
         }
      }
   }

   @Override
   public final void onInterstitialRetry() {
      Suredetay_tasarim1 s = this.screen;
      if (s.usingMobilrekInterstitial && !this.suppressReload) {
         try {
            s.loadFbInterstitial(true);
         } catch (Exception e) {
         }
      }
   }

   @Override
   public final void onBannerRetry() {
      Suredetay_tasarim1 s = this.screen;
      if (s.usingFbBanner && !this.suppressReload) {
         s.loadFbBanner(true);
      }
   }
}

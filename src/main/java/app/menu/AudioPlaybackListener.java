/*
 * Relays ad callbacks from the player listener interfaces back to a SesDosyalari activity, and
 * does nothing on the playback state callbacks. Each reload checks a flag read from the activity
 * at call time and the suppressReload flag fixed at construction. A listener built with
 * suppressReload true never reloads banners or interstitials, but it still loads native ads unless
 * destroy is set.
 */
package app.menu;

import app.player.PlaybackListener;
import app.player.ProgressListener;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;

public final class AudioPlaybackListener implements PlaybackListener, ProgressListener {
   public final SesDosyalari activity;
   /**
    * When true, banner and interstitial reloads are skipped; native ad loads ignore this flag.
    */
   public final boolean suppressReload;

   public AudioPlaybackListener(SesDosyalari activity, boolean suppressReload) {
      this.activity = activity;
      this.suppressReload = suppressReload;
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onNativeAdRequest() {
      SesDosyalari ses = this.activity;
      // Native ads load only while destroy is false on the activity.
      if (!ses.destroy) {
         ses.nativeAdLoader.load();
      }
   }

   @Override
   public final void onBannerRequest() {
      SesDosyalari ses = this.activity;
      // The banner reloads only when interstitialTried is set and reloads are not suppressed;
      // onBannerRetry uses the same condition, so a retry behaves like a first request.
      if (ses.interstitialTried && !this.suppressReload) {
         ses.loadFacebookBanner(true);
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
      SesDosyalari ses = this.activity;
      // The interstitial loads only when nativeFallback is set. Any exception from the load is
      // caught and dropped, so a failed load never reaches the caller; onInterstitialRetry repeats
      // this logic exactly.
      if (ses.nativeFallback && !this.suppressReload) {
         try {
            ses.loadInterstitialAd(true);
         } catch (Exception e) {
         }
      }
   }

   @Override
   public final void onInterstitialRetry() {
      SesDosyalari ses = this.activity;
      if (ses.nativeFallback && !this.suppressReload) {
         try {
            ses.loadInterstitialAd(true);
         } catch (Exception e) {
         }
      }
   }

   @Override
   public final void onBannerRetry() {
      SesDosyalari ses = this.activity;
      if (ses.interstitialTried && !this.suppressReload) {
         ses.loadFacebookBanner(true);
      }
   }
}

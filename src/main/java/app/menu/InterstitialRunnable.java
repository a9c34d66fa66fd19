/*
 * Runs one of two actions on a Suredetay_tasarim1 screen, picked by the method code: 0 shows the
 * static interstitial ad, and any other value refreshes progress.
 */
package app.menu;

import com.facebook.ads.InterstitialAd;

import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;

public final class InterstitialRunnable implements Runnable {
   public final int method;
   public final Suredetay_tasarim1 screen;

   public InterstitialRunnable(Suredetay_tasarim1 screen, int method) {
      this.method = method;
      this.screen = screen;
   }

   @Override
   public final void run() {
      int m = this.method;
      Suredetay_tasarim1 s = this.screen;
      // Case 0 shows the ad only if it exists, is loaded and is not invalidated; otherwise nothing
      // happens. Other codes call updateProgress and drop any exception it throws.
      switch(m) {
      case 0:
         InterstitialAd interstitialAd = Suredetay_tasarim1.interstitialAd;
         if (interstitialAd != null && interstitialAd.isAdLoaded() && !Suredetay_tasarim1.interstitialAd.isAdInvalidated()) {
            Suredetay_tasarim1.interstitialAd.show();
            return;
         }
         break;
      default:
         try {
            s.updateProgress();
            return;
         } catch (Exception e) {
            return;
         }
      }

   }
}

/*
 * Click handler for the version dialog's buttons, where the constructor's mode picks the action.
 * Mode 0 dismisses the dialog. Any other mode opens the app's store page, first through a market:
 * URI and then through the https store page, and shows a short toast if neither can be opened.
 * Activities start from AppUtils.appContext rather than from the dialog, so an AppUtils must
 * already exist.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import uyg.kuranikerimmealfree.com.R;

public final class MarketDialogListener implements DialogInterface.OnClickListener {
   public final int mode;

   public MarketDialogListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
      case 0:
         dialog.dismiss();
         return;
      // Every mode other than 0 reaches this branch, including the 1 that checkVersion passes.
      default:
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse("market://details?id=uyg.kuranikerimmealfree.com"));
         boolean opened = false;

         try {
            AppUtils.appContext.startActivity(intent);
            opened = true;
         } catch (ActivityNotFoundException e) {
            ;
         }

         // no market app: fall back to the store web page
         if(!opened) {
            boolean ok2 = true;

            // The same intent is reused; only its data URI changes for the second attempt.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=uyg.kuranikerimmealfree.com"));
            try {
               AppUtils.appContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               ok2 = false;
            }

            // The toast is reached only after both the market URI and the web page have failed.
            if (!ok2) {
               Context ctx = AppUtils.appContext;
               Toast.makeText(ctx, ctx.getResources().getString(R.string.marketmesaj), Toast.LENGTH_SHORT).show();
            }
         }
      }
   }
}

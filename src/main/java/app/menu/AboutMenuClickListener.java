/*
 * Handles taps on the about dialog's menu rows, and the option given at construction chooses the
 * action: rate the app on the store, share it, send feedback mail, open two social pages, or list
 * the developer's other apps. Each branch first dismisses the activity's aboutDialog and then
 * starts an outside activity from the same MainActivity. The two store actions first try a market:
 * URI and then retry the same intent with a web store URL. A toast appears only when both launches
 * find no handler.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.net.URLEncoder;

import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

public final class AboutMenuClickListener implements View.OnClickListener {
    /**
     * Supplies the dialog to dismiss, the resources for strings and toasts, and the context that
     * starts every intent.
     */
    public final MainActivity activity;
    /**
     * Row index from 0 to 5 picked by the caller; any other value only closes the dialog.
     */
    public final int option;

    public AboutMenuClickListener(MainActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean opened;
        final MainActivity activity = this.activity;
        switch (this.option) {
            case 0:
                activity.aboutDialog.dismiss();
                String dataDir = MainActivity.dataDir;
                String packageName = activity.getPackageName();
                try {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                    // The flag records whether startActivity returned without
                    // ActivityNotFoundException. Only that exception leads to the web fallback;
                    // any other failure reaches the outer catch and ends the tap without a
                    // message.
                    opened = false;
                    try {
                        activity.startActivity(marketIntent);
                        opened = true;
                    } catch (ActivityNotFoundException e2) {
                    }
                    if (!opened) {
                        // Reuses the same intent with only its data replaced, so the VIEW action
                        // stays and a browser can open the store page.
                        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        opened = false;
                        try {
                            activity.startActivity(marketIntent);
                            opened = true;
                        } catch (ActivityNotFoundException e) {
                        }
                        if (!opened) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.marketmesaj), 0).show();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 1:
                activity.aboutDialog.dismiss();
                // The message is the localized share text, then a blank line, then the store page
                // URL built from this package name.
                String shareText = activity.getResources().getString(R.string.paylas_uygulama_yazi) + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                AppUtils.shareText(activity, shareText, activity.getResources().getString(R.string.paylas_uygulama));
                return;
            case 2:
                activity.aboutDialog.dismiss();
                String subject = "[" + activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.feedback) + "]";
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // URLEncoder uses form encoding, which turns spaces into plus signs, and a mailto
                // subject would show those literally. Turning them back into spaces keeps the
                // words apart, e.g. a subject "[Name Feedback]" encodes to %5BName+Feedback%5D and
                // is sent as %5BName Feedback%5D.
                intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + URLEncoder.encode(subject).replace("+", " ")));
                try {
                    // A chooser lets the user pick the mail app; if this launch throws anything,
                    // the intent_mesaj toast is shown instead.
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.feedback)));
                    return;
                } catch (Exception ex) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.intent_mesaj), 0).show();
                    return;
                }
            case 3:
                activity.aboutDialog.dismiss();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/ExamplePage")));
                return;
            case 4:
                activity.aboutDialog.dismiss();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/p/ExamplePost/")));
                return;
            case 5:
                activity.aboutDialog.dismiss();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // Searches the store for the publisher's listings with the same market-then-web
                // fallback as option 0, but with no outer catch around it.
                intent2.setData(Uri.parse("market://search?q=pub:Example Developer"));
                boolean opened2 = false;
                try {
                    activity.startActivity(intent2);
                    opened2 = true;
                } catch (ActivityNotFoundException e) {
                }
                if (!opened2) {
                    intent2.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Developer"));
                    try {
                        activity.startActivity(intent2);
                        opened = true;
                    } catch (ActivityNotFoundException e2) {
                        opened = false;
                    }
                    if (!opened) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.marketmesaj), 0).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                activity.aboutDialog.dismiss();
                return;
        }
    }
}

/*
 * Static helpers for an Android app, most of which read a context that the AppUtils constructor
 * stores in a static field, so an instance must be built before they run. A launch counter and a
 * set of data URLs live in SharedPreferences. saveUrls writes the URLs to the "Settings" file, and
 * loadUrls copies them into static fields. The class also checks connectivity and shares text
 * through the clipboard and a send intent. checkVersion compares the device and installed app
 * against required values, exiting the process or showing an update dialog whose buttons
 * MarketDialogListener handles.
 */
package util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.menu.DialogShowListener;

import uyg.kuranikerimmealfree.com.R;

public final class AppUtils {

    /**
     * Each constructor call overwrites this, so the last context wins; static helpers that use it
     * throw NullPointerException if no AppUtils was created.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public String sms_mesaj = "";
    /**
     * Only a default: loadUrls replaces it with a stored "url" value when one exists.
     */
    public static String url = "http://data.com/";
    public static String info = "";
    public static String detail = "";
    /**
     * These fields stay empty until loadUrls fills them; saveUrls writes preferences only and
     * never touches them.
     */
    public static String hatimUrl = "";
    public static String mealCuzUrl = "";
    public static String mealSuReadUrl = "";
    public static String mealSuResgUrl = "";
    public static String kuranAsUrl = "";
    public static String kuranDkUrl = "";
    public static String kuranIdUrl = "";
    public static String kuranKiUrl = "";
    public static String kuranMiUrl = "";
    public static String kuranSmUrl = "";
    public static String kuranDataUrl = "";
    public static String extra = "";

    /** Ads show in this free app. */
    public boolean isAdsEnabled() {
        return true;
    }

    /**
     * Unlike incrementCount, the default here is 1. On fresh preferences, getCount returns 1, the
     * first increment stores 0+1=1 (still 1), and the second stores 2.
     */
    public static long getCount(String prefsName) {
        return appContext.getSharedPreferences(prefsName, 0).getLong("count", 1L);
    }

    public static void incrementCount(String prefsName) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(prefsName, 0);
        long count = 1L;
        // getLong throws ClassCastException if "count" holds a non-long value; count then stays 1
        // and overwrites that value.
        try {
            count = 1L + sharedPreferences.getLong("count", 0L);
        } catch (Exception ignored) {
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("count", count);
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    public static boolean isNetworkAvailable() {
        // Returns false when the service is unavailable or there is no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
           return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Each key maps to one field, for example "urlhatim" to hatimUrl; absent keys give empty
     * strings. The fields url, info, detail and extra are handled differently or not at all.
     */
    public static void loadUrls() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("Settings", 0);
        // The address of the app's settings file; without a stored one it keeps its own value.
        url = sharedPreferences.getString("url", url);
        hatimUrl = sharedPreferences.getString("urlhatim", "");
        mealCuzUrl = sharedPreferences.getString("urlmealcuz", "");
        mealSuReadUrl = sharedPreferences.getString("urlmealsuread", "");
        mealSuResgUrl = sharedPreferences.getString("urlmealsuresg", "");
        kuranAsUrl = sharedPreferences.getString("urlkuranas", "");
        kuranDkUrl = sharedPreferences.getString("urlkurandk", "");
        kuranIdUrl = sharedPreferences.getString("urlkuranid", "");
        kuranKiUrl = sharedPreferences.getString("urlkuranki", "");
        kuranMiUrl = sharedPreferences.getString("urlkuranmi", "");
        kuranSmUrl = sharedPreferences.getString("urlkuransm", "");
        kuranDataUrl = sharedPreferences.getString("urlkurandata", "");
    }

    /**
     * Uses the same keys that loadUrls reads, in the same order as the parameters, but does not
     * write "url". Call loadUrls afterwards to update the static fields.
     */
    public static void saveUrls(
            String hatim, String mealCuz, String mealSureAd, String mealSureSg,
            String kuranAs, String kuranDk, String kuranId, String kuranKi,
            String kuranMi, String kuranSm, String kuranData) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences("Settings", 0).edit();
        edit.putString("urlhatim", hatim);
        edit.putString("urlmealcuz", mealCuz);
        edit.putString("urlmealsuread", mealSureAd);
        edit.putString("urlmealsuresg", mealSureSg);
        edit.putString("urlkuranas", kuranAs);
        edit.putString("urlkurandk", kuranDk);
        edit.putString("urlkuranid", kuranId);
        edit.putString("urlkuranki", kuranKi);
        edit.putString("urlkuranmi", kuranMi);
        edit.putString("urlkuransm", kuranSm);
        edit.putString("urlkurandata", kuranData);
        edit.commit();
    }

    /**
     * The text goes to the clipboard before the send attempt, so it is copied even if no app can
     * take it.
     */
    public static void shareText(Context context, String text, String subject) {
        ((ClipboardManager) context.getSystemService("clipboard")).setText(text);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        boolean ok = true;
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ok = false;
        }

        // The toast shows only when no activity handled the send intent.
        if (!ok) {
            Toast.makeText(context, context.getResources().getString(R.string.intent_mesaj), Toast.LENGTH_LONG).show();
        }

    }
    public AppUtils(Context context) {
        appContext = context;
    }

    /**
     * Runs up to three steps: an SDK gate, a version-code gate and a version-name comparison. For
     * example, sdk "24" on an API 23 device sets "set_sdk" to true and exits. An sdk of "0" or a
     * non-numeric value skips that step, because the parse exception is swallowed.
     */
    public static void checkVersion(AppUtils appUtils, Context context, String version, String verCode, String sdk, String urlData) {
        try {
            if(Integer.parseInt(sdk) > 0) {
                // Each run with a positive requirement first resets the flag, so a true value left
                // from an earlier exit is cleared once the device qualifies.
                SharedPreferences.Editor edit = appContext.getSharedPreferences("Settings", 0).edit();
                edit.putBoolean("set_sdk", false);
                edit.commit();
                if(Build.VERSION.SDK_INT < Integer.parseInt(sdk)) {
                   edit = appContext.getSharedPreferences("Settings", 0).edit();
                   edit.putBoolean("set_sdk", true);
                   edit.commit();
                   System.exit(0);
                }
            }
        } catch (Exception e) {
        }

        //kill app versionCode
        try {
            // Same pattern for the installed versionCode and the "set_exp_ver" flag.
            if(Integer.parseInt(verCode) > 0) {
               SharedPreferences.Editor edit = appContext.getSharedPreferences("Settings", 0).edit();
               edit.putBoolean("set_exp_ver", false);
               edit.commit();
               PackageInfo installed = null;
               // If the package lookup fails, installed stays null, and the NullPointerException
               // below is caught by the outer catch, which skips this step.
               try {
                  installed = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
               } catch (PackageManager.NameNotFoundException e) {
               }
               if(installed.versionCode < Integer.parseInt(verCode)) {
                  edit = appContext.getSharedPreferences("Settings", 0).edit();
                  edit.putBoolean("set_exp_ver", true);
                  edit.commit();
                  System.exit(0);
               }
            }
        } catch (Exception e) {
        }

        PackageInfo info = null;
        try {
           info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // This is an exact string comparison, so any difference in versionName shows the dialog;
        // this step has no surrounding catch.
        if (!info.versionName.equals(version)) {
           AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme1);
           alertDialogBuilder.setTitle(context.getResources().getString(R.string.dikkat));
           // The "*" in the old_ver text becomes the required version, for example "3.2". A
           // non-empty urlData is added after a blank line.
           String str1 = context.getResources().getString(R.string.old_ver).replace("*", String.valueOf(version));
           String temp = urlData.length() > 0 ? str1 + "\n\n" + urlData : str1;
           AlertDialog.Builder alertPrm = alertDialogBuilder;
           alertPrm.setMessage(temp);
           // Mode 0 only dismisses the dialog; mode 1 (the update button) opens the store page.
           alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.alert_ok), new MarketDialogListener(0));
           String updateText = context.getResources().getString(R.string.alert_update);
           MarketDialogListener updateListener = new MarketDialogListener(1);
           alertPrm.setNegativeButton(updateText, updateListener);
           AlertDialog alertDialog = alertDialogBuilder.create();
           // When the dialog appears, DialogShowListener receives the AppUtils instance, the
           // dialog and the code 2.
           alertDialog.setOnShowListener(new DialogShowListener(appUtils, alertDialog, 2));
           alertDialog.show();
        }
    }

}

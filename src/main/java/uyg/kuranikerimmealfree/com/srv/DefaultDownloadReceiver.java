package uyg.kuranikerimmealfree.com.srv;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.handler.ComponentHandler;

/**
 * Receives DataService's download broadcasts for a screen and shows them in a progress dialog
 * (ComponentHandler kind 5); the listener hears of a finished download.
 */
public class DefaultDownloadReceiver extends BroadcastReceiver {
    public final Context context;
    public Object listener;
    public ProgressDialog progressDialog;
    public final ComponentHandler handler;

    /** Made on the screen's thread, which its handler then uses. */
    public DefaultDownloadReceiver(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
        this.handler = new ComponentHandler(this);
    }

    public void createProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.sendMessage(handler.obtainMessage(0, intent));
    }
}

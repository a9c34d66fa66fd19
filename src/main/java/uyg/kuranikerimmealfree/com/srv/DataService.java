/*
 * Queues each start command as a message on the service's own HandlerThread, where a
 * ComponentHandler does the work one request at a time in arrival order. Each notify method sends
 * an ACTION_PROGRESS local broadcast tagged with the download key. Progress updates and fatal
 * errors also update the notification. The wake lock, the two maps and lastErrorIntent are public
 * fields kept on the service.
 */
package uyg.kuranikerimmealfree.com.srv;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.handler.ComponentHandler;
import download.NotificationDetails;
import errors.ErrorMessages;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

/**
 * Downloads one file per request on a worker thread (ComponentHandler kind 4): resumes a partial
 * file with a Range request, retries, and reports its state ("downloading", "processing",
 * "errorWillRetry", "error", "success") as local broadcasts of ACTION_PROGRESS and in a
 * notification.
 */
public class DataService extends Service {
    public static final String ACTION_DOWNLOAD = "com.quran.labs.androidquran.DOWNLOAD_URL";
    public static final String ACTION_PROGRESS = "uyg.kuranikerimmealfree.com.DOWNLOAD_PROGRESS";
    /**
     * Id of the notification channel, used both to create the channel and to build each
     * notification.
     */
    private static final String CHANNEL = "indirme";

    /** Set to stop the running download; it keeps its partial file for a later resume. */
    public static volatile boolean cancelRequested;

    public final Map<String, Boolean> successfulZipDownloads = new HashMap<>();
    public final Map<String, Intent> recentlyFailedDownloads = new HashMap<>();
    public LocalBroadcastManager broadcastManager;
    /**
     * Set only by notifyError, and only for a fatal error.
     */
    public Intent lastErrorIntent;
    public PowerManager.WakeLock wakeLock;
    public NotificationManager notificationManager;
    public HandlerThread thread;
    public ComponentHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "kuran:indirme");
        // Not reference-counted, so one release frees the lock however many times it was acquired.
        wakeLock.setReferenceCounted(false);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on; earlier versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.indirme_kanali), NotificationManager.IMPORTANCE_LOW));
        }
        thread = new HandlerThread("indirme");
        thread.start();
        // Messages go to this thread's looper, so requests run in order and off the main thread.
        handler = new ComponentHandler(this, thread.getLooper(), 4);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cleared as each command arrives, before its message is queued.
        cancelRequested = false;
        Message message = handler.obtainMessage();
        // startId travels in arg1 and the request intent in obj.
        message.arg1 = startId;
        message.obj = intent;
        handler.sendMessage(message);
        // Not sticky: if the process is killed, the service is not restarted for lost commands.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // quit drops the messages still queued, so any pending requests are discarded.
        thread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    /** Whether the data folder can hold the rest of the file (twice that for a zip, to unpack it). */
    public static boolean isSpaceAvailable(long downloaded, long totalSize, boolean isZip) {
        // Only the remaining bytes count, doubled for a zip: 100 MB total with 40 MB done needs 60
        // MB, or 120 MB for a zip, and a download already past its total needs 0.
        long needed = Math.max(0L, totalSize - downloaded) * (isZip ? 2 : 1);
        return new File(MainActivity.dataDir).getUsableSpace() >= needed;
    }

    private Intent state(String state, NotificationDetails details) {
        return new Intent(ACTION_PROGRESS).putExtra("state", state).putExtra("downloadKey", details.key);
    }

    public void notifyProgress(NotificationDetails details, long downloaded, long total) {
        // Percent as an int, so 30 of 120 bytes gives 25; the value is -1 when the total is 0 or
        // negative.
        int progress = total > 0 ? (int) (downloaded * 100 / total) : -1;
        broadcastManager.sendBroadcast(state("downloading", details).putExtra("progress", progress)
                .putExtra("downloadedSize", downloaded).putExtra("totalSize", total));
        // A progress of -1 shows an indeterminate bar set at 0.
        showNotification(details.title, getString(R.string.downloading_title), true, 100, Math.max(progress, 0), progress < 0);
    }

    public void notifyProcessing(NotificationDetails details) {
        broadcastManager.sendBroadcast(state("processing", details).putExtra("processedFiles", details.currentFile)
                .putExtra("totalFiles", details.totalFiles));
    }

    /** A fatal error ends the download and is kept as the last error; the others are retried. */
    public void notifyError(int code, boolean fatal, NotificationDetails details) {
        Intent intent = state(fatal ? "error" : "errorWillRetry", details).putExtra("errorCode", code);
        broadcastManager.sendBroadcast(intent);
        // Only a fatal error replaces the progress notification (id 1) with an outcome
        // notification (id 3) carrying the error's message.
        if (fatal) {
            lastErrorIntent = intent;
            notificationManager.cancel(1);
            showNotification(details.title, getString(ErrorMessages.getMessageRes(intent)), false, 0, 0, false);
        }
    }

    public void notifyDownloadSuccessful(NotificationDetails details) {
        // Success is only broadcast; this method posts no notification.
        broadcastManager.sendBroadcast(state("success", details));
    }

    /** An ongoing notification (id 1) shows the progress; a finished one (id 3) the outcome. */
    public void showNotification(String title, String text, boolean ongoing, int max, int progress, boolean indeterminate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(title).setContentText(text).setOngoing(ongoing);
        if (ongoing) {
            // Only ongoing notifications carry a progress bar.
            builder.setProgress(max, progress, indeterminate);
        }
        notificationManager.notify(ongoing ? 1 : 3, builder.build());
    }
}

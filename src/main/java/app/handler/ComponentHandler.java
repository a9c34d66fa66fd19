/*
 * Runs download work on a Looper in one of two ways, fixed when the handler is built. With a
 * DataService target, it reads a download request from the message's Intent and streams the file
 * into a .part file. That file is renamed to the final name once its size matches the expected
 * total, with resume, retries and notifications along the way. Each outcome is recorded in the
 * service's maps of successful zip URLs and recently failed URLs, and every message in that branch
 * ends with stopSelf on the message's arg1. With a DefaultDownloadReceiver target, the Intent's
 * "state" extra decides how the receiver's progress dialog is created, updated or dismissed.
 */
package app.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import download.NotificationDetails;
import errors.ErrorMessages;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Gnl_DosyaIndirme;
import uyg.kuranikerimmealfree.com.srv.DataService;
import uyg.kuranikerimmealfree.com.srv.DefaultDownloadReceiver;

/**
 * Each kind expects its own type of target, and every branch casts target to that type without a
 * check, so a mismatched pair fails with a ClassCastException on the first message. Kind 4 runs
 * DataService's downloads, and kind 5 (and any other kind) goes to the download receiver branch.
 */
public final class ComponentHandler extends Handler {
    /**
     * Chooses the branch in handleMessage: 4 for the download service, any other value for the
     * receiver. It never changes after construction.
     */
    public final int kind;
    /**
     * Either the DataService or the DefaultDownloadReceiver that the messages act on;
     * handleMessage casts it according to kind.
     */
    public final Object target;

    /**
     * Runs messages on the given looper, so the blocking network and file work in the service
     * branch happens on that looper's thread.
     */
    public ComponentHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 4:
                // A message without an Intent does no work but still reaches the stopSelf call at
                // the end of the branch.
                if (msg.obj != null) {
                    DataService dataService = (DataService) this.target;
                    Intent intent = (Intent) msg.obj;
                    // Intents with any other action are ignored apart from the stopSelf call.
                    if ("com.quran.labs.androidquran.DOWNLOAD_URL".equals(intent.getAction())) {
                        String downloadUrl = intent.getStringExtra("url");
                        String downloadKey = intent.getStringExtra("downloadKey");
                        int downloadType = intent.getIntExtra("downloadType", 0);
                        String notificationName = intent.getStringExtra("notificationName");
                        NotificationDetails details = new NotificationDetails(notificationName, downloadKey, downloadType);
                        // Only .zip URLs are remembered as successful, so a repeated request for
                        // the same zip is answered without downloading, while other URLs are
                        // fetched each time.
                        boolean endsWith = downloadUrl.endsWith(".zip");
                        if (endsWith && dataService.successfulZipDownloads.containsKey(downloadUrl)) {
                            dataService.notifyDownloadSuccessful(details);
                        } else {
                            // A URL that failed recently either replays its stored error
                            // broadcast, when repeatLastError is set and an Intent is stored, or
                            // is removed from the map so it is tried again. With repeatLastError
                            // set but a null stored Intent, the code falls through and downloads.
                            if (dataService.recentlyFailedDownloads.containsKey(downloadUrl)) {
                                if (intent.getBooleanExtra("repeatLastError", false)) {
                                    Intent lastError = dataService.recentlyFailedDownloads.get(downloadUrl);
                                    if (lastError != null) {
                                        dataService.broadcastManager.sendBroadcast(lastError);
                                        ((DataService) this.target).stopSelf(msg.arg1);
                                        return;
                                    }
                                } else {
                                    dataService.recentlyFailedDownloads.remove(downloadUrl);
                                }
                            }
                            String outputFileName = intent.getStringExtra("outputFileName");
                            String destination = intent.getStringExtra("destination");
                            // Cleared so that the value stored in recentlyFailedDownloads at the
                            // end is one set during this request.
                            dataService.lastErrorIntent = null;
                            // Without a destination nothing is downloaded and the message only
                            // stops the service.
                            if (destination != null) {
                                new File(destination).mkdirs();
                                // Each request is a single file, so progress is reported as file 1
                                // of 1, starting at zero bytes.
                                details.totalFiles = 1;
                                details.currentFile = 1;
                                dataService.notifyProgress(details, 0L, 0L);
                                // result: 0 done, 1 no space, 2 file error, 3 network error, 6 output missing
                                int result = 0;
                                int attempt = 0;
                                boolean retried = false;
                                boolean success;
                                // Up to three attempts. Results 1 and 2 end the loop at once with
                                // a fatal error, and other non-zero results try again after a
                                // pause. When attempts run out or a cancel is requested, the else
                                // branch reports the last result, or 5 for a cancel.
                                while (true) {
                                    if (attempt < 3 && !DataService.cancelRequested) {
                                        if (attempt > 0) {
                                            try {
                                                // Pauses 15 seconds before attempts 2 and 3; an
                                                // interrupt just ends the wait early.
                                                Thread.sleep(15000L);
                                            } catch (InterruptedException e) {
                                            }
                                        }
                                        // Held through the whole attempt, including the network
                                        // check, and released after the finally block whatever the
                                        // result.
                                        dataService.wakeLock.acquire();
                                        HttpURLConnection connection = null;
                                        // Closed below also when a read or write throws, so the
                                        // bytes read so far reach the .part file.
                                        BufferedOutputStream bufferedOutputStream = null;
                                        // Counts as a network failure until a later step sets
                                        // another result, so the no-network path keeps 3 and is
                                        // retried.
                                        result = 3;
                                        try {
                                            URL url = new URL(downloadUrl);
                                            int lastIndexOf = downloadUrl.lastIndexOf("/");
                                            // Example: a URL ending in /files/pack.zip gives
                                            // pack.zip; a URL with no slash is used whole.
                                            String fileName = lastIndexOf != -1 ? downloadUrl.substring(lastIndexOf + 1) : downloadUrl;
                                            String outputName = outputFileName != null ? outputFileName : fileName;
                                            File partFile = new File(destination, outputName + ".part");
                                            // Bytes already on disk from an earlier attempt become
                                            // the resume offset; a 1000-byte .part file sends
                                            // Range: bytes=1000-.
                                            long downloaded = partFile.exists() ? partFile.length() : 0L;
                                            ConnectivityManager connectivityManager = (ConnectivityManager) dataService.getSystemService("connectivity");
                                            // A missing ConnectivityManager or no active network
                                            // counts as offline. That reports error 3 without the
                                            // fatal flag and leaves result at 3, so the loop
                                            // retries.
                                            if (!(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting() : false)) {
                                                Log.d("QuranDownloadService", "Internet yok");
                                                dataService.notifyError(3, false, details);
                                            } else {
                                                connection = (HttpURLConnection) url.openConnection();
                                                // Resume from the partial file if the server honours the range
                                                connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
                                                connection.setDoInput(true);
                                                // getContentLength gives -1 when the length is
                                                // unknown. A parsable Content-Length header replaces
                                                // it as a long, and an unparsable one leaves the int
                                                // value in place.
                                                long contentLength = connection.getContentLength();
                                                String headerField = connection.getHeaderField("Content-Length");
                                                if (headerField != null) {
                                                    try {
                                                        contentLength = Long.parseLong(headerField);
                                                    } catch (NumberFormatException e) {
                                                    }
                                                }
                                                int responseCode = connection.getResponseCode();
                                                File outputFile = new File(destination, outputName);
                                                download:
                                                {
                                                    // A 200 means the range was ignored and the body is
                                                    // the whole file. If a partial file existed, both
                                                    // the old output and the .part file are removed and
                                                    // the offset is reset. A failed delete gives result
                                                    // 2, which is not retried.
                                                    if (responseCode == 200) {
                                                        // Full content was sent, so start over
                                                        if (downloaded != 0L) {
                                                            if ((outputFile.exists() && !outputFile.delete()) || (partFile.exists() && !partFile.delete())) {
                                                                result = 2;
                                                                break download;
                                                            }
                                                            downloaded = 0L;
                                                        }
                                                        // Treated as 206 from here on, so a full body goes
                                                        // through the same write path as a resumed one.
                                                        responseCode = 206;
                                                    }
                                                    // Any other status, such as 416 when the .part file
                                                    // already holds every byte, leaves totalSize equal
                                                    // to downloaded, so the rename check below can still
                                                    // finish the file.
                                                    if (responseCode != 206) {
                                                        contentLength = 0L;
                                                    }
                                                    // Example: offset 1000 and a 206 carrying
                                                    // Content-Length 4000 give totalSize 5000. With an
                                                    // unknown length of -1, it is 999 until the read
                                                    // loop corrects it.
                                                    long totalSize = contentLength + downloaded;
                                                    // An output file whose length already equals the
                                                    // expected total is kept, and reading is skipped.
                                                    boolean alreadyComplete = responseCode == 206 && outputFile.exists() && outputFile.length() == totalSize;
                                                    if (responseCode == 206 && !alreadyComplete) {
                                                        // A failed space check gives result 1, a fatal error
                                                        // that ends the loop without a retry.
                                                        if (!DataService.isSpaceAvailable(downloaded, totalSize, fileName.endsWith(".zip"))) {
                                                            result = 1;
                                                            break download;
                                                        }
                                                        // A stale final file is removed before writing,
                                                        // because the rename below happens only when
                                                        // outputFile is absent.
                                                        if (outputFile.exists() && !outputFile.delete()) {
                                                            result = 2;
                                                            break download;
                                                        }
                                                        BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream(), 8192);
                                                        // Appends when resuming and truncates when starting
                                                        // from zero, matching the offset sent in the Range
                                                        // header.
                                                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(partFile.getAbsolutePath(), downloaded != 0L), 8192);
                                                        byte[] buffer = new byte[8192];
                                                        int chunk = 0;
                                                        // A cancel is checked between reads. The loop then
                                                        // stops with a short .part file, which stays on disk
                                                        // for a later resume.
                                                        while (!DataService.cancelRequested) {
                                                            int read = bufferedInputStream.read(buffer, 0, 8192);
                                                            if (read < 0) {
                                                                break;
                                                            }
                                                            bufferedOutputStream.write(buffer, 0, read);
                                                            downloaded += read;
                                                            // Progress goes out on reads 0, 5, 10 and so on;
                                                            // with reads of up to 8192 bytes, that is at most
                                                            // 40960 bytes between updates.
                                                            if (chunk % 5 == 0) {
                                                                dataService.notifyProgress(details, downloaded, totalSize);
                                                            }
                                                            chunk++;
                                                        }
                                                        bufferedOutputStream.flush();
                                                        bufferedOutputStream.close();
                                                        // Without a Content-Length the size is known only once
                                                        // the whole body has been read.
                                                        if (contentLength < 0L) {
                                                            totalSize = downloaded;
                                                        }
                                                    } else if (responseCode != 206 && responseCode != 416) {
                                                        Log.d("QuranDownloadService", "got unexpected response code: " + responseCode);
                                                        dataService.notifyError(3, false, details);
                                                        result = 3;
                                                        break download;
                                                    }
                                                    // Skipped after a cancel, so no processing state is
                                                    // reported for an unfinished file.
                                                    if (!DataService.cancelRequested) {
                                                        dataService.notifyProcessing(details);
                                                    }
                                                    // The .part file becomes the final file only when no
                                                    // output exists yet and the byte count matches the
                                                    // total. A short body leaves it in place, result 6
                                                    // follows and the next attempt resumes from it. A
                                                    // failed rename is fatal with result 2.
                                                    if (!outputFile.exists() && downloaded == totalSize && !partFile.renameTo(outputFile)) {
                                                        dataService.notifyError(2, true, details);
                                                        result = 2;
                                                        break download;
                                                    }
                                                    // 0 also covers a file that was already complete,
                                                    // where nothing was read.
                                                    result = outputFile.exists() ? 0 : 6;
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.d("QuranDownloadService", "exception while downloading: " + e);
                                            dataService.notifyError(3, false, details);
                                            result = 3;
                                        } finally {
                                            // Runs on every path, including the breaks out of the
                                            // download block.
                                            if (connection != null) {
                                                connection.disconnect();
                                            }
                                            if (bufferedOutputStream != null) {
                                                try {
                                                    bufferedOutputStream.close();
                                                } catch (IOException e) {
                                                }
                                            }
                                        }
                                        // Released at the end of each pass, so the lock is not
                                        // held during the 15 second pause before the next attempt.
                                        if (dataService.wakeLock.isHeld()) {
                                            dataService.wakeLock.release();
                                        }
                                        if (result == 0) {
                                            success = true;
                                            break;
                                        }
                                        if (result != 1 && result != 2) {
                                            if (result == 4) {
                                                if (!retried) {
                                                    attempt--;
                                                    retried = true;
                                                }
                                                if (attempt + 1 < 3) {
                                                    dataService.notifyError(result, false, details);
                                                }
                                            }
                                            attempt++;
                                            continue;
                                        }
                                        dataService.notifyError(result, true, details);
                                    } else {
                                        dataService.notifyError(DataService.cancelRequested ? 5 : result, true, details);
                                    }
                                    success = false;
                                    break;
                                }
                                // Cancels the notifications with ids 1 and 3 and shows a
                                // completion notification with the request's title before
                                // notifyDownloadSuccessful is called.
                                if (success) {
                                    String string = dataService.getString(R.string.download_successful);
                                    dataService.notificationManager.cancel(1);
                                    dataService.notificationManager.cancel(3);
                                    dataService.showNotification(details.title, string, false, 0, 0, false);
                                    dataService.notifyDownloadSuccessful(details);
                                }
                                // A success is recorded only for zip URLs. A failure is stored
                                // with whatever lastErrorIntent holds, which a later request with
                                // repeatLastError can rebroadcast.
                                if (success && endsWith) {
                                    dataService.successfulZipDownloads.put(downloadUrl, true);
                                } else if (!success) {
                                    dataService.recentlyFailedDownloads.put(downloadUrl, dataService.lastErrorIntent);
                                }
                                dataService.lastErrorIntent = null;
                            }
                        }
                    }
                }
                ((DataService) this.target).stopSelf(msg.arg1);
                break;
            default: {
                // With no listener set, every state is ignored.
                DefaultDownloadReceiver receiver = (DefaultDownloadReceiver) this.target;
                if (receiver.listener != null) {
                    Intent intent = (Intent) msg.obj;
                    String state = intent.getStringExtra("state");
                    // Success dismisses and drops the dialog, then calls the listener, which must
                    // be a Gnl_DosyaIndirme or the cast throws.
                    if ("success".equals(state)) {
                        Dialog dialog = receiver.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            receiver.progressDialog = null;
                        }
                        ((Gnl_DosyaIndirme) receiver.listener).onDownloadSuccess();
                    } else if ("error".equals(state)) {
                        ErrorMessages.getMessageRes(intent);
                        Dialog dialog = receiver.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            receiver.progressDialog = null;
                        }
                    } else {
                        // Downloading, processing and errorWillRetry each create the dialog on
                        // first use and show it again if it is hidden, before updating it.
                        if ("downloading".equals(state)) {
                            int progress = intent.getIntExtra("progress", -1);
                            long downloadedSize = intent.getLongExtra("downloadedSize", -1L);
                            long totalSize = intent.getLongExtra("totalSize", -1L);
                            if (receiver.progressDialog == null) {
                                receiver.createProgressDialog();
                                Dialog createdDialog = receiver.progressDialog;
                                if (createdDialog != null) {
                                    createdDialog.show();
                                }
                            }
                            Dialog dialog = receiver.progressDialog;
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    receiver.progressDialog.show();
                                }
                                Context context = receiver.context;
                                // A progress of -1 means the extra was absent, so the dialog
                                // switches to indeterminate mode and shows the download title.
                                if (progress != -1) {
                                    receiver.progressDialog.setIndeterminate(false);
                                    receiver.progressDialog.setMax(100);
                                    receiver.progressDialog.setProgress(progress);
                                    // Sizes are shown in MB with two decimals: 5242880 bytes gives
                                    // 5.00, and 524288 bytes gives .50 because the pattern has no
                                    // required integer digit.
                                    final DecimalFormat decimalFormat = new DecimalFormat("###.00");
                                    String downloadedText = decimalFormat.format((downloadedSize * 1.0d) / 1048576.0d);
                                    String totalText = decimalFormat.format((totalSize * 1.0d) / 1048576.0d);
                                    receiver.progressDialog.setMessage(String.format(context.getString(R.string.download_progress), downloadedText + " MB", totalText + " MB"));
                                } else {
                                    receiver.progressDialog.setIndeterminate(true);
                                    receiver.progressDialog.setMessage(Gnl_DosyaIndirme.downloadTitle + " " + context.getString(R.string.downloading_title));
                                }
                                return;
                            }
                        } else {
                            // Processing shows processedFiles of totalFiles when a percentage is
                            // present, and only the extracting title when it is not.
                            if ("processing".equals(state)) {
                                int progress = intent.getIntExtra("progress", -1);
                                int processedFiles = intent.getIntExtra("processedFiles", 0);
                                int totalFiles = intent.getIntExtra("totalFiles", 0);
                                if (receiver.progressDialog == null) {
                                    receiver.createProgressDialog();
                                    Dialog createdDialog = receiver.progressDialog;
                                    if (createdDialog != null) {
                                        createdDialog.show();
                                    }
                                }
                                Dialog dialog = receiver.progressDialog;
                                if (dialog != null) {
                                    if (!dialog.isShowing()) {
                                        receiver.progressDialog.show();
                                    }
                                    Context context = receiver.context;
                                    if (progress != -1) {
                                        receiver.progressDialog.setIndeterminate(false);
                                        receiver.progressDialog.setMax(100);
                                        receiver.progressDialog.setProgress(progress);
                                        receiver.progressDialog.setMessage(context.getString(R.string.extracting_title));
                                        receiver.progressDialog.setMessage(String.format(context.getString(R.string.process_progress), Integer.valueOf(processedFiles), Integer.valueOf(totalFiles)));
                                        return;
                                    }
                                    receiver.progressDialog.setIndeterminate(true);
                                    receiver.progressDialog.setMessage(context.getString(R.string.extracting_title));
                                    return;
                                }
                            } else if ("errorWillRetry".equals(state)) {
                                int messageRes = ErrorMessages.getMessageRes(intent);
                                if (receiver.progressDialog == null) {
                                    receiver.createProgressDialog();
                                    Dialog createdDialog = receiver.progressDialog;
                                    if (createdDialog != null) {
                                        createdDialog.show();
                                    }
                                }
                                Dialog dialog = receiver.progressDialog;
                                if (dialog != null) {
                                    if (!dialog.isShowing()) {
                                        receiver.progressDialog.show();
                                    }
                                    receiver.progressDialog.setMessage(receiver.context.getString(messageRes));
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Uses Handler's no-argument constructor, so messages run on the Looper of the thread that
     * builds it; kind 5 sends them to the receiver branch.
     */
    public ComponentHandler(DefaultDownloadReceiver receiver) {
        this.kind = 5;
        this.target = receiver;
    }
}

package uyg.kuranikerimmealfree.com.activty;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.List;

import app.loader.DataLoadTask;
import app.menu.ItemClickHandler;
import menu.MenuEntry;
import menu.PreparedListener;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.srv.DataService;
import uyg.kuranikerimmealfree.com.srv.DefaultDownloadReceiver;

/**
 * The download list: translations, recitations, meal audio or hatim videos, as downloadType says.
 * A tap has DataService download the file to where the app reads it; a progress dialog follows.
 */
public class Gnl_DosyaIndirme extends AppCompatActivity {
    /** 0 translation databases, 1 sura recitations, 2 meal audio, 3 videos. */
    public static int downloadType;
    /** 0 lists the 114 suras, 1 the 30 juz. */
    public static int listType;
    /** "1".."6": the reciter whose recitations are listed. */
    public static String reciterId = "1";
    public static String downloadTitle = "";

    public List items;
    public TextView messageText;
    public ListView fileListView;
    public DefaultDownloadReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translation_manager);
        findViewById(R.id.buttonLayout_tmp).setVisibility(View.GONE);
        messageText = findViewById(R.id.message_area);
        fileListView = findViewById(R.id.translation_list);
        fileListView.setOnItemClickListener(new ItemClickHandler(2, this));
        receiver = new DefaultDownloadReceiver(this, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(DataService.ACTION_PROGRESS));
        new DataLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The folder a file of this list is downloaded to, where the screens that use it look. */
    public static String destination() {
        switch (downloadType) {
            case 0:
                return MainActivity.dataDir + "database/";
            case 1:
                return recitationFile(reciterId, 0).getParent() + "/";
            default:
                return MainActivity.dataDir + "cuz/";
        }
    }

    public void download(MenuEntry entry) {
        if (entry.url.length() == 0) {
            Toast.makeText(this, R.string.adres_yok, Toast.LENGTH_LONG).show();
            return;
        }
        downloadTitle = entry.title;
        startService(new Intent(this, DataService.class).setAction(DataService.ACTION_DOWNLOAD)
                .putExtra("url", entry.url).putExtra("outputFileName", entry.fileName)
                .putExtra("notificationName", entry.title).putExtra("downloadKey", entry.fileName)
                .putExtra("downloadType", downloadType).putExtra("destination", destination()));
    }

    /** Where a reciter's recitation of a sura is kept once downloaded. */
    public static File recitationFile(String reciterId, long sura) {
        return new File(MainActivity.dataDir + "ses/" + reciterId + "/" + sura + ".mp3");
    }

    /**
     * What a sura's recitation by the reciter chosen in settings plays from: the downloaded file,
     * else that reciter's address.
     */
    public static String recitationSource(Context context, long sura) {
        String reciter = Ayarlar.getArabicImam(context);
        File file = recitationFile(reciter, sura);
        if (file.exists()) {
            return file.getPath();
        }
        String[] addresses = {AppUtils.kuranKiUrl, AppUtils.kuranAsUrl, AppUtils.kuranDkUrl,
                AppUtils.kuranMiUrl, AppUtils.kuranIdUrl, AppUtils.kuranSmUrl};
        return addresses[Integer.parseInt(reciter) - 1] + sura + ".mp3";
    }

    /**
     * A player for a sura's recitation (see recitationSource) that starts once prepared and then
     * shows reader 1's progress when reader is set; null, with a toast, when the recitation cannot
     * be opened.
     */
    public static MediaPlayer playRecitation(Context context, long sura, Suredetay_tasarim1 reader) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(recitationSource(context, sura)));
            player.setOnPreparedListener(new PreparedListener(reader));
            player.prepareAsync();
            return player;
        } catch (Exception e) {
            player.release();
            Toast.makeText(context, R.string.ses_yok, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /** Lists the files; one already downloaded says so. */
    public void showList() {
        fileListView.setAdapter(new DownloadListAdapter(this, items));
    }

    /** A downloaded translation joins the meal list of the settings. */
    public void onDownloadSuccess() {
        if (downloadType == 0) {
            Ayarlar.refreshPending = true;
        }
        showList();
        Toast.makeText(this, R.string.download_successful, Toast.LENGTH_LONG).show();
    }
}

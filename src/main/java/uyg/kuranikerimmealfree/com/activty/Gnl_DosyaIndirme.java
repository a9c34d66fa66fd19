package uyg.kuranikerimmealfree.com.activty;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.List;

import util.AppUtils;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * The download list: translations, recitations, meal audio or hatim videos, as downloadType says.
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

    public void showList() {
    }

    public void onDownloadSuccess() {
    }
}

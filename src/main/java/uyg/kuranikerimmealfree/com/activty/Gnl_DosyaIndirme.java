package uyg.kuranikerimmealfree.com.activty;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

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

    public void showList() {
    }

    public void onDownloadSuccess() {
    }
}

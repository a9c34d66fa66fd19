package uyg.kuranikerimmealfree.com.activty;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.loader.DataLoadTask;
import app.quran.db.FavoriteSuraStore;
import app.quran.list.AyahListFragment;
import app.quran.list.SurahDetailFragment;
import app.quran.list.VerseListFragment;
import jumpto.SuraJumpDialog;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.fragment.Sekmeler;

/**
 * Reader design 2: a sura in three tabs, Arabic, Latin transliteration and meal or translation,
 * under one header with the ayah count, juz and page.
 */
public class Suredetay_tasarim2 extends AppCompatActivity {
    public static Suredetay_tasarim2 currentInstance;
    public static long currentSuraNumber = 1;
    /** 0 loads the whole sura, n only ayah n. */
    public static int returnToListFlag;
    /** Row to select after loading; -1 selects the saved reading position. */
    public static int playingIndex = -1;
    public static int currentTab;
    /** The meal setting the meal tab shows. */
    public static String displayMode = "2";
    public static String translationMode = "2";
    /** True when the jump dialog is to start at the current sura. */
    public static boolean jumpDialogPending;
    /** Share text of the long-pressed verse. */
    public static String suredetay = "";
    public static TextView ayahCountView;
    public static TextView juzView;
    public static TextView pageView;
    public static View suraInfoLayout;
    public static MediaPlayer player;

    public FavoriteSuraStore favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
        displayMode = translationMode = Ayarlar.getMealLanguage(this);
        favorites = new FavoriteSuraStore(this);
        setContentView(R.layout.sekmeler);
        suraInfoLayout = findViewById(R.id.sure_detay_bilgi);
        ayahCountView = findViewById(R.id.txt_ayetsayisi);
        juzView = findViewById(R.id.txt_cuz);
        pageView = findViewById(R.id.txt_sayfa);
        setTitle(getResources().getStringArray(R.array.sura_names)[(int) currentSuraNumber - 1]);
        prepareTabs();
        ViewPager pager = findViewById(R.id.pager);
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new PageChangeListener(2, this));
        pager.setAdapter(new Sekmeler(getSupportFragmentManager(), this, new int[] {R.string.arapca, R.string.latince, R.string.meal},
                new Fragment[] {new VerseListFragment(), new SurahDetailFragment(), new AyahListFragment()}));
    }

    /** The tabs read the sura, the ayah filter and the row to select from these fields. */
    private static void prepareTabs() {
        VerseListFragment.suraId = currentSuraNumber;
        VerseListFragment.pageIndex = returnToListFlag;
        VerseListFragment.lastPosition = playingIndex;
        SurahDetailFragment.surahNo = currentSuraNumber;
        SurahDetailFragment.pageCount = returnToListFlag;
        SurahDetailFragment.lastHighlightedAyah = playingIndex;
        AyahListFragment.surahNo = currentSuraNumber;
        AyahListFragment.listCount = returnToListFlag;
        AyahListFragment.lastHighlightedAyah = playingIndex;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            return SuraJumpDialog.create(this, jumpDialogPending ? currentSuraNumber : 0, 1, this);
        }
        return new AlertDialog.Builder(this, R.style.MyDialogTheme1).setTitle(R.string.yardim)
                .setMessage(R.string.yardim_mesaj).setPositiveButton(R.string.alert_ok, null).create();
    }

    @Override
    protected void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }

    public static int getSavedSuraPage() {
        return currentInstance.getSharedPreferences("uyg.kuranikerimmealfree.com", 0)
                .getInt("s_" + currentSuraNumber, 1);
    }

    /** Shows currentSuraNumber (from returnToListFlag, at playingIndex) in the tabs already loaded. */
    public static void loadSura(long sura) {
        stopPlayback();
        prepareTabs();
        currentInstance.setTitle(currentInstance.getResources().getStringArray(R.array.sura_names)[(int) sura - 1]);
        new DataLoadTask().execute();
    }

    public static boolean isFavorite(long sura) {
        currentInstance.favorites.open();
        boolean favorite = currentInstance.favorites.isFavoriteSure(sura);
        currentInstance.favorites.close();
        return favorite;
    }

    public static void addToFavorites(long sura) {
        currentInstance.favorites.open();
        currentInstance.favorites.addFavorite(sura);
        currentInstance.favorites.close();
        Toast.makeText(currentInstance, sura + " nolu sûre favorilere eklendi...", Toast.LENGTH_LONG).show();
    }

    public static void removeFromFavorites(long sura) {
        currentInstance.favorites.open();
        currentInstance.favorites.deleteFavorites(1, sura);
        currentInstance.favorites.close();
        Toast.makeText(currentInstance, sura + " nolu sûre favorilerden silindi...", Toast.LENGTH_LONG).show();
    }

    /** Plays the sura's recitation: the downloaded file of the reciter from settings, else its address. */
    public static void playSura() {
        if (player != null) {
            player.start();
            return;
        }
        player = Gnl_DosyaIndirme.playRecitation(currentInstance, currentSuraNumber, null);
    }

    public static void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** The "Durdur" item: the recitation stops, and the next "Dinle" starts it from the beginning. */
    public static void resumePlayback() {
        stopPlayback();
    }

    public static void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void shareSura() {
        AppUtils.shareText(currentInstance, suredetay + "\n\nSample Apps  contact@apps.example", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
    }
}

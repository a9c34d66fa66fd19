package uyg.kuranikerimmealfree.com.activty;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.menu.AboutMenuClickListener;
import app.menu.DataLoadTask;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.fragment.HatimMenu;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku1;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku2;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku3;

/**
 * The launcher: sets up the app's settings and data folder, reads the app's settings file from its
 * server, installs the bundled database on the first run, and leads to the app's screens and the
 * about dialog.
 */
public class MainActivity extends AppCompatActivity {
    /** The app's data folder, ending in "/": downloads go below it. */
    public static String dataDir;
    public static String basePath;
    public static AppUtils appSettings;
    /** Prefs file and key under which the installed data version is kept. */
    public String versionPrefName = "uyg.kuranikerimmealfree.com.version";
    public Dialog aboutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        dataDir = getExternalFilesDir(null) + "/";
        basePath = dataDir;
        appSettings = new AppUtils(this);
        AppUtils.loadUrls();
        if (AppUtils.isNetworkAvailable()) {
            new app.loader.DataLoadTask(this, 0).execute();
        }
        if (!"103".equals(getSharedPreferences(versionPrefName, 0).getString(versionPrefName, ""))) {
            new DataLoadTask(this).execute();
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
    }

    /** Shows a screen of the app in place of the home menu; back returns to the menu. */
    public void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.icerik, fragment).addToBackStack(null).commit();
    }

    public void showDesign1(View view) {
        showScreen(new KuranMealOku1());
    }

    public void showDesign2(View view) {
        showScreen(new KuranMealOku2());
    }

    public void showDesign3(View view) {
        showScreen(new KuranMealOku3());
    }

    public void showHatim(View view) {
        showScreen(new HatimMenu());
    }

    public void showSettings(View view) {
        showScreen(new Ayarlar());
    }

    public void showSearch(View view) {
        onSearchRequested();
    }

    public void showAbout(View view) {
        aboutDialog = new Dialog(this);
        aboutDialog.setTitle(R.string.hakkinda);
        aboutDialog.setContentView(R.layout.about);
        int[] ids = {R.id.about_rate, R.id.about_share, R.id.about_feedback, R.id.about_facebook,
                R.id.about_instagram, R.id.about_publisher};
        for (int option = 0; option < ids.length; option++) {
            aboutDialog.findViewById(ids[option]).setOnClickListener(new AboutMenuClickListener(this, option));
        }
        aboutDialog.show();
    }
}

/*
 * Robolectric tests that start MainActivity through AppTest's launch() and check what a user meets
 * first. They cover the home menu and the data folder path, the Quran database the first start
 * installs, and the update notice driven by a properties file fetched from a local HTTP server.
 * They also check the share action in the about dialog. idle() runs queued main-thread work before
 * the effects of a click are read.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import app.model.Note;
import fi.iki.elonen.SimpleWebServer;
import java.nio.file.Files;
import app.quran.db.QuranDatabase;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.DownloadServer;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * JUnit gives each test a new folder and deletes it afterwards; the update test serves its
     * properties file from it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherShowsTheHomeMenu() {
        MainActivity activity = launch();
        assertEquals("Hakkında", ((Button) activity.findViewById(R.id.menu_hakkinda)).getText().toString());
        assertTrue(MainActivity.dataDir.endsWith("/"));
    }

    @Test
    public void firstStartInstallsTheQuranDatabase() {
        MainActivity activity = launch();
        // The install version is saved in a preferences file whose name is also the key, and reads
        // "103" after the first start.
        assertEquals("103", activity.getSharedPreferences(activity.versionPrefName, 0).getString(activity.versionPrefName, ""));
        QuranDatabase database = new QuranDatabase(activity);
        database.openDatabase();
        // loadArabicAyahs(0, 1) gives eight Note rows; the first has stamp 999 and the last stamp
        // 7.
        ArrayList rows = database.loadArabicAyahs(0, 1);
        for (String table : new String[] {"arapca", "latince", "meal_diyanet"}) {
            Cursor count = database.database.rawQuery("SELECT COUNT(*) FROM " + table, null);
            count.moveToFirst();
            // 6236 is the number of verses in the Quran, so each of the three tables holds one row
            // per verse.
            assertEquals(6236, count.getInt(0));
            count.close();
        }
        database.close();
        assertEquals(8, rows.size());
        assertEquals(999L, ((Note) rows.get(0)).stamp);
        assertEquals(7L, ((Note) rows.get(7)).stamp);
    }

    @Test
    public void aServedVersionOtherThanTheAppsShowsTheUpdateNoticeAndTheAppsOwnNone() throws Exception {
        serve();
        launch();
        // After serve(), the first launch must show no AlertDialog, so the version it serves
        // causes no notice.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Files.write(folder.newFile("ayarlar.properties").toPath(), "version=2.0\n".getBytes("UTF-8"));
        // Port 0 lets the server pick a free port, which is read back to build the "url" setting
        // that the second launch fetches.
        SimpleWebServer other = DownloadServer.start(0, folder.getRoot());
        context().getSharedPreferences("Settings", 0).edit()
                .putString("url", "http://127.0.0.1:" + other.getListeningPort() + "/ayarlar.properties").commit();
        MainActivity activity = launch();
        // The server stops as soon as launch() returns, so the version check must have finished
        // inside launch().
        other.stop();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button of the notice starts an activity for the store page of this package.
        assertEquals("market://details?id=uyg.kuranikerimmealfree.com", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShareSendsTheShareText() {
        MainActivity activity = launch();
        activity.findViewById(R.id.menu_hakkinda).performClick();
        activity.aboutDialog.findViewById(R.id.about_share).performClick();
        // The share button closes the about dialog before it sends the text.
        assertFalse(activity.aboutDialog.isShowing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.paylas_uygulama_yazi)));
        // The shared text is the paylas_uygulama_yazi string, and the whole text ends with this
        // package's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=uyg.kuranikerimmealfree.com"));
    }
}

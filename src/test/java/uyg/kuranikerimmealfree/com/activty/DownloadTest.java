/*
 * Robolectric tests of file downloads started from the settings screen. A row of Gnl_DosyaIndirme
 * is tapped, and the DataService intent that tap starts is built and run by hand. The test then
 * polls until the result appears on disk, in a settings flag or in the progress dialog. Files come
 * from the local server started by serve(), whose address the app uses as its base URL.
 * DataService.cancelRequested is static, so it is reset after each test to keep a cancel from
 * leaking into the next one.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.preference.ListPreference;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.srv.DataService;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {
    /**
     * The translation file the server returns; downloaded bytes are compared against it.
     */
    private static final File SERVED = new File("target/sunucu/kurandata/meal_sahihenglish.mp3");
    private String address;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // Starts the local server before each test and keeps its address for URL checks.
        address = serve();
    }

    @After
    public void allowDownloads() {
        DataService.cancelRequested = false;
    }

    /** Settings, "mealindir": the translation list. */
    private static Gnl_DosyaIndirme openTranslations(MainActivity main) {
        main.findViewById(R.id.menu_ayarlar).performClick();
        idle();
        Ayarlar settings = (Ayarlar) main.getSupportFragmentManager().findFragmentById(R.id.icerik);
        settings.findPreference("mealindir").performClick();
        return next(main, Gnl_DosyaIndirme.class);
    }

    /** Taps a row and runs the download service the tap started, as Android would. */
    private static DataService tapAndRun(Gnl_DosyaIndirme list, int row) {
        tap(list.fileListView, row);
        Intent request = shadowOf(list).getNextStartedService();
        // Robolectric records started services without running them. The service is therefore
        // created here and onStartCommand is called directly with start id 1.
        DataService service = Robolectric.buildService(DataService.class, request).create().get();
        service.onStartCommand(request, 0, 1);
        return service;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, sleeping 10 ms and draining the main looper each time, which caps
        // the wait at about five seconds. It does not fail on timeout; the assertions that follow
        // do.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    @Test
    public void aDownloadedTranslationJoinsTheMealList() throws Exception {
        MainActivity main = launch();
        Gnl_DosyaIndirme list = openTranslations(main);
        // The translation list has 41 rows, and row 24 is English-1.
        assertEquals(41, list.fileListView.getAdapter().getCount());
        assertEquals("English-1", ((menu.MenuEntry) list.items.get(24)).title);
        tapAndRun(list, 24);
        File file = new File(MainActivity.dataDir + "database/meal_037.db");
        // Waits on Ayarlar.refreshPending rather than on the file. The byte comparison then shows
        // the file was complete once the flag was set.
        await(() -> Ayarlar.refreshPending);
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(file.toPath()));
        list.finish();
        // onResume is called by hand so the settings fragment rebuilds its meal choices, which
        // must now include English-1.
        main.getSupportFragmentManager().findFragmentById(R.id.icerik).onResume();
        ListPreference meal = ((Ayarlar) main.getSupportFragmentManager().findFragmentById(R.id.icerik)).findPreference("meal");
        assertTrue(Arrays.asList(meal.getEntries()).contains("English-1"));
    }

    @Test
    public void aReciterDownloadIsWhereTheReadersPlayFromIt() throws Exception {
        MainActivity main = launch();
        // At launch the recitation base URL already points at the local server's ses/2/ path.
        assertEquals(address + "ses/2/", main.getSharedPreferences("Settings", 0).getString("urlkuranas", ""));
        main.findViewById(R.id.menu_ayarlar).performClick();
        idle();
        ((Ayarlar) main.getSupportFragmentManager().findFragmentById(R.id.icerik)).findPreference("arapcasureindir").performClick();
        SesDosyalari reciters = next(main, SesDosyalari.class);
        assertEquals(7, reciters.translationListView.getAdapter().getCount());
        tap(reciters.translationListView, 2);
        Gnl_DosyaIndirme suras = next(reciters, Gnl_DosyaIndirme.class);
        assertEquals(114, suras.fileListView.getAdapter().getCount());
        // Row 111 is sura 112. Once the file exists, recitationSource must return its local path.
        tapAndRun(suras, 111);
        File file = Gnl_DosyaIndirme.recitationFile("2", 112);
        await(file::exists);
        assertTrue(file.length() > 0);
        assertEquals(file.getPath(), Gnl_DosyaIndirme.recitationSource(main, 112));
    }

    @Test
    public void aPartialFileResumesWithARangeRequest() throws Exception {
        MainActivity main = launch();
        Gnl_DosyaIndirme list = openTranslations(main);
        File dir = new File(MainActivity.dataDir + "database/");
        dir.mkdirs();
        // Writes 4096 zero bytes as meal_037.db.part before the download starts.
        byte[] head = new byte[4096];
        Files.write(new File(dir, "meal_037.db.part").toPath(), head);
        tapAndRun(list, 24);
        File file = new File(dir, "meal_037.db");
        await(file::exists);
        byte[] served = Files.readAllBytes(SERVED.toPath());
        byte[] got = Files.readAllBytes(file.toPath());
        // After resuming, the result has the served length, keeps the local zeros in bytes 0–4095
        // and holds the served bytes from offset 4096 on.
        assertEquals(served.length, got.length);
        assertArrayEquals(head, Arrays.copyOfRange(got, 0, 4096));
        assertArrayEquals(Arrays.copyOfRange(served, 4096, served.length), Arrays.copyOfRange(got, 4096, got.length));
    }

    @Test
    public void aMissingFileShowsItsErrorAndACancelEndsIt() throws Exception {
        MainActivity main = launch();
        Gnl_DosyaIndirme list = openTranslations(main);
        // Row 0 asks for a file the server lacks, so the receiver's progress dialog must show the
        // hata_ag network error.
        DataService service = tapAndRun(list, 0);
        await(() -> list.receiver.progressDialog != null
                && String.valueOf(shadowOf(list.receiver.progressDialog).getMessage()).equals(list.getString(R.string.hata_ag)));
        assertEquals(list.getString(R.string.hata_ag), shadowOf(list.receiver.progressDialog).getMessage().toString());
        // Setting the static cancel flag and interrupting the worker thread ends the download. The
        // dialog closes, notification 3 carries the hata_iptal text and no meal_002.db is left.
        DataService.cancelRequested = true;
        service.thread.interrupt();
        NotificationManager notifications = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> list.receiver.progressDialog == null);
        assertEquals(list.getString(R.string.hata_iptal),
                shadowOf(notifications).getNotification(3).extras.getString("android.text"));
        assertTrue(!new File(MainActivity.dataDir + "database/meal_002.db").exists());
    }
}

/*
 * Robolectric tests of the hatim screen: the 30-cell juz GridView in HatimMenu, HatimVideo for
 * playing one juz, and the prayer and verses-of-prostration screens opened from its menu. Read
 * marks live in per-juz SharedPreferences files named cuzN, whose cuzN key is set to 1 when juz N
 * is read. The selected cell is stored in "pos" and the playback position in "Oku" under OkuN;
 * tests seed or read these directly. Ad behaviour is steered through static switches on AdView,
 * InterstitialAd and AppSettings, which the @After method restores.
 */
package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.mobilrek.ads.Banner;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import settings.AppSettings;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.fragment.HatimMenu;

@RunWith(RobolectricTestRunner.class)
public class HatimTest extends AppTest {

    private static GridView grid(MainActivity main) {
        return main.findViewById(R.id.gvLevelGroup);
    }

    private static boolean markedRead(GridView grid, int position) {
        // A cell counts as read only when its background is a ColorDrawable of exactly 0xFF2E7D32;
        // any other kind of background makes the cast throw.
        TextView cell = (TextView) grid.getAdapter().getView(position, null, grid);
        return ((ColorDrawable) cell.getBackground()).getColor() == 0xFF2E7D32;
    }

    private static HatimVideo openJuz(MainActivity main, int position) {
        tap(grid(main), position);
        return next(main, HatimVideo.class);
    }

    @Test
    public void theGridShowsThirtyJuzAndOrderedReadingWaitsForThePreviousOne() {
        // Ordered reading is checked with hatmiserif_siralama set to false, and a stored pos of 2
        // preselects cell 2.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("hatmiserif_siralama", false).commit();
        context().getSharedPreferences("pos", 0).edit().putInt("pos", 2).commit();
        MainActivity main = openHome(R.id.menu_hatim);
        assertEquals(30, grid(main).getAdapter().getCount());
        assertEquals(2, grid(main).getSelectedItemPosition());
        // A second onCreateView must still leave 30 items, not add another set.
        main.getSupportFragmentManager().findFragmentById(R.id.icerik).onCreateView(main.getLayoutInflater(), null, null);
        assertEquals(30, ((HatimMenu) main.getSupportFragmentManager().findFragmentById(R.id.icerik)).items.size());
        // Cell 3 is juz 4. With cuz3 unset, no activity starts and a toast names juz 3 as unread.
        // Once cuz3 is marked read, the juz opens and pos becomes 3.
        tap(grid(main), 3);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("3. cüz okunmadan"));
        main.getSharedPreferences("cuz3", 0).edit().putInt("cuz3", 1).commit();
        HatimVideo video = openJuz(main, 3);
        assertEquals("Cüz-4", video.getSupportActionBar().getTitle().toString());
        assertEquals(4L, HatimVideo.juzNum);
        assertEquals(3, main.getSharedPreferences("pos", 0).getInt("pos", 0));
    }

    @Test
    public void aDownloadedJuzPlaysAndResumesWhereItWasLeft() {
        MainActivity main = openHome(R.id.menu_hatim);
        new File(MainActivity.dataDir + "cuz").mkdirs();
        // The mp4 is created only after the video screen opens and is still played, so the local
        // file is looked up when playback starts.
        HatimVideo video = openJuz(main, 0);
        assertTrue(new File(MainActivity.dataDir + "cuz/1.mp4").getParentFile().exists());
        try {
            new File(MainActivity.dataDir + "cuz/1.mp4").createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        video.onOptionsItemSelected(new RoboMenuItem(R.id.video_baslat));
        assertEquals(MainActivity.dataDir + "cuz/1.mp4", shadowOf(video.mVideoView).getVideoURIString());
        video.mVideoView.seekTo(42000);
        // savePosition stores the 42000 ms position as Oku1, and a reopened juz 1 reads it back
        // into mSeekPosition.
        video.savePosition();
        assertEquals(42000, video.getSharedPreferences("Oku", 0).getInt("Oku1", 0));
        video.finish();
        HatimVideo again = openJuz(main, 0);
        assertEquals(42000, again.mSeekPosition);
        // Starting the resumed video must return within one second and sit at 42000 ms.
        long pressed = System.nanoTime();
        again.onOptionsItemSelected(new RoboMenuItem(R.id.video_baslat));
        assertTrue(System.nanoTime() - pressed < 1_000_000_000L);
        assertEquals(42000, again.mVideoView.getCurrentPosition());
    }

    @Test
    public void aJuzNotDownloadedStreamsFromTheHatimAddress() throws Exception {
        String address = serve();
        MainActivity main = openHome(R.id.menu_hatim);
        // Cell 29 is juz 30. With no local file it streams from address + hatim/30.mov; once
        // cuz/30.mp4 exists, the same action plays the local file.
        HatimVideo video = openJuz(main, 29);
        video.onOptionsItemSelected(new RoboMenuItem(R.id.video_baslat));
        assertEquals(address + "hatim/30.mov", shadowOf(video.mVideoView).getVideoURIString());
        new File(MainActivity.dataDir + "cuz").mkdirs();
        new File(MainActivity.dataDir + "cuz/30.mp4").createNewFile();
        video.onOptionsItemSelected(new RoboMenuItem(R.id.video_baslat));
        assertEquals(MainActivity.dataDir + "cuz/30.mp4", shadowOf(video.mVideoView).getVideoURIString());
    }

    @Test
    public void leavingAsksToMarkTheJuzAndAFinishedVideoMarksIt() {
        // A sesvhiz value of "6" must give a playback speed of 1.5.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("sesvhiz", "6").commit();
        MainActivity main = openHome(R.id.menu_hatim);
        HatimVideo video = openJuz(main, 4);
        assertEquals(1.5f, video.ses_hiz, 0f);
        // Back asks whether to mark the juz; confirming writes cuz5 = 1 and finishes the screen.
        video.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, video.getSharedPreferences("cuz5", 0).getInt("cuz5", 0));
        assertTrue(video.isFinishing());
        HatimVideo next = openJuz(main, 5);
        next.onOptionsItemSelected(new RoboMenuItem(R.id.video_baslat));
        next.mVideoView.seekTo(60000);
        // Firing the completion listener marks juz 6 read. Back on the grid, cell 5 shows as read,
        // and a reopened juz 6 starts at 0.
        shadowOf(next.mVideoView).getOnCompletionListener().onCompletion(null);
        assertEquals(1, next.getSharedPreferences("cuz6", 0).getInt("cuz6", 0));
        next.onBackPressed();
        idle();
        assertTrue(markedRead(grid(main), 5));
        assertEquals(0, openJuz(main, 5).mSeekPosition);
    }

    @Test
    public void theHatimPrayerAndTheVersesOfProstrationShow() {
        MainActivity main = openHome(R.id.menu_hatim);
        HatimMenu menu = (HatimMenu) main.getSupportFragmentManager().findFragmentById(R.id.icerik);
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.hatimdua));
        HatimDuasi prayer = next(main, HatimDuasi.class);
        assertEquals(prayer.getString(R.string.hatim_duasi_metni), ((TextView) prayer.findViewById(R.id.hatimdua)).getText().toString());
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.tilavet));
        TilavetSecdesi verses = next(main, TilavetSecdesi.class);
        ListView list = verses.findViewById(R.id.list);
        assertEquals(14, list.getAdapter().getCount());
        assertTrue(((String) list.getAdapter().getItem(13)).contains("sen secde et, Rabbine yaklaş"));
        // After the list opens, the ad container holds one view.
        assertEquals(1, TilavetSecdesi.adContainer.getChildCount());
        // ListView creates child rows only during layout. The list is therefore laid out at 480 by
        // 20000 px, tall enough for child 11 to exist; long-pressing it shares 53:62.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        list.getChildAt(11).performLongClick();
        Intent share = shadowOf(verses).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sûre:53. Sûre (Necm Sûresi), 62. Ayet\n\nفَٱسۡجُدُواْ"));
    }

    @After
    public void restoreAdNetworks() {
        // The ad switches are static and persist between tests, so loads are allowed to succeed
        // again and both mobilrek settings return to "1".
        AdView.failLoads = false;
        InterstitialAd.failLoads = false;
        AppSettings.mobilrekBanner = "1";
        AppSettings.mobilrekInterstitial = "1";
    }

    private static TilavetSecdesi openVersesOfProstration(MainActivity main, long adCount) {
        // Seeds the count stored in reklam_TilavetSecdesi before opening the screen; the ad test
        // uses counts 4 and 9.
        context().getSharedPreferences("reklam_TilavetSecdesi", 0).edit().putLong("count", adCount).commit();
        main.getSupportFragmentManager().findFragmentById(R.id.icerik).onOptionsItemSelected(new RoboMenuItem(R.id.tilavet));
        return next(main, TilavetSecdesi.class);
    }

    @Test
    public void theVersesOfProstrationShowTheInterstitialAtItsTurnAndFallBackToMobilrek() {
        AppSettings.mobilrekBanner = "0";
        AppSettings.mobilrekInterstitial = "0";
        MainActivity main = openHome(R.id.menu_hatim);
        // With mobilrek off, a count of 4 must leave the interstitial reporting isAdInvalidated.
        assertTrue(openVersesOfProstration(main, 4).interstitialAd.isAdInvalidated());
        // With both AdView and InterstitialAd failing to load at count 9, the container must hold
        // a mobilrek Banner and the fallback interstitial must be shown.
        AdView.failLoads = true;
        InterstitialAd.failLoads = true;
        TilavetSecdesi fallback = openVersesOfProstration(main, 9);
        assertTrue(TilavetSecdesi.adContainer.getChildAt(0) instanceof Banner);
        assertTrue(fallback.fallbackAd.shown);
    }

    @Test
    public void resettingTheMarksInSettingsClearsTheGrid() {
        // Juz 1 is seeded as read so the reset has a mark to clear.
        context().getSharedPreferences("cuz1", 0).edit().putInt("cuz1", 1).commit();
        MainActivity main = openHome(R.id.menu_hatim);
        assertTrue(markedRead(grid(main), 0));
        main.onBackPressed();
        idle();
        // The reset is run from the hatmiserifguncelleme preference and confirmed in its dialog.
        // The hatim tab is then reopened so the grid is read afresh.
        main.findViewById(R.id.menu_ayarlar).performClick();
        idle();
        ((Ayarlar) main.getSupportFragmentManager().findFragmentById(R.id.icerik)).findPreference("hatmiserifguncelleme").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.onBackPressed();
        idle();
        main.findViewById(R.id.menu_hatim).performClick();
        idle();
        assertTrue(!markedRead(grid(main), 0));
    }
}

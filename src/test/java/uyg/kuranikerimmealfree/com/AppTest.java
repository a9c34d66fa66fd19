package uyg.kuranikerimmealfree.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import fi.iki.elonen.SimpleWebServer;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.DownloadServer;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

/**
 * Base of the app's tests: background tasks run at once, the app starts as the launcher does, and
 * its settings file is read from nowhere unless a test serves it.
 */
public abstract class AppTest {
    private static SimpleWebServer server;

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context().getSharedPreferences("Settings", 0).edit().putString("url", "").commit();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Starts the download server stand-in on a free port and points the app's one "url" setting at
     * its settings file; returns the server's address.
     */
    public static String serve() throws IOException {
        server = DownloadServer.start(0, new File("stubs/sunucu"), new File("target/sunucu"));
        String address = "http://127.0.0.1:" + server.getListeningPort() + "/";
        context().getSharedPreferences("Settings", 0).edit().putString("url", address + "ayarlar.properties").commit();
        return address;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActivityController<MainActivity> main;

    /** Puts the stand-in server's Sahih International translation where a download leaves it. */
    public static void installTranslation(String file) throws IOException {
        File dir = new File(MainActivity.dataDir + "database/");
        dir.mkdirs();
        Files.copy(new File("target/sunucu/kurandata/meal_sahihenglish.mp3").toPath(), new File(dir, file).toPath());
    }

    /** Starts MainActivity through the manifest's launcher intent and lets its first run finish. */
    public static MainActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return main.get();
    }

    /** MainActivity comes back to the front, as when the screen opened over it closes. */
    public static void backToMain() {
        main.pause().stop().restart().start().resume();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a home screen of MainActivity through its menu button. */
    public static MainActivity openHome(int button) {
        MainActivity main = launch();
        main.findViewById(button).performClick();
        idle();
        return main;
    }

    /** The list of the given fragment class on the open home screen. */
    public static ListView list(MainActivity main, Class<?> fragment) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.icerik);
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (fragment.isInstance(child)) {
                return child.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError(fragment);
    }

    public static void tap(AbsListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    public static void longPress(ListView list, int row) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
    }

    /** Chooses a context menu item as the activity receives it. */
    public static void select(Activity activity, int id) {
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(id));
        idle();
    }

    /** Starts the activity that from started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }
}

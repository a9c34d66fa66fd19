package uyg.kuranikerimmealfree.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

/** Base of the app's tests: background tasks run at once, and the app starts as the launcher does. */
public abstract class AppTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts MainActivity through the manifest's launcher intent and lets its first run finish. */
    public static MainActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

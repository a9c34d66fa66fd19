package uyg.kuranikerimmealfree.com.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherShowsTheHomeMenu() {
        MainActivity activity = launch();
        assertEquals("Hakkında", ((Button) activity.findViewById(R.id.menu_hakkinda)).getText().toString());
        assertTrue(MainActivity.dataDir.endsWith("/"));
    }

    @Test
    public void aboutShareSendsTheShareText() {
        MainActivity activity = launch();
        activity.findViewById(R.id.menu_hakkinda).performClick();
        activity.aboutDialog.findViewById(R.id.about_share).performClick();
        assertFalse(activity.aboutDialog.isShowing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.paylas_uygulama_yazi)));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=uyg.kuranikerimmealfree.com"));
    }
}

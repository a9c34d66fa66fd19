/*
 * Exercises StateListParser in two roles. Built from an XML resource, it reads a state set and
 * maps state ids to layouts, giving -1 for an id it does not hold. Built from a view, it shifts
 * that view vertically from a progress value and a list of inset animations.
 */
package app.motion.state;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.View;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import uyg.kuranikerimmealfree.com.R;

@RunWith(RobolectricTestRunner.class)
public class StateListParserTest {

    @Test
    public void aStateSetIsParsedAndAStateFoundForASize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XmlResourceParser xml = context.getResources().getXml(R.xml.durum_kumesi);
        // Steps the parser past the document start to the root element's start tag before the
        // constructor reads it.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        StateListParser states = new StateListParser(context, xml);
        assertEquals(R.id.durum_dar, states.stateId);
        assertEquals(R.layout.sure_row, states.findState(R.id.durum_dar));
        assertEquals(R.layout.quran_list, states.findState(R.id.durum_genis));
        // R.id.list is a real id but not one of the set's states, so the lookup returns -1 instead
        // of throwing.
        assertEquals(-1, states.findState(R.id.list));
    }

    @Test
    public void theKeyboardInsetSlidesTheViewBack() {
        View view = new View(RuntimeEnvironment.getApplication());
        StateListParser translation = new StateListParser(view);
        translation.progress = 200;
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 100);
        bars.setFraction(0.5f);
        WindowInsetsAnimationCompat keyboard = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 100);
        keyboard.setFraction(0.25f);
        translation.applyTranslation(null, Arrays.asList(bars, keyboard));
        // A status-bar animation is listed next to the keyboard one. Starting from progress 200,
        // with the keyboard at fraction 0.25, the view must end with a translation of exactly 150.
        assertEquals(150f, view.getTranslationY(), 0f);
    }
}

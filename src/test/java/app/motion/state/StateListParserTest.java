package app.motion.state;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.View;
import compat.WidgetInfo;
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
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        StateListParser states = new StateListParser(context, xml);
        assertEquals(R.id.durum_dar, states.stateId);
        assertEquals(R.layout.sure_row, states.findState(R.id.durum_dar));
        assertEquals(R.layout.quran_list, states.findState(R.id.durum_genis));
        assertEquals(-1, states.findState(R.id.list));
    }

    @Test
    public void theKeyboardInsetSlidesTheViewBack() {
        View view = new View(RuntimeEnvironment.getApplication());
        StateListParser translation = new StateListParser(view);
        translation.progress = 200;
        translation.applyTranslation(null, Arrays.asList(new WidgetInfo(1, 0.5f), new WidgetInfo(8, 0.25f)));
        assertEquals(150f, view.getTranslationY(), 0f);
    }
}

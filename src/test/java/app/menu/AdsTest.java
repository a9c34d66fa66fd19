/*
 * Checks the ad area on the search screen. When the first network works, it shows that network's
 * banner; when that banner fails to load, the other network's banner takes its place; when both
 * networks are switched off, the area is hidden and empty. The tests change static switches, so an
 * after-hook puts them back for later tests.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.ads.AdView;
import com.mobilrek.ads.Banner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import settings.AppSettings;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    @After
    public void restoreAdNetworks() {
        AdView.failLoads = false;
        AppSettings.mobilrekBanner = "1";
        AppSettings.facebookBanner = "1";
    }

    private static LinearLayout openSearchAds() {
        // Launches MainActivity first, so its first run is done before the search screen is built.
        launch();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        return search.findViewById(R.id.reklam);
    }

    @Test
    public void aScreenShowsTheBanner() {
        LinearLayout ads = openSearchAds();
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals("Reklam", ((TextView) ads.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedBannerFallsBackToTheOtherNetwork() {
        // Every AdView load now fails, so the area must hold just one child, the Banner.
        AdView.failLoads = true;
        LinearLayout ads = openSearchAds();
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void withBothNetworksSwitchedOffTheAdAreaIsGone() {
        // With both switches set to "0", no banner is requested at all, rather than one being
        // loaded and then failing.
        AppSettings.mobilrekBanner = "0";
        AppSettings.facebookBanner = "0";
        LinearLayout ads = openSearchAds();
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }
}

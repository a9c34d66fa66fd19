/*
 * Robolectric tests for the Ayarlar settings fragment, which open() reaches from MainActivity's
 * settings menu. The tests check that list settings show the label of the chosen value as their
 * summary. They also check that a meal setting naming a missing translation file falls back to
 * "2". Once the file is installed and refreshPending is set, the meal list offers that file again.
 */
package uyg.kuranikerimmealfree.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest extends AppTest {

    /**
     * idle() lets the fragment transaction commit, so the fragment can be found in R.id.icerik.
     */
    private static Ayarlar open(MainActivity activity) {
        activity.findViewById(R.id.menu_ayarlar).performClick();
        idle();
        return (Ayarlar) activity.getSupportFragmentManager().findFragmentById(R.id.icerik);
    }

    @Test
    public void changingAListSettingUpdatesItsSummary() {
        Ayarlar settings = open(launch());
        Preference background = settings.findPreference("arkaplan");
        // By default arkaplan shows "Kahverengi"; the value "3" shows "Siyah".
        assertEquals("Kahverengi", background.getSummary().toString());
        // callChangeListener returns true when the listener accepts the value; this test then
        // reads the summary, which the listener updates.
        assertTrue(background.callChangeListener("3"));
        assertEquals("Siyah", background.getSummary().toString());
        Preference order = settings.findPreference("siralama");
        order.callChangeListener("1");
        assertEquals("İniş Sırasına Göre", order.getSummary().toString());
        Preference speed = settings.findPreference("seshiz");
        speed.callChangeListener("6");
        // The speed value "6" shows "1.5 (Hızlı)".
        assertEquals("1.5 (Hızlı)", speed.getSummary().toString());
        Preference meal = settings.findPreference("meal");
        meal.callChangeListener("meal_016.db");
        assertEquals("Tefhimu'l Kur'an", meal.getSummary().toString());
    }

    @Test
    public void aChosenTranslationWhoseFileIsGoneFallsBackToTheDiyanetMealAndCanBePickedAgain() throws Exception {
        MainActivity activity = launch();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("meal", "meal_037.db").commit();
        Preference meal = open(activity).findPreference("meal");
        // meal_037.db does not exist yet, so getMealLanguage gives "2" and the summary reads
        // "Diyanet".
        assertEquals("2", Ayarlar.getMealLanguage(activity));
        assertEquals("Diyanet", meal.getSummary().toString());
        installTranslation("meal_037.db");
        // The file is installed and refreshPending is set before backToMain() and the click that
        // opens the list again.
        Ayarlar.refreshPending = true;
        backToMain();
        meal.performClick();
        idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fourth item (position 3) of the rebuilt list is meal_037.db, which shows
        // "English-1".
        choice.getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals("English-1", meal.getSummary().toString());
        assertEquals("meal_037.db", Ayarlar.getMealLanguage(activity));
    }
}

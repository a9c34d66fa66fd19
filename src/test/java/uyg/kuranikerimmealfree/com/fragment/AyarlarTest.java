package uyg.kuranikerimmealfree.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import app.quran.db.TranslationTest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import uyg.kuranikerimmealfree.com.AppTest;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest extends AppTest {

    private static Ayarlar open(MainActivity activity) {
        activity.findViewById(R.id.menu_ayarlar).performClick();
        idle();
        return (Ayarlar) activity.getSupportFragmentManager().findFragmentById(R.id.icerik);
    }

    @Test
    public void changingAListSettingUpdatesItsSummary() {
        Ayarlar settings = open(launch());
        Preference background = settings.findPreference("arkaplan");
        assertEquals("Kahverengi", background.getSummary().toString());
        assertTrue(background.callChangeListener("3"));
        assertEquals("Siyah", background.getSummary().toString());
        Preference order = settings.findPreference("siralama");
        order.callChangeListener("1");
        assertEquals("İniş Sırasına Göre", order.getSummary().toString());
        Preference speed = settings.findPreference("seshiz");
        speed.callChangeListener("6");
        assertEquals("1.5 (Hızlı)", speed.getSummary().toString());
    }

    @Test
    public void aChosenTranslationWhoseFileIsGoneFallsBackToTheDiyanetMeal() {
        MainActivity activity = launch();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("meal", "meal_037.db").commit();
        Preference meal = open(activity).findPreference("meal");
        assertEquals("2", Ayarlar.getMealLanguage(activity));
        assertEquals("Diyanet", meal.getSummary().toString());
    }

    @Test
    public void aGetterReadsTheStoredValue() {
        MainActivity activity = launch();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("txtSize", 26).putString("meal", "1").commit();
        assertEquals(26, Ayarlar.getTextSize(activity));
        assertEquals("1", Ayarlar.getMealLanguage(activity));
    }

    @Test
    public void resetDialogYesClearsTheReadingMarks() {
        MainActivity activity = launch();
        activity.getSharedPreferences("cuz5", 0).edit().putInt("cuz5", 1).commit();
        Ayarlar settings = open(activity);
        settings.findPreference("hatmiserifguncelleme").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, activity.getSharedPreferences("cuz5", 0).getInt("cuz5", -1));
    }

    @Test
    public void mealListOffersADownloadedTranslation() {
        MainActivity activity = launch();
        TranslationTest.installTranslation("meal_003.db");
        ListPreference meal = open(activity).findPreference("meal");
        assertEquals(Arrays.asList("Arapça", "Latince", "Diyanet", "Ali Bulaç"), Arrays.asList(meal.getEntries()));
        assertEquals("meal_003.db", meal.getEntryValues()[3]);
    }
}

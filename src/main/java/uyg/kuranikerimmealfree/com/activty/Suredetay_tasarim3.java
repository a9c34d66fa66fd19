package uyg.kuranikerimmealfree.com.activty;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reader design 3: the mushaf page by page.
 */
public class Suredetay_tasarim3 extends AppCompatActivity {
    /** The meal setting the pages show: "0" Arabic, "1" Latin, "2" Diyanet, else a translation file. */
    public static String translationMode = "2";
}

package uyg.kuranikerimmealfree.com.activty;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hatim prayer.
 */
public class HatimDuasi extends AppCompatActivity {
}

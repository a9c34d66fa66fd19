/*
 * Shows the hatim prayer as one scrolling text view built in code rather than from a layout, under
 * the prayer's title.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uyg.kuranikerimmealfree.com.R;

/**
 * The hatim prayer.
 */
public class HatimDuasi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hatim_duasi);
        TextView text = new TextView(this);
        text.setId(R.id.hatimdua);
        text.setText(R.string.hatim_duasi_metni);
        text.setTextSize(20);
        // Turns 16 dp into pixels: on a screen of density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}

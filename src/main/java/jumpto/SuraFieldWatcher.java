package jumpto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.quran.data.QuranData;

/**
 * Follows the sura field of the jump dialog: once it holds "N. name", the ayah field offers 1 to
 * the sura's ayah count and the dialog knows that count.
 */
public final class SuraFieldWatcher implements TextWatcher {
    public final SuraJumpDialog dialog;

    public SuraFieldWatcher(SuraJumpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf(". ");
        int sura;
        try {
            sura = Integer.parseInt(text.substring(0, Math.max(dot, 0)).trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (sura < 1 || sura > 114) {
            return;
        }
        dialog.ayahCount = QuranData.getAyahCount(sura);
        ArrayList<String> ayahs = new ArrayList<>();
        for (int ayah = 1; ayah <= dialog.ayahCount; ayah++) {
            ayahs.add(String.valueOf(ayah));
        }
        dialog.ayahField.setAdapter(new ArrayAdapter<>(dialog.activity, android.R.layout.simple_list_item_1, ayahs));
        dialog.ayahField.setThreshold(1);
    }
}

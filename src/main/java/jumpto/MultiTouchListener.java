/*
 * Touch handler for the two fields of SuraJumpDialog: type 0 opens the sura suggestions, while
 * type 1 rebuilds the ayah suggestions for the sura typed so far, sets the dialog's ayahCount and
 * opens that list.
 */
package jumpto;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import app.quran.data.QuranData;

import uyg.kuranikerimmealfree.com.R;

/**
 * Types 0 and 1 expect a SuraJumpDialog as target. Any other type does nothing.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public MultiTouchListener(int type, Object object) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        Object object = this.target;
        switch (type) {
            case 0: {
                SuraJumpDialog suraJumpDialog = (SuraJumpDialog)object;
                suraJumpDialog.suraField.showDropDown();
                suraJumpDialog.suraField.requestFocus();
                return false;
            }
            case 1: {
                int suraNumber = 0;
                SuraJumpDialog suraJumpDialog = (SuraJumpDialog)object;
                // With an empty sura field, the ayah field keeps its existing adapter and only its
                // list is shown.
                if (suraJumpDialog.suraField.getText().toString().trim().length() > 0) {
                    try {
                        // Entries look like "N. name", so the part before the first separator is
                        // the sura number; for example, "2. Name" gives 2.
                        String[] parts = ((SuraJumpDialog)this.target).suraField.getText().toString().split(". ");
                        for (int i2 = 0; i2 < parts.length; i2++) {
                            suraNumber = Integer.parseInt(parts[0]);
                        }
                    }
                    catch (Exception exception) {
                        // Text whose first part is not a number ends here with an error toast, and
                        // the ayah list stays unchanged.
                        Toast.makeText(suraJumpDialog.activity, suraJumpDialog.activity.getResources().getString(R.string.surehata), 0).show();
                        return false;
                    }
                    ArrayList arrayList = new ArrayList();
                    int count = QuranData.getAyahCount(suraNumber);
                    for (int i2 = 0; i2 < count; ++i2) {
                        arrayList.add(String.valueOf(i2 + 1));
                        // After the loop, ayahCount equals count; if count is 0, it keeps its
                        // previous value.
                        suraJumpDialog.ayahCount = i2 + 1;
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(suraJumpDialog.activity, android.R.layout.simple_list_item_1, arrayList);
                    suraJumpDialog.ayahField.setAdapter(arrayAdapter);
                    suraJumpDialog.ayahField.setThreshold(1);
                }
                suraJumpDialog.ayahField.showDropDown();
                suraJumpDialog.ayahField.requestFocus();
                return false;
            }
        }
        // Every path returns false, so the fields' own touch handling still runs.
        return false;
    }
}

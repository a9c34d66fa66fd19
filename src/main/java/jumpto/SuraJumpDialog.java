/*
 * Dialog for picking a sura and an ayah. create fills in the activity, the list order taken from
 * the verse-order setting, an optional starting sura and a CancelDialogHandler. onCreate builds
 * "N. name" suggestion entries in that order and attaches SuraFieldWatcher, SuraJumpClickListener
 * and MultiTouchListener, which share the dialog's public fields for input, limits and the result.
 */
package jumpto;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.quran.data.QuranData;

import uyg.kuranikerimmealfree.com.R;

public final class SuraJumpDialog extends Dialog {
    /**
     * A value of 1 or 2 selects QuranData.primarySuraOrder or secondarySuraOrder for the list; any
     * other value lists suras in numeric order.
     */
    public byte searchMode = 1;
    /**
     * When above 0, onCreate prefills the sura field with entry suraNumber; 0 leaves the field
     * empty.
     */
    public long suraNumber = 0;
    public AutoCompleteTextView ayahField;
    public FragmentActivity activity;
    /**
     * Largest ayah number the click listener accepts; it stays 0 until a listener sets it.
     */
    public int ayahCount = 0;
    public Integer selectedSura = null;
    public Integer selectedAyah = null;
    public String label = "";
    public AutoCompleteTextView suraField;
    /**
     * The click listener looks entries up here by exact text, so positions follow the chosen
     * order.
     */
    public ArrayList suraNames;

    public SuraJumpDialog(Context context) {
        super(context);
    }

    /**
     * The jump dialog of a screen, in the sura order of the settings, starting at suraNumber (0 for
     * an empty field); CancelDialogHandler of the given kind takes the choice.
     */
    public static SuraJumpDialog create(FragmentActivity activity, long suraNumber, int kind, Object target) {
        SuraJumpDialog dialog = new SuraJumpDialog(activity);
        dialog.activity = activity;
        dialog.searchMode = Byte.parseByte(uyg.kuranikerimmealfree.com.fragment.Ayarlar.getVerseOrder(activity));
        dialog.suraNumber = suraNumber;
        // The handler runs when either button calls cancel(), so it sees the final selectedSura
        // and selectedAyah.
        dialog.setOnCancelListener(new app.menu.CancelDialogHandler(kind, target));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        this.setContentView(R.layout.jumpto_sure);
        this.setTitle(this.activity.getResources().getString(R.string.suregit));
        this.label = this.activity.getResources().getString(R.string.ayetno);
        ((Button)this.findViewById(R.id.jumpButton)).setOnClickListener(new SuraJumpClickListener(this, 0));
        ((Button)this.findViewById(R.id.jumpCancel)).setOnClickListener(new SuraJumpClickListener(this, 1));
        this.suraField = (AutoCompleteTextView)this.findViewById(R.id.sure_field);
        this.ayahField = (AutoCompleteTextView)this.findViewById(R.id.ayet_field);
        // Each entry is built from the sura number, ". " and the name at index number minus one,
        // so sura 36 reads as "36. " plus the name at index 35 in any order.
        this.suraNames = new ArrayList();
        if (this.searchMode == 1) {
            for (int i2 = 0; i2 < 114; ++i2) {
                int suraNo = QuranData.primarySuraOrder[i2];
                String suraName = this.activity.getResources().getStringArray(R.array.sura_names_search)[suraNo - 1];
                this.suraNames.add(String.valueOf(suraNo) + ". " + suraName);
            }
        } else if (this.searchMode == 2) {
            for (int i3 = 0; i3 < 114; ++i3) {
                int suraNo = QuranData.secondarySuraOrder[i3];
                String suraName = this.activity.getResources().getStringArray(R.array.sura_names_search)[suraNo - 1];
                this.suraNames.add(String.valueOf(suraNo) + ". " + suraName);
            }
        } else {
            // The loop count comes from sura_names, while the text comes from sura_names_search at
            // the same index.
            for (int i4 = 0; i4 < this.activity.getResources().getStringArray(R.array.sura_names).length; ++i4) {
                String suraName = this.activity.getResources().getStringArray(R.array.sura_names_search)[i4];
                this.suraNames.add(String.valueOf(i4 + 1) + ". " + suraName);
            }
        }
        this.suraField.addTextChangedListener(new SuraFieldWatcher(this));
        this.ayahField.setText("1");
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1, this.suraNames);
        this.suraField.setAdapter(arrayAdapter);
        this.suraField.setThreshold(1);
        if (this.suraNumber > 0) {
            // Uses the same "N. name" format as the list entries, so the prefilled text matches an
            // entry exactly and passes the click listener's lookup.
            String suraText = String.valueOf(this.suraNumber) + ". " + this.activity.getResources().getStringArray(R.array.sura_names_search)[(int)this.suraNumber - 1];
            this.suraField.setText(suraText);
        }
        this.suraField.setOnTouchListener(new MultiTouchListener(0, this));
        this.ayahField.setOnTouchListener(new MultiTouchListener(1, this));
        ((InputMethodManager)this.suraField.getContext().getSystemService("input_method")).toggleSoftInput(2, 0);
    }
}

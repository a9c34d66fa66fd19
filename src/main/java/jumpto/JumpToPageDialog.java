/*
 * Dialog asking for a number in one of two ranges: mode 1 offers "1" to "604", and any other mode
 * offers "1" to "30". The caller sets mode, limit and sura before the dialog is shown;
 * JumpButtonListener validates the entry and writes selectedPage, and closeWithKeyboard hides the
 * soft keyboard before cancelling.
 */
package jumpto;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import java.util.ArrayList;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

public final class JumpToPageDialog extends Dialog {
    /**
     * Read only in onCreate, so changing it later does not rebuild the suggestion list.
     */
    public byte mode = 0;
    /**
     * Upper bound checked by JumpButtonListener; it is not derived from mode here, so the caller
     * has to assign it.
     */
    public int limit = 0;
    /**
     * Null until a valid number is accepted, and set back to null by the cancel button.
     */
    public Integer selectedPage = null;
    public String label = "";
    /**
     * Used as the context for the suggestion adapter and for the listener's toasts, so it has to
     * be set before onCreate runs.
     */
    public Suredetay_tasarim3 sura;

    public JumpToPageDialog(Context context) {
        super(context);
    }

    public final void closeWithKeyboard() {
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)this.findViewById(R.id.page_field);
        ((InputMethodManager)autoCompleteTextView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
        // Calling cancel() rather than dismiss() lets a cancel listener read selectedPage after
        // the dialog closes.
        this.cancel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.jumpto);
        ArrayList arrayList = null;
        if (this.mode == 1) {
            this.setTitle("Sayfaya Git");
            this.label = "Sayfa No";
            arrayList = new ArrayList();
            for (int i2 = 0; i2 < 604; ++i2) {
                arrayList.add(String.valueOf(i2 + 1));
            }
        } else {
            this.setTitle("Cüz'e Git");
            this.label = "Cüz No";
            arrayList = new ArrayList();
            for (int i3 = 0; i3 < 30; ++i3) {
                arrayList.add(String.valueOf(i3 + 1));
            }
        }
        ((Button)this.findViewById(R.id.jumpButton)).setOnClickListener(new JumpButtonListener(this, 0));
        ((Button)this.findViewById(R.id.jumpCancel)).setOnClickListener(new JumpButtonListener(this, 1));
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)this.findViewById(R.id.page_field);
        if (this.mode == 1) {
            autoCompleteTextView.setHint("Sayfa No");
        } else {
            autoCompleteTextView.setHint("Cüz No");
        }
        autoCompleteTextView.setAdapter(new ArrayAdapter<>(this.sura, android.R.layout.simple_list_item_1, arrayList));
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setOnTouchListener(new FieldTouchListener(autoCompleteTextView));
        ((InputMethodManager)autoCompleteTextView.getContext().getSystemService("input_method")).toggleSoftInput(2, 0);
    }
}

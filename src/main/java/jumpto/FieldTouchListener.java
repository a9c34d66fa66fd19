/*
 * Opens the suggestion list of an auto-complete field and moves focus to it whenever the field is
 * touched.
 */
package jumpto;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class FieldTouchListener implements View.OnTouchListener {
    public final AutoCompleteTextView textField;

    public FieldTouchListener(AutoCompleteTextView autoCompleteTextView) {
        this.textField = autoCompleteTextView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AutoCompleteTextView autoCompleteTextView = this.textField;
        autoCompleteTextView.showDropDown();
        autoCompleteTextView.requestFocus();
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}

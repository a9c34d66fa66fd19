/*
 * Click handler for the buttons of JumpToPageDialog: action 0 reads the typed number and checks it
 * against the dialog's limit, storing it in selectedPage before closing, and any other action
 * clears selectedPage and closes.
 */
package jumpto;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import uyg.kuranikerimmealfree.com.R;

public final class JumpButtonListener implements View.OnClickListener {
    public final int action;
    public final JumpToPageDialog dialog;

    public JumpButtonListener(JumpToPageDialog jumpToPageDialog, int action) {
        this.action = action;
        this.dialog = jumpToPageDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        JumpToPageDialog jumpToPageDialog = this.dialog;
        switch (action) {
            case 0: {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)jumpToPageDialog.findViewById(R.id.page_field);
                int number = 0;
                try {
                    // Surrounding spaces are trimmed, so " 12 " parses as 12; text that is not an
                    // integer throws and leaves number at 0.
                    number = Integer.parseInt(autoCompleteTextView.getText().toString().trim());
                }
                catch (NumberFormatException numberFormatException) {
                    // invalid input stays 0 and is rejected below
                }
                if (number <= 0) {
                    Toast.makeText(jumpToPageDialog.sura, jumpToPageDialog.label + " sıfır olamaz!", 0).show();
                    break;
                }
                // The dialog stays open after either failed check, so the user can correct the
                // entry; with limit at 0, every positive number fails here.
                if (number > jumpToPageDialog.limit) {
                    Toast.makeText(jumpToPageDialog.sura, jumpToPageDialog.label + " " + String.valueOf(jumpToPageDialog.limit) + " numarasından büyük olamaz!", 0).show();
                    break;
                }
                jumpToPageDialog.selectedPage = number > 0 && number <= jumpToPageDialog.limit ? Integer.valueOf(number) : null;
                jumpToPageDialog.closeWithKeyboard();
                break;
            }
            default: {
                // Null tells the reader of selectedPage that no page was chosen.
                jumpToPageDialog.selectedPage = null;
                jumpToPageDialog.closeWithKeyboard();
                break;
            }
        }
    }
}

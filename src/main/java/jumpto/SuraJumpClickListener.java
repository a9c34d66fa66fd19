/*
 * Click handler for SuraJumpDialog's buttons. Action 0 checks the sura text and the ayah number,
 * then leaves selectedAyah holding the zero-based sura number and selectedSura holding the ayah
 * number before cancelling the dialog. On a failed check it shows a toast, sets selectedAyah to
 * null and keeps the dialog open. Any other action clears both fields and cancels.
 */
package jumpto;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import uyg.kuranikerimmealfree.com.R;

public final class SuraJumpClickListener implements View.OnClickListener {
    public final int action;
    public final SuraJumpDialog dialog;

    public SuraJumpClickListener(SuraJumpDialog suraJumpDialog, int action) {
        this.action = action;
        this.dialog = suraJumpDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SuraJumpDialog suraJumpDialog = this.dialog;
        switch (action) {
            case 0: {
                int ayahNumber = 0;
                if (suraJumpDialog.suraField.getText().toString().trim().length() == 0) {
                    Toast.makeText(suraJumpDialog.activity, suraJumpDialog.activity.getResources().getString(R.string.suresec), 0).show();
                    suraJumpDialog.selectedAyah = null;
                    break;
                }
                // Only an exact match of a list entry is accepted. In numeric order the position
                // equals the sura number minus one; for example, "3. Name" at position 2 gives 2.
                suraJumpDialog.selectedAyah = suraJumpDialog.suraNames.indexOf(suraJumpDialog.suraField.getText().toString());
                if (suraJumpDialog.selectedAyah < 0) {
                    Toast.makeText(suraJumpDialog.activity, suraJumpDialog.activity.getResources().getString(R.string.surehata), 0).show();
                    suraJumpDialog.selectedAyah = null;
                    break;
                }
                if ((suraJumpDialog.searchMode == 1 || suraJumpDialog.searchMode == 2) && suraJumpDialog.suraField.getText().toString().trim().length() > 0) {
                    // the list is not in sura order here, so the number is read from the text
                    String[] parts = suraJumpDialog.suraField.getText().toString().split(". ");
                    for (int i2 = 0; i2 < parts.length; i2++) {
                        // For example, "18. Name" gives 17, the same zero-based value that numeric
                        // order gives by position.
                        suraJumpDialog.selectedAyah = Integer.parseInt(parts[0]) - 1;
                    }
                }
                try {
                    // Blank or non-numeric ayah text leaves ayahNumber at 0.
                    ayahNumber = Integer.parseInt(suraJumpDialog.ayahField.getText().toString().trim());
                }
                catch (NumberFormatException numberFormatException) {
                    // invalid input stays 0 and is rejected below
                }
                if (ayahNumber <= 0) {
                    Toast.makeText(suraJumpDialog.activity, suraJumpDialog.label + " " + suraJumpDialog.activity.getResources().getString(R.string.sifir), 0).show();
                    suraJumpDialog.selectedAyah = null;
                } else if (ayahNumber > suraJumpDialog.ayahCount) {
                    suraJumpDialog.selectedAyah = null;
                    Toast.makeText(suraJumpDialog.activity, suraJumpDialog.label + " " + String.valueOf(suraJumpDialog.ayahCount) + " " + suraJumpDialog.activity.getResources().getString(R.string.buyuk), 0).show();
                } else {
                    // The number is already known to be in range here, so selectedSura receives
                    // it; cancelling afterwards passes both values to the dialog's cancel
                    // listener.
                    suraJumpDialog.selectedSura = ayahNumber > 0 && ayahNumber <= suraJumpDialog.ayahCount ? Integer.valueOf(ayahNumber) : null;
                    ((InputMethodManager)suraJumpDialog.suraField.getContext().getSystemService("input_method")).hideSoftInputFromWindow(suraJumpDialog.suraField.getWindowToken(), 0);
                    suraJumpDialog.cancel();
                    break;
                }
                break;
            }
            default: {
                // Both set to null mark the dialog as closed without a choice.
                suraJumpDialog.selectedSura = null;
                suraJumpDialog.selectedAyah = null;
                ((InputMethodManager)suraJumpDialog.suraField.getContext().getSystemService("input_method")).hideSoftInputFromWindow(suraJumpDialog.suraField.getWindowToken(), 0);
                suraJumpDialog.cancel();
                break;
            }
        }
    }
}

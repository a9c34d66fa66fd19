package app.menu;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import uyg.kuranikerimmealfree.com.R;

/**
 * Colours the buttons of an app dialog when it shows. Kinds 0 and 1 are HatimVideo's dialogs,
 * kind 2 is AppUtils' version dialog; all of them look the same.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final AlertDialog dialog;
    public final int kind;

    public DialogShowListener(Object target, AlertDialog dialog, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface d) {
        int color = dialog.getContext().getResources().getColor(R.color.colorPrimary);
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which) != null) {
                dialog.getButton(which).setTextColor(color);
            }
        }
    }
}

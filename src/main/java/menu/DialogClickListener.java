/*
 * Handles the buttons of HatimVideo's dialogs, with the kind fixed at construction choosing the
 * action. Kinds 0 and 1 save the playback position before finish(), so the resume point survives
 * leaving.
 */
package menu;

import android.content.DialogInterface;

import uyg.kuranikerimmealfree.com.activty.HatimVideo;

/**
 * HatimVideo's dialog buttons: kind 0 marks the juz read and leaves, kind 1 leaves, kind 2 closes
 * the warning.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final HatimVideo video;
    public final int kind;

    public DialogClickListener(HatimVideo video, int kind) {
        this.video = video;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Writes 1 under the key prefsname, in the preferences file of the same name; this
                // is the juz's read mark.
                video.getSharedPreferences(video.prefsname, 0).edit().putInt(video.prefsname, 1).commit();
                video.savePosition();
                video.finish();
                return;
            case 1:
                video.savePosition();
                video.finish();
                return;
            default:
                dialog.dismiss();
        }
    }
}

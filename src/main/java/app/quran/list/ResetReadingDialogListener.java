/*
 * Handles a dialog button by mode. Mode 0 sets the "Oku" preference and each "cuz1" to "cuz30"
 * preference to 0, then shows a toast. Any other mode does nothing.
 */
package app.quran.list;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public final class ResetReadingDialogListener implements DialogInterface.OnClickListener {
	public final int mode;

	public ResetReadingDialogListener(final int n) {
		this.mode = n;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (this.mode) {
			case 0:
				SharedPreferences.Editor edit = Ayarlar.activity.getSharedPreferences(
						"Oku", 0).edit();
				edit.putInt("Oku", 0);
				// Each key is written through its own preferences file and committed right away.
				edit.commit();
				// clear the read mark of every cuz (1..30)
				for (int i = 1; i < 31; i++) {
					final String key = "cuz" + i;
					final SharedPreferences.Editor edit2 = Ayarlar.activity.getSharedPreferences(
							key, 0).edit();
					edit2.putInt(key, 0);
					edit2.commit();
				}
				Toast.makeText(Ayarlar.activity,
						"Okunan Tüm Cüzlerin Okuma İşareti Sıfırlandı...", 1).show();
			// Reached from case 0 by fall-through, with no effect.
			default:
		}
	}
}

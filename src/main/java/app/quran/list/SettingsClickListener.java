package app.quran.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import app.handler.AlertDialogBuilder;
import app.handler.AlertParams;
import preference.PreferenceClickListener;
import preference.PreferenceTapListener;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Gnl_DosyaIndirme;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Settings click handler chosen by type. 1, 2 and 3 each open a screen, and any other value asks
 * before resetting all reading marks.
 */
public final class SettingsClickListener implements PreferenceClickListener, PreferenceTapListener {
	public final int type;
	public final Ayarlar settings;

	public SettingsClickListener(Ayarlar settings, final int n) {
		this.type = n;
		this.settings = settings;
	}

	@Override
	public final void onPreferenceClick(final Preference preference) {
		switch (type) {
			case 1:
				this.settings
						.Z(new Intent(Ayarlar.activity, SesDosyalari.class));
				return;
			case 2:
				// Both static download fields are assigned before the launch, so they hold these
				// values when the screen is requested.
				Gnl_DosyaIndirme.downloadType = 3;
				Gnl_DosyaIndirme.downloadOption = 1;
				this.settings.Z(new Intent(Ayarlar.activity,
						Gnl_DosyaIndirme.class));
				return;
			case 3:
				// Only downloadType is set here, so downloadOption keeps whatever value it last
				// had.
				Gnl_DosyaIndirme.downloadType = 0;
				this.settings.Z(new Intent(Ayarlar.activity,
						Gnl_DosyaIndirme.class));
				return;
			default:
				final AlertDialogBuilder builder = new AlertDialogBuilder(
						Ayarlar.activity, R.style.MyDialogTheme1);
				final Drawable drawable = Ayarlar.activity.getResources()
						.getDrawable(R.mipmap.ic_launcher_round);
				final AlertParams params = builder.params;
				params.icon = drawable;
				builder.setTitle("Cüz Okuma Sıfırlama");
				params.message = "Okunan Tüm Cüzlerin Okuma İşareti Sıfırlanacaktır, İşlemden Eminmisiniz?";
				// Mode 0 performs the reset. Mode 1 does nothing, so the negative button only
				// closes the dialog.
				builder.setPositiveButton("Evet", new ResetReadingDialogListener(0));
				final ResetReadingDialogListener negativeButtonClickListener = new ResetReadingDialogListener(
						1);
				params.negativeButtonText = "Hayır";
				params.negativeButtonListener = negativeButtonClickListener;
				builder.show();
		}
	}
}

/*
 * One instance serves one preference, and the type fixed at construction picks its behavior. The
 * same object can be registered for clicks, for changes, or for both. Both callbacks return true,
 * so the click counts as handled and the new value is always accepted.
 */
package app.quran.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Gnl_DosyaIndirme;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Settings click and change handler chosen by type. On a click, 1, 2 and 3 each open a screen,
 * and any other value asks before resetting all reading marks. On a change, the summary shows
 * the new value.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
	public final int type;
	public final Ayarlar settings;

	public SettingsClickListener(Ayarlar settings, final int n) {
		this.type = n;
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		switch (type) {
			case 1:
				this.settings
						.startActivity(new Intent(Ayarlar.activity, SesDosyalari.class));
				return true;
			case 2:
				// Settings reach the download screen as static fields set before the start, not as
				// Intent extras.
				Gnl_DosyaIndirme.downloadType = 3;
				Gnl_DosyaIndirme.listType = 1;
				this.settings.startActivity(new Intent(Ayarlar.activity,
						Gnl_DosyaIndirme.class));
				return true;
			case 3:
				// Only downloadType is set here, so listType keeps whatever value it last
				// had.
				Gnl_DosyaIndirme.downloadType = 0;
				this.settings.startActivity(new Intent(Ayarlar.activity,
						Gnl_DosyaIndirme.class));
				return true;
			// Any unlisted type opens a confirm dialog. "Evet" uses mode 0, which resets the
			// reading marks. "Hayır" uses mode 1, which does nothing, so that button only closes
			// the dialog.
			default:
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						Ayarlar.activity, R.style.MyDialogTheme1);
				final Drawable drawable = Ayarlar.activity.getResources()
						.getDrawable(R.mipmap.ic_launcher_round);
				final AlertDialog.Builder params = builder;
				params.setIcon(drawable);
				builder.setTitle("Cüz Okuma Sıfırlama");
				params.setMessage("Okunan Tüm Cüzlerin Okuma İşareti Sıfırlanacaktır, İşlemden Eminmisiniz?");
				builder.setPositiveButton("Evet", new ResetReadingDialogListener(0));
				final ResetReadingDialogListener negativeButtonClickListener = new ResetReadingDialogListener(
						1);
				params.setNegativeButton("Hayır", negativeButtonClickListener);
				builder.show();
		}
		// Only the default branch reaches this line; every other case has already returned.
		return true;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// A Boolean value becomes "true" or "false" here, but cases 0 and 4 cast newValue directly
		// instead.
		final String value = String.valueOf(newValue);
		switch (type) {
			case 0:
				// Cases 0 and 4 cast to Boolean, so they fit only boolean preferences; any other
				// value type throws ClassCastException.
				preference.setSummary((Boolean) newValue ? "Var" : "Yok");
				break;
			case 4:
				preference.setSummary((Boolean) newValue ? "Cüz'ler Sırasız Olarak Okunur" : "Cüz'ler Sıralı Olarak Okunur");
				break;
			case 6:
				// parseInt throws NumberFormatException when the value is not an integer string.
				settings.setImamSummary(Integer.parseInt(value));
				break;
			case 7:
				settings.updateMealSummary(value);
				break;
			case 8:
				settings.updateOrderSummary(Integer.parseInt(value));
				break;
			case 9:
			case 10:
				preference.setSummary("Yazı Boyutu " + value);
				break;
			case 11:
				// The value is a 1-based index, so "2" picks element 1 of arapca_font.
				preference.setSummary(settings.getResources().getStringArray(R.array.arapca_font)[Integer.parseInt(value) - 1]);
				break;
			default:
				// The default case needs a ListPreference. If the value is not among its values,
				// findIndexOfValue returns -1 and the array index throws.
				final ListPreference list = (ListPreference) preference;
				preference.setSummary(list.getEntries()[list.findIndexOfValue(value)]);
		}
		return true;
	}
}

package preferences;

import android.content.Context;

/** Name of the preferences file that androidx.preference.PreferenceManager keeps by default. */
public final class PrefsNames {
    private PrefsNames() {
    }

    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

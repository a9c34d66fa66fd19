/*
 * Backs the reading and audio settings screen: the static getters read stored choices with a
 * default per key, and the fragment turns those values into readable summaries.
 * onCreatePreferences must run before onResume, because it sets the static activity and looks up
 * every Preference that later code uses. onResume then fills the meal list from a fixed table of
 * "name;value" strings. It keeps the first three entries and any entry whose database file exists
 * under MainActivity.dataDir. The public summary methods can be called from outside, so code
 * holding the fragment can refresh a summary after a change.
 */
package uyg.kuranikerimmealfree.com.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import preferences.PrefsNames;

import app.quran.list.SettingsClickListener;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

/**
 * Settings screen for reading and audio. The static getters read one preferences file, named by
 * PrefsNames.getPrefsName, and each supplies the default used when a key is unset.
 * onCreatePreferences builds the screen, fills the summaries and attaches click handlers.
 */
public class Ayarlar extends PreferenceFragmentCompat {
	/**
	 * Static so other code can flag it. onResume() then rebuilds the meal list and refreshes the meal
	 * summary, and clears it again.
	 */
	public static boolean refreshPending = false;
	/**
	 * True until the first onResume has rebuilt the meal list.
	 */
	public boolean firstLoad = true;

	/**
	 * Assigned in onCreatePreferences and used by onResume(), which relies on it having run
	 * first.
	 */
	public static FragmentActivity activity;
	/**
	 * mealList and mealSummary are both looked up by the key "meal", so they reach the same
	 * preference: one receives entries, the other summaries.
	 */
	public ListPreference mealList;
	public Preference arabicImam;
	public Preference backgroundColor;
	public Preference arabicTextSize;
	public Preference arabicFont;
	public Preference verseText;
	public Preference versionPref;
	public Preference textSize;
	public Preference mealSummary;
	public Preference order;
	public Preference hatimOrder;
	public Preference hatimUpdate;
	public Preference soundSpeed;
	public Preference voiceSpeed;
	public Preference mealDownload;
	public Preference arabicSureDownload;
	public Preference hatimSerifCuzDownload;

	/**
	 * A true default means the bar counts as on until the user switches it off.
	 */
	public static boolean isListeningBarEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("dinleme_cubugu", true);
	}

	public static boolean isSoundCallEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("ses_cagri", true);
	}

	/**
	 * Returned as a String, and onCreatePreferences parses it with Integer.parseInt. For example,
	 * the default "0" reaches updateOrderSummary(0).
	 */
	public static String getVerseOrder(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("siralama", "0");
	}

	/**
	 * The default "2" is the value the summary code maps to "Kahverengi".
	 */
	public static String getBackgroundColor(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("arkaplan", "2");
	}

	/**
	 * Starts from the first font file, so "1" and any index outside "1"–"9" (say "12") give the
	 * same typeface. The trim() calls let padded values such as " 3" still match.
	 */
	public static Typeface loadArabicFont(Context context, String fontIndex) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ShaikhHamdullahBasicVolt.ttf");
		if(Objects.equals(fontIndex, "1")) {typeface = Typeface.createFromAsset(context.getAssets(), "ShaikhHamdullahBasicVolt.ttf");}
		else if(fontIndex.trim().equals("2")) {typeface = Typeface.createFromAsset(context.getAssets(), "KuranKerimFontHamdullah.ttf");}
		else if(fontIndex.trim().equals("3")) {typeface = Typeface.createFromAsset(context.getAssets(), "KuranKerimFontAbay.ttf");}
		else if(fontIndex.trim().equals("4")) {typeface = Typeface.createFromAsset(context.getAssets(), "ScheherazadeRegOT.ttf");}
		else if(fontIndex.trim().equals("5")) {typeface = Typeface.createFromAsset(context.getAssets(), "AlQalamQuran.ttf");}
		else if(fontIndex.trim().equals("6")) {typeface = Typeface.createFromAsset(context.getAssets(), "Al_Mushaf.ttf");}
		else if(fontIndex.trim().equals("7")) {typeface = Typeface.createFromAsset(context.getAssets(), "PDMS_Saleem.ttf");}
		else if(fontIndex.trim().equals("8")) {typeface = Typeface.createFromAsset(context.getAssets(), "me_quran.ttf");}
		else if(fontIndex.trim().equals("9")) {typeface = Typeface.createFromAsset(context.getAssets(), "amiri.ttf");}
		return typeface;
	}

	public static boolean isFullScreen(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("tam_ekran", false);
	}

	/**
	 * The value is the second field of a loadMealList entry. It is "0", "1" or "2" for the
	 * built-in entries, otherwise a database file name such as "meal_002.db".
	 */
	public static String getMealLanguage(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("meal", "2");
	}

	/**
	 * Raw lists of "name;value" strings. availableMeals is the subset of allMeals shown in the
	 * meal list.
	 */
	public ArrayList availableMeals = new ArrayList();
	public ArrayList allMeals = new ArrayList();

	/**
	 * Stored as a 1-based index into R.array.ses_hiz, so the default "4" selects the fourth label.
	 */
	public static String getSoundSpeed(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("seshiz", "4");
	}

	public static boolean isVerseTextEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("ayet_yazisi", true);
	}

	public static boolean isLandscapeScreen(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("ekran_yon", false);
	}

	public static boolean isArabicDictationEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("arapcadinlemetakip", true);
	}

	public static boolean isNavigationEnabled(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getBoolean("gezinme", false);
	}

	public static String getArabicImam(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("arapcases_imam", "2");
	}

	/**
	 * Stored as an int, unlike the list values. The default 20 shows as "Yazı Boyutu 20".
	 */
	public static int getTextSize(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getInt("txtSize", 20);
	}

	public static int getArabicTextSize(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getInt("txtSizeArapca", 40);
	}

	public static String getArabicFont(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		return sharedPreferences.getString("ar_font", "1");
	}

	@Override
	public final void onCreatePreferences(Bundle savedInstanceState, String key) {
		// The key argument roots the screen at that preference when it is non-null.
		setPreferencesFromResource(R.xml.quran_preferences, key);
		PreferenceManager prefsNames;
		activity = getActivity();
		activity.setTheme(R.style.DarkText);
		// Resetting these makes the next onResume() build the meal list once, without the refresh path.
		firstLoad = true;
		refreshPending = false;
		if (getPreferenceManager() != null && getPreferenceScreen() != null) {
			mealList = findPreference("meal");
		} else {
			mealList = null;
		}

		prefsNames = getPreferenceManager();
		// Every key looked up here must exist in R.xml.quran_preferences, because the summary and
		// listener code below calls methods on each field without a null check.
		this.arabicImam = prefsNames.getPreferenceScreen().findPreference("arapcases_imam");

		PreferenceManager prefsNames2 = getPreferenceManager();
		this.textSize = prefsNames2.getPreferenceScreen().findPreference("txtSize");
		PreferenceManager pn2 = getPreferenceManager();
		this.arabicTextSize = pn2.getPreferenceScreen().findPreference("txtSizeArapca");
		PreferenceManager pn5 = getPreferenceManager();
		this.arabicFont = pn5.getPreferenceScreen().findPreference("ar_font");
		PreferenceManager pn6 = getPreferenceManager();
		this.backgroundColor = pn6.getPreferenceScreen().findPreference("arkaplan");
		PreferenceManager pn8 = getPreferenceManager();
		this.soundSpeed = pn8.getPreferenceScreen().findPreference("seshiz");
		PreferenceManager pn = getPreferenceManager();
		this.voiceSpeed = pn.getPreferenceScreen().findPreference("sesvhiz");
		PreferenceManager pn9 = getPreferenceManager();
		this.mealSummary = pn9.getPreferenceScreen().findPreference("meal");
		PreferenceManager pname = getPreferenceManager();
		this.order = pname.getPreferenceScreen().findPreference("siralama");
		PreferenceManager pn10 = getPreferenceManager();
		this.mealDownload = pn10.getPreferenceScreen().findPreference("mealindir");
		PreferenceManager pn11 = getPreferenceManager();
		this.arabicSureDownload = pn11.getPreferenceScreen().findPreference("arapcasureindir");
		PreferenceManager pn111 = getPreferenceManager();
		this.hatimSerifCuzDownload = pn111.getPreferenceScreen().findPreference("hatmiserifcuzindir");
		PreferenceManager pn13 = getPreferenceManager();
		this.verseText = pn13.getPreferenceScreen().findPreference("ayet_yazisi");
		PreferenceManager pn1111 = getPreferenceManager();
		this.hatimOrder = pn1111.getPreferenceScreen().findPreference("hatmiserif_siralama");
		PreferenceManager pn14 = getPreferenceManager();
		this.hatimUpdate = pn14.getPreferenceScreen().findPreference("hatmiserifguncelleme");
		PreferenceManager pname2 = getPreferenceManager();
		this.versionPref = pname2.getPreferenceScreen().findPreference("version");
		PackageInfo pInfo = null;
		try {
			// Only versionName is used, and it becomes the version preference's summary.
			pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionPref.setSummary(pInfo.versionName);

		// The stored value is 1-based: "4" gives index 3. It must lie between 1 and the length of
		// R.array.ses_hiz, or the array access throws.
		int seshiz = Integer.parseInt(getSoundSpeed(activity));
		soundSpeed.setSummary(activity.getResources().getStringArray(R.array.ses_hiz)[seshiz-1]);

		// Below API 23 the speed setting stays visible but cannot be changed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) //for Marshmallow
		{
			soundSpeed.setEnabled(true);
		}
		else //earlier version
		{
			soundSpeed.setEnabled(false);
		}

		Context context3 = activity;
		SharedPreferences sharedPreferences3 = context3.getSharedPreferences(PrefsNames.getPrefsName(context3), 0);
		// Voice speed has no static getter, so it is read directly here with the same "4" default
		// and the same label array as sound speed.
		int sesvhiz = Integer.parseInt(sharedPreferences3.getString("sesvhiz", "4"));
		voiceSpeed.setSummary(activity.getResources().getStringArray(R.array.ses_hiz)[sesvhiz-1]);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) //for Marshmallow
		{
			voiceSpeed.setEnabled(true);
		}
		else //earlier version
		{
			voiceSpeed.setEnabled(false);
		}

		Context context4 = activity;
		// A true default means unordered reading. HatimMenu uses the same default for this key.
		if(context4.getSharedPreferences(PrefsNames.getPrefsName(context4), 0).getBoolean("hatmiserif_siralama", true)) {
			hatimOrder.setSummary("Cüz'ler Sırasız Olarak Okunur");
		}
		else
		{
			hatimOrder.setSummary("Cüz'ler Sıralı Olarak Okunur");
		}

		// A value outside "1"–"6" leaves whatever summary the XML defines.
		String bgkey = getBackgroundColor(activity);
		if(bgkey.equals("1")) {
			backgroundColor.setSummary("Beyaz");
		}
		else if(bgkey.equals("2")) {
			backgroundColor.setSummary("Kahverengi");
		}
		else if(bgkey.equals("3")) {
			backgroundColor.setSummary("Siyah");
		}
		else if(bgkey.equals("4")) {
			backgroundColor.setSummary("Mavi");
		}
		else if(bgkey.equals("5")) {
			backgroundColor.setSummary("Turuncu");
		}
		else if(bgkey.equals("6")) {
			backgroundColor.setSummary("Bordo");
		}

		// The local variable shadows the field, which is why the field is reached through
		// this.textSize.
		int textSize = getTextSize(activity);
		this.textSize.setSummary("Yazı Boyutu " + String.valueOf(textSize));
		int textSizeArapca = getArabicTextSize(activity);
		this.arabicTextSize.setSummary("Yazı Boyutu " + String.valueOf(textSizeArapca));

		String arapcafontnumber = getArabicFont(activity);
		String[] allFonts = getResources().getStringArray(R.array.arapca_font);
		// The font index is 1-based like loadArabicFont's, so "1" shows allFonts[0].
		arabicFont.setSummary(allFonts[Integer.parseInt(arapcafontnumber) - 1]);
		// updateMealSummary builds allMeals itself, so it works here even though onResume has not
		// yet run loadMealList.
		updateMealSummary(getMealLanguage(activity));
		updateOrderSummary(Integer.parseInt(getVerseOrder(activity)));

		if(isVerseTextEnabled(activity)) {
			verseText.setSummary("Var");
		}
		else
		{
			verseText.setSummary("Yok");
		}

		// Values outside 1–6 leave the imam summary unchanged.
		setImamSummary(Integer.parseInt(getArabicImam(activity)));

		// Each preference gets its own code from 0 to 14, and SettingsClickListener uses that code
		// to choose the action. Downloads and hatimUpdate set field n; the others set m.
		hatimOrder.setOnPreferenceChangeListener(new SettingsClickListener(this, 4));
		hatimUpdate.setOnPreferenceClickListener(new SettingsClickListener(this, 5));
		arabicImam.setOnPreferenceChangeListener(new SettingsClickListener(this, 6));
		mealSummary.setOnPreferenceChangeListener(new SettingsClickListener(this, 7));
		order.setOnPreferenceChangeListener(new SettingsClickListener(this, 8));
		this.textSize.setOnPreferenceChangeListener(new SettingsClickListener(this, 9));
		arabicTextSize.setOnPreferenceChangeListener(new SettingsClickListener(this, 10));
		arabicFont.setOnPreferenceChangeListener(new SettingsClickListener(this, 11));
		backgroundColor.setOnPreferenceChangeListener(new SettingsClickListener(this, 12));
		soundSpeed.setOnPreferenceChangeListener(new SettingsClickListener(this, 13));
		voiceSpeed.setOnPreferenceChangeListener(new SettingsClickListener(this, 14));
		verseText.setOnPreferenceChangeListener(new SettingsClickListener(this, 0));
		arabicSureDownload.setOnPreferenceClickListener(new SettingsClickListener(this, 1));
		hatimSerifCuzDownload.setOnPreferenceClickListener(new SettingsClickListener(this, 2));
		mealDownload.setOnPreferenceClickListener(new SettingsClickListener(this, 3));
	}


	/**
	 * The meal list is rebuilt only on first load or after refreshPending is set.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (this.firstLoad || refreshPending) {
			// The static activity set in onCreatePreferences.
			Context context = activity;
			loadMealList();
			availableMeals = new ArrayList();

			boolean avail = false;
			// The bound 44 equals the number of entries loadMealList adds. Adding or removing an
			// entry requires changing it too, or get(i) goes out of range or entries are skipped.
			for (int i = 0; i < 44; i++) {
				if (i < 3) {
					availableMeals.add(allMeals.get(i));
				}
				else
				{
					// From index 3 on, the second field is a database file name, and the entry is
					// listed only if that file exists under dataDir + "database/".
					String[] Meal_Details = ((String)allMeals.get(i)).split(";");
					String dbloc = MainActivity.dataDir + "database/" + Meal_Details[1];
					if (new File(dbloc).exists()) {
						availableMeals.add(allMeals.get(i));
						// Set as soon as at least one downloaded translation file is found.
						avail = true;
					}
				}
			}

			Context ctx2 = context;
			SharedPreferences sharedPreferences = ctx2.getSharedPreferences(PrefsNames.getPrefsName(ctx2), 0);
			String meal_lang = sharedPreferences.getString("meal", "2");

			// Runs only when no database file exists at all. A stored value that is not built in,
			// such as "meal_003.db", then falls back to "2", and the summary becomes "Diyanet".
			if(!avail) {
				if(meal_lang.trim().equals("0") || meal_lang.trim().equals("1") || meal_lang.trim().equals("2")) {
					//all good
				}
				else
				{
					Context ctx3 = context;
					SharedPreferences storage = ctx3.getSharedPreferences(PrefsNames.getPrefsName(ctx3), 0);
					SharedPreferences.Editor edit = storage.edit();
					edit.putString("meal", "2");
					// commit() writes synchronously before returning, unlike apply().
					edit.commit();
					// The list's own value follows, or picking the old translation again stores nothing.
					mealList.setValue("2");
					updateMealSummary("2");
				}
			}

			// Parallel arrays: position j holds the display name in MealNames and the stored value
			// in MealLangNames, so a pick saves the value that matches its name.
			String[] MealNames = new String[availableMeals.size()];
			String[] MealLangNames = new String[availableMeals.size()];

			for(int j=0; j<availableMeals.size(); j++) {
				String[] Meal_Details = ((String)availableMeals.get(j)).split(";");
				MealNames[j] = String.valueOf(Meal_Details[0]);
				MealLangNames[j] = String.valueOf(Meal_Details[1]);
			}

			mealList.setEntries(MealNames);
			mealList.setEntryValues(MealLangNames);

			// On first load onCreatePreferences has already set this summary, so it is refreshed
			// only on an explicit refresh.
			if(refreshPending)
			{
				String meallang = getMealLanguage(activity);
				updateMealSummary(meallang);
			}
			// Both flags are cleared, so later resumes skip the rebuild until refreshPending is
			// set again.
			refreshPending = false;
			firstLoad = false;
		}
	}

	/**
	 * Maps the stored imam number 1–6 to a fixed label. Any other number leaves the summary
	 * unchanged, and the default "2" selects the second label.
	 */
	public final void setImamSummary(int imamtype)
	{
		if(imamtype==1) {
			arabicImam.setSummary("Kabe İmamları");
		}
		else if(imamtype==2)
		{
			arabicImam.setSummary("Abdussamed");
		}
		else if(imamtype==3)
		{
			arabicImam.setSummary("Davut Kaya");
		}
		else if(imamtype==4)
		{
			arabicImam.setSummary("Medine İmamları");
		}
		else if(imamtype==5)
		{
			arabicImam.setSummary("İshak Danış");
		}
		else if(imamtype==6)
		{
			arabicImam.setSummary("Sıddık Minşevi");
		}
	}

	/**
	 * Each entry is "display name;value". Order matters: onResume() treats indices 0–2 as built in and
	 * checks a file for the rest.
	 */
	public final void loadMealList() {
		// A new list on each call, so repeated calls from onResume and updateMealSummary never add
		// duplicate entries.
		allMeals = new ArrayList();
		allMeals.add("Arapça" + ";" + "0");
		allMeals.add("Latince" + ";" + "1");
		allMeals.add("Diyanet" + ";" + "2");
		allMeals.add("Diyanet Vakfı" + ";" + "meal_002.db");
		allMeals.add("Ali Bulaç" + ";" + "meal_003.db");
		allMeals.add("Ali Fikri Yavuz" + ";" + "meal_004.db");
		allMeals.add("Abdülbaki Gölpınarlı" + ";" + "meal_005.db");
		allMeals.add("Celal Yıldırım" + ";" + "meal_006.db");
		allMeals.add("Elmalılı Hamdi Yazır" + ";" + "meal_007.db");
		allMeals.add("Elmalılı Hamdi Yazır Orjinal" + ";" + "meal_027.db");
		allMeals.add("Elmalılı Hamdi Yazır Sadeleştirilmiş" + ";" + "meal_028.db");
		allMeals.add("Elmalılı Hamdi Yazır Sadeleştirilmiş-2" + ";" + "meal_029.db");
		allMeals.add("Gültekin Onan" + ";" + "meal_008.db");
		allMeals.add("Hasan Basri Çantay" + ";" + "meal_009.db");
		allMeals.add("Feyzullah Furkan" + ";" + "meal_030.db");
		allMeals.add("İbni Kesir" + ";" + "meal_010.db");
		allMeals.add("Muhammed Esed" + ";" + "meal_031.db");
		allMeals.add("Ömer Nasuh Bilmen" + ";" + "meal_013.db");
		allMeals.add("Şaban Piriş" + ";" + "meal_015.db");
		allMeals.add("Tefhimu'l Kur'an" + ";" + "meal_016.db");
		allMeals.add("Albenian" + ";" + "meal_018.db");
		allMeals.add("Arabic Muyassar Tafseer" + ";" + "meal_032.db");
		allMeals.add("Azerbaijani"+  ";" + "meal_033.db");
		allMeals.add("Bengali" +  ";" + "meal_034.db");
		allMeals.add("Bosnian"+ ";" + "meal_035.db");
		allMeals.add("Bulgarian"+ ";" + "meal_019.db");
		allMeals.add("Dutch"+ ";" + "meal_036.db");
		allMeals.add("English-1"+ ";" + "meal_037.db");
		allMeals.add("English-2"+ ";" + "meal_020.db");
		allMeals.add("Farsi"+ ";" + "meal_038.db");
		allMeals.add("French"+ ";" + "meal_021.db");
		allMeals.add("German"+ ";" + "meal_022.db");
		allMeals.add("Indonesian-Bahasa"+ ";" + "meal_023.db");
		allMeals.add("Italian-Piccardo"+ ";" + "meal_024.db");
		allMeals.add("Kurdî"+ ";" + "meal_039.db");
		allMeals.add("Malay"+ ";" + "meal_040.db");
		allMeals.add("Malayalam"+ ";" + "meal_041.db");
		allMeals.add("Portuguese-El-Hayek"+ ";" + "meal_025.db");
		allMeals.add("Russian"+ ";" + "meal_042.db");
		allMeals.add("Somali"+ ";" + "meal_043.db");
		allMeals.add("Spanish-Cortes"+ ";" + "meal_026.db");
		allMeals.add("Swahili"+ ";" + "meal_044.db");
		allMeals.add("Tamil"+ ";" + "meal_045.db");
		allMeals.add("Urdu"+ ";" + "meal_046.db");
	}

	/**
	 * Linear search on the value field, where the first match sets the summary. For example,
	 * "meal_020.db" shows "English-2". A value that matches no entry leaves the summary as it was.
	 */
	public final void updateMealSummary(String mealLang) {
		loadMealList();
		for(int k=0; k<allMeals.size(); k++) {
			String[] mealDetails  = ((String)allMeals.get(k)).split(";");
			if (Objects.equals(mealDetails[1], mealLang)) {
				mealSummary.setSummary(mealDetails[0]);
				break;
			}
		}
	}

	/**
	 * Only 0, 1 and 2 have labels, and 0 is getVerseOrder's default.
	 */
	public final void updateOrderSummary(int orderNum) {
		if (orderNum == 0) {
			order.setSummary("Kuran'daki Sırasına Göre");
		} else if (orderNum == 1) {
			order.setSummary("İniş Sırasına Göre");
		} else if(orderNum == 2) {
			order.setSummary("Alfabetik");
		}
	}
}

/*
 * Runs one background load for one of several screens and passes its result back to that screen on
 * the UI thread, with every step chosen by the integer type. doInBackground sends types 1 and 4 to
 * buildItems, which returns a list, and every other type to load, which stores its results in
 * static fields or in fields of the target and returns null. onPostExecute then sends types 1 and
 * 4 to applyList with that list, and every other type to updateView, which reads back what load
 * stored. Data crosses threads only through those shared fields, so updateView relies on load
 * having finished first in the same task. A task is built either with an explicit type or through
 * one of the shorthand constructors, each of which fixes the type to match its target's class.
 */
package app.loader;

import android.app.ProgressDialog;
import android.content.ComponentCallbacks;
import android.os.AsyncTask;
import android.view.View;


import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import adapter.EntryAdapter;
import app.quran.data.QuranData;
import app.quran.db.DatabaseSettings;
import app.quran.db.QuranDatabase;
import app.quran.list.AyahListFragment;
import app.quran.list.AyetFavoritesFragment;
import app.quran.list.QuranIndexFragment;
import app.quran.list.QuranListFragment;
import app.quran.list.QuranListFragment2;
import app.quran.list.SurahDetailFragment;
import app.quran.list.VerseListFragment;
import app.menu.ListItem;
import menu.MenuEntry;
import menu.TranslationAdapter;
import app.menu.VerseListAdapter;
import pages.PageAdapter;
import util.AppUtils;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Gnl_DosyaIndirme;
import uyg.kuranikerimmealfree.com.activty.MainActivity;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.SesDosyalari;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.fragment.HatimMenu;

/**
 * One task class serves several screens. The type picks the screen, and target holds that screen's
 * object, which every branch casts. 0 is the start's read of the app's settings file, 1 is the
 * download list, 2 is full search, 3 is in-sura search, 4 is the audio file list, 5 is sura detail,
 * 6 is the hatim grid, 7 and 8 the list fragments, any other type the index fragment. A target whose
 * class does not match its type fails with ClassCastException at the first cast.
 */
public final class DataLoadTask extends AsyncTask<Void, Void, Object> {

    /**
     * Set once by a constructor and cast by every branch to the class its type expects. The
     * no-argument constructor stores a new ProgressDialog here instead, which the sura detail
     * branch of updateView dismisses at the end.
     */
    public final Object target;
    // Selects which screen this task loads data for and which branch each step takes.
    public int type;
    /** Type 0: the settings file as read from the server, or null when it could not be read. */
    public Properties serverSettings;

    /**
     * Takes any ComponentCallbacks so that activities and fragments both fit. Nothing checks that
     * value matches the class of activity; a mismatch shows up only when a branch casts target.
     */
    public DataLoadTask(ComponentCallbacks activity, int value) {
        super();
        this.type = value;
        this.target = activity;
    }

    /**
     * Builds list rows on the background thread and returns them as the task result. For type 1 it
     * returns MenuEntry rows for Gnl_DosyaIndirme, chosen by that screen's static downloadType.
     * Any other type returns one ListItem per reciter name, each built with 0 as its second
     * argument; doInBackground reaches that branch only for type 4. A downloadType outside 0 to 3
     * returns an empty list, never null.
     */
    public final ArrayList buildItems() {
        int type = this.type;
        // Shared counter for the loops below. Only one branch runs per call, so each loop that
        // uses it starts from zero.
        int index = 0;
        switch (type) {
            case 1: {
                ArrayList<MenuEntry> entries = new ArrayList<>();
                // Static value on the download screen, so it must be set before the task starts. 0
                // lists the translation databases, 1 and 2 list numbered .mp3 files, and 3 lists
                // numbered .mp4 files.
                int w = Gnl_DosyaIndirme.downloadType;
                if (w == 0) {
                    // Display names, paired with URLs and database files only by their position
                    // through the index chain below. Inserting or moving a name shifts every later
                    // name onto another name's URL and file. The 41 names match index branches 0
                    // to 40.
                    String[] languageNames = {"Diyanet Vakfı", "Ali Bulaç", "Ali Fikri Yavuz", "Abdülbaki Gölpınarlı", "Celal Yıldırım", "Elmalılı Hamdi Yazır",
                            "Elmalılı Hamdi Yazır Orjinal", "Elmalılı Hamdi Yazır Sadeleştirilmiş", "Elmalılı Hamdi Yazır Sadeleştirilmiş-2", "Gültekin Onan", "Hasan Basri Çantay",
                            "Feyzullah Furkan", "İbni Kesir", "Muhammed Esed", "Ömer Nasuh Bilmen", "Şaban Piriş", "Tefhimu'l Kur'an", "Albenian", "Arabic Muyassar Tafseer", "Azerbaijani",
                            "Bengali", "Bosnian", "Bulgarian", "Dutch", "English-1", "English-2", "Farsi", "French", "German", "Indonesian-Bahasa", "Italian-Piccardo", "Kurdî", "Malay",
                            "Malayalam", "Portuguese-El-Hayek", "Russian", "Somali", "Spanish-Cortes", "Swahili", "Tamil", "Urdu"};
                    // Initial values only; each index from 0 to 40 overwrites all three. A name
                    // added past index 40 would keep the previous row's URL, database file and
                    // translator text.
                    String dbName = "meal_002.db";
                    String url = "";
                    String translator = "";

                    // Each pass sets url, dbName and translator for the current index, then adds
                    // one MenuEntry built from the display name, translator text, database file
                    // name and download URL.
                    for (String translationName : languageNames) {
                        // Each URL is AppUtils.kuranDataUrl followed by a fixed file name. The
                        // database numbers do not follow index order, for example index 6 maps to
                        // meal_027.db and index 9 to meal_008.db, so look up a pairing here rather
                        // than computing it.
                        if (index == 0) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_diyanetvak.mp3";
                            dbName = "meal_002.db";
                            translator = "";
                        } else if (index == 1) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_alibulac.mp3";
                            dbName = "meal_003.db";
                            translator = "";
                        } else if (index == 2) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_alifikriyavuz.mp3";
                            dbName = "meal_004.db";
                            translator = "";
                        } else if (index == 3) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_abdulbakigolpinarli.mp3";
                            dbName = "meal_005.db";
                            translator = "";
                        } else if (index == 4) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_celalyildirim.mp3";
                            dbName = "meal_006.db";
                            translator = "";
                        } else if (index == 5) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_elmalilihamdi.mp3";
                            dbName = "meal_007.db";
                            translator = "";
                        } else if (index == 6) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_elmalilihamdiorjinal.mp3";
                            dbName = "meal_027.db";
                            translator = "";
                        } else if (index == 7) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_elmalilihamdisade.mp3";
                            dbName = "meal_028.db";
                            translator = "";
                        } else if (index == 8) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_elmalilihamdisade2.mp3";
                            dbName = "meal_029.db";
                            translator = "";
                        } else if (index == 9) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_gultekinonan.mp3";
                            dbName = "meal_008.db";
                            translator = "";
                        } else if (index == 10) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_hasanbasri.mp3";
                            dbName = "meal_009.db";
                            translator = "";
                        } else if (index == 11) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_feyzullahfurkan.mp3";
                            dbName = "meal_030.db";
                            translator = "";
                        } else if (index == 12) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_ibnikesir.mp3";
                            dbName = "meal_010.db";
                            translator = "";
                        } else if (index == 13) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_muhammedesed.mp3";
                            dbName = "meal_031.db";
                            translator = "";
                        } else if (index == 14) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_omernasuhibilmen.mp3";
                            dbName = "meal_013.db";
                            translator = "";
                        } else if (index == 15) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_sabanpiris.mp3";
                            dbName = "meal_015.db";
                            translator = "";
                        } else if (index == 16) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_tefhimulkuran.mp3";
                            dbName = "meal_016.db";
                            translator = "";
                        } else if (index == 17) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_albenian.mp3";
                            dbName = "meal_018.db";
                            translator = "";
                        } else if (index == 18) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_muyasser.mp3";
                            dbName = "meal_032.db";
                            translator = "";
                        } else if (index == 19) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_azarbaycan.mp3";
                            dbName = "meal_033.db";
                            translator = "";
                        } else if (index == 20) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_bengali.mp3";
                            dbName = "meal_034.db";
                            translator = "";
                        } else if (index == 21) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_bosna.mp3";
                            dbName = "meal_035.db";
                            // Only a few indexes set a non-empty translator string; every other
                            // row passes an empty one.
                            translator = "Besim Korkut";
                        } else if (index == 22) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_bulgar.mp3";
                            dbName = "meal_019.db";
                            translator = "";
                        } else if (index == 23) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_dutch.mp3";
                            dbName = "meal_036.db";
                            translator = "Salomo Keyzer";
                        } else if (index == 24) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_sahihenglish.mp3";
                            dbName = "meal_037.db";
                            translator = "Sahih International";
                        } else if (index == 25) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_english.mp3";
                            dbName = "meal_020.db";
                            translator = "";
                        } else if (index == 26) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_farsi.mp3";
                            dbName = "meal_038.db";
                            translator = "";
                        } else if (index == 27) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_french.mp3";
                            dbName = "meal_021.db";
                            translator = "";
                        } else if (index == 28) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_germany.mp3";
                            dbName = "meal_022.db";
                            translator = "A.S F.Bubenheim and N. Elyas";
                        } else if (index == 29) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_indonesia.mp3";
                            dbName = "meal_023.db";
                            translator = "";
                        } else if (index == 30) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_italian.mp3";
                            dbName = "meal_024.db";
                            translator = "";
                        } else if (index == 31) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_kurdish.mp3";
                            dbName = "meal_039.db";
                            translator = "";
                        } else if (index == 32) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_malay.mp3";
                            dbName = "meal_040.db";
                            translator = "";
                        } else if (index == 33) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_malayalam.mp3";
                            dbName = "meal_041.db";
                            translator = "Muhammad Karakunnu and Vanidas Elayavoor";
                        } else if (index == 34) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_portekiz.mp3";
                            dbName = "meal_025.db";
                            translator = "";
                        } else if (index == 35) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_russia.mp3";
                            dbName = "meal_042.db";
                            translator = "";
                        } else if (index == 36) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_somali.mp3";
                            dbName = "meal_043.db";
                            translator = "Mahmud Muhammad Abduh";
                        } else if (index == 37) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_spanish.mp3";
                            dbName = "meal_026.db";
                            translator = "";
                        } else if (index == 38) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_swahali.mp3";
                            dbName = "meal_044.db";
                            translator = "Ali Muhsin Al-Barwani";
                        } else if (index == 39) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_tamil.mp3";
                            dbName = "meal_045.db";
                            translator = "";
                        } else if (index == 40) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDataUrl + "meal_urdu.mp3";
                            translator = "";
                            dbName = "meal_046.db";
                        }
                        // Rows are added in languageNames order, so a row's position in the list
                        // equals its index in that array.
                        entries.add(new MenuEntry(translationName, translator, dbName, url));
                        index++;
                    }
                } else if (w == 1) {
                    // url carries over from one pass to the next. If reciterId matches none of "1"
                    // to "6", it is never set, and every row gets an empty URL.
                    String url = "";
                    int number;
                    // Walks index 0 to 113 while number is index + 1, so each row pairs a
                    // zero-based sura_names entry with a one-based file name. For example index 0
                    // gives number 1, title sura_names[0], file 1.mp3. The resource array must
                    // hold at least 114 entries, or an ArrayIndexOutOfBoundsException ends the
                    // loop.
                    for (; index < 114; index = number) {
                        number = index + 1;
                        // Fetches the whole string array on every pass through the target's
                        // resources. The cast requires target to be a Gnl_DosyaIndirme.
                        String title = ((Gnl_DosyaIndirme) this.target).getResources().getStringArray(R.array.sura_names)[index];
                        String fileName = String.valueOf(number) + ".mp3";
                        // reciterId is compared as a string, and the six tests are independent
                        // ifs; only the matching one sets a base URL. For example "3" with number
                        // 7 gives AppUtils.kuranDkUrl + "7.mp3".
                        if (Gnl_DosyaIndirme.reciterId.equals("1")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranKiUrl + number + ".mp3";
                        }

                        if (Gnl_DosyaIndirme.reciterId.equals("2")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranAsUrl + number + ".mp3";
                        }

                        if (Gnl_DosyaIndirme.reciterId.equals("3")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranDkUrl + number + ".mp3";
                        }

                        if (Gnl_DosyaIndirme.reciterId.equals("4")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranMiUrl + number + ".mp3";
                        }

                        if (Gnl_DosyaIndirme.reciterId.equals("5")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranIdUrl + number + ".mp3";
                        }

                        if (Gnl_DosyaIndirme.reciterId.equals("6")) {
                            String suffix = MainActivity.basePath;
                            url = AppUtils.kuranSmUrl + number + ".mp3";
                        }
                        // fileName is the short local name built from the number, while url is the
                        // full remote address.
                        entries.add(new MenuEntry(title, "", fileName, url));
                    }
                } else if (w == 2) {
                    // listType 0 gives 114 sura rows and any other value gives 30 juz rows. The
                    // same test is repeated inside the loop to pick the title and the URL.
                    int listType = Gnl_DosyaIndirme.listType == 0 ? 114 : 30;
                    String url = "";
                    int results;
                    for (; index < listType; index = results) {
                        results = index + 1;
                        String fileName = String.valueOf(results) + ".mp3";
                        String title;
                        // For sura rows, only reciterId "1" or "2" sets a URL. Any other id leaves
                        // url at its previous value, which is empty on the first row.
                        if (Gnl_DosyaIndirme.listType == 0) {
                            title = ((Gnl_DosyaIndirme) this.target).getResources().getStringArray(R.array.sura_names)[index];
                            if (Gnl_DosyaIndirme.reciterId.equals("1")) {
                                String suffix = MainActivity.basePath;
                                url = AppUtils.mealSuReadUrl + results + ".mp3";
                            }

                            if (Gnl_DosyaIndirme.reciterId.equals("2")) {
                                String suffix = MainActivity.basePath;
                                url = AppUtils.mealSuResgUrl + results + ".mp3";
                            }
                        } else {
                            // Juz rows take their title and URL from the one-based number. For
                            // example index 4 gives results 5, title Cüz'5 and URL
                            // AppUtils.mealCuzUrl + "5.mp3".
                            title = "Cüz'" + String.valueOf(results);
                            String suffix = MainActivity.basePath;
                            url = AppUtils.mealCuzUrl + results + ".mp3";
                        }

                        entries.add(new MenuEntry(title, "", fileName, url));
                    }
                } else if (w == 3) {
                    // 0 gives sura rows and 1 gives juz rows; any other listType adds no rows at
                    // all.
                    int listType = Gnl_DosyaIndirme.listType;
                    if (listType == 0) {
                        String title = "";
                        int number;
                        for (; index < 114; index = number) {
                            number = index + 1;
                            String fileName = String.valueOf(number) + ".mp4";
                            if (Gnl_DosyaIndirme.listType == 0) {
                                title = ((Gnl_DosyaIndirme) this.target).getResources().getStringArray(R.array.sura_names)[index];
                                fileName = number + ".mp4";
                            }
                            // Sura video rows carry an empty URL, so only the title and the local
                            // N.mp4 name are filled in.
                            entries.add(new MenuEntry(title, "", fileName, ""));
                        }
                    } else if (listType == 1) {

                        // Thirty fixed titles. Their position, counted by index, drives the chain
                        // of tests below.
                        String[] names = new String[]{"Cüz-1", "Cüz-2", "Cüz-3", "Cüz-4", "Cüz-5", "Cüz-6", "Cüz-7", "Cüz-8", "Cüz-9", "Cüz-10", "Cüz-11", "Cüz-12", "Cüz-13", "Cüz-14", "Cüz-15", "Cüz-16", "Cüz-17", "Cüz-18", "Cüz-19", "Cüz-20", "Cüz-21", "Cüz-22", "Cüz-23", "Cüz-24", "Cüz-25", "Cüz-26", "Cüz-27", "Cüz-28", "Cüz-29", "Cüz-30"};

                        String suffix = MainActivity.basePath;
                        String baseuri = AppUtils.hatimUrl;
                        String fileName = "1.mp4";
                        String url = "";

                        // Each index from 0 to 29 maps to a remote name (index + 1).mov under
                        // AppUtils.hatimUrl and a local name (index + 1).mp4. For example index 9
                        // gives 10.mov and 10.mp4. The remote and local extensions differ.
                        for (String names1 : names) {

                            if (index == 0) {
                                url = baseuri + "1.mov";
                                fileName = "1.mp4";
                            }

                            if (index == 1) {
                                url = baseuri + "2.mov";
                                fileName = "2.mp4";
                            }

                            if (index == 2) {
                                url = baseuri + "3.mov";
                                fileName = "3.mp4";
                            }

                            if (index == 3) {
                                url = baseuri + "4.mov";
                                fileName = "4.mp4";
                            }

                            if (index == 4) {
                                url = baseuri + "5.mov";
                                fileName = "5.mp4";
                            }

                            if (index == 5) {
                                url = baseuri + "6.mov";
                                fileName = "6.mp4";
                            }

                            if (index == 6) {
                                url = baseuri + "7.mov";
                                fileName = "7.mp4";
                            }

                            if (index == 7) {
                                url = baseuri + "8.mov";
                                fileName = "8.mp4";
                            }

                            if (index == 8) {
                                url = baseuri + "9.mov";
                                fileName = "9.mp4";
                            }

                            if (index == 9) {
                                url = baseuri + "10.mov";
                                fileName = "10.mp4";
                            }

                            if (index == 10) {
                                url = baseuri + "11.mov";
                                fileName = "11.mp4";
                            }

                            if (index == 11) {
                                url = baseuri + "12.mov";
                                fileName = "12.mp4";
                            }

                            if (index == 12) {
                                url = baseuri + "13.mov";
                                fileName = "13.mp4";
                            }

                            if (index == 13) {
                                url = baseuri + "14.mov";
                                fileName = "14.mp4";
                            }

                            if (index == 14) {
                                url = baseuri + "15.mov";
                                fileName = "15.mp4";
                            }

                            if (index == 15) {
                                url = baseuri + "16.mov";
                                fileName = "16.mp4";
                            }

                            if (index == 16) {
                                url = baseuri + "17.mov";
                                fileName = "17.mp4";
                            }

                            if (index == 17) {
                                url = baseuri + "18.mov";
                                fileName = "18.mp4";
                            }

                            if (index == 18) {
                                url = baseuri + "19.mov";
                                fileName = "19.mp4";
                            }

                            if (index == 19) {
                                url = baseuri + "20.mov";
                                fileName = "20.mp4";
                            }

                            if (index == 20) {
                                url = baseuri + "21.mov";
                                fileName = "21.mp4";
                            }

                            if (index == 21) {
                                url = baseuri + "22.mov";
                                fileName = "22.mp4";
                            }

                            if (index == 22) {
                                url = baseuri + "23.mov";
                                fileName = "23.mp4";
                            }

                            if (index == 23) {
                                url = baseuri + "24.mov";
                                fileName = "24.mp4";
                            }

                            if (index == 24) {
                                url = baseuri + "25.mov";
                                fileName = "25.mp4";
                            }

                            if (index == 25) {
                                url = baseuri + "26.mov";
                                fileName = "26.mp4";
                            }

                            if (index == 26) {
                                url = baseuri + "27.mov";
                                fileName = "27.mp4";
                            }

                            if (index == 27) {
                                url = baseuri + "28.mov";
                                fileName = "28.mp4";
                            }

                            if (index == 28) {
                                url = baseuri + "29.mov";
                                fileName = "29.mp4";
                            }

                            if (index == 29) {
                                url = baseuri + "30.mov";
                                fileName = "30.mp4";
                            }

                            entries.add(new MenuEntry(names1, "", fileName, url));

                            index += 1;
                        }
                    }
                }
                // All four download modes return this one list. Its size is 41, 114 or 30, or 0
                // for a mode that matches no branch.
                return entries;
            }
            // Reached for type 4. The six names become ListItem rows in this order, and applyList
            // later places them after a title row.
            default: {
                ArrayList<ListItem> reciterItems = new ArrayList<>();
                String[] reciterNames = new String[]{"Kabe İmamları", "Abdussamed", "Davut Kaya", "Medine İmamları", "İshak Danış", "Sıddık Minşevi"};

                for (String reciterName : reciterNames) {
                    ListItem listItem = new ListItem(reciterName, 0);
                    reciterItems.add(listItem);
                }
                return reciterItems;
            }
        }
    }

    /**
     * Does the background work for every type except 1 and 4. Its results stay in fields that
     * updateView reads on the UI thread. Types 2 and 3 search a database, 5 loads the verses for
     * whichever sura fragments are flagged, 6 fills the hatim item list, and 7, 8 and the rest
     * each build a new EntryAdapter. Nothing is returned, so every result must be stored somewhere
     * before the method ends.
     */
    public final void load() {
        int type = this.type;
        int i;
        switch (type) {
            case 0:
                // The app's settings file at AppUtils.url: Properties lines whose download
                // addresses may be relative to the file's own. When it cannot be read, the stored
                // addresses stay as they are.
                Properties file = new Properties();
                // Any IOException, including a MalformedURLException for a bad address, skips
                // every step that follows. serverSettings then stays null, so the type 0 branch of
                // updateView does nothing.
                try {
                    URL address = new URL(AppUtils.url);
                    // The stream is closed in finally, so a parse that throws still releases it.
                    InputStream in = address.openStream();
                    try {
                        // The content is read through a UTF-8 Reader. The InputStream overload of
                        // Properties.load would decode it as ISO-8859-1 instead.
                        file.load(new InputStreamReader(in, "UTF-8"));
                    } finally {
                        in.close();
                    }
                    // The key order must match the parameter order of AppUtils.saveUrls below,
                    // because the array is passed by position 0 to 10. A key added or moved here
                    // needs the same change there.
                    String[] keys = {"urlhatim", "urlmealcuz", "urlmealsuread", "urlmealsuresg", "urlkuranas", "urlkurandk",
                            "urlkuranid", "urlkuranki", "urlkuranmi", "urlkuransm", "urlkurandata"};
                    String[] urls = new String[keys.length];
                    for (i = 0; i < keys.length; i++) {
                        // A missing key gives an empty string, which is kept empty rather than
                        // resolved. Resolving "" against address would yield the settings file's
                        // own URL.
                        String value = file.getProperty(keys[i], "");
                        // A relative value resolves against the settings file's URL, so a value
                        // such as data/ becomes that file's directory followed by data/. An
                        // absolute value passes through unchanged.
                        urls[i] = value.length() == 0 ? "" : new URL(address, value).toString();
                    }
                    // All eleven values are saved in key order, empty ones included, and
                    // AppUtils.loadUrls runs only after the save has returned.
                    AppUtils.saveUrls(urls[0], urls[1], urls[2], urls[3], urls[4], urls[5], urls[6], urls[7], urls[8], urls[9], urls[10]);
                    AppUtils.loadUrls();
                    // Assigned last, after every step above has succeeded, so a non-null value
                    // also means the addresses were saved.
                    serverSettings = file;
                } catch (IOException e) {
                }
                return;
            // Full search. Codes "0", "1" and "2" use QuranDatabase.searchArabic, searchLatin and
            // searchMeal. Any other code is trimmed into DatabaseSettings.language and searched
            // with DatabaseSettings.searchAll. 0L sits in the argument place where the in-sura
            // branch passes Search_Sure_Ici.surahId.
            case 2:
                // Objects.equals tolerates a null languageCode in these three comparisons.
                boolean arabicSearch = Objects.equals(SearchActivity.languageCode, "0");
                if (arabicSearch) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((SearchActivity) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        // The database is opened, searched and closed inside one try. The result
                        // goes to the static SearchActivity.resultList, which updateView reads
                        // after the task finishes.
                        quranDatabase.openDatabase();
                        SearchActivity.resultList = quranDatabase.searchArabic(((SearchActivity) this.target).aramalar, 0L);
                        quranDatabase.close();
                    } catch (Exception e) {
                        // On failure resultList keeps whatever it held before, because only a
                        // successful search call assigns it.
                        quranDatabase.close();
                    }
                } else if (Objects.equals(SearchActivity.languageCode, "1")) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((SearchActivity) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        quranDatabase.openDatabase();
                        SearchActivity.resultList = quranDatabase.searchLatin(((SearchActivity) this.target).aramalar, 0L);
                        quranDatabase.close();
                    } catch (Exception e) {
                        quranDatabase.close();
                    }
                } else if (Objects.equals(SearchActivity.languageCode, "2")) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((SearchActivity) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        quranDatabase.openDatabase();
                        SearchActivity.resultList = quranDatabase.searchMeal(((SearchActivity) this.target).aramalar, 0L);
                        quranDatabase.close();
                    } catch (Exception e) {
                        quranDatabase.close();
                    }
                } else {
                    DatabaseSettings databaseSettings = null;
                    // Written to a static field before the DatabaseSettings is created. Because
                    // the field is static, the value stays for later users until another task
                    // overwrites it.
                    DatabaseSettings.language = SearchActivity.languageCode.trim();

                    try {
                        databaseSettings = new DatabaseSettings((SearchActivity) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        // Unlike the QuranDatabase branches, no openDatabase call comes first;
                        // searchAll is called straight after construction.
                        SearchActivity.resultList = databaseSettings.searchAll(((SearchActivity) this.target).aramalar, 0L);
                        databaseSettings.close();
                    } catch (Exception e) {
                        databaseSettings.close();
                    }
                }
                break;
            // In-sura search with the same four-way split as full search. Results go to
            // Search_Sure_Ici.resultList, and Search_Sure_Ici.surahId replaces 0L. The first two
            // codes are compared after trim(), so " 0" counts as "0", while "2" must match
            // exactly.
            case 3:
                if (Search_Sure_Ici.languageCode.trim().equals("0")) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((Search_Sure_Ici) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        quranDatabase.openDatabase();
                        Search_Sure_Ici.resultList = quranDatabase.searchArabic(((Search_Sure_Ici) this.target).aramalar, Search_Sure_Ici.surahId);
                        quranDatabase.close();
                    } catch (Exception e) {
                        quranDatabase.close();
                    }
                } else if (Search_Sure_Ici.languageCode.trim().equals("1")) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((Search_Sure_Ici) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        quranDatabase.openDatabase();
                        Search_Sure_Ici.resultList = quranDatabase.searchLatin(((Search_Sure_Ici) this.target).aramalar, Search_Sure_Ici.surahId);
                        quranDatabase.close();
                    } catch (Exception e) {
                        quranDatabase.close();
                    }
                } else if (Objects.equals(Search_Sure_Ici.languageCode, "2")) {
                    QuranDatabase quranDatabase = null;

                    try {
                        quranDatabase = new QuranDatabase((Search_Sure_Ici) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        quranDatabase.openDatabase();
                        Search_Sure_Ici.resultList = quranDatabase.searchMeal(((Search_Sure_Ici) this.target).aramalar, Search_Sure_Ici.surahId);
                        quranDatabase.close();
                    } catch (Exception e) {
                        quranDatabase.close();
                    }
                } else {
                    DatabaseSettings databaseSettings = null;
                    DatabaseSettings.language = Search_Sure_Ici.languageCode.trim();

                    try {
                        databaseSettings = new DatabaseSettings((Search_Sure_Ici) this.target);
                    } catch (Exception e) {
                    }

                    try {
                        Search_Sure_Ici.resultList = databaseSettings.searchAll(((Search_Sure_Ici) this.target).aramalar, Search_Sure_Ici.surahId);
                        databaseSettings.close();
                    } catch (Exception e) {
                        databaseSettings.close();
                    }
                }
                break;
            // Sura detail. Each of the three fragments is loaded only when its static loading flag
            // is set, using its own database object that is opened and closed in turn. All of them
            // read Suredetay_tasarim2.currentInstance, returnToListFlag and currentSuraNumber, so
            // the detail screen must set those before the task starts. Nothing here catches
            // exceptions, so a failing query propagates out of doInBackground.
            case 5:
                QuranDatabase quranDatabase;
                // When this flag is false, VerseListFragment.items keeps its earlier contents.
                if (VerseListFragment.loading) {
                    quranDatabase = new QuranDatabase(Suredetay_tasarim2.currentInstance);
                    quranDatabase.openDatabase();
                    VerseListFragment.items = quranDatabase.loadArabicAyahs(Suredetay_tasarim2.returnToListFlag, Suredetay_tasarim2.currentSuraNumber);
                    quranDatabase.close();
                }

                if (SurahDetailFragment.isLoading) {
                    quranDatabase = new QuranDatabase(Suredetay_tasarim2.currentInstance);
                    quranDatabase.openDatabase();
                    SurahDetailFragment.ayahs = quranDatabase.loadLatinAyahs(Suredetay_tasarim2.returnToListFlag, Suredetay_tasarim2.currentSuraNumber);
                    quranDatabase.close();
                }

                if (AyahListFragment.isLoading) {
                    // displayMode "0", "1" or "2" loads through QuranDatabase.loadMealAyahs. Any
                    // other value is trimmed into DatabaseSettings.language and loaded with
                    // loadVerses.
                    boolean bool1 = Suredetay_tasarim2.displayMode.equals("0");
                    DatabaseSettings databaseSettings;
                    QuranDatabase quranDatabase1;
                    if (!bool1 && !Suredetay_tasarim2.displayMode.equals("1") && !Suredetay_tasarim2.displayMode.equals("2")) {
                        DatabaseSettings.language = Suredetay_tasarim2.displayMode.toString().trim();
                        databaseSettings = new DatabaseSettings(Suredetay_tasarim2.currentInstance);
                        AyahListFragment.ayahs = databaseSettings.loadVerses(Suredetay_tasarim2.returnToListFlag, Suredetay_tasarim2.currentSuraNumber);
                        databaseSettings.close();
                    } else {
                        quranDatabase1 = new QuranDatabase(Suredetay_tasarim2.currentInstance);
                        quranDatabase1.openDatabase();
                        AyahListFragment.ayahs = quranDatabase1.loadMealAyahs(Suredetay_tasarim2.returnToListFlag, Suredetay_tasarim2.currentSuraNumber);
                        quranDatabase1.close();
                    }
                }
                break;
            case 6:
                // Appends "0" to "29"; HatimMenu clears items before each run.
                for (i = 0; i < 30; ++i) {
                    ((HatimMenu) this.target).items.add(String.valueOf(i));
                }
                break;
            // Types 7, 8 and the default differ only in fragment class and in the flag passed
            // last. The adapter is built here, off the UI thread, from the fragment's static
            // builder, and it is attached to the list view only in updateView.
            case 7:
                ((QuranListFragment) this.target).adapter = new EntryAdapter(
                        ((QuranListFragment) this.target).getActivity(),
                        QuranListFragment.buildEntries((QuranListFragment) this.target),
                        ((QuranListFragment) this.target).usesAltMode);
                break;
            case 8:
                ((QuranListFragment2) this.target).adapter = new EntryAdapter(
                        ((QuranListFragment2) this.target).getActivity(),
                        QuranListFragment2.buildEntries((QuranListFragment2) this.target),
                        ((QuranListFragment2) this.target).nonDefaultMode);
                break;
            // Any type not listed above reaches this branch, 9 included, so its target must be a
            // QuranIndexFragment.
            default:
                ((QuranIndexFragment) this.target).adapter = new EntryAdapter(
                        ((QuranIndexFragment) this.target).getActivity(),
                        QuranIndexFragment.buildItems((QuranIndexFragment) this.target),
                        ((QuranIndexFragment) this.target).customOrder);
        }

    }

    /**
     * Runs on the UI thread from onPostExecute for every type except 1 and 4, and shows what load
     * stored. Each branch hides its progress view, attaches an adapter or list, and positions the
     * list. Type 0 instead hands the server settings to a version check.
     */
    public final void updateView() {
        int type = this.type;
        switch (type) {
            case 0:
                // Null when the settings file could not be read, and then no version check runs.
                // Otherwise the four values go to AppUtils.checkVersion, with "" for any missing
                // key.
                if (serverSettings != null) {
                    AppUtils.checkVersion(MainActivity.appSettings, (MainActivity) this.target, serverSettings.getProperty("version", ""),
                            serverSettings.getProperty("verCode", ""), serverSettings.getProperty("sdk", ""), serverSettings.getProperty("urlData", ""));
                }
                return;
            // The title is Arama followed by the quoted search text with every % removed. For
            // example aramalar %sabır% gives Arama "sabır".
            case 2:
                ((SearchActivity) this.target).header_Loading.setVisibility(View.GONE);
                StringBuilder allResults = new StringBuilder();
                allResults.append("Arama \"");
                allResults.append(((SearchActivity) this.target).aramalar.replace("%", ""));
                allResults.append("\"");
                ((SearchActivity) this.target).actionBar.setTitle(allResults.toString());

                // resultList must be non-null by this point. A non-empty list shows the list and a
                // count row, so 12 results show "12 sonuç". An empty list shows the arama_sonuc
                // text and hides both the list and the count row.
                if (SearchActivity.resultList.size() > 0) {
                    ((SearchActivity) this.target).listView.setAdapter(new VerseListAdapter(0, (SearchActivity) this.target, SearchActivity.resultList));
                    ((SearchActivity) this.target).listView.setVisibility(View.VISIBLE);
                    ((SearchActivity) this.target).ayetSayisi.setText(String.valueOf(SearchActivity.resultList.size()) + " sonuç");
                    ((SearchActivity) this.target).rlt_sure_detay.setVisibility(View.VISIBLE);
                    ((SearchActivity) this.target).emptyText.setVisibility(View.GONE);
                } else {
                    ((SearchActivity) this.target).emptyText.setVisibility(View.VISIBLE);
                    ((SearchActivity) this.target).listView.setVisibility(View.GONE);
                    ((SearchActivity) this.target).emptyText.setText(((SearchActivity) this.target).getResources().getString(R.string.arama_sonuc));
                    ((SearchActivity) this.target).rlt_sure_detay.setVisibility(View.GONE);
                }
                break;
            // Same steps as full search, but for the in-sura screen, and the adapter is created
            // with mode 1 instead of 0.
            case 3:
                ((Search_Sure_Ici) this.target).header_Loading.setVisibility(View.GONE);
                StringBuilder allResults1 = new StringBuilder();
                allResults1.append("Arama \"");
                allResults1.append(((Search_Sure_Ici) this.target).aramalar.replace("%", ""));
                allResults1.append("\"");
                ((Search_Sure_Ici) this.target).actionBar.setTitle(allResults1.toString());

                if (Search_Sure_Ici.resultList.size() > 0) {
                    ((Search_Sure_Ici) this.target).listView.setAdapter(new VerseListAdapter(1, (Search_Sure_Ici) this.target, Search_Sure_Ici.resultList));
                    ((Search_Sure_Ici) this.target).listView.setVisibility(View.VISIBLE);
                    ((Search_Sure_Ici) this.target).ayetSayisi.setText(String.valueOf(Search_Sure_Ici.resultList.size()) + " sonuç");
                    ((Search_Sure_Ici) this.target).rlt_sure_detay.setVisibility(View.VISIBLE);
                    ((Search_Sure_Ici) this.target).emptyText.setVisibility(View.GONE);
                } else {
                    ((Search_Sure_Ici) this.target).emptyText.setVisibility(View.VISIBLE);
                    ((Search_Sure_Ici) this.target).listView.setVisibility(View.GONE);
                    ((Search_Sure_Ici) this.target).emptyText.setText(((Search_Sure_Ici) this.target).getResources().getString(R.string.arama_sonuc));
                    ((Search_Sure_Ici) this.target).rlt_sure_detay.setVisibility(View.GONE);
                }
                break;
            case 5:
                // Copies the sura number, returnToListFlag and playingIndex into each of the three
                // fragments' static fields, whether or not that fragment is loading. The same flag
                // is stored as pageIndex, pageCount and listCount.
                long just = Suredetay_tasarim2.currentSuraNumber;
                int i = Suredetay_tasarim2.returnToListFlag;

                int pos = Suredetay_tasarim2.playingIndex;
                VerseListFragment.suraId = just;
                VerseListFragment.pageIndex = i;
                VerseListFragment.lastPosition = pos;
                // pos is reused from here on to hold returnToListFlag, not the playing index.
                long suraNo = Suredetay_tasarim2.currentSuraNumber;
                pos = Suredetay_tasarim2.returnToListFlag;
                int highlightIndex = Suredetay_tasarim2.playingIndex;
                SurahDetailFragment.surahNo = suraNo;
                SurahDetailFragment.lastHighlightedAyah = highlightIndex;
                SurahDetailFragment.pageCount = pos;
                suraNo = Suredetay_tasarim2.currentSuraNumber;
                pos = Suredetay_tasarim2.returnToListFlag;
                highlightIndex = Suredetay_tasarim2.playingIndex;
                AyahListFragment.surahNo = suraNo;
                AyahListFragment.listCount = pos;
                AyahListFragment.lastHighlightedAyah = highlightIndex;
                // Each fragment that load filled receives its adapter here, with adapter modes 4,
                // 5 and 6 in turn, and its progress header is hidden.
                if (VerseListFragment.loading) {
                    VerseListFragment.pageIndex = Suredetay_tasarim2.returnToListFlag;
                    VerseListFragment.headerProgress.setVisibility(View.GONE);
                    VerseListFragment.listView.setAdapter(new VerseListAdapter(4, Suredetay_tasarim2.currentInstance, VerseListFragment.items));
                    VerseListFragment.listView.setVisibility(View.VISIBLE);
                    VerseListFragment.emptyText.setVisibility(View.GONE);
                }

                if (SurahDetailFragment.isLoading) {
                    SurahDetailFragment.pageCount = Suredetay_tasarim2.returnToListFlag;
                    SurahDetailFragment.progressHeader.setVisibility(View.GONE);
                    SurahDetailFragment.surahListView.setAdapter(new VerseListAdapter(5, Suredetay_tasarim2.currentInstance, SurahDetailFragment.ayahs));
                    SurahDetailFragment.surahListView.setVisibility(View.VISIBLE);
                    SurahDetailFragment.emptyText.setVisibility(View.GONE);
                }

                if (AyahListFragment.isLoading) {
                    AyahListFragment.listCount = Suredetay_tasarim2.returnToListFlag;
                    AyahListFragment.progressHeader.setVisibility(View.GONE);
                    AyahListFragment.ayahListView.setAdapter(new VerseListAdapter(6, Suredetay_tasarim2.currentInstance, AyahListFragment.ayahs));
                    AyahListFragment.ayahListView.setVisibility(View.VISIBLE);
                    AyahListFragment.emptyText.setVisibility(View.GONE);
                }

                // QuranData.ayahCounts is zero-based while currentSuraNumber is one-based, so sura
                // 2 reads index 1. A sura number of 0 would read index -1 and throw.
                Suredetay_tasarim2.ayahCountView.setText("Ayet Sayısı:" + String.valueOf(QuranData.ayahCounts[((int) Suredetay_tasarim2.currentSuraNumber) - 1]));
                // Each cuz_names entry holds "juz;page" for the sura.
                String[] allCuz = Suredetay_tasarim2.currentInstance.getResources().getStringArray(R.array.cuz_names)[((int) (Suredetay_tasarim2.currentSuraNumber - 1L))].split(";");
                // Index 0 of the split gives the juz and index 1 the page, so an entry 1;2 shows "
                // - Cüz:1" and " - Sayfa:2". An entry with no semicolon fails at index 1.
                Suredetay_tasarim2.juzView.setText(" - Cüz:".concat(String.valueOf(allCuz[0])));
                Suredetay_tasarim2.pageView.setText(" - Sayfa:".concat(String.valueOf(allCuz[1])));
                if (VerseListFragment.loading) {
                    // A playing index of 0 or more scrolls to the ayah being played. -1 or lower
                    // falls back to the position from getSavedSuraPage.
                    if (Suredetay_tasarim2.playingIndex > -1) {
                        VerseListFragment.listView.setSelection(Suredetay_tasarim2.playingIndex);
                    } else {
                        VerseListFragment.listView.setSelection(Suredetay_tasarim2.getSavedSuraPage());
                    }
                }

                if (SurahDetailFragment.isLoading) {
                    if (Suredetay_tasarim2.playingIndex > -1) {
                        SurahDetailFragment.surahListView.setSelection(Suredetay_tasarim2.playingIndex);
                    } else {
                        SurahDetailFragment.surahListView.setSelection(Suredetay_tasarim2.getSavedSuraPage());
                    }
                }

                if (AyahListFragment.isLoading) {
                    if (Suredetay_tasarim2.playingIndex > -1) {
                        AyahListFragment.ayahListView.setSelection(Suredetay_tasarim2.playingIndex);
                    } else {
                        AyahListFragment.ayahListView.setSelection(Suredetay_tasarim2.getSavedSuraPage());
                    }
                }

                // target is a ProgressDialog only when the no-argument constructor built this
                // task, so type 5 must be created that way or the dismiss cast fails.
                Suredetay_tasarim2.suraInfoLayout.setVisibility(View.VISIBLE);
                ((ProgressDialog) this.target).dismiss();
                break;
            case 6:
                // Wraps the items that load appended in a PageAdapter for the grid, then selects
                // the saved position.
                HatimMenu menu = (HatimMenu) this.target;
                PageAdapter adapter = new PageAdapter(menu.activity, menu.items);
                menu.levelGrid.setAdapter(adapter);
                // Reads the int "pos" from the "pos" preferences file opened with mode 0, and
                // falls back to 1 when nothing has been saved.
                menu.levelGrid.setSelection(menu.activity.getSharedPreferences("pos", 0).getInt("pos", 1));
                break;
            // Attaches the adapter built in load, replaces its entries with a fresh buildEntries
            // result and notifies it. Mode 0 restores lastPosition 20 pixels below the top. Any
            // other mode puts scrollTarget - 1 at the top, so scrollTarget 5 shows row 4 first.
            case 7:
                ((QuranListFragment) this.target).headerProgress.setVisibility(View.GONE);
                ((QuranListFragment) this.target).listView.setAdapter(((QuranListFragment) this.target).adapter);
                ((QuranListFragment) this.target).adapter.entries = QuranListFragment.buildEntries((QuranListFragment) this.target);

                ((QuranListFragment) this.target).adapter.notifyDataSetChanged();
                if (((QuranListFragment) this.target).mode == 0) {
                    ((QuranListFragment) this.target).listView.setSelectionFromTop(((QuranListFragment) this.target).lastPosition, 20);
                } else {
                    ((QuranListFragment) this.target).listView.setSelectionFromTop(((QuranListFragment) this.target).scrollTarget - 1, 0);
                }

                // Set to true after each refresh in this branch, in the QuranListFragment2 branch
                // and in the default branch.
                AyetFavoritesFragment.needsReload = true;
                break;
            // Same steps as the branch above, using selectedIndex for mode 0 and pageScrollTarget
            // - 1 otherwise.
            case 8:
                ((QuranListFragment2) this.target).headerProgress.setVisibility(View.GONE);
                ((QuranListFragment2) this.target).listView.setAdapter(((QuranListFragment2) this.target).adapter);
                ((QuranListFragment2) this.target).adapter.entries = QuranListFragment2.buildEntries((QuranListFragment2) this.target);
                ((QuranListFragment2) this.target).adapter.notifyDataSetChanged();
                if (((QuranListFragment2) this.target).mode == 0) {
                    ((QuranListFragment2) this.target).listView.setSelectionFromTop(((QuranListFragment2) this.target).selectedIndex, 20);
                } else {
                    ((QuranListFragment2) this.target).listView.setSelectionFromTop(((QuranListFragment2) this.target).pageScrollTarget - 1, 0);
                }

                AyetFavoritesFragment.needsReload = true;
                break;
            // Index fragment: same steps again, keyed on sortMode, with lastPosition for 0 and
            // lastSuraPosition - 1 otherwise.
            default:
                ((QuranIndexFragment) this.target).headerProgress.setVisibility(View.GONE);
                ((QuranIndexFragment) this.target).listView.setAdapter(((QuranIndexFragment) this.target).adapter);
                ((QuranIndexFragment) this.target).adapter.entries = QuranIndexFragment.buildItems((QuranIndexFragment) this.target);
                ((QuranIndexFragment) this.target).adapter.notifyDataSetChanged();
                if (((QuranIndexFragment) this.target).sortMode == 0) {
                    ((QuranIndexFragment) this.target).listView.setSelectionFromTop(((QuranIndexFragment) this.target).lastPosition, 20);
                } else {
                    ((QuranIndexFragment) this.target).listView.setSelectionFromTop(((QuranIndexFragment) this.target).lastSuraPosition - 1, 0);
                }

                AyetFavoritesFragment.needsReload = true;
        }

    }

    /**
     * Runs on the UI thread for types 1 and 4 with the list from buildItems. Type 1 stores the
     * list on Gnl_DosyaIndirme and lets that screen render it through showList. Any other type
     * builds the row order for SesDosyalari's translation adapter here.
     */
    public final void applyList(List list) {
        int type = this.type;
        switch (type) {
            case 1:
                Gnl_DosyaIndirme indirme = (Gnl_DosyaIndirme) this.target;
                indirme.items = list;
                // Called with true whether or not the list is null.
                indirme.setProgressBarIndeterminateVisibility(true);
                // A null list shows error_getting_translation_list and leaves the list view
                // hidden.
                if (indirme.items == null) {
                    indirme.messageText.setText(R.string.error_getting_translation_list);
                } else {
                    indirme.messageText.setVisibility(View.GONE);
                    indirme.fileListView.setVisibility(View.VISIBLE);
                    indirme.showList();
                }
                break;
            default:
                ((SesDosyalari) this.target).items = list;
                ((SesDosyalari) this.target).setProgressBarIndeterminateVisibility(true);
                if (((SesDosyalari) this.target).items == null) {
                    ((SesDosyalari) this.target).messageText.setText(R.string.error_getting_translation_list);
                } else {
                    ((SesDosyalari) this.target).messageText.setVisibility(View.GONE);
                    ((SesDosyalari) this.target).translationListView.setVisibility(View.VISIBLE);
                    // Builds the adapter list in three parts: pinned items, then a title row from
                    // sesdosyasi_title with checked set, then every available item in input order.
                    // pinnedItems starts empty, so the six reciter rows from buildItems become
                    // seven adapter rows with the title row first.
                    if (((SesDosyalari) this.target).items != null) {
                        ArrayList<ListItem> pinnedItems = new ArrayList<>();
                        ArrayList<ListItem> availableItems = new ArrayList<>();
                        Iterator iterator = ((SesDosyalari) this.target).items.iterator();

                        while (iterator.hasNext()) {
                            ListItem item = (ListItem) iterator.next();
                            availableItems.add(item);
                        }

                        ArrayList<ListItem> newTransList = new ArrayList<>();
                        pinnedItems.size();
                        iterator = pinnedItems.iterator();

                        while (iterator.hasNext()) {
                            ListItem item = (ListItem) iterator.next();
                            newTransList.add(item);
                        }

                        ListItem errFlag = new ListItem(((SesDosyalari) this.target).getString(R.string.sesdosyasi_title));
                        errFlag.checked = true;
                        newTransList.add(errFlag);
                        iterator = availableItems.iterator();

                        while (iterator.hasNext()) {
                            ListItem item = (ListItem) iterator.next();
                            newTransList.add(item);
                        }

                        TranslationAdapter transAdapter = ((SesDosyalari) this.target).translationAdapter;
                        // Both cases assign the same list, so viewType does not change the outcome
                        // here.
                        switch (transAdapter.viewType) {
                            case 0:
                                transAdapter.items = newTransList;
                                break;
                            default:
                                transAdapter.items = newTransList;
                                break;
                        }
                        // Tells the adapter its rows changed so the list redraws with the new
                        // order.
                        transAdapter.notifyDataSetChanged();
                    }
                }
        }
    }

    /**
     * Runs off the UI thread. Types 1 and 4 return the buildItems list as the task result, and
     * every other type calls load and returns null. Nothing here touches views; all view work
     * waits for onPostExecute.
     */
    @Override
    public final Object doInBackground(Void[] params) {
        switch (this.type) {
            case 0:
                Void[] voids = (Void[]) params;
                this.load();
                return null;
            case 1:
                voids = (Void[]) params;
                return buildItems();
            case 2:
                voids = (Void[]) params;
                this.load();
                return null;
            case 3:
                voids = (Void[]) params;
                this.load();
                return null;
            case 4:
                voids = (Void[]) params;
                return buildItems();
            case 5:
                voids = (Void[]) params;
                this.load();
                return null;
            case 6:
                voids = (Void[]) params;
                this.load();
                return null;
            case 7:
                voids = (Void[]) params;
                this.load();
                return null;
            case 8:
                voids = (Void[]) params;
                this.load();
                return null;
            default:
                voids = (Void[]) params;
                this.load();
                return null;
        }
    }

    /**
     * Every type falls through to AsyncTask's default handling. After a cancel neither updateView
     * nor applyList runs, so any fields load had already written stay as they are.
     */
    @Override
    public final void onCancelled(Object result) {
        switch (this.type) {
            default:
                super.onCancelled(result);
        }

    }

    /**
     * Runs on the UI thread with doInBackground's return value. The Void casts succeed because the
     * value for those types is null. Types 1 and 4 pass the list to applyList, and the rest call
     * updateView.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.type) {
            case 0:
                Void nothing = (Void) result;
                this.updateView();
                return;
            case 1:
                this.applyList((List) result);
                return;
            case 2:
                nothing = (Void) result;
                this.updateView();
                return;
            case 3:
                nothing = (Void) result;
                this.updateView();
                return;
            case 4:
                this.applyList((List) result);
                return;
            case 5:
                nothing = (Void) result;
                this.updateView();
                return;
            case 6:
                nothing = (Void) result;
                this.updateView();
                return;
            case 7:
                nothing = (Void) result;
                this.updateView();
                return;
            case 8:
                nothing = (Void) result;
                this.updateView();
                return;
            default:
                nothing = (Void) result;
                this.updateView();
        }
    }

    /**
     * Types 2, 3 and 5 to 9 skip the superclass call, while the others make it. AsyncTask's own
     * onPreExecute does nothing, so no type shows anything before the background work starts.
     */
    @Override
    public final void onPreExecute() {
        switch (this.type) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                break;
            default:
                super.onPreExecute();
                break;
        }

    }


    /**
     * Builds a sura detail task whose target is a new ProgressDialog on
     * Suredetay_tasarim2.currentInstance, which must already be set. The dialog is not shown here;
     * updateView only dismisses it.
     */
    public DataLoadTask() {
        super();
        this.type = 5;
        this.target = new ProgressDialog(Suredetay_tasarim2.currentInstance);
    }

    /**
     * Fixes the type to 4 so the target matches the SesDosyalari cast in applyList's default
     * branch.
     */
    public DataLoadTask(SesDosyalari activity) {
        this(activity, 4);
    }

    /**
     * Fixes the type to 1 so the target matches the Gnl_DosyaIndirme casts in buildItems and
     * applyList.
     */
    public DataLoadTask(Gnl_DosyaIndirme activity) {
        this(activity, 1);
    }

}

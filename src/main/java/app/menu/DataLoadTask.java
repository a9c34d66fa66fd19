/*
 * Runs one database load for a screen in the background and then fills that screen's views; the
 * constructor overload that is used fixes the mode and the target object. execute() runs
 * onPreExecute on the UI thread, then doInBackground, which calls loadData off the UI thread, and
 * then onPostExecute, which calls applyResult back on the UI thread. loadData leaves its results
 * in fields of the target or in static fields of the screen classes, and applyResult reads them
 * from there, so the two methods must stay paired by mode. Mode 0 instead copies the bundled
 * database and records a version string.
 */
package app.menu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.model.Link;
import app.quran.data.QuranData;
import app.quran.db.DatabaseSettings;
import app.quran.db.QuranDatabase;
import app.quran.list.AyahListFragment;
import app.quran.list.SurahDetailFragment;
import app.quran.list.VerseListFragment;
import app.quran.pages.QuranPageAdapter;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

public final class DataLoadTask extends AsyncTask {
    /**
     * The screen being loaded, which is cast back to its own class by mode. The constructors fix
     * the pairing: 0 MainActivity, 1 Suredetay_tasarim1, 2 Suredetay_tasarim3, 3
     * VerseListFragment, 4 SurahDetailFragment, 5 AyahListFragment.
     */
    public final Object target;
    /**
     * A plain transparent Dialog in mode 0 and a ProgressDialog in every other mode. applyResult
     * relies on this when it casts to ProgressDialog in modes 1 to 5.
     */
    public final Dialog dialog;
    // Selects which screen the task loads data for
    public final int mode;

    public DataLoadTask(MainActivity activity) {
        this.mode = 0;
        this.target = activity;
        this.dialog = new Dialog(activity, R.style.TransparentProgressDialog);
    }

    @Override
    public final void onPreExecute() {
        // Only mode 0 shows its dialog, and it is made non-cancelable so that back cannot close it
        // while the copy runs. The other modes' ProgressDialogs are dismissed in applyResult
        // without being shown here.
        switch (this.mode) {
            case 0:
                Dialog progressDialog = this.dialog;
                progressDialog.setCancelable(false);
                progressDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Each mode calls the same loadData, which does its own switch on mode; the null result is
        // never read.
        switch (this.mode) {
            case 0:
                loadData();
                return null;
            case 1:
                loadData();
                return null;
            case 2:
                loadData();
                return null;
            case 3:
                loadData();
                return null;
            case 4:
                loadData();
                return null;
            default:
                loadData();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the UI thread after loadData has finished, so applyResult sees whatever loadData
        // stored.
        switch (this.mode) {
            case 0:
                applyResult();
                return;
            case 1:
                applyResult();
                return;
            case 2:
                applyResult();
                return;
            case 3:
                applyResult();
                return;
            case 4:
                applyResult();
                return;
            default:
                applyResult();
                return;
        }
    }

    /**
     * Called from doInBackground, so this method and everything it calls run off the UI thread.
     */
    public final void loadData() {
        MainActivity activity;
        switch (this.mode) {
            case 0:
                activity = (MainActivity) this.target;
                // The helper's readable database is opened once and closed before
                // copyDatabaseFromAssets runs. An IOException from the copy is turned into an
                // Error.
                QuranDatabase database = new QuranDatabase(activity);
                database.getReadableDatabase();
                try {
                    database.close();
                    database.copyDatabaseFromAssets();
                } catch (IOException e3) {
                    // Error is unchecked and nothing here catches it, so a failed copy ends the
                    // background work before the version string is stored.
                    throw new Error("Error copying database");
                }
                database.close();
                // Stores the string 103 under versionPrefName, in a preferences file of the same
                // name; commit writes it synchronously before the task returns.
                String prefKey = activity.versionPrefName;
                SharedPreferences.Editor editor = activity.getSharedPreferences(prefKey, 0).edit();
                editor.putString(prefKey, "103");
                editor.commit();
                return;
            case 1:
                Suredetay_tasarim1 activity2 = (Suredetay_tasarim1) this.target;
                // translationMode chooses the source: 0 uses the activity's own loaders, 1 reads
                // the latince table directly, 2 uses loadMealAyahs, and any other value is treated
                // as a language code for DatabaseSettings.
                if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
                    activity2.loadVerseList(true);
                    activity2.loadMeaningList(Suredetay_tasarim1.latinFirst);
                    return;
                } else {
                    if (Objects.equals(Suredetay_tasarim1.translationMode, "1")) {
                        QuranDatabase database2 = new QuranDatabase(activity2);
                        database2.openDatabase();
                        long suraId = Suredetay_tasarim1.sureNo;
                        int ayahNo = Suredetay_tasarim1.sourceType;
                        String suraColumn = database2.suraColumn;
                        Context context = database2.context;
                        final ArrayList items = new ArrayList();
                        // The numeric ids are concatenated into the SQL. sourceType 0 selects the
                        // whole sura, and any other value restricts the query to that ayah, e.g.
                        // sureNo 2 with sourceType 5 selects sura=2 AND ayah=5.
                        String query = "SELECT * FROM latince  WHERE   sura=" + suraId + " ORDER BY ayah asc";
                        if (ayahNo != 0) {
                            query = "SELECT * FROM latince  WHERE   sura=" + suraId + " AND  ayah=" + ayahNo + " ORDER BY ayah asc";
                        }
                        Cursor cursor = null;
                        try {
                            cursor = database2.database.rawQuery(query, null);
                            if (cursor.moveToFirst()) {
                                while (true) {
                                    String ayahColumn = database2.ayahColumn;
                                    // A whole sura starts with a header row holding its name
                                    if (ayahNo == 0 && cursor.getInt(cursor.getColumnIndex(ayahColumn)) == 1) {
                                        // The header is marked by stamp 999 and source _##_##_.
                                        // Its target is the sura_names entry at index sura minus
                                        // 1, then a newline, then the subtitle, e.g. sura 2 reads
                                        // entry 1.
                                        Link headerItem = new Link();
                                        headerItem.stamp = 999L;
                                        headerItem.source = "_##_##_";
                                        String subtitle = QuranData.getSurahSubtitle(context, (int) cursor.getLong(cursor.getColumnIndex(suraColumn)));
                                        headerItem.target = context.getResources().getStringArray(R.array.sura_names)[(int) (cursor.getLong(cursor.getColumnIndex(suraColumn)) - 1L)] + "\n" + subtitle;
                                        items.add(headerItem);
                                    }
                                    // Every row, including ayah 1 after its header, becomes an
                                    // item whose stamp is the ayah number and whose source is the
                                    // text column.
                                    Link item = new Link();
                                    item.stamp = cursor.getLong(cursor.getColumnIndex(ayahColumn));
                                    item.source = cursor.getString(cursor.getColumnIndex(database2.textColumn));
                                    items.add(item);
                                    if (!cursor.moveToNext()) break;
                                }
                            }
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        } catch (Exception e2) {
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        // selectedItems is set before loadVerseList and before applyResult, which
                        // hands it to the adapter for every translationMode other than 0.
                        activity2.selectedItems = items;
                        database2.close();
                        activity2.loadVerseList(Suredetay_tasarim1.arabicFirst);
                        return;
                    } else if (Objects.equals(Suredetay_tasarim1.translationMode, "2")) {
                        QuranDatabase database3 = new QuranDatabase(activity2);
                        database3.openDatabase();
                        activity2.selectedItems = database3.loadMealAyahs(Suredetay_tasarim1.sourceType, Suredetay_tasarim1.sureNo);
                        database3.close();
                        activity2.loadVerseList(Suredetay_tasarim1.arabicFirst);
                        activity2.loadMeaningList(Suredetay_tasarim1.latinFirst);
                        return;
                    } else {
                        // language is static, so setting it before constructing
                        // DatabaseSettings also changes it for every other user of that field.
                        DatabaseSettings.language = Suredetay_tasarim1.translationMode.trim();
                        DatabaseSettings settings = new DatabaseSettings(activity2);
                        activity2.selectedItems = settings.loadTranslationAyahs(Suredetay_tasarim1.sourceType, Suredetay_tasarim1.sureNo);
                        settings.close();
                        activity2.loadVerseList(Suredetay_tasarim1.arabicFirst);
                        activity2.loadMeaningList(Suredetay_tasarim1.latinFirst);
                        return;
                    }
                }
            case 2:
                Suredetay_tasarim3 activity3 = (Suredetay_tasarim3) this.target;
                // currentSurah 0 means no sura was requested, so the last saved pager position is
                // restored instead. 605 is getInt's default when nothing was saved, and it is
                // mapped to 604.
                if (Suredetay_tasarim3.currentSurah == 0) {
                    Suredetay_tasarim3.currentPageIndex = activity3.getSharedPreferences("uyg.kuranikerimmealfree.com.tasarim3_sayfasakla", 0).getInt("uyg.kuranikerimmealfree.com.tasarim3_sayfasakla", 605);
                    Suredetay_tasarim3.currentSurah = 1;
                    Suredetay_tasarim3.pageChanged = true;
                    if (Suredetay_tasarim3.currentPageIndex == 605) {
                        Suredetay_tasarim3.currentPageIndex = 604;
                    }
                    // Pager indices are stored reversed: in the other branch, index = 605 minus
                    // the start page value. So 605 - index - 1 gives that value minus 1, e.g.
                    // index 604 reads pageSurahs[0] and index 602 reads pageSurahs[2].
                    Suredetay_tasarim3.currentSurah = QuranData.pageSurahs[605 - Suredetay_tasarim3.currentPageIndex - 1];
                    return;
                }
                // For a chosen sura the pager opens on the sura's surahStartPages value, reversed
                // the same way, e.g. a start value of 3 gives index 602.
                Suredetay_tasarim3.currentPageIndex = QuranData.surahStartPages[((int) Suredetay_tasarim3.currentSurah) - 1];
                Suredetay_tasarim3.currentPageIndex = 605 - Suredetay_tasarim3.currentPageIndex;
                Suredetay_tasarim3.pageChanged = false;
                Suredetay_tasarim3.ayahOffset = 0;
                // ayahOffset then comes from setAyahOffsetForSurah, unless paused is set and
                // pendingScroll exceeds 1; in that case getAyahPosition(pendingScroll) supplies
                // it.
                if (!Suredetay_tasarim3.paused) {
                    Suredetay_tasarim3.setAyahOffsetForSurah();
                    return;
                } else if (Suredetay_tasarim3.pendingScroll > 1) {
                    Suredetay_tasarim3.ayahOffset = Suredetay_tasarim3.getAyahPosition(Suredetay_tasarim3.pendingScroll);
                    return;
                } else {
                    Suredetay_tasarim3.setAyahOffsetForSurah();
                    return;
                }
            case 3:
                VerseListFragment verseListFragment = (VerseListFragment) this.target;
                int pageIndex = VerseListFragment.pageIndex;
                QuranDatabase database4 = new QuranDatabase(verseListFragment.getActivity());
                database4.openDatabase();
                // The result goes into the static items field, where applyResult picks it up.
                VerseListFragment.items = database4.loadArabicAyahs(VerseListFragment.pageIndex, VerseListFragment.suraId);
                database4.close();
                return;
            case 4:
                SurahDetailFragment surahDetailFragment = (SurahDetailFragment) this.target;
                int pageCount = SurahDetailFragment.pageCount;
                QuranDatabase database5 = new QuranDatabase(surahDetailFragment.getActivity());
                database5.openDatabase();
                SurahDetailFragment.ayahs = database5.loadLatinAyahs(SurahDetailFragment.pageCount, SurahDetailFragment.surahNo);
                database5.close();
                return;
            default:
                AyahListFragment ayahListFragment = (AyahListFragment) this.target;
                // queryMode 0, 1 and 2 all use loadMealAyahs. Any other value is trimmed and set
                // as the language for DatabaseSettings, as in mode 1.
                if (ayahListFragment.queryMode.equals("0") || ayahListFragment.queryMode.equals("1") || ayahListFragment.queryMode.equals("2")) {
                    QuranDatabase database6 = new QuranDatabase(ayahListFragment.getActivity());
                    database6.openDatabase();
                    AyahListFragment.ayahs = database6.loadMealAyahs(AyahListFragment.listCount, AyahListFragment.surahNo);
                    database6.close();
                    return;
                } else {
                    DatabaseSettings.language = ayahListFragment.queryMode.toString().trim();
                    DatabaseSettings settings2 = new DatabaseSettings(ayahListFragment.getActivity());
                    AyahListFragment.ayahs = settings2.loadTranslationAyahs(AyahListFragment.listCount, AyahListFragment.surahNo);
                    settings2.close();
                    return;
                }
        }
    }

    /**
     * Runs on the UI thread. Modes 1, 3, 4 and 5 hide their loading header, attach a
     * VerseListAdapter whose first argument selects its variant, fill the sura info texts, scroll
     * to a remembered row and dismiss the dialog.
     */
    public final void applyResult() {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                Suredetay_tasarim1 activity = (Suredetay_tasarim1) this.target;
                activity.headerProgress.setVisibility(View.GONE);
                if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
                    // translationMode 0 shows the activity's verseList with variant 3; every other
                    // translation shows selectedItems from loadData with variant 2.
                    activity.suraList.setAdapter(new VerseListAdapter(3, activity, Suredetay_tasarim1.verseList));
                } else {
                    activity.suraList.setAdapter(new VerseListAdapter(2, activity, activity.selectedItems));
                }
                activity.suraList.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
                // ayahCounts and cuz_names are indexed by sura number minus 1, e.g. sureNo 1 reads
                // index 0.
                activity.verseCountText.setText("Ayet Sayısı:" + String.valueOf(QuranData.ayahCounts[((int) Suredetay_tasarim1.sureNo) - 1]));
                // Each cuz_names entry must hold two fields split by a semicolon, juz first and
                // page second. An entry like 3;50 shows Cüz:3 and Sayfa:50, and an entry with no
                // semicolon throws.
                String[] manzils = activity.getResources().getStringArray(R.array.cuz_names)[((int) Suredetay_tasarim1.sureNo) - 1].split(";");
                activity.partText.setText(" - Cüz:".concat(String.valueOf(manzils[0])));
                activity.pageText.setText(" - Sayfa:".concat(String.valueOf(manzils[1])));
                activity.detailLayout.setVisibility(View.VISIBLE);
                // A remembered position wins over the saved one. The saved one is read from the
                // preferences named packageName under the key s_ plus the sura number, e.g. s_2
                // for sura 2, with row 1 as the default. Resetting lastSureId to -1 makes the
                // remembered position apply once only.
                if (Suredetay_tasarim1.lastSureId > -1) {
                    activity.suraList.setSelection(Suredetay_tasarim1.lastSureId);
                } else {
                    activity.suraList.setSelection(activity.getSharedPreferences(activity.packageName, 0).getInt("s_" + String.valueOf(Suredetay_tasarim1.sureNo), 1));
                }
                Suredetay_tasarim1.lastSureId = -1;
                ((ProgressDialog) this.dialog).dismiss();
                return;
            case 2:
                // The adapter is set before setCurrentItem, so the index computed in loadData is
                // applied to a pager that already has its pages.
                Suredetay_tasarim3.pager.setAdapter(new QuranPageAdapter((Suredetay_tasarim3) this.target));
                Suredetay_tasarim3.pager.setCurrentItem(Suredetay_tasarim3.currentPageIndex);
                ((ProgressDialog) this.dialog).dismiss();
                return;
            case 3:
                // Fills the fragment's static views and the shared Suredetay_tasarim2 header,
                // using suraId minus 1 for the count and cuz_names lookups as in mode 1.
                VerseListFragment.headerProgress.setVisibility(View.GONE);
                VerseListFragment verseListFragment = (VerseListFragment) this.target;
                VerseListFragment.listView.setAdapter(new VerseListAdapter(4, verseListFragment.getActivity(), VerseListFragment.items));
                VerseListFragment.listView.setVisibility(View.VISIBLE);
                VerseListFragment.emptyText.setVisibility(View.GONE);
                Suredetay_tasarim2.ayahCountView.setText("Ayet Sayısı:" + String.valueOf(QuranData.ayahCounts[((int) VerseListFragment.suraId) - 1]));
                String[] manzils2 = verseListFragment.getResources().getStringArray(R.array.cuz_names)[((int) VerseListFragment.suraId) - 1].split(";");
                Suredetay_tasarim2.juzView.setText(" - Cüz:".concat(String.valueOf(manzils2[0])));
                Suredetay_tasarim2.pageView.setText(" - Sayfa:".concat(String.valueOf(manzils2[1])));
                if (VerseListFragment.lastPosition > -1) {
                    VerseListFragment.listView.setSelection(VerseListFragment.lastPosition);
                } else {
                    VerseListFragment.listView.setSelection(verseListFragment.getActivity().getSharedPreferences(verseListFragment.packageName, 0).getInt("s_" + String.valueOf(VerseListFragment.suraId), 1));
                }
                Suredetay_tasarim2.suraInfoLayout.setVisibility(View.VISIBLE);
                VerseListFragment.loading = true;
                ((ProgressDialog) this.dialog).dismiss();
                return;
            case 4:
                // Works like mode 3, using SurahDetailFragment's fields, variant 5, prefsName as
                // the preferences file and lastHighlightedAyah as the remembered row, and sets
                // isLoading true at the end.
                SurahDetailFragment.progressHeader.setVisibility(View.GONE);
                SurahDetailFragment surahDetailFragment = (SurahDetailFragment) this.target;
                SurahDetailFragment.surahListView.setAdapter(new VerseListAdapter(5, surahDetailFragment.getActivity(), SurahDetailFragment.ayahs));
                SurahDetailFragment.surahListView.setVisibility(View.VISIBLE);
                SurahDetailFragment.emptyText.setVisibility(View.GONE);
                Suredetay_tasarim2.ayahCountView.setText("Ayet Sayısı:" + String.valueOf(QuranData.ayahCounts[((int) SurahDetailFragment.surahNo) - 1]));
                String[] manzils3 = surahDetailFragment.getResources().getStringArray(R.array.cuz_names)[((int) SurahDetailFragment.surahNo) - 1].split(";");
                Suredetay_tasarim2.juzView.setText(" - Cüz:".concat(String.valueOf(manzils3[0])));
                Suredetay_tasarim2.pageView.setText(" - Sayfa:".concat(String.valueOf(manzils3[1])));
                Suredetay_tasarim2.suraInfoLayout.setVisibility(View.VISIBLE);
                if (SurahDetailFragment.lastHighlightedAyah > -1) {
                    SurahDetailFragment.surahListView.setSelection(SurahDetailFragment.lastHighlightedAyah);
                } else {
                    SurahDetailFragment.surahListView.setSelection(surahDetailFragment.getActivity().getSharedPreferences(surahDetailFragment.prefsName, 0).getInt("s_" + String.valueOf(SurahDetailFragment.surahNo), 1));
                }
                SurahDetailFragment.isLoading = true;
                ((ProgressDialog) this.dialog).dismiss();
                return;
            default:
                // Works like mode 4, using AyahListFragment's fields and variant 6, and shows
                // whatever loadData stored in the static ayahs list.
                AyahListFragment.progressHeader.setVisibility(View.GONE);
                AyahListFragment ayahListFragment = (AyahListFragment) this.target;
                AyahListFragment.ayahListView.setAdapter(new VerseListAdapter(6, ayahListFragment.getActivity(), AyahListFragment.ayahs));
                AyahListFragment.ayahListView.setVisibility(View.VISIBLE);
                AyahListFragment.emptyText.setVisibility(View.GONE);
                Suredetay_tasarim2.ayahCountView.setText("Ayet Sayısı:" + String.valueOf(QuranData.ayahCounts[((int) AyahListFragment.surahNo) - 1]));
                String[] manzils4 = ayahListFragment.getResources().getStringArray(R.array.cuz_names)[((int) AyahListFragment.surahNo) - 1].split(";");
                Suredetay_tasarim2.juzView.setText(" - Cüz:".concat(String.valueOf(manzils4[0])));
                Suredetay_tasarim2.pageView.setText(" - Sayfa:".concat(String.valueOf(manzils4[1])));
                if (AyahListFragment.lastHighlightedAyah > -1) {
                    AyahListFragment.ayahListView.setSelection(AyahListFragment.lastHighlightedAyah);
                } else {
                    AyahListFragment.ayahListView.setSelection(ayahListFragment.getActivity().getSharedPreferences(ayahListFragment.prefsName, 0).getInt("s_" + String.valueOf(AyahListFragment.surahNo), 1));
                }
                Suredetay_tasarim2.suraInfoLayout.setVisibility(View.VISIBLE);
                AyahListFragment.isLoading = true;
                ((ProgressDialog) this.dialog).dismiss();
                return;
        }
    }

    /**
     * The dialog is built with getActivity(), so the fragment needs to be attached when the task
     * is created.
     */
    public DataLoadTask(SurahDetailFragment surahDetailFragment) {
        this.mode = 4;
        this.target = surahDetailFragment;
        this.dialog = new ProgressDialog(surahDetailFragment.getActivity());
    }

    public DataLoadTask(AyahListFragment ayahListFragment) {
        this.mode = 5;
        this.target = ayahListFragment;
        this.dialog = new ProgressDialog(ayahListFragment.getActivity());
    }

    public DataLoadTask(VerseListFragment verseListFragment) {
        this.mode = 3;
        this.target = verseListFragment;
        this.dialog = new ProgressDialog(verseListFragment.getActivity());
    }

    public DataLoadTask(Suredetay_tasarim3 activity) {
        this.mode = 2;
        this.target = activity;
        this.dialog = new ProgressDialog(activity);
    }

    public DataLoadTask(Suredetay_tasarim1 activity) {
        this.mode = 1;
        this.target = activity;
        this.dialog = new ProgressDialog(activity);
    }
}

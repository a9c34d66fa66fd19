package app.quran.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.model.Link;
import app.model.Record;
import app.quran.data.QuranData;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;

/**
 * Reads a downloaded translation database, MainActivity.dataDir + "database/" + language, whose
 * table verses holds (sura, ayah, text). Rows come in the same shapes as QuranDatabase's meal rows.
 */
public final class DatabaseSettings {
    /** File name of the translation to read, for example "meal_003.db": the "meal" setting. */
    public static String language = "";
    /** The translation file QuranDatabase.getVerseText read last. */
    public static String databaseFile = "";

    public final Context context;
    public final SQLiteDatabase database;

    public DatabaseSettings(Context context) {
        this.context = context;
        database = SQLiteDatabase.openDatabase(MainActivity.dataDir + "database/" + language, null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * The ayahs of a sura as Link rows (stamp = ayah, source = text), or only ayah ayahFilter when
     * it is not 0. A whole sura starts with a header row: stamp 999, source "_##_##_", target the
     * sura's name and subtitle.
     */
    public final ArrayList loadVerses(int ayahFilter, long sura) {
        ArrayList rows = new ArrayList();
        Cursor cursor = ayahFilter == 0
                ? database.rawQuery("SELECT ayah, text FROM verses WHERE sura = ? ORDER BY ayah",
                        new String[] {String.valueOf(sura)})
                : database.rawQuery("SELECT ayah, text FROM verses WHERE sura = ? AND ayah = ?",
                        new String[] {String.valueOf(sura), String.valueOf(ayahFilter)});
        try {
            if (ayahFilter == 0) {
                Link header = new Link();
                header.stamp = 999L;
                header.source = "_##_##_";
                header.target = context.getResources().getStringArray(R.array.sura_names)[(int) sura - 1]
                        + "\n" + QuranData.getSuraInfo(context, (int) sura);
                rows.add(header);
            }
            while (cursor.moveToNext()) {
                Link link = new Link();
                link.stamp = cursor.getLong(0);
                link.source = cursor.getString(1);
                rows.add(link);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public final ArrayList loadTranslationAyahs(int ayahFilter, long sura) {
        return loadVerses(ayahFilter, sura);
    }

    /**
     * Ayahs whose text matches the LIKE pattern, in sura (0 = every sura), at most 150, as Record
     * rows: timestamp = sura, size = ayah, key = "S. Sûre (name), A. Ayet", value = text.
     */
    public final ArrayList searchAll(String pattern, long sura) {
        ArrayList rows = new ArrayList();
        Cursor cursor = sura == 0L
                ? database.rawQuery("SELECT sura, ayah, text FROM verses WHERE text LIKE ? ORDER BY sura, ayah LIMIT 150",
                        new String[] {pattern})
                : database.rawQuery("SELECT sura, ayah, text FROM verses WHERE sura = ? AND text LIKE ? ORDER BY ayah LIMIT 150",
                        new String[] {String.valueOf(sura), pattern});
        String[] names = context.getResources().getStringArray(R.array.sura_names);
        try {
            while (cursor.moveToNext()) {
                Record record = new Record();
                record.timestamp = cursor.getLong(0);
                record.size = cursor.getLong(1);
                record.key = record.timestamp + ". Sûre (" + names[(int) record.timestamp - 1] + "), " + record.size + ". Ayet";
                record.value = cursor.getString(2);
                rows.add(record);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public final void close() {
        database.close();
    }
}

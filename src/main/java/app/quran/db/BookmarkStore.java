/*
 * Keeps favourite ayahs as (sura, ayah) rows in a one-table SQLite file opened through
 * SQLiteOpenHelper. open() must run before any other call, because every query goes through the
 * database field it sets. addFavorite calls isFavoriteAyah before inserting, since the table has
 * no key to stop duplicates. removeFavorite deletes one pair or the whole table, and getAll reads
 * the rows back as Header objects.
 */
package app.quran.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.Header;

/** The favourite ayahs, kept in the app's own SQLite file in the order they were added. */
public final class BookmarkStore extends SQLiteOpenHelper {
    /**
     * Null until open() runs; addFavorite, isFavoriteAyah, removeFavorite and getAll all use it
     * without a check.
     */
    public SQLiteDatabase database;

    public BookmarkStore(Context context) {
        super(context, "favori_ayetler.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With no key or unique constraint here, a (sura, ayah) pair stays single only because
        // addFavorite checks for it first.
        db.execSQL("CREATE TABLE favorites (sura INTEGER, ayah INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    public void addFavorite(int ayah, long sura) {
        if (isFavoriteAyah(ayah, sura)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("sura", sura);
        values.put("ayah", ayah);
        database.insert("favorites", null, values);
    }

    public boolean isFavoriteAyah(int ayah, long sura) {
        Cursor cursor = database.rawQuery("SELECT 1 FROM favorites WHERE sura = ? AND ayah = ?",
                new String[] {String.valueOf(sura), String.valueOf(ayah)});
        try {
            // True when at least one matching row came back; the finally block closes the cursor
            // even when the read throws.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Mode 1 removes the one ayah; any other mode removes every favourite ayah. */
    public void removeFavorite(int ayah, int mode, long sura) {
        if (mode == 1) {
            database.delete("favorites", "sura = ? AND ayah = ?", new String[] {String.valueOf(sura), String.valueOf(ayah)});
        } else {
            database.delete("favorites", null, null);
        }
    }

    public void deleteFavorite(int ayah, int mode, long sura) {
        removeFavorite(ayah, mode, sura);
    }

    public void deleteFavorites(int ayah, int mode, long sura) {
        removeFavorite(ayah, mode, sura);
    }

    /** Header rows: position = sura, length = ayah, label = "N. Ayet". */
    public ArrayList getAll() {
        ArrayList rows = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT sura, ayah FROM favorites ORDER BY rowid", null);
        try {
            while (cursor.moveToNext()) {
                Header header = new Header();
                header.position = cursor.getLong(0);
                header.length = cursor.getInt(1);
                // For example, ayah 7 gives the label "7. Ayet", and the sura is carried only in
                // position.
                header.label = header.length + ". Ayet";
                rows.add(header);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public ArrayList getItems() {
        return getAll();
    }
}

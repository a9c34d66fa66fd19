/*
 * Keeps favourite suras as single-column rows in their own SQLite file, with the sura number as
 * primary key. open() or openDb must run before any other call, since each query uses the database
 * field it sets; closeDb closes the helper. addFavorite ignores a sura already stored instead of
 * failing, and deleteFavorites removes one sura or all of them. getAll turns each stored number
 * into a Token that carries the sura's detail text from QuranData.
 */
package app.quran.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.Token;
import app.quran.data.QuranData;

/** The favourite suras, kept in the app's own SQLite file in the order they were added. */
public final class FavoriteSuraStore extends SQLiteOpenHelper {
    public final Context context;
    /**
     * Null until open() runs.
     */
    public SQLiteDatabase database;

    public FavoriteSuraStore(Context context) {
        super(context, "favori_sureler.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key turns a repeated sura into a conflict, which the CONFLICT_IGNORE in
        // addFavorite makes a no-op.
        db.execSQL("CREATE TABLE favorites (sura INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    public void openDb() {
        open();
    }

    public void closeDb() {
        close();
    }

    public void addFavorite(long sura) {
        ContentValues values = new ContentValues();
        values.put("sura", sura);
        // Adding sura 5 twice leaves one row; the second insertWithOnConflict returns -1 instead
        // of throwing.
        database.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean isFavoriteSure(long sura) {
        Cursor cursor = database.rawQuery("SELECT 1 FROM favorites WHERE sura = ?", new String[] {String.valueOf(sura)});
        try {
            // True when the sura has a row; the finally block closes the cursor even if the read
            // throws.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Mode 1 removes the one sura; any other mode removes every favourite sura. */
    public void deleteFavorites(int mode, long sura) {
        if (mode == 1) {
            database.delete("favorites", "sura = ?", new String[] {String.valueOf(sura)});
        } else {
            database.delete("favorites", null, null);
        }
    }

    /** Token rows: expiry = sura, text = the sura's subtitle. */
    public ArrayList getAll() {
        ArrayList rows = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT sura FROM favorites ORDER BY rowid", null);
        try {
            while (cursor.moveToNext()) {
                Token token = new Token();
                token.expiry = cursor.getLong(0);
                token.text = QuranData.getSuraDetail(context, (int) token.expiry);
                rows.add(token);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public ArrayList getFavorites() {
        return getAll();
    }
}

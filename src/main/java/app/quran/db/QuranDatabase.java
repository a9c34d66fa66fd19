/*
 * Gives access to a bundled SQLite database of sura and ayah texts. The constructor derives a
 * fixed file name and a 32-character AES key. copyDatabaseFromAssets decrypts the asset of the
 * same name into the app's database folder, and openDatabase opens that copy into the database
 * field that every instance query reads. Single-ayah lookups return one string, LIKE searches
 * return labelled Record lists of at most 150 rows, and per-sura or per-range loaders return model
 * objects with a header entry when ayah 1 is included. The range loaders choose which text to fill
 * from the static Suredetay_tasarim3.translationMode, and for other modes they call the static
 * getVerseText, which opens and closes a separate file on each call. Calls must run in this order:
 * construct, copy, open, query, close.
 */
package app.quran.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import app.model.Event;
import app.model.Link;
import app.model.Note;
import app.model.Record;
import app.model.Settings;

import app.quran.data.QuranData;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.MainActivity;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

public final class QuranDatabase extends SQLiteOpenHelper
{
    /**
     * Static, so every instance and any other class see one value; each constructor run rewrites
     * it with the same string buildDatabaseName returns, and copyDatabaseFromAssets uses it both
     * as the asset name and as the target file name.
     */
    public static String databaseName = "";

    /**
     * These column names are shared by the query methods, but several SQL strings below spell
     * "ayah" and "text" literally, so renaming a column means editing both places.
     */
    public final String ayahColumn = "ayah";
    public final Context context;
    /**
     * Null until openDatabase runs; every instance query reads it, and close releases it.
     */
    public SQLiteDatabase database;
    public String databasePath = null;
    /**
     * Filled by the constructor and read only by copyDatabaseFromAssets through getBytes.
     */
    public String key = "";
    public final String suraColumn = "sura";
    public final String textColumn = "text";

    /**
     * Builds the name one character at a time: each loop walks codes 65 to 123 and acts only on
     * the single code its test names, so every loop contributes exactly one character and the
     * result is the same on every call. The first loop assigns rather than appends, so it also
     * starts the name.
     */
    private static String buildDatabaseName()
    {
        String name = "";
        int code;
        String extension;
        for(code = 65; code < 124; code++)
            if(code == 102)
                name = String.valueOf((char)code);

        for(code = 65; code < 124; code++)
            if(code == 105)
                name = (new StringBuffer(String.valueOf(name))).append(String.valueOf((char)code)).toString();

        for(code = 65; code < 124; code++)
            if(code == 110)
                name = (new StringBuffer(String.valueOf(name))).append(String.valueOf((char)code)).toString();

        for(code = 65; code < 124; code++)
            if(code == 100)
                name = (new StringBuffer(String.valueOf(name))).append(String.valueOf((char)code)).toString();

        // The extension is built the same way, starting from a dot, and a literal digit 3 is then
        // appended after its two letters.
        extension = "";
        for(code = 65; code < 124; code++)
            if(code == 109)
                extension = (new StringBuffer(".")).append(String.valueOf((char)code)).toString();

        for(code = 65; code < 124; code++)
            if(code == 112)
                extension = (new StringBuffer(String.valueOf(extension))).append(String.valueOf((char)code)).toString();

        extension = (new StringBuffer(String.valueOf(extension))).append(String.valueOf(3)).toString();
        // Every piece is a single non-space character, so trim has nothing to remove; name and
        // extension are simply joined.
        return ((new StringBuffer(String.valueOf(name))).append(String.valueOf(extension)).toString()).trim();
    }

    public QuranDatabase(Context context)
    {
        // The name has to exist before super runs, which is why it comes from a static method
        // rather than a field; version 1 is the version the helper is told about.
        super(context, buildDatabaseName(), null, 1);
        // buildDatabaseName is deterministic, so this static value matches the name just passed to
        // the helper.
        databaseName = buildDatabaseName();
        this.context = context;
        // The helper's own database folder. openDatabase and copyDatabaseFromAssets both join it
        // with databaseName, so all three must agree.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        // Despite the Random, the key is fixed: none of the draw loops below can end except
        // through its break.
        Random random = new Random();
        String lowerD = "";
        String lowerC = "";
        String lowerE = "";
        String lowerB = "";
        String lowerA = "";
        String secondLowerE = "";
        String lowerF = "";
        // each of these loops keeps drawing until it hits its target value
        int ia = 0;
        // A miss resets attempt to 0, and the loop's increment then makes it 1, so the bound of 11
        // is never reached and ia always ends as 9.
        for (int attempt = 0; attempt < 11; attempt++) {
            ia = random.nextInt(11) + 1;
            if (ia == 9) {
                break;
            }
            if (ia != 9) {
                attempt = 0;
            }
        }
        int ib = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ib = random.nextInt(11) + 1;
            if (ib == 2) {
                break;
            }
            if (ib != 2) {
                attempt = 0;
            }
        }

        // Unlike the other draws this one has no +1, so 0 can come up; the loop ends with ic equal
        // to 0.
        int ic = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ic = random.nextInt(11);
            if (ic == 0) {
                break;
            }
            if (ic != 0) {
                attempt = 0;
            }
        }

        // Each character loop matches one code between 65 and 123 and stores that single
        // character, so lowerD, lowerC and lowerE each hold one letter.
        for (int code = 65; code < 124; code++) {
            if (code == 100) {
                lowerD = String.valueOf((char) code);
            }
        }
        for (int code = 65; code < 124; code++) {
            if (code == 99) {
                lowerC = String.valueOf((char) code);
            }
        }
        for (int code = 65; code < 124; code++) {
            if (code == 101) {
                lowerE = String.valueOf((char) code);
            }
        }
        int id = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            id = random.nextInt(11) + 1;
            if (id == 5) {
                break;
            }
            if (id != 5) {
                attempt = 0;
            }
        }

        int ie = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ie = random.nextInt(11) + 1;
            if (ie == 6) {
                break;
            }
            if (ie != 6) {
                attempt = 0;
            }
        }

        for (int code = 65; code < 124; code++) {
            if (code == 98) {
                lowerB = String.valueOf((char) code);
            }
        }
        for (int code = 65; code < 124; code++) {
            if (code == 97) {
                lowerA = String.valueOf((char) code);
            }
        }
        int ig = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ig = random.nextInt(11) + 1;
            if (ig == 2) {
                break;
            }
            if (ig != 2) {
                attempt = 0;
            }
        }

        int ih = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ih = random.nextInt(11) + 1;
            if (ih == 3) {
                break;
            }
            if (ih != 3) {
                attempt = 0;
            }
        }

        int ii = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ii = random.nextInt(11) + 1;
            if (ii == 4) {
                break;
            }
            if (ii != 4) {
                attempt = 0;
            }
        }

        int ij = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ij = random.nextInt(11) + 1;
            if (ij == 1) {
                break;
            }
            if (ij != 1) {
                attempt = 0;
            }
        }

        // Matches the same code as the lowerE loop, so secondLowerE equals lowerE.
        for (int code = 65; code < 124; code++) {
            if (code == 101) {
                secondLowerE = String.valueOf((char) code);
            }
        }
        int ik = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            ik = random.nextInt(11) + 1;
            if (ik == 4) {
                break;
            }
            if (ik != 4) {
                attempt = 0;
            }
        }

        int il = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            il = random.nextInt(11) + 1;
            if (il == 8) {
                break;
            }
            if (il != 8) {
                attempt = 0;
            }
        }

        for (int code = 65; code < 124; code++) {
            if (code == 102) {
                lowerF = String.valueOf((char) code);
            }
        }
        int im = 0;
        for (int attempt = 0; attempt < 11; attempt++) {
            im = random.nextInt(11) + 1;
            if (im == 1) {
                break;
            }
            if (im != 1) {
                attempt = 0;
            }
        }

        // Every part is one character, since each int ends as a single digit and each letter
        // string holds one letter, so the 32 parts give a 32-character key that getBytes turns
        // into 32 bytes, a valid AES key length. Changing any target value or the append order
        // changes the key, and the decrypted bytes would no longer match what the asset holds.
        key = (new StringBuffer(String.valueOf(String.valueOf(ia))))
                .append(String.valueOf(ib))
                .append(String.valueOf(ic))
                .append(String.valueOf(lowerD))
                .append(String.valueOf(ia))
                .append(String.valueOf(lowerC))
                .append(String.valueOf(lowerE))
                .append(String.valueOf(lowerE))
                .append(String.valueOf(ia))
                .append(String.valueOf(id))
                .append(String.valueOf(ie))
                .append(String.valueOf(lowerB))
                .append(String.valueOf(lowerA))
                .append(String.valueOf(ic))
                .append(String.valueOf(ig))
                .append(String.valueOf(ih))
                .append(String.valueOf(ii))
                .append(String.valueOf(ij))
                .append(String.valueOf(lowerC))
                .append(String.valueOf(secondLowerE))
                .append(String.valueOf(ik))
                .append(String.valueOf(id))
                .append(String.valueOf(ik))
                .append(String.valueOf(il))
                .append(String.valueOf(ie))
                .append(String.valueOf(secondLowerE))
                .append(String.valueOf(lowerD))
                .append(String.valueOf(secondLowerE))
                .append(String.valueOf(lowerB))
                .append(String.valueOf(lowerF))
                .append(String.valueOf(lowerC))
                .append(String.valueOf(im)).toString().toString().trim();
    }
    /**
     * Looks up one ayah's text in a separate database file chosen by the current translation mode,
     * and opens and closes that file on every call. As a side effect it writes the trimmed mode
     * into DatabaseSettings.databaseFile.
     */
    public static String getVerseText(int sura, int ayah) {

        DatabaseSettings.databaseFile = Suredetay_tasarim3.translationMode.trim();
        SQLiteDatabase database = null;
        try {
            // The path is MainActivity.dataDir, then a database folder, then the mode string used
            // as a file name; when no such file exists, database stays null.
            String dbPath = MainActivity.dataDir + "database/"+ DatabaseSettings.databaseFile;
            File dbFile = new File(dbPath);
            if (dbFile.exists()) {
                database = SQLiteDatabase.openDatabase(dbPath, null,	SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }
        } catch (Exception e) {
        }

        Cursor cursor = null;
        String text = "";
        // Reads the verses table, which lives in that per-mode file and not in this helper's
        // database.
        String query = "SELECT * FROM verses  WHERE  "+ "sura" + "=" + sura+ " and " + "ayah" + "="+ ayah;
        try {
            // If no file was opened, rawQuery on null throws, the catch swallows it, and the
            // method returns an empty string.
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                // Each matching row overwrites text, so the last row wins; with no rows, text
                // stays empty.
                do {
                    text = cursor.getString(cursor.getColumnIndex("text"));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // Closed after every lookup, so each call pays the cost of opening the file again.
        if (database != null) {
            database.close();
        }
        return text;
    }

    /**
     * Decrypts the bundled asset named databaseName and writes the plain bytes to databasePath
     * plus databaseName, replacing any file already there. It must run before openDatabase, which
     * opens that exact path.
     */
    public final void copyDatabaseFromAssets()
        throws IOException
    {
        InputStream inputstream = context.getAssets().open(databaseName);
        String s = (new StringBuilder()).append(databasePath).append(databaseName).toString();
        FileOutputStream fileoutputstream = new FileOutputStream(s);
        // The raw key bytes come from key.getBytes(); with the constructor's 32-character key that
        // is 32 bytes.
        SecretKeySpec secretkeyspec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance("AES");
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception) { }
        catch(NoSuchPaddingException nosuchpaddingexception) { }

        try {
           // Mode 2 is Cipher.DECRYPT_MODE, so the stream below yields plaintext.
           cipher.init(2, secretkeyspec);
        }
        catch(InvalidKeyException invalidkeyexception) { }

        // CipherInputStream decrypts while it is read, so data moves through in 1024-byte chunks
        // and the whole file never has to sit in memory.
        CipherInputStream cipherinputstream = new CipherInputStream(inputstream, cipher);
        byte buffer[] = new byte[1024];

        int read = 0;
         while(true) {
                read = cipherinputstream.read(buffer);
                // read returns -1 at end of stream; this test also stops on 0.
                if(read <= 0)
                    break;
                    fileoutputstream.write(buffer, 0, read);
        }
        // Output is flushed and closed before the input, so the copied file is complete once the
        // method returns normally.
        fileoutputstream.flush();
        fileoutputstream.close();
        cipherinputstream.close();
    }

    /**
     * Returns one ayah's text from the meal table named in the query, or an empty string when no
     * row matches or the query throws; openDatabase must have run first.
     */
    public final String getMealText(int sura, int ayah)
    {
        Cursor cursor = null;
        String text = "";
        // For sura 2 and ayah 5 this selects rows where sura=2 and ayah=5.
        String query = "SELECT * FROM meal_diyanet  WHERE  "+ suraColumn + "=" + sura+ " and " + ayahColumn + "="+ ayah;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                // When several rows match, the last row's text is kept.
                do {
                    text = cursor.getString(cursor
                            .getColumnIndex(textColumn));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return text;
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return text;
    }
    /**
     * The same lookup as getMealText, against the latince table; loadVerseRange and
     * loadArabicRange call it once per row, on the same open database, while their own cursor is
     * still open.
     */
    public final String getLatinText(int sura, int ayah)
    {
        Cursor cursor = null;
        String text = "";
        String query = "SELECT * FROM latince  WHERE  "+ suraColumn + "="
                + sura+ " and " + ayahColumn + "="+ ayah;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    text = cursor.getString(cursor.getColumnIndex(textColumn));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return text;
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return text;
    }
    /**
     * Closes the database opened by openDatabase and anything the parent helper opened; the field
     * keeps its reference, so openDatabase must run again before queries return data.
     */
    @Override
    public final synchronized void close()
    {
        if(database != null)
            database.close();
        super.close();
    }

    /**
     * Left empty because the tables come from the file written by copyDatabaseFromAssets, not from
     * SQL run here.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        database.execSQL("DROP TABLE IF EXISTS arapca");
    }

    /**
     * Flags 0 is SQLiteDatabase.OPEN_READWRITE; the file must already exist, so
     * copyDatabaseFromAssets comes first.
     */
    public final void openDatabase()
    {
        database = SQLiteDatabase.openDatabase((new StringBuilder()).append(databasePath).append(databaseName).toString(), null, 0);
    }

    /**
     * Searches the arapca texts with a LIKE pattern, across all suras when sura is 0 or within one
     * sura otherwise, and returns up to 150 Record objects. The pattern is bound exactly as given,
     * so callers add their own % wildcards; a pattern without them matches only whole texts.
     */
    public final ArrayList searchArabic(String pattern, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        String textCol = textColumn;
        ArrayList arraylist = new ArrayList();
        String query;
        // Both queries order by ayah only, so in the all-sura case rows from different suras mix
        // by ayah number, and the limit keeps the 150 with the lowest ayah numbers.
        if(sura == 0L)
            query = "SELECT * FROM arapca WHERE  text like ?  ORDER BY ayah asc limit 150";
        else
            query = (new StringBuilder("SELECT * FROM arapca WHERE ")).append(suraCol).append("=").append(sura).append(" and ").
                    append(" ( ").append(textCol).append(" like ?").append(" )").append(" ORDER BY ").append(ayahCol).append(" asc limit 150").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[] { pattern });
            if (cursor.moveToFirst()) {
                do {
                    Record record = new Record();
                    // Record fields are reused: timestamp holds the sura number, size the ayah
                    // number and value the text.
                    record.timestamp = cursor.getLong(cursor.getColumnIndex(suraCol));
                    // sura_names is indexed from 0, hence sura minus 1; for sura 2, ayah 7 the key
                    // reads "2. Sûre (", then the name at index 1, then "), 7. Ayet". A sura
                    // number outside the array throws, the catch closes the cursor, and the list
                    // keeps only the rows already added.
                    record.key = (new StringBuilder()).append(String.valueOf(cursor.getLong(cursor.getColumnIndex(suraCol)))).append(". Sûre (").append(context.getResources().getStringArray(R.array.sura_names)[(int) (-1L + cursor.getLong(cursor.getColumnIndex(suraCol)))]).append("), ").append(String.valueOf(cursor.getLong(cursor.getColumnIndex(ayahCol)))).append(". Ayet").toString();
                    record.size = cursor.getLong(cursor.getColumnIndex(ayahCol));
                    record.value = cursor.getString(cursor.getColumnIndex(textCol));
                    arraylist.add(record);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch(Exception exception) {
            if(cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * The same search as searchArabic over the meal table named in the query, with the same Record
     * layout, ordering and 150-row limit.
     */
    public final ArrayList searchMeal(String pattern, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        String textCol = textColumn;
        ArrayList arraylist = new ArrayList();
        String query;
        if(sura == 0L)
            query = "SELECT * FROM meal_diyanet WHERE  text like ?  ORDER BY ayah asc limit 150";
        else
            query = (new StringBuilder("SELECT * FROM meal_diyanet WHERE ")).append(suraCol).append("=").append(sura).append(" and ").
                    append(" ( ").append(textCol).append(" like ?").append(" )").append(" ORDER BY ").append(ayahCol).append(" asc limit 150").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[] { pattern });
            if (cursor.moveToFirst()) {
                do {
                    Record record = new Record();
                    record.timestamp = cursor.getLong(cursor.getColumnIndex(suraCol));
                    record.key = (new StringBuilder()).append(String.valueOf(cursor.getLong(cursor.getColumnIndex(suraCol)))).append(". Sûre (").append(context.getResources().getStringArray(R.array.sura_names)[(int) (-1L + cursor.getLong(cursor.getColumnIndex(suraCol)))]).append("), ").append(String.valueOf(cursor.getLong(cursor.getColumnIndex(ayahCol)))).append(". Ayet").toString();
                    record.size = cursor.getLong(cursor.getColumnIndex(ayahCol));
                    record.value = cursor.getString(cursor.getColumnIndex(textCol));
                    arraylist.add(record);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch(Exception exception) {
            if(cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * The same search as searchArabic over the latince table, with the same Record layout,
     * ordering and 150-row limit.
     */
    public final ArrayList searchLatin(String pattern, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        String textCol = textColumn;
        ArrayList arraylist = new ArrayList();
        String query;
        if(sura == 0L)
            query = "SELECT * FROM latince WHERE  text like ?  ORDER BY ayah asc limit 150";
        else
            query = (new StringBuilder("SELECT * FROM latince WHERE ")).append(suraCol).append("=").append(sura).append(" and ").
                    append(" ( ").append(textCol).append(" like ?").append(" )").append(" ORDER BY ").append(ayahCol).append(" asc limit 150").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[] { pattern });
            if (cursor.moveToFirst()) {
                do {
                    Record record = new Record();
                    record.timestamp = cursor.getLong(cursor
                            .getColumnIndex(suraCol));
                    record.key = (new StringBuilder()).append(String
                            .valueOf(cursor.getLong(cursor
                                    .getColumnIndex(suraCol))))
                            .append(". Sûre (")
                            .append(context
                                    .getResources()
                                    .getStringArray(R.array.sura_names)[(int) (-1L + cursor
                                    .getLong(cursor.getColumnIndex(suraCol)))])
                            .append("), ")
                            .append(String.valueOf(cursor
                                    .getLong(cursor.getColumnIndex(ayahCol))))
                            .append(". Ayet").toString();
                    record.size = cursor
                            .getLong(cursor.getColumnIndex(ayahCol));
                    record.value = cursor.getString(cursor
                            .getColumnIndex(textCol));
                    arraylist.add(record);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * Loads arapca rows as Note objects: every ayah of the sura when ayah is 0, otherwise only
     * that one ayah. In whole-sura mode a header Note is added just before the row for ayah 1, so
     * a sura with 7 rows gives 8 entries. If the query throws, the list holds whatever was added
     * before the failure.
     */
    public final ArrayList loadArabicAyahs(int ayah, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        Context appContext = context;
        ArrayList arraylist = new ArrayList();
        String query;
        if(ayah == 0)
            query = (new StringBuilder("SELECT * FROM ")).append("arapca").append("  WHERE   ").append(suraCol).append("=").append(sura).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        else
            query = (new StringBuilder("SELECT * FROM ")).append("arapca").append("  WHERE   ").append(suraCol).append("=").append(sura).append(" AND ").append(" ").append(ayahCol).append("=").append(ayah).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {

                    // The header appears only in whole-sura mode; asking for ayah 1 alone returns
                    // just that one Note.
                    if (ayah == 0
                            && cursor.getInt(cursor.getColumnIndex(ayahCol)) == 1) {
                        Note header = new Note();
                        // A stamp of 999 marks the header, while ordinary entries carry their ayah
                        // number in stamp.
                        header.stamp = 999L;
                        // The header's author is a fixed Arabic string written as Unicode escapes.
                        header.author = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0656\u064a\u0645\u0650";
                        // body becomes the sura name from sura_names at index sura minus 1, a
                        // newline, then whatever QuranData.getSuraInfo returns for that sura.
                        String suraInfo = QuranData.getSuraInfo(appContext,
                                (int) cursor.getLong(cursor
                                        .getColumnIndex(suraCol)));
                        header.body = (new StringBuilder())
                                .append(appContext
                                        .getResources()
                                        .getStringArray(
                                                R.array.sura_names)[(int) (-1L + cursor
                                        .getLong(cursor
                                                .getColumnIndex(suraCol)))])
                                .append("\n").append(suraInfo).toString();
                        arraylist.add(header);
                    }
                    // Each row becomes one Note, with the ayah number in stamp and the verse text
                    // in author.
                    Note note = new Note();
                    note.stamp = cursor.getLong(cursor
                            .getColumnIndex(ayahCol));
                    note.author = cursor.getString(cursor
                            .getColumnIndex(textColumn));
                    arraylist.add(note);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * Same shape as loadArabicAyahs for the latince table, using Event: time holds the ayah number
     * and kind the text. The header Event has time 999, kind "_##_##_", and the sura name and info
     * in detail.
     */
    public final ArrayList loadLatinAyahs(int ayah, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        Context appContext = context;
        ArrayList arraylist = new ArrayList();
        String query;
        if(ayah == 0)
            query = (new StringBuilder("SELECT * FROM ")).append("latince").append("  WHERE   ").append(suraCol).append("=").append(sura).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        else
            query = (new StringBuilder("SELECT * FROM ")).append("latince").append("  WHERE   ").append(suraCol).append("=").append(sura).append(" AND ").append(" ").append(ayahCol).append("=").append(ayah).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {

                    if (ayah == 0
                            && cursor.getInt(cursor.getColumnIndex(ayahCol)) == 1) {
                        Event event = new Event();
                        event.time = 999L;
                        event.kind = "_##_##_";
                        String suraInfo = QuranData.getSuraInfo(appContext,
                                (int) cursor.getLong(cursor
                                        .getColumnIndex(suraCol)));
                        event.detail = (new StringBuilder())
                                .append(appContext
                                        .getResources()
                                        .getStringArray(
                                                R.array.sura_names)[(int) (-1L + cursor
                                        .getLong(cursor
                                                .getColumnIndex(suraCol)))])
                                .append("\n").append(suraInfo).toString();
                        arraylist.add(event);
                    }
                    Event event = new Event();
                    event.time = cursor.getLong(cursor
                            .getColumnIndex(ayahCol));
                    event.kind = cursor.getString(cursor
                            .getColumnIndex(textColumn));
                    arraylist.add(event);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * Same shape as loadArabicAyahs for the meal table, using Link: stamp holds the ayah number
     * and source the text. The header Link has stamp 999, source "_##_##_", and the sura name and
     * info in target.
     */
    public final ArrayList loadMealAyahs(int ayah, long sura)
    {
        String ayahCol = ayahColumn;
        String suraCol = suraColumn;
        Context appContext = context;
        ArrayList arraylist = new ArrayList();
        String query;
        if(ayah == 0)
            query = (new StringBuilder("SELECT * FROM ")).append("meal_diyanet").append(" WHERE   ").append(suraCol).append("=").append(sura).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        else
            query = (new StringBuilder("SELECT * FROM ")).append("meal_diyanet").append("  WHERE   ").append(suraCol).append("=").append(sura).append(" AND ").append(" ").append(ayahCol).append("=").append(ayah).append(" ORDER BY ").append(ayahCol).append(" asc").toString();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {

                    if (ayah == 0
                            && cursor.getInt(cursor.getColumnIndex(ayahCol)) == 1) {
                        Link link = new Link();
                        link.stamp = 999L;
                        link.source = "_##_##_";
                        String suraInfo = QuranData.getSuraInfo(appContext,
                                (int) cursor.getLong(cursor
                                        .getColumnIndex(suraCol)));
                        link.target = (new StringBuilder())
                                .append(appContext
                                        .getResources()
                                        .getStringArray(
                                                R.array.sura_names)[(int) (-1L + cursor
                                        .getLong(cursor
                                                .getColumnIndex(suraCol)))])
                                .append("\n").append(suraInfo).toString();
                        arraylist.add(link);
                    }
                    Link link = new Link();
                    link.stamp = cursor.getLong(cursor
                            .getColumnIndex(ayahCol));
                    link.source = cursor.getString(cursor
                            .getColumnIndex(textColumn));
                    arraylist.add(link);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return arraylist;
    }

    /**
     * Returns one Settings row per ayah from startAya to endAya inclusive. sureNo holds the sura
     * and ayetNo holds the ayah. Fields that stay "_##_##_" were not filled.
     */
    public final ArrayList loadVerseRange(int sura, int startAya, int endAya,
                                    boolean showLatin, boolean showArabic) {

        ArrayList arraylist = new ArrayList();
        String suraCol = suraColumn;
        String ayahCol = ayahColumn;
        String textCol = textColumn;
        // Rows run from startAya to endAya inclusive, so 3 to 5 in a sura that has those ayahs
        // gives three entries in ayah order. The arapca rows drive the loop even when only Latin
        // or meal text is wanted.
        String query = "SELECT * FROM arapca  WHERE  " + suraCol + "="+ sura + " and " + ayahCol + ">=" + startAya + " and "+ ayahCol + "<=" + endAya + " order by ayah asc";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Settings tags = new Settings();
                    tags.sureNo = cursor.getInt(cursor.getColumnIndex(suraCol));
                    tags.ayetNo = cursor.getInt(cursor.getColumnIndex(ayahCol));
                    // Every text field starts with the unfilled marker, so readers can tell which
                    // fields this call set.
                    tags.arabic = "_##_##_";
                    tags.latin = "_##_##_";
                    tags.resultText = "_##_##_";

                    // The flags fill their fields first; the translationMode branch below then
                    // fills one field too, and for modes "0" and "1" it rewrites a flag-set field
                    // with the same value.
                    if (showArabic)
                        tags.arabic = cursor.getString(cursor
                                .getColumnIndex(textCol));
                    if (showLatin)
                        tags.latin = getLatinText(
                                cursor.getInt(cursor
                                        .getColumnIndex(suraCol)),
                                cursor.getInt(cursor
                                        .getColumnIndex(ayahCol)));

                    // translationMode is trimmed and compared as text: "0" fills arabic, "1" fills
                    // latin, "2" fills resultText from getMealText, and any other value is passed
                    // on as a file name through getVerseText, which opens a separate file for each
                    // row.
                    if (Suredetay_tasarim3.translationMode.toString()
                            .trim().equals("0"))
                        tags.arabic = cursor.getString(cursor
                                .getColumnIndex(textCol));
                    else if (Suredetay_tasarim3.translationMode
                            .toString().trim().equals("1"))
                        tags.latin = getLatinText(
                                cursor.getInt(cursor
                                        .getColumnIndex(suraCol)),
                                cursor.getInt(cursor
                                        .getColumnIndex(ayahCol)));
                    else if (Suredetay_tasarim3.translationMode
                            .toString().trim().equals("2"))
                        tags.resultText = getMealText(
                                cursor.getInt(cursor
                                        .getColumnIndex(suraCol)),
                                cursor.getInt(cursor
                                        .getColumnIndex(ayahCol)));
                    else {
                        // getVerseText also reassigns DatabaseSettings.databaseFile for every row.
                        tags.resultText = getVerseText(
                                cursor.getInt(cursor
                                        .getColumnIndex(suraCol)),
                                cursor.getInt(cursor
                                        .getColumnIndex(ayahCol)));
                    }

                    arraylist.add(tags);
                } while (cursor.moveToNext());

            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return arraylist;
    }

    /**
     * Works like loadVerseRange without the show flags. When the range includes ayah 1, it adds an
     * extra entry just before that row with the sura and ayah numbers set and every text field
     * left as the unfilled marker. So startAya 1 and endAya 3 give four entries.
     */
    public final ArrayList loadArabicRange(int sura, int startAya, int endAya) {
        ArrayList arraylist = new ArrayList();
        String suraCol = suraColumn;
        String ayahCol = ayahColumn;
        String textCol = textColumn;
        String query = "SELECT * FROM arapca  WHERE  " + suraCol + "="+ sura + " and " + ayahCol + ">=" + startAya + " and "+ ayahCol + "<=" + endAya + " order by ayah asc";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {

                    if (cursor.getInt(cursor.getColumnIndex(ayahCol)) == 1) {
                        Settings tags = new Settings();
                        tags.sureNo = cursor.getInt(cursor
                                .getColumnIndex(suraCol));
                        tags.ayetNo = cursor.getInt(cursor
                                .getColumnIndex(ayahCol));
                        tags.arabic = "_##_##_";
                        tags.latin = "_##_##_";
                        tags.resultText = "_##_##_";
                        arraylist.add(tags);
                    }

                        // Each row then gets one entry, filled according to translationMode
                        // exactly as in loadVerseRange.
                        Settings tags = new Settings();
                        tags.sureNo = cursor.getInt(cursor
                                .getColumnIndex(suraCol));
                        tags.ayetNo = cursor.getInt(cursor
                                .getColumnIndex(ayahCol));
                        tags.arabic = "_##_##_";
                        tags.latin = "_##_##_";
                        tags.resultText = "_##_##_";

                        if (Suredetay_tasarim3.translationMode.toString()
                                .trim().equals("0"))
                            tags.arabic = cursor.getString(cursor
                                    .getColumnIndex(textCol));
                        else if (Suredetay_tasarim3.translationMode
                                .toString().trim().equals("1"))
                            tags.latin = getLatinText(
                                    cursor.getInt(cursor
                                            .getColumnIndex(suraCol)),
                                    cursor.getInt(cursor
                                            .getColumnIndex(ayahCol)));
                        else if (Suredetay_tasarim3.translationMode
                                .toString().trim().equals("2"))
                            tags.resultText = getMealText(
                                    cursor.getInt(cursor
                                            .getColumnIndex(suraCol)),
                                    cursor.getInt(cursor
                                            .getColumnIndex(ayahCol)));
                        else {
                            tags.resultText = getVerseText(
                                    cursor.getInt(cursor
                                            .getColumnIndex(suraCol)),
                                    cursor.getInt(cursor
                                            .getColumnIndex(ayahCol)));
                        }

                        arraylist.add(tags);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return arraylist;
    }

}

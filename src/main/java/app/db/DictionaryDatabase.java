/*
 * Serves an English word list and a store of user word choices from one SQLite file that ships in
 * the app's assets. copyDatabaseIfMissing copies that file into the app's databases folder, and
 * onUpgrade copies it again when the version rises. Each query method calls a private helper that
 * opens the database and runs SQL into the shared database and cursor fields. The caller then
 * reads the rows, turns their HTML text into plain strings and closes both.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;
import android.util.Log;

import com.sydanix.easykannadatyping.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DictionaryDatabase extends SQLiteOpenHelper {
    public static final int DB_VERSION = 1;

    /**
     * Shared by all queries: a private helper assigns database and cursor, and the public method
     * that called it reads and closes them, so calls on one instance must not overlap.
     */
    public SQLiteDatabase database;
    public static String databasePath;
    public static final String DEFAULT_DB_NAME = "eng_dic";
    /**
     * Used as the helper's database name, the asset name and the file name, so the copied file is
     * the one the helper opens.
     */
    public static String dbName = DEFAULT_DB_NAME;
    public final Context context;
    public Cursor cursor;

    public DictionaryDatabase(Context context2) {
        super(context2, dbName, null, DB_VERSION);
        this.context = context2;
        databasePath = "/data/data/" + context2.getPackageName() + "/databases/";
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (i < i2) {
            File databaseFile = new File("/data/data/" + this.context.getPackageName() + "/databases/" + dbName);
            if (databaseFile.exists()) {
                databaseFile.delete();
            }
            try {
                copyDatabaseFromAssets();
            } catch (Exception e) {
            }
        }
    }

    public void copyDatabaseFromAssets() throws IOException {
        String outputPath = databasePath + dbName;
        try (InputStream inputStream = this.context.getAssets().open(dbName);
             FileOutputStream outputStream = new FileOutputStream(outputPath)) {
            // Reads up to 1048 bytes at a time until read returns -1 at end of stream; a 2500-byte
            // asset read in full chunks is written as 1048, 1048 and 404 bytes.
            byte[] buffer = new byte[1048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        }
    }

    public void copyDatabaseIfMissing() {
        if (!databaseExists()) {
            // Opening the helper first makes SQLite create the databases folder and an empty file,
            // so the FileOutputStream in the copy has a path it can open; the copy then overwrites
            // that file.
            getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (Exception e) {
                // an empty or part copy is no dictionary: the next call copies it again
                new File(databasePath + dbName).delete();
                throw new RuntimeException(e);
            }
        }
    }

    public boolean databaseExists() {
        SQLiteDatabase db = null;
        try {
            // Opening without a create flag throws when the file is missing, which leaves db null
            // and reports false; a successful open is closed at once and only the result is kept.
            db = SQLiteDatabase.openDatabase(databasePath + dbName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
        }
        if (db != null) {
            db.close();
        }
        return db != null;
    }

    /**
     * Returns up to ten words starting with keyword, most frequent first; a failure is logged and
     * returns the words gathered so far.
     */
    public ArrayList<String> lookupWords(String keyword, String languageType) {
        ArrayList<String> resultWords = new ArrayList<>();
        try {
            queryEnglishWords(keyword, languageType);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    String word = Html.fromHtml(String.valueOf(cursor.getString(0))) + "";
                    resultWords.add(word);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }
        return resultWords;
    }

    private Cursor queryEnglishWords(String word, String language) {
        // Only "english" runs a query; any other value leaves the cursor field as it was.
        switch (language) {
            case "english":
                database = getReadableDatabase();
                String columns = getWordColumnName();
                String tableName = getEnglishTableName();
                String whereColumn = getWordColumnName();
                String orderColumn = getFreqColumnName();
                // Column and table names come from string resources and only the prefix is bound:
                // keyword "ka" becomes the pattern "ka%", matching "kale" but not "okay".
                cursor = database.rawQuery("SELECT " + columns + " FROM " + tableName + " WHERE " + whereColumn + " LIKE ? ORDER BY " + orderColumn + " DESC LIMIT 10", new String[]{word + "%"});
                break;
        }
        return cursor;
    }

    private String getWordColumnName() {
        return context.getResources().getString(R.string.word_column);
    }

    private String getEnglishTableName() {
        return context.getResources().getString(R.string.en_table_name);
    }

    private String getFreqColumnName() {
        return context.getResources().getString(R.string.freq_column);
    }


    // suggest words, with the selected word placed second
    public ArrayList<String> suggestWords(String word, String selectedWord) {
        ArrayList<String> resultWords = new ArrayList<>();
        try {
            queryWithSuggestions(word);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    String str = Html.fromHtml(String.valueOf(cursor.getString(1))) + "";
                    resultWords.add(str);
                } while (cursor.moveToNext());
                // arrLength is one past the row count, so i always reaches 1 and selectedWord is
                // inserted once at index 1: rows [a, b, c] become [a, selectedWord, b, c]. A
                // selectedWord that is already among the rows then appears twice.
                int arrLength = resultWords.size() + 1;
                for (int i = 0; i < arrLength; i++) {
                    if (i == 1) {
                        resultWords.add(i, selectedWord);
                    }
                }

                Log.d("CheckAddArr", "" + resultWords.toString());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }
        return resultWords;
    }

    /**
     * Adds a word_match row without checking for an existing word_en, and returns true whatever
     * insert reports.
     */
    public boolean insertWord(String englishWord, String localWord, String count) {
        database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("word_en", englishWord);
        contentValues.put("word_sel", localWord);
        contentValues.put("count", count);
        database.insert("word_match", null, contentValues);
        return true;
    }



    public String getSelectedWord(String englishWord) {
        String selectedWord = "";
        try {
            queryByWord(englishWord);
            cursor.moveToFirst();
            // Keeps column 1 of the last matching row; with no match the empty string is returned.
            if (!cursor.isAfterLast()) {
                do {
                    selectedWord = Html.fromHtml(String.valueOf(cursor.getString(1))) + "";
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }
        return selectedWord;
    }

    public boolean updateWordSelection(String englishWord, String selectedWord, String wordCount) {
        database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("word_sel", selectedWord);
        database.update("word_match", contentValues, "word_en=?", new String[]{String.valueOf(englishWord)});
        return true;
    }

    /*STORE WORD TO DATABASE*/
    public void saveSelection(String englishWord, String selectedWord) {
        try {
            runUpdateQuery(englishWord, selectedWord);
            // rawQuery only prepares the UPDATE; this cursor move steps the statement, which
            // applies the change, so the line can't be removed. An UPDATE yields no rows, so the
            // logging loop is skipped.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    Log.d("DateUpdate", "Update");
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }
    }

    private Cursor queryWithSuggestions(String word) {
        database = getReadableDatabase();
        // The first half returns the user's pick from word_match, matched on the bare word with no
        // wildcard and given a fixed count of 10000000000000 for the shared ORDER BY. The second
        // half adds prefix matches from word_map_phone. Column 1 holds the local word in both
        // halves, and LIMIT caps the combined list at ten.
        String sql = ("SELECT word_en,word_sel,'10000000000000' as count FROM word_match WHERE word_en LIKE ? UNION ALL SELECT word_en,word_ml,count FROM word_map_phone WHERE word_en LIKE ? ORDER BY count desc LIMIT 10");
        Log.d("CheckQuery",""+sql);
        // Bound in order, so "ka" is matched as "ka" in word_match and as "ka%" in word_map_phone.
        cursor = database.rawQuery(sql, new String[]{String.valueOf(word), word + "%"});
        return cursor;
    }

    private Cursor queryByWord(String englishWord) {
        database = getReadableDatabase();
        String sql = ("SELECT * from word_match WHERE word_en = ?");
        Log.d("CheckQuery",""+sql);
        cursor = database.rawQuery(sql, new String[]{String.valueOf(englishWord)});
        return cursor;
    }

    private Cursor runUpdateQuery(String englishWord, String selectedWord) {
        database = getWritableDatabase();
        String sql = ("update word_match SET word_sel=? WHERE word_en=?");
        Log.d("CheckQuery",""+sql);
        cursor = database.rawQuery(sql, new String[]{String.valueOf(selectedWord), String.valueOf(englishWord)});
        return cursor;
    }
}

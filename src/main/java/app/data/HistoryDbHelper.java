/*
 * Keeps translation history in one SQLite table, history, in a database named translator at schema
 * version 1. insertHistory writes one row tagged with a history_type; rows of type 1 and type 2
 * are deleted and searched by parallel methods that differ only in the type they filter on.
 * Searches return HistoryItem lists built column by column from the cursor, so the column names
 * here must match those read back.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        super(context,"translator",null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // created_date is declared text, but insertHistory stores a long and the queries read it
        // back with getLong.
        db.execSQL("CREATE TABLE history"+"(id INTEGER PRIMARY KEY AUTOINCREMENT, input_text text, translate_text text, history_type integer, from_language text, to_language text, created_date text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history");
    }

    /**
     * Deletes every type 1 row and returns how many were removed, 0 when none exist.
     */
    public Integer clearHistoryType1(){
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "history_type = ? ";
        String[] whereArgs = new String[]{
                "1"
        };
        Integer rows = db.delete(
                "history",
                whereClause,
                whereArgs
        );
        return rows;
    }

    /**
     * Returns true unless SQLiteDatabase.insert reports failure with -1; id is left to
     * AUTOINCREMENT.
     */
    public boolean insertHistory(String inputText, String translationText, String fromLanguage, String toLanguage, long createdDate, int history_type){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("input_text", inputText);
        contentValues.put("translate_text", translationText);
        contentValues.put("from_language", fromLanguage);
        contentValues.put("to_language", toLanguage);
        contentValues.put("created_date", createdDate);
        contentValues.put("history_type", history_type);
        return db.insert("history", null, contentValues) != -1;
    }

    /**
     * Same as clearHistoryType1 but for type 2 rows.
     */
    public Integer clearHistoryType2(){
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "history_type = ? ";
        String[] whereArgs = new String[]{
                "2"
        };
        Integer rows = db.delete(
                "history",
                whereClause,
                whereArgs
        );
        return rows;
    }

    /**
     * Returns type 1 rows whose input_text contains query, in the order orderBy and dir give.
     * orderBy must be non-null, and both it and dir are pasted into the SQL as they are, so they
     * must be a column name and ASC or DESC.
     */
    public ArrayList<HistoryItem> queryHistoryByType1(String query, String orderBy, String dir) {
        ArrayList<HistoryItem> array_list = new ArrayList<HistoryItem>();
        SQLiteDatabase db = this.getReadableDatabase();
        // sqlEscapeString quotes the pattern and doubles single quotes, so the query it's becomes
        // '%it''s%'; a % or _ typed in query still acts as a wildcard, and an empty query matches
        // every row with non-null input_text.
        String like = DatabaseUtils.sqlEscapeString("%" + query + "%");
        String sql = "SELECT * FROM history WHERE input_text LIKE "+like+" AND history_type = 1 ORDER BY "+orderBy+" "+dir;
        if (orderBy.equals("created_date")) {
            sql = "SELECT * FROM history WHERE input_text LIKE "+like+" AND history_type = 1 ORDER BY "+orderBy+" "+dir;
        }
        Cursor res = db.rawQuery(sql, null);
        if (res != null) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            res.moveToFirst();
            while (!res.isAfterLast()) {
                HistoryItem obj = new HistoryItem();
                obj.setId(res.getInt(res.getColumnIndex("id")));
                obj.setInputText(res.getString(res.getColumnIndex("input_text")));
                obj.setTranslateText(res.getString(res.getColumnIndex("translate_text")));
                obj.setFromLanguage(res.getString(res.getColumnIndex("from_language")));
                obj.setToLanguage(res.getString(res.getColumnIndex("to_language")));
                obj.setCreatedDate(res.getLong(res.getColumnIndex("created_date")));
                obj.setHistoryType(res.getInt(res.getColumnIndex("history_type")));
                array_list.add(obj);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }

    /**
     * Mirrors queryHistoryByType1 with the filter history_type = 2; the same rules on query,
     * orderBy and dir apply.
     */
    public ArrayList<HistoryItem> queryHistoryByType2(String query, String orderBy, String dir) {
        ArrayList<HistoryItem> array_list = new ArrayList<HistoryItem>();
        SQLiteDatabase db = this.getReadableDatabase();
        String like = DatabaseUtils.sqlEscapeString("%" + query + "%");

        String sql = "SELECT * FROM history WHERE input_text LIKE "+like+" AND history_type = 2 ORDER BY "+orderBy+" "+dir;
        if (orderBy.equals("created_date")) {
            sql = "SELECT * FROM history WHERE input_text LIKE "+like+" AND history_type = 2 ORDER BY "+orderBy+" "+dir;
        }
        Cursor res = db.rawQuery(sql, null);
        if (res != null) {
            res.moveToFirst();
            while (!res.isAfterLast()) {
                HistoryItem obj = new HistoryItem();
                obj.setId(res.getInt(res.getColumnIndex("id")));
                obj.setInputText(res.getString(res.getColumnIndex("input_text")));
                obj.setTranslateText(res.getString(res.getColumnIndex("translate_text")));
                obj.setFromLanguage(res.getString(res.getColumnIndex("from_language")));
                obj.setToLanguage(res.getString(res.getColumnIndex("to_language")));
                obj.setCreatedDate(res.getLong(res.getColumnIndex("created_date")));
                obj.setHistoryType(res.getInt(res.getColumnIndex("history_type")));
                array_list.add(obj);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }
}

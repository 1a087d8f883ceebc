/*
 * Keeps a local SQLite table that maps typed keys to transliterated text. The table is created on
 * first open and rebuilt empty on a version change. A caller first calls open(), which stores the
 * writable database in a field. insertTransliteration and translate both use that field, so open()
 * must run before either.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TransliterationDatabase extends SQLiteOpenHelper {

    public static final String TABLE_PRODUCT_IMAGES = "productimages";
    public static final String TABLE_CART = "cart";
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "MDVFOODS.db";
    public static TransliterationDatabase instance = null;
    public Context context = null;
    public SQLiteDatabase database = null;

    public TransliterationDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }


    /**
     * Caches one instance in a static field built from the application context; later calls return
     * that first instance whatever context they pass.
     */
    public TransliterationDatabase getInstance(Context context) {
        if (instance == null)
            instance = new TransliterationDatabase(context.getApplicationContext());
        return instance;
    }

    public String translate(String letter) {
        // Returns the TRANSLITERATION of the first row whose KEYWORD equals letter; with no row
        // the input comes back unchanged, so an unmapped "a" returns "a".
        Cursor cursor = database.query(TABLE_TRANS, null, " KEYWORD=?", new String[]{ letter }, null, null, null);
        if (cursor.getCount() < 1) {
            cursor.close();
            return letter;
        }
        cursor.moveToFirst();
        String word = cursor.getString(cursor.getColumnIndex(COLUMN_TRANS));
        cursor.close();
        return word;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTransliterationTable(db);
    }

    private void createTransliterationTable(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        builder.append("create table " + TABLE_TRANS);
        builder.append("( ");
        // SQLite fills in ID; KEYWORD has no unique rule, so duplicate keys can be stored and
        // translate uses the first row the query returns.
        builder.append( COLUMN_ID +" integer primary key autoincrement unique not null,");
        builder.append( COLUMN_KEYWORD +"  text , ");
        builder.append( COLUMN_TRANS +"  text");
        builder.append("); ");
        database.execSQL(builder.toString());
    }

    private static final String TABLE_TRANS = "TRANS_TABLE";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_KEYWORD = "KEYWORD";
    private static final String COLUMN_TRANS = "TRANSLITERATION";

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Drops the table and recreates it empty, so every stored mapping is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRANS);
        onCreate(db);
    }

    public TransliterationDatabase open() {
        database = getWritableDatabase();
        return this;
    }

    public void insertTransliteration(String keyword,String transliteration) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEYWORD,keyword);
        values.put(COLUMN_TRANS,transliteration);
        database.insert(TABLE_TRANS,null,values);
    }
}

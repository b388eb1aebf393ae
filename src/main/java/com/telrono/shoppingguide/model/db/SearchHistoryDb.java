package com.telrono.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The search history (SQLite): one row per word, newest first. */
public class SearchHistoryDb extends SQLiteOpenHelper {
    private SearchHistoryDb(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the word as the newest; its older row, if any, goes. */
    public static void save(Context context, Goods_Search_Hot_New entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        try (SearchHistoryDb db = new SearchHistoryDb(context)) {
            db.getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public static List<String> list(Context context) {
        List<String> names = new ArrayList<>();
        try (SearchHistoryDb db = new SearchHistoryDb(context);
             Cursor c = db.getReadableDatabase().query("history", new String[]{"name"}, null, null, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    public static void clear(Context context) {
        try (SearchHistoryDb db = new SearchHistoryDb(context)) {
            db.getWritableDatabase().delete("history", null, null);
        }
    }
}

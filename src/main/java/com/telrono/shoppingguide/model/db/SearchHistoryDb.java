package com.telrono.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import z0.DbManager;

/** The search history (a table of the app's store): one row per word, newest first. */
public final class SearchHistoryDb {
    private SearchHistoryDb() {
    }

    private static SQLiteDatabase db(Context context) {
        DbManager.init(context);
        return DbManager.getInstance().getWritableDatabase();
    }

    /** Stores the word as the newest; its older row, if any, goes. */
    public static void save(Context context, Goods_Search_Hot_New entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        db(context).insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<String> list(Context context) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db(context).query("history", new String[]{"name"}, null, null, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    public static void clear(Context context) {
        db(context).delete("history", null, null);
    }
}

package com.telrono.shoppingguide.page.footprint;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrono.shoppingguide.page.goods.GoodsItem;

import java.util.ArrayList;
import java.util.List;

/** The footprint: goods opened from the app's lists, newest first (SQLite). */
public class FootprintStore extends SQLiteOpenHelper {
    private static FootprintStore instance;
    private final Context app;

    private FootprintStore(Context app) {
        super(app, "footprint.db", null, 1);
        this.app = app;
    }

    /** The store of the application the context belongs to. */
    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new FootprintStore(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE footprint (goods_id TEXT PRIMARY KEY, title TEXT, pic TEXT, price REAL, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void record(Context context, GoodsItem item) {
        ContentValues values = new ContentValues();
        values.put("goods_id", item.goodsId);
        values.put("title", item.title);
        values.put("pic", item.mainPic);
        values.put("price", item.actualPrice);
        values.put("time", System.nanoTime());
        db(context).insertWithOnConflict("footprint", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<GoodsItem> list(Context context) {
        List<GoodsItem> list = new ArrayList<>();
        try (Cursor c = db(context).query("footprint", null, null, null, null, null, "time DESC")) {
            while (c.moveToNext()) {
                GoodsItem item = new GoodsItem();
                item.goodsId = c.getString(0);
                item.title = c.getString(1);
                item.mainPic = c.getString(2);
                item.actualPrice = c.getDouble(3);
                list.add(item);
            }
        }
        return list;
    }
}

/*
 * record and list share one table through DbManager, which is set up on each access, so either can
 * be called first. list reads the table's columns by position, as goods_id, title, pic and price,
 * into a GoodsItem, so that column order must hold.
 */
package com.telrono.shoppingguide.page.footprint;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrono.shoppingguide.page.goods.GoodsItem;

import java.util.ArrayList;
import java.util.List;

import z0.DbManager;

/** The footprint: goods opened from the app's lists, newest first (a table of the app's store). */
public final class FootprintStore {
    private FootprintStore() {
    }

    private static SQLiteDatabase db(Context context) {
        DbManager.init(context);
        return DbManager.getInstance().getWritableDatabase();
    }

    /** Stores the goods as the newest: a replaced row gets a new, highest rowid. */
    public static void record(Context context, GoodsItem item) {
        ContentValues values = new ContentValues();
        values.put("goods_id", item.goodsId);
        values.put("title", item.title);
        values.put("pic", item.mainPic);
        values.put("price", item.actualPrice);
        db(context).insertWithOnConflict("footprint", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<GoodsItem> list(Context context) {
        List<GoodsItem> list = new ArrayList<>();
        // Ordered by rowid, so the row written last comes first.
        try (Cursor c = db(context).query("footprint", null, null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                GoodsItem item = new GoodsItem();
                item.goodsId = c.getString(0);
                item.title = c.getString(1);
                item.mainPic = c.getString(2);
                // The price, read as a double, is the actualPrice that record stored.
                item.actualPrice = c.getDouble(3);
                list.add(item);
            }
        }
        return list;
    }
}

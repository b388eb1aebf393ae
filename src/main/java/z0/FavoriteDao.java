package z0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Favourites by goods id: one row per goods. */
public class FavoriteDao {
    private static final String COLUMNS = "SELECT goodsId, image, title, type FROM favorite";
    private final SQLiteDatabase db;

    FavoriteDao(SQLiteDatabase db) {
        this.db = db;
    }

    /** The favourite of this goods, or null. */
    public FavoriteEntity queryById(String goodsId) {
        List<FavoriteEntity> found = query(COLUMNS + " WHERE goodsId = ?", goodsId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** All favourites, the newest first. */
    public List<FavoriteEntity> queryAll() {
        return query(COLUMNS + " ORDER BY _id DESC");
    }

    /** Stores the favourite; false when it could not be stored (e.g. the goods is stored already). */
    public boolean insert(FavoriteEntity e) {
        ContentValues v = new ContentValues();
        v.put("goodsId", e.getGoodsId());
        v.put("image", e.getImage());
        v.put("title", e.getTitle());
        v.put("type", e.getType());
        return db.insertWithOnConflict("favorite", null, v, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    /** Removes the favourite with the entity's goods id (other fields are not looked at). */
    public void delete(FavoriteEntity e) {
        db.delete("favorite", "goodsId = ?", new String[]{e.getGoodsId()});
    }

    private List<FavoriteEntity> query(String sql, String... args) {
        List<FavoriteEntity> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                FavoriteEntity e = new FavoriteEntity();
                e.setGoodsId(c.getString(0));
                e.setImage(c.getString(1));
                e.setTitle(c.getString(2));
                e.setType(c.getInt(3));
                list.add(e);
            }
        }
        return list;
    }
}

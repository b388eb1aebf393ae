/*
 * Keeps one SQLiteOpenHelper per application for the database file shoppingguide.db at schema
 * version 1. init builds it, getInstance returns it and throws until init has run, and getDao
 * hands out a FavoriteDao on the writable database. onCreate makes the favorite, history and
 * footprint tables when the file is first opened.
 */
package z0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local store (SQLite): favourites, search history, footprint. init(context) before getInstance(). */
public class DbManager extends SQLiteOpenHelper {
    private static DbManager instance;
    private final Context app;

    private DbManager(Context app) {
        super(app, "shoppingguide.db", null, 1);
        this.app = app;
    }

    /** Opens the store of the application the context belongs to (once per application). */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // A context from a different application object replaces the helper; repeat calls from the
        // same application keep the existing one.
        if (instance == null || instance.app != app) {
            instance = new DbManager(app);
        }
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DbManager.init was not called");
        }
        return instance;
    }

    public FavoriteDao getDao() {
        return new FavoriteDao(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // goodsId is UNIQUE, which FavoriteDao.insert relies on to ignore a second favourite of
        // the same goods.
        db.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, goodsId TEXT NOT NULL UNIQUE,"
                + " image TEXT, title TEXT, type INTEGER)");
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE footprint (goods_id TEXT PRIMARY KEY, title TEXT, pic TEXT, price REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

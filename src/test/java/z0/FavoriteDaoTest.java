package z0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {

    private static FavoriteEntity goods(String id, String title) {
        FavoriteEntity e = new FavoriteEntity();
        e.setGoodsId(id);
        e.setTitle(title);
        e.setImage("http://img/" + id + ".png");
        e.setType(1);
        return e;
    }

    @Test
    public void storesOneRowPerGoodsAndDeletesByGoodsId() {
        DbManager.init(RuntimeEnvironment.getApplication());
        FavoriteDao dao = DbManager.getInstance().getDao();
        assertNull(dao.queryById("1001"));
        assertTrue(dao.insert(goods("1001", "T恤")));
        assertTrue(dao.insert(goods("1002", "跑鞋 ' or 1=1 --")));
        assertFalse(dao.insert(goods("1001", "again")));

        FavoriteEntity got = dao.queryById("1001");
        assertEquals("T恤", got.getTitle());
        assertEquals("http://img/1001.png", got.getImage());
        assertEquals(1, got.getType());
        assertEquals("跑鞋 ' or 1=1 --", dao.queryById("1002").getTitle());
        assertNull(dao.queryById("1' OR '1'='1"));
        assertEquals("1002", dao.queryAll().get(0).getGoodsId());

        FavoriteEntity byId = new FavoriteEntity();
        byId.setGoodsId("1001");
        dao.delete(byId);
        assertNull(dao.queryById("1001"));
        assertEquals(1, dao.queryAll().size());
        assertTrue(dao.insert(goods("1001", "T恤")));
        assertEquals("1001", dao.queryAll().get(0).getGoodsId());
    }
}

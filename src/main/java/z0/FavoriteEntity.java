/*
 * Holds one row of the favorite table as FavoriteDao reads and writes it: goodsId is the key the
 * table keeps unique, the rest is display data.
 */
package z0;

/** A favourite goods (type 1: a goods saved from its detail screen). */
public class FavoriteEntity {
    private String goodsId;
    private String image;
    private String title;
    /**
     * Stored in the INTEGER type column; 0 when never set.
     */
    private int type;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

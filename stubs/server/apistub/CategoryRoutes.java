package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The category page (r=home/agg-class, type 0): the level-1 categories of the data; a
 * sub-category without an icon shows the picture of the first goods it leads to.
 */
class CategoryRoutes {
    static void register(ApiServer s) {
        s.route("/index.php?r=home/agg-class", q -> {
            if (!"0".equals(q.get("type"))) {
                return ApiServer.error("unknown type " + q.get("type"));
            }
            JsonArray categories = s.data.getAsJsonArray("categories").deepCopy();
            for (JsonElement c : categories) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sub_class")) {
                    JsonObject sub = e.getAsJsonObject();
                    if (!sub.has("icon")) {
                        sub.addProperty("icon", firstGoodsPic(s, sub.get("jump_type").getAsInt(),
                                sub.get("jump_value").getAsString()));
                    }
                }
            }
            return ApiServer.ok(categories);
        });
    }

    /** The main picture of the first goods a jump leads to: 1 by id, 3 by title keyword, 4 by brand. */
    private static String firstGoodsPic(ApiServer s, int type, String value) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (type == 1 && g.get("goodsId").getAsString().equals(value)
                    || type == 3 && g.get("title").getAsString().contains(value)
                    || type == 4 && g.get("brandId").getAsString().equals(value)) {
                return g.get("mainPic").getAsString();
            }
        }
        return "";
    }
}

package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The goods detail screen's routes: a goods, its comments, its buy word. Unknown goods: the error shape. */
final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/app/api/goodsDetail", q -> {
            JsonObject g = goods(s, q.get("goodsId"));
            return g == null ? ApiServer.error("商品不存在") : ApiServer.ok(g);
        });
        // A goods without comments answers no commentList: the screen then drops its comment tab.
        s.route("/app/api/getCommentList", q -> {
            JsonObject g = goods(s, q.get("goodsId"));
            if (g == null) {
                return ApiServer.error("商品不存在");
            }
            JsonObject data = new JsonObject();
            JsonArray comments = g.getAsJsonArray("comments");
            if (comments != null && comments.size() > 0) {
                data.add("commentList", comments);
            }
            return ApiServer.ok(data);
        });
        s.route("/app/api/taoWord", q -> {
            JsonObject g = goods(s, q.get("goodsId"));
            if (g == null) {
                return ApiServer.error("商品不存在");
            }
            String id = g.get("goodsId").getAsString();
            JsonObject w = new JsonObject();
            w.add("tpwd", g.get("tpwd"));
            w.add("originalPrice", g.get("originalPrice"));
            w.add("actualPrice", g.get("actualPrice"));
            w.addProperty("kuaiZhanUrl", "{host}/kz/" + id);
            w.addProperty("couponClickUrl", "{host}/coupon/" + id + "?amount=" + g.get("couponPrice").getAsString());
            return ApiServer.ok(w);
        });
    }

    /** The goods with this id in the data, or null. */
    static JsonObject goods(ApiServer s, String goodsId) {
        JsonArray found = s.where("goods", "goodsId", goodsId);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }
}

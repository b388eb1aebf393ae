package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/** The goods lists: goods whose titles hold a keyword, or of a category id. */
class GoodsRoutes {
    static void register(ApiServer s) {
        s.route("/app/api/goodsList", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                String keyword = q.get("keyword");
                String cid = q.get("cid");
                if ((keyword == null || g.get("title").getAsString().contains(keyword))
                        && (cid == null || g.get("cid").getAsString().equals(cid))) {
                    list.add(g);
                }
            }
            return ApiServer.ok(Collections.singletonMap("list", list));
        });
    }
}

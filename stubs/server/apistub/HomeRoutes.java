package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The home page: its tabs (the categories that hold goods) and the float image (a goods of the data). */
class HomeRoutes {
    static void register(ApiServer s) {
        s.route("/app/api/homeTabs", q -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("homeTabs")) {
                String cid = e.getAsJsonObject().get("cid").getAsString();
                if (!s.where("goods", "cid", cid).isEmpty()) {
                    JsonObject tab = e.getAsJsonObject().deepCopy();
                    tab.addProperty("url", "{host}/h5/homeTab?cid=" + cid);
                    tabs.add(tab);
                }
            }
            return ApiServer.ok(tabs);
        });
        s.route("/app/api/homeFloat", q -> {
            String goodsId = s.data.getAsJsonObject("homeFloat").get("goodsId").getAsString();
            JsonObject goods = DetailRoutes.goods(s, goodsId);
            if (goods == null) {
                return ApiServer.error("no goods " + goodsId);
            }
            JsonObject jump = new JsonObject();
            jump.addProperty("jump_type", 1);
            jump.addProperty("jump_value", goodsId);
            JsonObject answer = new JsonObject();
            answer.add("pic", goods.get("mainPic"));
            answer.add("jump", jump);
            return ApiServer.ok(answer);
        });
    }
}

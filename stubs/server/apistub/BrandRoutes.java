package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The brand page's columns, a column's brands with their goods, a page's share content, and pictures. */
class BrandRoutes {
    static void register(ApiServer s) {
        s.route("/app/api/brand/columns", q -> {
            JsonObject page = s.data.getAsJsonObject("brandPage").deepCopy();
            page.add("columns", s.data.getAsJsonArray("brandColumns"));
            return ApiServer.ok(page);
        });
        s.route("/app/api/brand/list", q -> {
            JsonArray columns = s.where("brandColumns", "columnId", q.get("columnId"));
            if (columns.isEmpty()) {
                return ApiServer.error("no brand column " + q.get("columnId"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : columns.get(0).getAsJsonObject().getAsJsonArray("brandIds")) {
                for (JsonElement b : s.where("brands", "brandId", id.getAsString())) {
                    JsonObject brand = b.getAsJsonObject().deepCopy();
                    brand.add("goods", s.where("goods", "brandId", id.getAsString()));
                    list.add(brand);
                }
            }
            return ApiServer.ok(Collections.singletonMap("list", list));
        });
        s.route("/app/api/share/content", q -> {
            for (JsonElement c : s.where("shareContents", "pageType", q.get("pageType"))) {
                if (c.getAsJsonObject().get("page").getAsString().equals(q.get("page"))) {
                    return ApiServer.ok(c);
                }
            }
            return ApiServer.error("no share content for " + q.get("page"));
        });
        // any /img/<name>.png: a small picture of one colour, taken from the name
        s.route("/img/", q -> {
            String name = q.get("path").substring("/img/".length());
            if (!name.endsWith(".png")) {
                return ApiServer.error("no picture " + name);
            }
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 16 * 16; i++) {
                image.setRGB(i % 16, i / 16, name.hashCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
    }
}

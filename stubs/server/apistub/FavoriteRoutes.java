package apistub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The favourites page's check: which of the asked goods ids ("a,b,..") the data no longer has. */
final class FavoriteRoutes {
    private FavoriteRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/app/api/goodsCheck", q -> {
            String ids = q.get("goodsIds");
            if (ids == null) {
                return ApiServer.error("goodsIds missing");
            }
            Set<String> known = new HashSet<>();
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                known.add(e.getAsJsonObject().get("goodsId").getAsString());
            }
            List<String> invalid = new ArrayList<>();
            for (String id : ids.split(",")) {
                if (!id.isEmpty() && !known.contains(id)) {
                    invalid.add(id);
                }
            }
            return ApiServer.ok(Collections.singletonMap("invalid", invalid));
        });
    }
}

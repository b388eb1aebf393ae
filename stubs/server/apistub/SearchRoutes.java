package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The search page's routes: hot words, search categories, suggestions. */
class SearchRoutes {
    static void register(ApiServer s) {
        // The words of "searchHotWords", most sold first (sales of the goods whose titles hold the word); the first is assigned to the search bars.
        s.route("/app/api/hotWords", q -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("searchHotWords")) {
                JsonObject w = new JsonObject();
                w.addProperty("name", e.getAsString());
                w.addProperty("describe", e.getAsString());
                w.addProperty("act", 1);
                w.addProperty("type", 0);
                w.addProperty("sales", sales(s, e.getAsString()));
                words.add(w);
            }
            words.sort((a, b) -> Long.compare(b.get("sales").getAsLong(), a.get("sales").getAsLong()));
            for (JsonObject w : words) {
                w.remove("sales");
                w.addProperty("assign", w == words.get(0) ? 1 : 0);
            }
            return ApiServer.ok(words);
        });
        // The names of the categories that hold goods.
        s.route("/app/api/searchCategories", q -> {
            List<String> names = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("searchCategories")) {
                int cid = e.getAsJsonObject().get("cid").getAsInt();
                for (JsonElement g : s.data.getAsJsonArray("goods")) {
                    if (g.getAsJsonObject().get("cid").getAsInt() == cid) {
                        names.add(e.getAsJsonObject().get("name").getAsString());
                        break;
                    }
                }
            }
            return ApiServer.ok(names);
        });
        // For each goods title holding the keyword: the keyword and up to 4 characters after it, no repeats.
        s.route("/app/api/searchSuggest", q -> {
            String keyword = q.get("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return ApiServer.error("keyword required");
            }
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                String title = g.getAsJsonObject().get("title").getAsString();
                int at = title.indexOf(keyword.trim());
                if (at >= 0) {
                    words.add(title.substring(at, Math.min(title.length(), at + keyword.trim().length() + 4)));
                }
            }
            return ApiServer.ok(words);
        });
    }

    private static long sales(ApiServer s, String word) {
        long sum = 0;
        for (JsonElement g : s.data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("title").getAsString().contains(word)) {
                sum += g.getAsJsonObject().get("monthSales").getAsLong();
            }
        }
        return sum;
    }
}

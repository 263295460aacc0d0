/*
 * Part of the content-server stand-in (see ContentServer): the 9.9 page.
 */
package contentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NineRoutes {

    /** The highest price of a 9.9 goods. */
    static final double NINE_PRICE = 9.9;

    static void register(ContentServer server) {
        // nine/index : the navigation entries of the data file's "nine" section (each names a
        // category) and the categories that have goods priced 9.9 or less.
        server.route("nine/index", (s, params) -> {
            List<JsonObject> navigation = new ArrayList<>();
            for (JsonElement element : s.section("nine").getAsJsonArray("navigation")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                entry.addProperty("pic", s.absolute(entry.get("pic").getAsString()));
                navigation.add(entry);
            }
            Set<Integer> nineCids = new HashSet<>();
            for (JsonObject goods : s.goods()) {
                if (goods.get("price").getAsDouble() <= NINE_PRICE) {
                    nineCids.add(goods.get("cid").getAsInt());
                }
            }
            List<JsonElement> categories = new ArrayList<>();
            for (JsonElement category : s.data().getAsJsonArray("categories")) {
                if (nineCids.contains(category.getAsJsonObject().get("id").getAsInt())) {
                    categories.add(category);
                }
            }
            Map<String, Object> index = new HashMap<>();
            index.put("navigation", navigation);
            index.put("categories", categories);
            return index;
        });
        // nine/goods?cid=&page=&size= : the category's goods priced 9.9 or less, paged.
        server.route("nine/goods", (s, params) -> {
            int cid = ContentServer.intParam(params, "cid", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : s.goods()) {
                if (g.get("cid").getAsInt() == cid && g.get("price").getAsDouble() <= NINE_PRICE) {
                    goods.add(g);
                }
            }
            return ContentServer.page(goods, params, 20);
        });
    }
}

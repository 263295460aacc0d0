/*
 * Part of the content-server stand-in (see ContentServer): the rankings.
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class RankRoutes {

    static void register(ContentServer server) {
        // rank/categories : the categories that have a ranking (all shared categories).
        server.route("rank/categories", (s, params) -> s.data().getAsJsonArray("categories"));
        // rank/goods?cid=&page=&size= : the goods of a category, best sellers first, paged.
        server.route("rank/goods", (s, params) -> {
            int cid = ContentServer.intParam(params, "cid", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : s.goods()) {
                if (g.get("cid").getAsInt() == cid) {
                    goods.add(g);
                }
            }
            ContentServer.sortDescending(goods, "sales");
            return ContentServer.page(goods, params, 20);
        });
    }
}

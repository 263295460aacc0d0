/*
 * Part of the content-server stand-in (see ContentServer): the goods detail page.
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DetailRoutes {

    static void register(ContentServer server) {
        // goods/detail?id= : the goods, its pictures, the other goods of its category
        // (recommended) and the best sellers of all other goods (hot sale, at most 6).
        server.route("goods/detail", (s, params) -> {
            JsonObject goods = s.goodsById(params.get("id"));
            if (goods == null) {
                throw new IllegalArgumentException("no goods " + params.get("id"));
            }
            List<JsonObject> recommend = new ArrayList<>();
            List<JsonObject> hotSale = new ArrayList<>();
            for (JsonObject other : s.goods()) {
                if (other.get("id").equals(goods.get("id"))) {
                    continue;
                }
                if (other.get("cid").equals(goods.get("cid"))) {
                    recommend.add(other);
                }
                hotSale.add(other);
            }
            ContentServer.sortDescending(hotSale, "sales");
            Map<String, Object> detail = new HashMap<>();
            detail.put("goods", goods);
            detail.put("pics", goods.get("pics"));
            detail.put("recommend", recommend);
            detail.put("hot_sale", hotSale.subList(0, Math.min(6, hotSale.size())));
            return detail;
        });
    }
}

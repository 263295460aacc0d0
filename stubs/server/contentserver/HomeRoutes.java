/*
 * Part of the content-server stand-in (see ContentServer): the home page (search hint, floating
 * ad, categories, home modules, pick goods, category goods).
 */
package contentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static void register(ContentServer server) {
        server.route("home/search_hint", (s, params) -> s.section("home").get("search_hint").getAsString());

        // home/float: the floating ad, its picture on this server.
        server.route("home/float", (s, params) -> {
            JsonObject ad = s.section("home").getAsJsonObject("float_ad").deepCopy();
            ad.addProperty("pic", s.absolute(ad.get("pic").getAsString()));
            return ad;
        });

        // home/category: the categories as the home pager lists them (cid, name).
        server.route("home/category", (s, params) -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (JsonElement element : s.data().getAsJsonArray("categories")) {
                Map<String, Object> category = new HashMap<>();
                category.put("cid", element.getAsJsonObject().get("id").getAsInt());
                category.put("name", element.getAsJsonObject().get("name").getAsString());
                categories.add(category);
            }
            return categories;
        });

        // home/modules: the home modules; each module goods (id, overdue) gets the goods' title,
        // picture and price.
        server.route("home/modules", (s, params) -> {
            List<JsonObject> modules = new ArrayList<>();
            for (JsonElement element : s.section("home").getAsJsonArray("modules")) {
                JsonObject module = element.getAsJsonObject().deepCopy();
                JsonObject info = module.getAsJsonObject("module_info");
                if (info.has("logo")) {
                    info.addProperty("logo", s.absolute(info.get("logo").getAsString()));
                }
                if (module.has("module_data")) {
                    for (JsonElement data : module.getAsJsonArray("module_data")) {
                        for (JsonElement goods : data.getAsJsonObject().getAsJsonArray("goods_list")) {
                            JsonObject entry = goods.getAsJsonObject();
                            JsonObject full = s.goodsById(entry.get("id").getAsString());
                            for (String field : new String[]{"title", "pic", "price"}) {
                                entry.add(field, full.get(field));
                            }
                        }
                    }
                }
                modules.add(module);
            }
            return modules;
        });

        // home/pick?page=&size= : a page of all goods, and what their coupons have saved in all
        // (coupon times sales); the envelope's total counts all goods.
        server.route("home/pick", (s, params) -> {
            List<JsonObject> goods = s.goods();
            long saving = 0;
            for (JsonObject g : goods) {
                saving += Math.round(g.get("coupon").getAsDouble() * g.get("sales").getAsLong());
            }
            ContentServer.Page page = ContentServer.page(goods, params, 10);
            Map<String, Object> pick = new HashMap<>();
            pick.put("saving", saving);
            pick.put("list", page.items);
            return new ContentServer.Page(pick, page.page, page.size, page.total);
        });

        // home/category/goods?cid=&sort=&page=&size= : the category's goods, sorted (sales: most
        // sold first; price: cheapest first; else as listed), paged.
        server.route("home/category/goods", (s, params) -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : s.goods()) {
                if (g.get("cid").getAsString().equals(params.get("cid"))) {
                    goods.add(g);
                }
            }
            if ("sales".equals(params.get("sort"))) {
                ContentServer.sortDescending(goods, "sales");
            } else if ("price".equals(params.get("sort"))) {
                goods.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
            }
            return ContentServer.page(goods, params, 6);
        });
    }
}

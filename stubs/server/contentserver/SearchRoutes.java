/*
 * Part of the content-server stand-in (see ContentServer): search. Hot words are the titles of
 * the best-selling goods, hot categories the categories by their goods' total sales; the
 * suggestions match the goods' titles, the keyword search their titles and category names
 * (ignoring case).
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

class SearchRoutes {

    static void register(ContentServer server) {
        // search/hot_words: the titles of the 8 best-selling goods, as search words.
        server.route("search/hot_words", (s, params) -> s.goods().stream()
                .sorted(Comparator.comparingDouble((JsonObject g) -> g.get("sales").getAsDouble()).reversed())
                .limit(8).map(g -> word(g.get("title").getAsString())).collect(Collectors.toList()));
        // search/hot_categories: the categories that have goods, by their goods' total sales.
        server.route("search/hot_categories", (s, params) -> {
            Map<Integer, Double> sales = new HashMap<>();
            s.goods().forEach(g -> sales.merge(g.get("cid").getAsInt(), g.get("sales").getAsDouble(), Double::sum));
            return categories(s).stream().filter(c -> sales.containsKey(id(c)))
                    .sorted(Comparator.comparingDouble((JsonObject c) -> sales.get(id(c))).reversed())
                    .map(c -> word(c.get("name").getAsString())).collect(Collectors.toList());
        });
        // search/suggest?keyword= : the goods titles that contain the keyword, each once, at most 10.
        server.route("search/suggest", (s, params) -> s.goods().stream().map(g -> g.get("title").getAsString())
                .filter(title -> contains(title, params.get("keyword"))).distinct().limit(10).collect(Collectors.toList()));
        // search/goods?keyword=&page=&size= : the goods whose title or category name contains the
        // keyword, paged (20 a page unless size says otherwise).
        server.route("search/goods", (s, params) -> {
            Map<Integer, String> names = new HashMap<>();
            categories(s).forEach(c -> names.put(id(c), c.get("name").getAsString()));
            String keyword = params.get("keyword");
            List<JsonObject> found = s.goods().stream().filter(g -> contains(g.get("title").getAsString(), keyword)
                    || contains(names.getOrDefault(g.get("cid").getAsInt(), ""), keyword)).collect(Collectors.toList());
            return ContentServer.page(found, params, 20);
        });
    }

    private static List<JsonObject> categories(ContentServer s) {
        return StreamSupport.stream(s.data().getAsJsonArray("categories").spliterator(), false)
                .map(c -> c.getAsJsonObject()).collect(Collectors.toList());
    }

    private static int id(JsonObject category) {
        return category.get("id").getAsInt();
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase().contains(String.valueOf(keyword).toLowerCase());
    }

    /** A search word: the keyword, the text shown, and act 1 (search the keyword). */
    private static Map<String, Object> word(String name) {
        Map<String, Object> word = new LinkedHashMap<>();
        word.put("name", name);
        word.put("describe", name);
        word.put("act", 1);
        return word;
    }
}

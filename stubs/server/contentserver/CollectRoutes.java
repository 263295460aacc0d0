/*
 * Part of the content-server stand-in (see ContentServer): sign-in, a plain stand-in where any
 * non-empty account signs in, and the favourites of each signed-in account. The favourites are
 * kept in memory while the server runs; an account's list starts as the data file's "collect"
 * section (goods ids, and which of them have expired).
 */
package contentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class CollectRoutes {

    static void register(ContentServer server) {
        // The server answers one request at a time, so plain maps do.
        final Map<String, String> accounts = new HashMap<>();
        final Map<String, List<String>> favourites = new HashMap<>();

        // user/login (POST) account= : a new token for the account.
        server.route("user/login", (s, params) -> {
            String account = params.getOrDefault("account", "").trim();
            if (account.isEmpty()) {
                throw new IllegalArgumentException("no account");
            }
            String token = UUID.randomUUID().toString();
            accounts.put(token, account);
            Map<String, String> user = new HashMap<>();
            user.put("token", token);
            user.put("account", account);
            return user;
        });
        // collect/list?token= : the account's favourites, each with "expired".
        server.route("collect/list", (s, params) -> list(s, favourites(s, accounts, favourites, params)));
        // collect/delete (POST) token=, ids= (comma-separated) : removes them, answers the rest.
        server.route("collect/delete", (s, params) -> {
            List<String> ids = favourites(s, accounts, favourites, params);
            ids.removeAll(Arrays.asList(params.getOrDefault("ids", "").split(",")));
            return list(s, ids);
        });
    }

    private static List<String> favourites(ContentServer server, Map<String, String> accounts,
                                           Map<String, List<String>> favourites, Map<String, String> params) {
        String account = accounts.get(params.get("token"));
        if (account == null) {
            throw new IllegalArgumentException("not signed in");
        }
        return favourites.computeIfAbsent(account, a -> ids(server, "goods"));
    }

    private static List<String> ids(ContentServer server, String name) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : server.section("collect").getAsJsonArray(name)) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static List<JsonObject> list(ContentServer server, List<String> ids) {
        Set<String> expired = new HashSet<>(ids(server, "expired"));
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject goods = server.goodsById(id);
            goods.addProperty("expired", expired.contains(id));
            list.add(goods);
        }
        return list;
    }
}

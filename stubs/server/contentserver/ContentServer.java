/*
 * Stand-in for the app's content server, which cannot be had: a small Java HTTP server that
 * computes its answers from the data file stubs/content.json. Every answer uses the envelope
 * {status, data, page, size, total, server_time}; status 0 means it went well. Pictures are one
 * plain placeholder image. Tests and the start command run it on loopback.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentServer {

    /** The port that the app's setting content_server_url names. */
    public static final int PORT = 8765;

    /** Answers one request: the query and form parameters in, the envelope's data out. */
    public interface Route {
        Object answer(ContentServer server, Map<String, String> params);
    }

    /** A paged answer: the page's items (or an object holding them) and the count of all items. */
    public static class Page {
        final Object items;
        final int page;
        final int size;
        final int total;

        Page(Object items, int page, int size, int total) {
            this.items = items;
            this.page = page;
            this.size = size;
            this.total = total;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final JsonObject data;
    private final byte[] picture;
    private HttpServer http;
    private volatile boolean failing;
    private String host;

    public ContentServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        picture = Files.readAllBytes(new File(dataFile.getParentFile(), "placeholder.png").toPath());
        // Each area of the app registers its routes here, one line each.
        DetailRoutes.register(this);
        RankRoutes.register(this);
        CollectRoutes.register(this);
        NineRoutes.register(this);
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        DdqRoutes.register(this);
    }

    /** Starts a server on loopback, from the data file in the stubs folder under the given root. */
    public static ContentServer start(File projectRoot) throws IOException {
        ContentServer server = new ContentServer(new File(projectRoot, "stubs/content.json"));
        server.start(PORT);
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "."));
        System.out.println("content server on http://127.0.0.1:" + PORT + "/");
    }

    public void start(int port) throws IOException {
        host = "127.0.0.1:" + port;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** While failing, every request answers HTTP 500 (a server that is down or broken). */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JsonObject data() {
        return data;
    }

    /** The data file's section of that name. */
    public JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    public List<JsonObject> goods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            goods.add(absolute(element.getAsJsonObject().deepCopy()));
        }
        return goods;
    }

    public JsonObject goodsById(String id) {
        for (JsonObject goods : goods()) {
            if (goods.get("id").getAsString().equals(id)) {
                return goods;
            }
        }
        return null;
    }

    /** Sorts goods by a field, highest first. */
    public static void sortDescending(List<JsonObject> goods, final String field) {
        goods.sort(Comparator.comparingDouble((JsonObject g) -> g.get(field).getAsDouble()).reversed());
    }

    /** Cuts one page (1-based, page and size from the parameters) out of a list. */
    public static Page page(List<?> items, Map<String, String> params, int defaultSize) {
        int page = Math.max(1, intParam(params, "page", 1));
        int size = Math.max(1, intParam(params, "size", defaultSize));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return new Page(new ArrayList<>(items.subList(from, to)), page, size, items.size());
    }

    public static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Makes the data file's relative picture addresses absolute, on this server. */
    private JsonObject absolute(JsonObject goods) {
        if (goods.has("pic")) {
            goods.addProperty("pic", absolute(goods.get("pic").getAsString()));
        }
        if (goods.has("pics")) {
            for (JsonElement pic : goods.getAsJsonArray("pics")) {
                JsonObject p = pic.getAsJsonObject();
                p.addProperty("url", absolute(p.get("url").getAsString()));
            }
        }
        return goods;
    }

    /** An address on this server; an empty one stays empty (no picture). */
    public String absolute(String address) {
        return address.isEmpty() || address.contains("://") ? address : "http://" + host + "/" + address;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (failing) {
                send(exchange, 500, "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pic/")) {
                send(exchange, 200, "image/png", picture);
            } else {
                Route route = routes.get(path.substring(1));
                if (route == null) {
                    send(exchange, 404, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, String> params = params(exchange);
                Object answer = route.answer(this, params);
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("status", 0);
                if (answer instanceof Page) {
                    Page page = (Page) answer;
                    envelope.put("data", page.items);
                    envelope.put("page", page.page);
                    envelope.put("size", page.size);
                    envelope.put("total", page.total);
                } else {
                    envelope.put("data", answer);
                    if (answer instanceof List) {
                        envelope.put("total", ((List<?>) answer).size());
                    } else if (answer instanceof JsonArray) {
                        envelope.put("total", ((JsonArray) answer).size());
                    }
                }
                envelope.put("server_time", System.currentTimeMillis() / 1000);
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(read(exchange.getRequestBody()), params);
        }
        return params;
    }

    private static void parse(String query, Map<String, String> params) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}

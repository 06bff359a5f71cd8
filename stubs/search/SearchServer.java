/*
 * Answers every path on loopback with one handler that only chooses between two response shapes,
 * Boost when the path starts with /bc-sf-filter and Searchspring otherwise, and matches text by
 * plain substring over the catalog fields rather than by the hosted services' relevance search.
 */
package search;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement for the outside search services the app calls over Volley (Searchspring
 * /api/search/*.json, Boost Commerce /bc-sf-filter/search and /filter), answering on loopback from
 * the storefront catalog (stubs/storefront/catalog.json): products matching q (title, tags, vendor,
 * type, sku, barcode words), the collection (bgfilter.collection_id / collection_scope), tag, vendor
 * and type filters (filter.tags|vendor|product_type, pf_t_tag, pf_v_vendor, pf_pt_product_type), the price
 * range (filter.price.low|high, pf_p_price=min:max, against the lowest variant price), colour and collection
 * filters (filter.color, pf_opt_color, filter.collection_id) with the hits' filter tree (see tree),
 * sorted (sort.price|title=asc|desc, sort=price-ascending|...) and paged; the addresses asked for are kept. The app's search.url
 * setting (system property) takes url(); the app sends the services' requests there.
 * main: port from search.port (default 8091, 0 = any free port), prints that URL.
 */
public final class SearchServer {
    public final HttpServer server;
    public final JsonObject catalog;
    /** The addresses asked for (path and query), in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SearchServer(int port, Path catalogFile) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(catalogFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static SearchServer start(int port, Path catalogFile) throws IOException {
        SearchServer s = new SearchServer(port, catalogFile);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.getInteger("search.port", 8091), Paths.get(System.getProperty("search.data", "stubs/storefront/catalog.json"))).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        boolean boost = exchange.getRequestURI().getPath().startsWith("/bc-sf-filter");
        List<String[]> params = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))});
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            if (matches(e.getAsJsonObject(), params)) hits.add(e.getAsJsonObject());
        }
        sort(hits, params);
        int page = Math.max(1, Integer.parseInt(param(params, "page", "1")));
        int size = Integer.parseInt(param(params, boost ? "limit" : "resultsPerPage", "20"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            results.add(boost ? boostProduct(hits.get(i)) : springProduct(hits.get(i)));
        }
        JsonObject answer = new JsonObject();
        if (boost) {
            answer.addProperty("total_product", hits.size());
            answer.add("products", results);
            JsonObject filter = new JsonObject();
            filter.add("options", tree(hits, true));
            answer.add("filter", filter);
        } else {
            answer.add("facets", tree(hits, false));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("totalResults", hits.size());
            pagination.addProperty("currentPage", page);
            pagination.addProperty("nextPage", page * size < hits.size() ? page + 1 : 0);
            answer.add("pagination", pagination);
            answer.add("results", results);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean matches(JsonObject p, List<String[]> params) {
        for (String[] kv : params) {
            String key = kv[0], value = kv[1].toLowerCase(Locale.ROOT);
            boolean hit;
            switch (key) {
                case "q":
                    hit = (p.get("title") + " " + p.get("tags") + " " + p.get("vendor") + " " + p.get("productType")).toLowerCase(Locale.ROOT).contains(value)
                            || p.get("variants").toString().contains("\"sku\":\"" + kv[1] + "\"") || p.get("variants").toString().contains("\"barcode\":\"" + kv[1] + "\"");
                    break;
                case "filter.tags":
                case "pf_t_tag":
                    hit = p.get("tags").toString().toLowerCase(Locale.ROOT).contains("\"" + value + "\"");
                    break;
                case "filter.vendor":
                case "pf_v_vendor":
                    hit = p.get("vendor").getAsString().equalsIgnoreCase(value);
                    break;
                case "filter.product_type":
                case "pf_pt_product_type":
                    hit = p.get("productType").getAsString().equalsIgnoreCase(value);
                    break;
                case "filter.price.low":
                    hit = price(p) >= Double.parseDouble(value);
                    break;
                case "filter.price.high":
                    hit = price(p) <= Double.parseDouble(value);
                    break;
                case "pf_p_price":
                    String[] range = value.split(":", -1);
                    hit = (range[0].isEmpty() || price(p) >= Double.parseDouble(range[0])) && (range.length < 2 || range[1].isEmpty() || price(p) <= Double.parseDouble(range[1]));
                    break;
                case "filter.color":
                case "pf_opt_color":
                    hit = colors(p).contains(kv[1]);
                    break;
                case "filter.collection_id":
                case "bgfilter.collection_id":
                case "collection_scope":
                    hit = inCollection(p, kv[1]);
                    break;
                // Any other key is ignored, including store identifiers such as siteId or shop,
                // which the hosted services use to pick the store.
                default:
                    hit = true;
            }
            if (!hit) return false;
        }
        return true;
    }

    private boolean inCollection(JsonObject p, String id) {
        for (JsonElement c : catalog.getAsJsonArray("collections")) {
            String cid = c.getAsJsonObject().get("id").getAsString();
            if (cid.equals(id) || cid.endsWith("/" + id)) return c.getAsJsonObject().get("products").toString().contains("\"" + p.get("handle").getAsString() + "\"");
        }
        return false;
    }

    /**
     * The filter tree of the hits, in the service's shape: collections, tags and colours with their counts, and
     * the price range (Boost: filter.options with filterOptionId, filterType, displayType and values of key and
     * doc_count, the range as values {min, max}; Searchspring: facets with field, display and values of value,
     * label and count, the range as range [low, high]).
     */
    private JsonArray tree(List<JsonObject> hits, boolean boost) {
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        Map<String, String> collectionNames = new LinkedHashMap<>();
        for (String facet : new String[]{"collection", "tag", "color"}) counts.put(facet, new TreeMap<>());
        double low = Double.MAX_VALUE, high = 0;
        for (JsonObject p : hits) {
            for (JsonElement c : catalog.getAsJsonArray("collections")) {
                String id = c.getAsJsonObject().get("id").getAsString().replaceAll(".*/", "");
                if (!inCollection(p, id)) continue;
                collectionNames.put(id, c.getAsJsonObject().get("title").getAsString());
                counts.get("collection").merge(id, 1, Integer::sum);
            }
            for (JsonElement t : p.getAsJsonArray("tags")) counts.get("tag").merge(t.getAsString(), 1, Integer::sum);
            for (String color : colors(p)) counts.get("color").merge(color, 1, Integer::sum);
            low = Math.min(low, price(p));
            high = Math.max(high, price(p));
        }
        JsonArray tree = new JsonArray();
        String[][] facets = boost ? new String[][]{{"collection", "pf_c_collection", "collection", "Collection", "list"}, {"tag", "pf_t_tag", "tag", "Tag", "list"}, {"color", "pf_opt_color", "opt_color", "Color", "swatch"}}
                : new String[][]{{"collection", "collection_id", null, "Collection", "hierarchy"}, {"tag", "tags", null, "Tags", "list"}, {"color", "color", null, "Color", "palette"}};
        for (String[] f : facets) {
            if (counts.get(f[0]).isEmpty()) continue;
            JsonObject facet = new JsonObject();
            facet.addProperty(boost ? "filterOptionId" : "field", f[1]);
            if (boost) facet.addProperty("filterType", f[2]);
            facet.addProperty("label", f[3]);
            facet.addProperty(boost ? "displayType" : "display", f[4]);
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.get(f[0]).entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty(boost ? "key" : "value", e.getKey());
                value.addProperty("label", f[0].equals("collection") ? collectionNames.get(e.getKey()) : e.getKey());
                value.addProperty(boost ? "doc_count" : "count", e.getValue());
                values.add(value);
            }
            facet.add("values", values);
            tree.add(facet);
        }
        if (!hits.isEmpty()) {
            JsonObject price = new JsonObject();
            price.addProperty(boost ? "filterOptionId" : "field", boost ? "pf_p_price" : "price");
            if (boost) price.addProperty("filterType", "price");
            price.addProperty("label", "Price");
            price.addProperty(boost ? "displayType" : "display", boost ? "range" : "slider");
            JsonArray range = new JsonArray();
            range.add(low);
            range.add(high);
            JsonObject bounds = new JsonObject();
            bounds.addProperty("min", low);
            bounds.addProperty("max", high);
            price.add(boost ? "values" : "range", boost ? bounds : range);
            tree.add(price);
        }
        return tree;
    }

    private static List<String> colors(JsonObject p) {
        List<String> colors = new ArrayList<>();
        for (JsonElement v : p.getAsJsonArray("variants")) {
            for (JsonElement o : v.getAsJsonObject().getAsJsonArray("selectedOptions")) {
                String value = o.getAsJsonObject().get("value").getAsString();
                if (o.getAsJsonObject().get("name").getAsString().equals("Color") && !colors.contains(value)) colors.add(value);
            }
        }
        return colors;
    }

    /**
     * Without a sort parameter the hits stay in catalog order, whereas the hosted services rank
     * them by relevance.
     */
    private static void sort(List<JsonObject> hits, List<String[]> params) {
        for (String[] kv : params) {
            String by = kv[0].startsWith("sort.") ? kv[0].substring(5) + "-" + kv[1] : kv[0].equals("sort") ? kv[1] : null;
            if (by == null) continue;
            Comparator<JsonObject> order = by.startsWith("price") ? Comparator.comparingDouble(SearchServer::price) : Comparator.comparing(p -> p.get("title").getAsString());
            hits.sort(by.endsWith("desc") || by.endsWith("descending") ? order.reversed() : order);
        }
    }

    private static double price(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement v : p.getAsJsonArray("variants")) {
            min = Math.min(min, v.getAsJsonObject().getAsJsonObject("priceV2").get("amount").getAsDouble());
        }
        return min;
    }

    private static String uid(JsonObject p) {
        String id = p.get("id").getAsString();
        return id.substring(id.lastIndexOf('/') + 1);
    }

    private static String image(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return images.size() == 0 ? null : images.get(0).getAsJsonObject().get("url").getAsString();
    }

    private static JsonObject springProduct(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid(p));
        r.addProperty("name", p.get("title").getAsString());
        r.addProperty("handle", p.get("handle").getAsString());
        r.addProperty("brand", p.get("vendor").getAsString());
        r.addProperty("thumbnailImageUrl", image(p));
        r.addProperty("price", String.valueOf(price(p)));
        r.add("tags", p.get("tags"));
        return r;
    }

    private static JsonObject boostProduct(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("id", uid(p));
        r.addProperty("title", p.get("title").getAsString());
        r.addProperty("handle", p.get("handle").getAsString());
        r.addProperty("vendor", p.get("vendor").getAsString());
        JsonObject images = new JsonObject();
        images.addProperty("src", image(p));
        r.add("images_info", images);
        r.addProperty("price_min", String.valueOf(price(p)));
        r.add("tags", p.get("tags"));
        return r;
    }

    private static String param(List<String[]> params, String key, String fallback) {
        for (String[] kv : params) if (kv[0].equals(key)) return kv[1];
        return fallback;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}

/*
 * Answers JSON requests over HTTP on the loopback address from one parsed data file, started
 * through start, which builds the server and then starts it, since the constructor alone does not
 * listen. Each request is routed by method and path while holding this object's lock, so the
 * in-memory sets, the login list and the store's reviews array change one request at a time. Any
 * RuntimeException becomes a 500 answer carrying its message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Replacement for the app's backend (the server behind io.swagger.client): answers the REST calls
 * of the endpoint classes on loopback from a store data file (stubs/backend/store.json unless the
 * system property backend.data names another). Posted reviews and votes, notification reads and
 * deliveries, Zakeke enables, mobile login attempts and the authenticated store names are kept in memory
 * (a login of one of the file's mobileUsers answers its preview token; a Smile init answers the customer's token,
 * signed with the file's Smile signing key). The initial data is
 * served as the file has it (links to the shop's /pages/ go to the storefront.url setting's host when
 * it is set); the shipped file answers the plan/active check as not active.
 * main: port from backend.port (default 8089, 0 = any free port), prints the base URL that the
 * app's backend.url setting takes.
 */
public final class BackendServer {
    public static final int PAGE_SIZE = 10;
    /** The translation service's address in the store data; answered with this server's own. */
    public static final String TRANSLATION_SERVICE = "https://translate.harbor-pine.example.com";

    public final HttpServer server;
    public final JsonObject store;
    public final Set<String> readNotifications = new HashSet<>();
    public final Set<String> deliveredNotifications = new HashSet<>();
    public final Set<String> enabledProducts = new HashSet<>();
    public final List<JsonObject> mobileLogins = new ArrayList<>();
    /** The store names authenticated, in order (a multi-store app sends the chosen store's). */
    public final List<String> authenticatedStores = new ArrayList<>();

    public BackendServer(int port, Path data) throws IOException {
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        JsonObject parsed = JsonParser.parseString(text).getAsJsonObject();
        if (System.getProperty("storefront.url") != null) {
            // The store's pages (menu and showcase links) are served by the storefront replacement.
            String shopUrl = parsed.getAsJsonObject("initialData").getAsJsonObject("shopConfig").get("shopUrl").getAsString();
            parsed = JsonParser.parseString(text.replace(shopUrl + "/pages/", java.net.URI.create(System.getProperty("storefront.url")).resolve("/pages/").toString())).getAsJsonObject();
        }
        store = parsed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port, Path data) throws IOException {
        BackendServer backend = new BackendServer(port, data);
        backend.server.start();
        return backend;
    }

    /** Base URL, for the app's backend.url setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8089),
                Paths.get(System.getProperty("backend.data", "stubs/backend/store.json")));
        System.out.println("backend replacement listening on " + backend.address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = null;
            if (!method.equals("GET")) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            synchronized (this) {
                route(exchange, method, path, query, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, String> query, JsonObject body) throws IOException {
        String key = method + " " + path;
        if (key.equals("POST /authenticate")) {
            if (body == null || !body.has("storeName") || body.get("storeName").getAsString().isEmpty()) {
                send(exchange, 400, error("storeName is required"));
                return;
            }
            authenticatedStores.add(body.get("storeName").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("multiStore", store.get("multiStore").getAsBoolean());
            answer.addProperty("token", UUID.randomUUID().toString());
            send(exchange, 200, answer);
        } else if (key.equals("GET /api/config/initial-data")) {
            // The translation integrations' service is this server.
            send(exchange, 200, JsonParser.parseString(store.get("initialData").toString().replace(TRANSLATION_SERVICE, address())));
        } else if (key.equals("GET /translation/languages")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("language_from", "en");
            JsonArray languages = new JsonArray();
            for (String language : store.getAsJsonObject("translations").keySet()) {
                JsonObject to = new JsonObject();
                to.addProperty("language_to", language);
                languages.add(to);
            }
            answer.add("languages", languages);
            send(exchange, 200, answer);
        } else if (key.equals("POST /translation/translate")) {
            // {"to", "texts"} -> {"translations"} in the same order; a text without a translation stays as it is.
            JsonObject words = body.has("to") ? store.getAsJsonObject("translations").getAsJsonObject(body.get("to").getAsString()) : null;
            JsonArray translations = new JsonArray();
            for (JsonElement text : body.getAsJsonArray("texts")) {
                translations.add(words != null && words.has(text.getAsString()) ? words.get(text.getAsString()) : text);
            }
            JsonObject answer = new JsonObject();
            answer.add("translations", translations);
            send(exchange, 200, answer);
        } else if (key.equals("GET /api/config/stores")) {
            send(exchange, 200, store.get("stores"));
        } else if (key.equals("GET /api/showcasesV3")) {
            send(exchange, 200, store.get("showcases"));
        } else if (key.equals("POST /api/location/currency/rate")) {
            JsonObject rates = store.getAsJsonObject("currencyRates");
            String from = body.get("from").getAsString();
            String to = body.get("to").getAsString();
            if (!rates.has(from) || !rates.has(to)) {
                send(exchange, 400, error("unknown currency"));
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("rate", body.get("amount").getAsDouble() * rates.get(to).getAsDouble() / rates.get(from).getAsDouble());
            send(exchange, 200, answer);
        } else if (key.equals("POST /api/integration/loyalty/smile/init")) {
            smile(exchange, body.get("customerId").getAsString());
        } else if (key.equals("POST /api/integration/loyalty/loyaltylion/init")) {
            loyalty(exchange, "loyaltyLion");
        } else if (key.equals("POST /api/integration/mobileZakekeEnableById")) {
            enabledProducts.add(body.get("productId").getAsString());
            send(exchange, 204, null);
        } else if (key.equals("GET /api/integration/productReview/sortOptions")) {
            send(exchange, 200, store.get("reviewSortOptions"));
        } else if (key.equals("POST /api/integration/productReview")) {
            JsonObject review = new JsonObject();
            review.addProperty("id", UUID.randomUUID().toString());
            review.addProperty("productId", body.get("resourceId").getAsString());
            review.add("authorName", body.get("authorName"));
            review.add("title", body.get("title"));
            review.add("body", body.get("body"));
            review.add("rating", body.get("rating"));
            review.addProperty("createdAt", java.time.OffsetDateTime.now().toString());
            review.addProperty("upVotes", 0);
            review.addProperty("downVotes", 0);
            store.getAsJsonArray("reviews").add(review);
            send(exchange, 200, review);
        } else if (key.equals("GET /api/integration/productReviewSummary")) {
            List<JsonObject> reviews = reviews(query.get("shopifyProductId"));
            double sum = 0;
            for (JsonObject review : reviews) {
                sum += review.get("rating").getAsInt();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("average", reviews.isEmpty() ? 0 : sum / reviews.size());
            answer.addProperty("count", reviews.size());
            send(exchange, 200, answer);
        } else if (key.equals("GET /api/integration/productReviewPaginated")) {
            List<JsonObject> reviews = reviews(query.get("shopifyProductId"));
            sortReviews(reviews, query.get("sortKey"));
            JsonObject answer = new JsonObject();
            answer.addProperty("total", reviews.size());
            answer.add("reviews", page(reviews, query.get("page")));
            send(exchange, 200, answer);
        } else if (key.equals("POST /api/integration/productReviewVoteUp")) {
            for (JsonElement element : store.getAsJsonArray("reviews")) {
                JsonObject review = element.getAsJsonObject();
                if (review.get("id").getAsString().equals(body.get("reviewId").getAsString())) {
                    String counter = body.get("like").getAsBoolean() ? "upVotes" : "downVotes";
                    review.addProperty(counter, review.get(counter).getAsLong() + 1);
                    send(exchange, 204, null);
                    return;
                }
            }
            send(exchange, 404, error("no such review"));
        } else if (method.equals("PUT") && path.startsWith("/api/notification/read/")) {
            readNotifications.add(path.substring("/api/notification/read/".length()));
            send(exchange, 204, null);
        } else if (method.equals("POST") && path.startsWith("/api/notification/delivered/")) {
            deliveredNotifications.add(path.substring("/api/notification/delivered/".length()));
            send(exchange, 204, null);
        } else if (key.equals("GET /api/notifications")) {
            List<JsonObject> notifications = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject().deepCopy();
                notification.addProperty("read", readNotifications.contains(notification.get("id").getAsString()));
                notifications.add(notification);
            }
            JsonObject answer = new JsonObject();
            answer.add("notifications", page(notifications, query.get("page")));
            answer.addProperty("hasMore", pageNumber(query.get("page")) * PAGE_SIZE < notifications.size());
            send(exchange, 200, answer);
        } else if (key.equals("GET /api/chats")) {
            JsonArray chats = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("chats")) {
                JsonObject chat = element.getAsJsonObject();
                if (matches(chat, query.get("deviceId"), query.get("visitorId"))) {
                    chats.add(chat);
                }
            }
            send(exchange, 200, chats);
        } else if (key.equals("POST /login/mobile")) {
            // Logins are recorded; the store's preview owners (mobileUsers) get their preview token, others are refused.
            mobileLogins.add(body);
            for (JsonElement element : store.getAsJsonArray("mobileUsers")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("email").equals(body.get("email")) && user.get("password").equals(body.get("password"))) {
                    send(exchange, 200, user.get("login"));
                    return;
                }
            }
            send(exchange, 401, error("unknown user"));
        } else {
            send(exchange, 404, error("no endpoint " + key));
        }
    }

    private void loyalty(HttpExchange exchange, String programme) throws IOException {
        JsonObject loyalty = store.getAsJsonObject("loyalty");
        if (loyalty.has(programme)) {
            send(exchange, 200, loyalty.get(programme));
        } else {
            send(exchange, 404, error(programme + " is not set up for this store"));
        }
    }

    /** Smile's customer token: a JWT naming the customer (sub), valid five minutes, signed (HS256) with the store's Smile signing key. */
    private void smile(HttpExchange exchange, String customerId) throws IOException {
        JsonObject smile = store.getAsJsonObject("loyalty").getAsJsonObject("smile");
        if (smile == null) {
            send(exchange, 404, error("smile is not set up for this store"));
            return;
        }
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("aud", "api.smile.io");
        claims.addProperty("sub", customerId);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 300);
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(smile.get("signingKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            answer.addProperty("token", unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        send(exchange, 200, answer);
    }

    private List<JsonObject> reviews(String productId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray("reviews")) {
            if (element.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                reviews.add(element.getAsJsonObject());
            }
        }
        return reviews;
    }

    /** NEWEST (default), OLDEST, HIGHEST_RATING, LOWEST_RATING or MOST_HELPFUL. */
    private static void sortReviews(List<JsonObject> reviews, String sortKey) {
        String key = sortKey == null ? "NEWEST" : sortKey;
        reviews.sort((x, y) -> {
            switch (key) {
                case "OLDEST":
                    return x.get("createdAt").getAsString().compareTo(y.get("createdAt").getAsString());
                case "HIGHEST_RATING":
                    return Integer.compare(y.get("rating").getAsInt(), x.get("rating").getAsInt());
                case "LOWEST_RATING":
                    return Integer.compare(x.get("rating").getAsInt(), y.get("rating").getAsInt());
                case "MOST_HELPFUL":
                    return Long.compare(y.get("upVotes").getAsLong(), x.get("upVotes").getAsLong());
                default:
                    return y.get("createdAt").getAsString().compareTo(x.get("createdAt").getAsString());
            }
        });
    }

    /** A chat matches when each given filter does: its deviceId (empty = not given), or a message's visitorId. */
    private static boolean matches(JsonObject chat, String deviceId, String visitorId) {
        if (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(chat.get("deviceId").getAsString())) {
            return false;
        }
        if (visitorId == null) {
            return true;
        }
        for (JsonElement message : chat.getAsJsonArray("messages")) {
            JsonElement visitor = message.getAsJsonObject().get("visitorId");
            if (visitor != null && visitorId.equals(visitor.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Pages are numbered from 1. */
    private static int pageNumber(String page) {
        return page == null ? 1 : Integer.parseInt(page);
    }

    private static JsonArray page(List<JsonObject> items, String page) {
        JsonArray result = new JsonArray();
        int start = (pageNumber(page) - 1) * PAGE_SIZE;
        for (int i = Math.max(start, 0); i < Math.min(start + PAGE_SIZE, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        if (answer == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in for the shop's server API (the HTTP API that api.ShopApi calls), used for running and
// testing the app on this machine. Plain HTTP on a loopback port; state lives in memory, seeded from
// stubs/server/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** The server: HTTP plumbing, routing, the envelope, images, and the hooks tests use. */
public final class ShopServer {
    static final int OK = 10200, BAD = 10400, LOGIN = 10401, NOT_FOUND = 10404;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static volatile ShopServer last;

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> addresses = new java.util.concurrent.ConcurrentHashMap<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: answered as {"code": code, "msg": msg, "data": null}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A successful answer with its own message. */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A raw (non-JSON) answer: images and the pay page. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private ShopServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        Catalog.register(this);
        Account.register(this);
        Orders.register(this);
        Wallet.register(this);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.http.start();
        last = s;
        log("shop server listening on " + s.baseUrl);
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- hooks for tests only (the app never calls these; none of them has a route) ----

    /** Ships a paid order with a carrier and tracking number, as the shop would. */
    public static boolean ship(String orderNo, String carrier, String trackingNo) {
        synchronized (last.store) {
            return Orders.ship(last.store, orderNo, carrier, trackingNo);
        }
    }

    /**
     * Places an unpaid order for a user as checkout does (one of each sku, to the user's first address,
     * standard shipping, the first pay type); returns the order number.
     */
    public static String newOrder(int userId, String... skuIds) {
        return newOrderPaidBy(userId, "1", skuIds);
    }

    /** Places an unpaid order as {@link #newOrder} does, with the pay type of this id. */
    public static String newOrderPaidBy(int userId, String payId, String... skuIds) {
        synchronized (last.store) {
            JsonArray items = new JsonArray();
            for (String sku : skuIds) items.add(Store.o("sku_id", sku, "quantity", 1));
            List<JsonObject> addresses = last.store.rows("addresses", a -> Store.i(a, "user_id") == userId);
            JsonObject req = Store.o("items", items, "address_id", addresses.isEmpty() ? "0" : Store.s(addresses.get(0), "id"),
                    "delivery_id", "1", "pay_id", payId);
            return Store.s(Orders.place(last.store, last.store.find("users", userId), req), "order_num");
        }
    }

    /** Confirms the receipt of a shipped order, as its customer would. */
    public static boolean receive(String orderNo) {
        synchronized (last.store) {
            for (JsonObject x : last.store.rows("orders", y -> Store.s(y, "order_num").equals(orderNo) && Store.i(y, "status") == Orders.SHIPPED)) {
                Orders.received(last.store, x);
                return true;
            }
            return false;
        }
    }

    /** The code drawn into the captcha image issued under this key, or null. */
    public static String captchaCode(String key) {
        synchronized (last.store) {
            return last.store.codeFor(key);
        }
    }

    /** The last email code issued for this address (also written to the log), or null. */
    public static String emailCode(String email) {
        synchronized (last.store) {
            return last.store.lastEmailCode(email);
        }
    }

    /** Lets the codes sent to this address outlive their lifetime, as waiting that long would. */
    public static void expireEmailCodes(String email) {
        synchronized (last.store) {
            last.store.expireEmailCodes(email);
        }
    }

    /** The whole address (path and query string) of the last request to this path, or null. */
    public static String lastAddress(String path) {
        return last.addresses.get(path);
    }

    /** A copy of the user registered under this email (password, profile, disabled flag), or null. */
    public static JsonObject user(String email) {
        synchronized (last.store) {
            JsonObject u = last.store.userByEmail(email);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Adds a user (with an empty wallet) as registering would, so a test has data of its own; returns its id. */
    public static int newUser(String email, String password) {
        synchronized (last.store) {
            JsonObject u = last.store.insert("users", Store.o("email", email, "password", password, "first_name", "Test",
                    "last_name", "User", "phone", "", "sex", "", "profile_id", "", "invite_code", email.hashCode() + "",
                    "referrer_id", 0, "created_at", Store.now()));
            Wallet.wallet(last.store, u);
            return Store.i(u, "id");
        }
    }

    /** Pays a user's cashback (reward = false) or referral reward of an order into the wallet, as receiving the order does. */
    public static void credit(int userId, boolean reward, String orderNo, double amount) {
        synchronized (last.store) {
            Wallet.release(last.store, last.store.insert("cashbacks", Store.o("user_id", userId, "type", reward ? 2 : 1, "order_id", 0,
                    "order_number", orderNo, "total", amount, "released", 0, "status", 1, "created_at", Store.now())));
        }
    }

    /** Adds a row of key/value pairs to a table (e.g. a wish of a test's own user). */
    public static void addRow(String table, Object... keyValues) {
        synchronized (last.store) {
            last.store.insert(table, Store.o(keyValues));
        }
    }

    /** A copy of a user's rows of a table (e.g. "wishes", "carts", "views"). */
    public static List<JsonObject> rowsOf(String table, int userId) {
        synchronized (last.store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : last.store.rows(table, x -> Store.i(x, "user_id") == userId)) out.add(o.deepCopy());
            return out;
        }
    }

    // ---- routing ----

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    static void log(String line) {
        System.err.println("[shop-server] " + line);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        String path = ex.getRequestURI().getPath();
        addresses.put(path, ex.getRequestURI().toString());
        try {
            Req r = new Req(this, ex);
            store.useCurrency(ex.getRequestHeaders().getFirst("currency-symbol"));
            Handler h = routes.get(path);
            if (h == null && path.length() > 1 && path.endsWith("/")) h = routes.get(path.substring(0, path.length() - 1));
            if (h != null) {
                synchronized (store) {
                    out = h.handle(r);
                }
            } else if (path.startsWith("/storage/") || path.startsWith("/public/") || path.startsWith("/upload/")) {
                out = image(path);
            } else {
                throw new Fail(NOT_FOUND, "Not found");
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, "Server error: " + e, null);
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            body = ((Raw) out).body;
            type = ((Raw) out).type;
        } else {
            JsonObject env = out instanceof JsonObject && ((JsonObject) out).has("code") && ((JsonObject) out).has("msg")
                    ? (JsonObject) out
                    : out instanceof Reply ? envelope(OK, ((Reply) out).msg, ((Reply) out).data) : envelope(OK, "success", out);
            body = GSON.toJson(localized(env, ex.getRequestHeaders().getFirst("klang"))).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /**
     * A copy of an answer in the request's language (header klang): a row keeps its translations
     * as "i18n": {language code: {key: text}}, which replace those keys; other languages get the
     * row's own text.
     */
    static JsonElement localized(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(localized(x, lang));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            if (!m.getKey().equals("i18n")) out.add(m.getKey(), localized(m.getValue(), lang));
        JsonElement t = e.getAsJsonObject().get("i18n");
        if (lang != null && t != null && t.isJsonObject() && t.getAsJsonObject().get(lang) instanceof JsonObject)
            for (Map.Entry<String, JsonElement> m : t.getAsJsonObject().getAsJsonObject(lang).entrySet()) out.add(m.getKey(), m.getValue());
        return out;
    }

    // ---- images ----

    private Raw image(String path) {
        byte[] stored = store.uploads.get(path);
        if (stored == null && path.startsWith("/upload/")) stored = store.uploads.get("/storage" + path);
        if (stored != null) return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        int h = path.hashCode();
        return new Raw("image/png", png(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)), 64, 64));
    }

    /** A solid-colour PNG. */
    static byte[] png(Color c, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return encode(img);
    }

    /** A captcha picture: the code's characters drawn over a few noise lines, as a PNG data URI. */
    static String captchaImage(String code) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 120, 44);
        Random rnd = new Random();
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + rnd.nextInt(6) - 3);
        }
        g.dispose();
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(encode(img));
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- requests ----

    /** One request: query parameters, JSON body, multipart parts and the signed-in user. */
    static final class Req {
        final String method, path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        private final ShopServer server;
        private final String auth;

        Req(ShopServer server, HttpExchange ex) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            auth = ex.getRequestHeaders().getFirst("Authorization");
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && ct != null) {
                if (ct.startsWith("application/json")) {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } else if (ct.startsWith("multipart/form-data")) {
                    parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
                } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(new String(body, StandardCharsets.UTF_8));
                }
            }
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                String name = m.group(1);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name, bytes);
                else params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** First value of a query/form parameter, or of the JSON body key; "" when absent. */
        String p(String name) {
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) return v.get(0).trim();
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** All non-empty values of an array parameter (name[]). */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(name, List.of())) if (!v.trim().isEmpty()) out.add(v.trim());
            return out;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, or a 10401 failure. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(LOGIN, "Please log in first");
            return u;
        }

        JsonObject userOrNull() {
            return server.store.userByToken(auth);
        }

        String base() {
            return server.baseUrl;
        }
    }
}

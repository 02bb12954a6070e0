// Stand-in for the shop's server API, used for running and testing the app on this machine: the
// in-memory state of that stand-in, seeded from stubs/server/seed.json (system property shop.seed).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/** Tables of JSON objects (one generic model), plus tokens, codes and uploaded files. */
final class Store {
    final JsonObject db;
    final String baseUrl;
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** key -> {code, email or "", time issued (ms)} for captchas and email codes. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** How long a captcha or email code can be used. */
    static final long CODE_TTL_MS = 10 * 60 * 1000;
    private final Map<String, String> lastEmailCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        // In this stub all tables are read once from the seed file, and requests change them only
        // in memory, so nothing a request writes outlives the process. The shop.seed system
        // property points the stub at another seed file.
        Path seed = Path.of(System.getProperty("shop.seed", "stubs/server/seed.json"));
        try {
            db = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + seed.toAbsolutePath()
                    + " (run from the project root or set -Dshop.seed)", e);
        }
        for (JsonObject o : rows("orders"))
            if (!o.has("shipping_address")) o.add("shipping_address", Account.address(this, find("addresses", s(o, "address_id"))));
    }

    // ---- tables ----

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(name)) if (keep.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, long id) {
        for (JsonObject o : rows(name)) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    JsonObject find(String name, String id) {
        try {
            return find(name, Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject need(String name, String id, String what) {
        JsonObject o = find(name, id);
        if (o == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, what + " not found");
        return o;
    }

    JsonObject insert(String name, JsonObject row) {
        long max = 0;
        // In this stub a new id is the table's highest id plus one, found by scanning the table on
        // each insert. An empty table starts at 1, and removing the row with the highest id lets
        // the next insert reuse that id.
        for (JsonObject o : rows(name)) max = Math.max(max, o.get("id").getAsLong());
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    void remove(String name, JsonObject row) {
        table(name).remove(row);
    }

    JsonObject site() {
        return db.getAsJsonObject("site");
    }

    // ---- users, tokens, codes ----

    JsonObject userByEmail(String email) {
        for (JsonObject u : rows("users")) if (s(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** Accepts the header as the app sends it: "<token_type> <token>". */
    JsonObject userByToken(String header) {
        if (header == null || header.isBlank()) return null;
        String t = header.trim();
        if (t.contains(" ")) t = t.substring(t.lastIndexOf(' ') + 1);
        Integer id = tokens.get(t);
        JsonObject u = id == null ? null : find("users", id);
        return u == null || i(u, "disabled") == 1 ? null : u;
    }

    /**
     * Tokens in this stub are kept only in this map and have no lifetime. A token stays valid
     * until dropTokens removes every token of that user at once, or until the process stops.
     */
    String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, i(user, "id"));
        return t;
    }

    void dropTokens(JsonObject user) {
        tokens.values().removeIf(id -> id == i(user, "id"));
    }

    String newCode(boolean digitsOnly, String email) {
        String chars = digitsOnly ? "0123456789" : "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < (digitsOnly ? 6 : 4); k++) sb.append(chars.charAt(random.nextInt(chars.length())));
        String key = UUID.randomUUID().toString();
        // The issue time is kept as a string of milliseconds, so expired() parses it and
        // expireEmailCodes can backdate it. A code that lies 10 × 60 × 1000 = 600000 ms or less in
        // the past still counts.
        codes.put(key, new String[]{sb.toString(), email == null ? "" : email.toLowerCase(Locale.ROOT), String.valueOf(System.currentTimeMillis())});
        if (email != null) lastEmailCodes.put(email.toLowerCase(Locale.ROOT), sb.toString());
        return key;
    }

    String codeFor(String key) {
        String[] c = codes.get(key);
        return c == null ? null : c[0];
    }

    String lastEmailCode(String email) {
        return lastEmailCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** Checks a code against the one kept for the key (and the address it was sent to); a match uses it up. */
    void checkCode(String key, String code, String email) {
        String[] c = codes.get(key);
        if (c == null || code.isEmpty() || !c[0].equalsIgnoreCase(code.trim()))
            throw new ShopServer.Fail(ShopServer.BAD, "The verification code is incorrect");
        if (expired(c)) {
            codes.remove(key);
            throw new ShopServer.Fail(ShopServer.BAD, "The verification code has expired, please get a new one");
        }
        if (email != null && !c[1].equalsIgnoreCase(email.trim()))
            throw new ShopServer.Fail(ShopServer.BAD, "The verification code was not sent to this email");
        codes.remove(key);
    }

    /** Checks a code sent to the address, whatever key it was issued under. */
    void checkEmailCode(String email, String code) {
        String e = email.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String[]> c : codes.entrySet()) {
            if (c.getValue()[1].equals(e) && c.getValue()[0].equals(code.trim()) && !expired(c.getValue())) {
                codes.remove(c.getKey());
                return;
            }
        }
        throw new ShopServer.Fail(ShopServer.BAD, "The email verification code is incorrect");
    }

    private static boolean expired(String[] code) {
        return System.currentTimeMillis() - Long.parseLong(code[2]) > CODE_TTL_MS;
    }

    /** Moves the issue time of the codes sent to this address back past their lifetime (test hook). */
    void expireEmailCodes(String email) {
        for (String[] c : codes.values()) if (c[1].equals(email.trim().toLowerCase(Locale.ROOT))) c[2] = String.valueOf(System.currentTimeMillis() - CODE_TTL_MS - 1);
    }

    // ---- orders (test hook) ----


    // ---- helpers ----

    /** A page of rows the way list endpoints answer it: current_page, data, last_page, per_page, total. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) data.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("per_page", size);
        o.addProperty("total", all.size());
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) out.add(e.getAsString());
        return out;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], v == null ? null : v.toString());
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The currency of the request being answered (header currency-symbol): {abbreviation, rate}. */
    static final ThreadLocal<String[]> CURRENCY = ThreadLocal.withInitial(() -> new String[]{"USD", "1"});

    void useCurrency(String abbreviation) {
        for (JsonObject c : rows("currencies"))
            if (s(c, "abbreviation").equalsIgnoreCase(abbreviation == null ? "" : abbreviation.trim())) {
                CURRENCY.set(new String[]{s(c, "abbreviation"), s(c, "rate")});
                return;
            }
        CURRENCY.set(new String[]{"USD", "1"});
    }

    static String currency() {
        return CURRENCY.get()[0];
    }

    /** An amount kept in USD, shown in the request's currency. */
    static String money(double usd) {
        double v = usd * Double.parseDouble(CURRENCY.get()[1]);
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    /** An amount the client sent in its currency, back in USD; 0 when it is not a number. */
    static double base(String amount) {
        try {
            return Double.parseDouble(amount.trim()) / Double.parseDouble(CURRENCY.get()[1]);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}

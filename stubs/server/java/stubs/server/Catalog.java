// Stand-in for the shop's server API, used for running and testing the app on this machine: the
// catalogue part (site info, brands, series, categories, products, search, reviews, ads, notices,
// news, FAQ and single pages).
package stubs.server;

import static stubs.server.Store.a;
import static stubs.server.Store.arr;
import static stubs.server.Store.d;
import static stubs.server.Store.i;
import static stubs.server.Store.money;
import static stubs.server.Store.o;
import static stubs.server.Store.s;
import static stubs.server.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Catalog {
    private Catalog() {
    }

    static void register(ShopServer srv) {
        Store st = srv.store;
        srv.route("/web_info", r -> o("domain", r.base()));
        srv.route("/api/site/info", r -> site(st));
        srv.route("/share", r -> page("Heels Crush", "Shop heels from independent makers. Get the app and sign up with your friend's invite code."));
        srv.route("/mobile/contactUs", r -> page("Contact us", s(st.site(), "shop_address") + "<br>" + s(st.site(), "whatsapp")
                + "<br>" + s(st.site(), "email") + "<br>" + s(st.site(), "site_service_time")));
        srv.route("/api/site/global", r -> o("currency", st.table("currencies"), "language", st.table("languages")));
        srv.route("/api/site/country", r -> places(st.rows("countries")));
        srv.route("/api/site/state", r -> places(st.rows("states", x -> s(x, "country_id").equals(r.p("country_id")))));
        srv.route("/api/app/download_record", r -> {
            st.insert("app_downloads", o("app_name", r.p("app_name"), "app_package_name", r.p("app_package_name"),
                    "system", r.p("system"), "version", r.p("version"), "created_at", Store.now()));
            return null;
        });

        srv.route("/api/brand/list", r -> {
            List<JsonObject> brands = st.rows("brands", b -> i(b, "parent_id") == 0);
            List<String> genders = r.all("gender_ids[]");
            String type = r.p("type");
            if (!genders.isEmpty() || !type.isEmpty()) {
                brands.removeIf(b -> st.rows("products", p -> i(p, "brand_id") == i(b, "id")
                        && (genders.isEmpty() || genders.stream().anyMatch(g -> hasGender(p, g)))
                        && (type.isEmpty() || recommendType(p, type))).isEmpty());
            }
            brands.sort(Comparator.comparing(b -> s(b, "name").toLowerCase(Locale.ROOT)));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : brands) items.add(brandItem(b));
            JsonObject page = Store.page(items, r.i("page", 1), r.i("page_size", 20));
            page.add("brandslist", page.remove("data"));
            return page;
        });
        srv.route("/api/brand/detail", r -> {
            JsonObject b = st.need("brands", r.p("id"), "Brand");
            JsonObject out = brandItem(b);
            out.addProperty("desc", s(b, "desc"));
            out.addProperty("localUrl", s(b, "logo"));
            out.add("series", arr(series(st, i(b, "id"), "")));
            return out;
        });
        srv.route("/api/home/series", r -> series(st, r.i("brands_id", 0), r.p("product_type_id")));

        srv.route("/api/product_category/tree", r -> {
            List<String> genders = r.all("gender_ids[]");
            String brand = r.p("brands_id"), mark = r.p("mark");
            Predicate<JsonObject> keep = c -> (mark.isEmpty() || s(c, "mark").isEmpty() || s(c, "mark").equals(mark))
                    && (genders.isEmpty() && brand.isEmpty() || !st.rows("products", p -> inCategory(st, p, i(c, "id"))
                    && (genders.isEmpty() || genders.stream().anyMatch(g -> hasGender(p, g)))
                    && (brand.isEmpty() || s(p, "brand_id").equals(brand))).isEmpty());
            return treeNodes(st, 0, keep);
        });
        srv.route("/api/search/filter", r -> filterMenu(st, r.all("category_ids[]")));
        srv.route("/api/product/list", r -> productList(st, r));
        srv.route("/api/product/recommend/list", r -> {
            List<String> genders = r.all("gender_ids[]");
            String type = r.p("type");
            List<JsonObject> ps = st.rows("products", p -> (type.isEmpty() || recommendType(p, type))
                    && (genders.isEmpty() || genders.stream().anyMatch(g -> hasGender(p, g))));
            ps.sort(Comparator.comparingInt((JsonObject p) -> -i(p, "sales")));
            int size = r.i("page size", r.i("page_size", 10));
            return Store.page(cards(st, ps, r.userOrNull()), r.i("page", 1), size);
        });
        srv.route("/api/product/detail", r -> detail(st, st.need("products", r.p("id"), "Product"), r));
        srv.route("/api/search/comprehensive", r -> {
            String kw = r.p("keyword").toLowerCase(Locale.ROOT);
            int size = r.i("page_size", 10);
            JsonArray brands = new JsonArray(), series = new JsonArray(), products = new JsonArray();
            for (JsonObject b : st.rows("brands", b -> s(b, "name").toLowerCase(Locale.ROOT).contains(kw))) {
                if (i(b, "parent_id") == 0 && brands.size() < size) brands.add(o("brand_id", i(b, "id"), "brand_name", s(b, "name")));
                else if (i(b, "parent_id") != 0 && series.size() < size) series.add(o("id", i(b, "id"), "name", s(b, "name")));
            }
            for (JsonObject p : st.rows("products", p -> matches(st, p, kw)))
                if (products.size() < size) products.add(o("product_id", i(p, "id"), "product_name", s(p, "name")));
            return o("brands", brands, "series", series, "products", products);
        });

        srv.route("/api/product/misc", r -> o("comment", ratingSummary(st.rows("reviews", v -> s(v, "product_id").equals(r.p("product_id"))))));
        srv.route("/api/product/comment_list", r -> {
            String pid = r.p("product_id"), rating = r.p("rating");
            List<JsonObject> rows = st.rows("reviews", v -> (pid.isEmpty() || s(v, "product_id").equals(pid))
                    && (rating.isEmpty() || s(v, "score").equals(rating)));
            return Store.page(reviews(st, rows), r.i("page", 1), r.i("page_size", 6));
        });
        // CommentBean is the envelope itself, its data the page's reviews
        srv.route("/api/site/comment_list", r -> Store.page(reviews(st, st.rows("reviews")), r.i("page", 1), r.i("page_size", 8)).get("data"));

        srv.route("/api/ad/list", r -> {
            List<JsonObject> ads = st.rows("ads", x -> s(x, "ad_position").equals(r.p("ad_position")));
            return Store.page(ads, r.i("page", 1), 20);
        });
        srv.route("/api/notice/list", r -> Store.page(st.rows("notices", x -> s(x, "mark").equals(r.p("mark"))), 1, 50));
        srv.route("/api/info/category_list", r -> o("data", st.table("news_categories")));
        srv.route("/api/info/list", r -> {
            String cat = r.p("category_id");
            List<JsonObject> news = st.rows("news", x -> cat.isEmpty() || cat.equals("-1") || s(x, "category_id").equals(cat));
            news.sort(Comparator.comparing((JsonObject x) -> s(x, "release_time")).reversed());
            return Store.page(news, r.i("page", 1), r.i("page_size", 8));
        });
        srv.route("/api/info/detail", r -> st.need("news", r.p("id"), "Article"));
        srv.route("/api/qa/category_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.rows("faq_categories")) {
                JsonArray qas = new JsonArray();
                for (JsonObject q : st.rows("faqs", q -> s(q, "category_id").equals(s(c, "id")))) qas.add(o("id", i(q, "id"), "title", s(q, "title")));
                out.add(o("id", i(c, "id"), "name", s(c, "name"), "qas", qas));
            }
            return o("data", out);
        });
        srv.route("/api/qa/list", r -> {
            String cat = r.p("category_id"), kw = r.p("keyword").toLowerCase(Locale.ROOT);
            return o("data", arr(st.rows("faqs", q -> (cat.isEmpty() || s(q, "category_id").equals(cat))
                    && (kw.isEmpty() || (s(q, "title") + " " + s(q, "content")).toLowerCase(Locale.ROOT).contains(kw)))));
        });
        srv.route("/api/qa/detail", r -> st.need("faqs", r.p("id"), "Question"));
        srv.route("/api/single_page/list", r -> {
            // In the site's own order: the app sends the marks in no fixed order (IdentityHashMap).
            List<String> marks = r.all("marks[]");
            return o("page_list", arr(st.rows("pages", x -> marks.isEmpty() || marks.contains(s(x, "identification")))));
        });
    }

    // ---- site ----

    private static JsonObject site(Store st) {
        JsonObject s = st.site().deepCopy();
        s.addProperty("default_domain", st.baseUrl.replaceFirst("^https?://", ""));
        s.addProperty("share_url", st.baseUrl + "/share");
        return s;
    }

    static ShopServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
        return new ShopServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static JsonArray places(List<JsonObject> rows) {
        return arr(rows);
    }

    // ---- brands, series, categories ----

    static JsonObject brandItem(JsonObject b) {
        return o("id", i(b, "id"), "name", s(b, "name"), "logo", s(b, "logo"));
    }

    private static List<JsonObject> series(Store st, int brandId, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.rows("brands", b -> i(b, "parent_id") != 0 && (brandId == 0 || i(b, "parent_id") == brandId))) {
            if (!categoryId.isEmpty() && st.rows("products", p -> i(p, "series_id") == i(b, "id")
                    && inCategory(st, p, Integer.parseInt(categoryId))).isEmpty()) continue;
            out.add(o("id", i(b, "id"), "name", s(b, "name"), "image", s(b, "logo"), "brand_id", i(b, "parent_id")));
        }
        return out;
    }

    /** The category tree under parent, keeping the nodes keep accepts (and their ancestors). */
    private static JsonArray treeNodes(Store st, int parent, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.rows("categories", c -> i(c, "parent_id") == parent)) {
            JsonArray children = treeNodes(st, i(c, "id"), keep);
            if (children.size() == 0 && !keep.test(c)) continue;
            out.add(o("id", s(c, "id"), "parent_id", i(c, "parent_id"), "name", s(c, "name"), "image", s(c, "image"), "children", children));
        }
        return out;
    }

    static boolean inCategory(Store st, JsonObject p, int categoryId) {
        for (JsonObject c = st.find("categories", i(p, "category_id")); c != null; c = st.find("categories", i(c, "parent_id")))
            if (i(c, "id") == categoryId) return true;
        return false;
    }

    static boolean hasGender(JsonObject p, String gender) {
        return strings(p, "genders").contains(gender);
    }

    /** Recommendation list types: 0 all, 1 featured, 2 new, 3 hot, 4 special. */
    private static boolean recommendType(JsonObject p, String type) {
        switch (type) {
            case "1": return i(p, "is_recommend") == 1;
            case "2": return i(p, "is_new") == 1;
            case "3": return i(p, "is_hot") == 1;
            case "4": return i(p, "is_special") == 1;
            default: return true;
        }
    }

    private static JsonObject filterMenu(Store st, List<String> categoryIds) {
        JsonObject d = new JsonObject();
        d.add("categorylist", treeNodes(st, 0, c -> true));
        JsonArray sorts = new JsonArray();
        String[][] sortNames = {{"1", "Newest"}, {"2", "Best selling"}, {"3", "Price: low to high"}, {"4", "Price: high to low"}, {"5", "Top rated"}};
        for (String[] x : sortNames) sorts.add(o("filed", x[0], "name", x[1]));
        d.add("sortbylist", sorts);
        d.add("genders", arr(List.of(o("val", 1, "name", "Men"), o("val", 2, "name", "Women"))));
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject b : st.rows("brands", b -> i(b, "parent_id") == 0)) brands.add(brandItem(b));
        d.add("brand_list", arr(brands));
        d.add("series_list", arr(series(st, 0, "")));
        d.add("colors", st.table("colors").deepCopy());
        List<JsonObject> inCats = st.rows("products", p -> categoryIds.isEmpty()
                || categoryIds.stream().anyMatch(c -> c.matches("\\d+") && inCategory(st, p, Integer.parseInt(c))));
        JsonArray ratings = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            int n = star, count = 0;
            for (JsonObject p : inCats) if ((int) Math.floor(averageScore(st, p)) == n) count++;
            ratings.add(o("star_rating", n, "count", count));
        }
        d.add("rating_count", ratings);
        JsonArray attrs = new JsonArray();
        for (JsonObject at : st.rows("attributes")) {
            boolean applies = categoryIds.isEmpty() || strings(at, "category_ids").isEmpty()
                    || categoryIds.stream().anyMatch(c -> strings(at, "category_ids").contains(c) || isAncestorOfAny(st, c, strings(at, "category_ids")));
            if (applies) attrs.add(parameter(at, null));
        }
        d.add("private_attr", attrs);
        return d;
    }

    private static boolean isAncestorOfAny(Store st, String ancestor, List<String> ids) {
        for (String id : ids)
            for (JsonObject c = st.find("categories", id); c != null; c = st.find("categories", i(c, "parent_id")))
                if (s(c, "id").equals(ancestor)) return true;
        return false;
    }

    /** A parameter (attribute) with its values; with a product, only the values it has. */
    private static JsonObject parameter(JsonObject at, JsonObject product) {
        JsonArray values = new JsonArray();
        for (JsonElement v : a(at, "values")) {
            JsonObject vo = v.getAsJsonObject();
            if (product == null || strings(product, "attr_values").contains(s(vo, "id")))
                values.add(o("id", s(vo, "id"), "value", s(vo, "value")));
        }
        return o("id", i(at, "id"), "key", s(at, "key"), "values", values);
    }

    // ---- products ----

    private static boolean matches(Store st, JsonObject p, String kw) {
        if (kw.isEmpty()) return true;
        JsonObject b = st.find("brands", i(p, "brand_id"));
        return (s(p, "name") + " " + s(b, "name") + " " + s(p, "brief")).toLowerCase(Locale.ROOT).contains(kw);
    }

    private static Object productList(Store st, ShopServer.Req r) {
        String kw = r.p("keyword").toLowerCase(Locale.ROOT), type = r.p("type"), cat = r.p("attr_id").isEmpty() ? r.p("product_type_id") : r.p("attr_id");
        List<String> cats = r.all("category_ids[]"), colors = r.all("color_ids[]"), genders = r.all("gender_ids[]"),
                brands = r.all("brand_ids[]"), stars = r.all("star_rating[]"), attrs = r.all("private_attr_ids[]");
        if (!r.p("brand_id").isEmpty()) brands.add(r.p("brand_id"));
        if (!r.p("series_id").isEmpty()) brands.add(r.p("series_id"));
        // brand_ids[] carries brands and collections (series) alike: a product must be of one of the
        // brands named, if any, and of one of the collections named, if any
        List<String> series = new ArrayList<>();
        for (String b : brands) if (i(st.find("brands", b), "parent_id") != 0) series.add(b);
        brands.removeAll(series);
        List<JsonObject> ps = st.rows("products", p -> matches(st, p, kw)
                && (!cat.matches("\\d+") || inCategory(st, p, Integer.parseInt(cat)))
                && (cats.isEmpty() || cats.stream().anyMatch(c -> c.matches("\\d+") && inCategory(st, p, Integer.parseInt(c))))
                && (colors.isEmpty() || colors.contains(s(p, "color_id")))
                && (genders.isEmpty() || genders.stream().anyMatch(g -> hasGender(p, g)))
                && (brands.isEmpty() || brands.contains(s(p, "brand_id"))) && (series.isEmpty() || series.contains(s(p, "series_id")))
                && (stars.isEmpty() || stars.contains(String.valueOf((int) Math.floor(averageScore(st, p)))))
                && (attrs.isEmpty() || attrs.stream().anyMatch(v -> strings(p, "attr_values").contains(v)))
                && (type.isEmpty() || type.equals("1") && i(p, "is_new") == 1 || type.equals("2") && i(p, "is_hot") == 1
                || type.equals("3") && i(p, "is_special") == 1));
        switch (r.p("order_by")) {
            case "1": ps.sort(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed()); break;
            case "2": ps.sort(Comparator.comparingInt((JsonObject p) -> -i(p, "sales"))); break;
            case "3": ps.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "price"))); break;
            case "4": ps.sort(Comparator.comparingDouble((JsonObject p) -> -d(p, "price"))); break;
            case "5": ps.sort(Comparator.comparingDouble((JsonObject p) -> -averageScore(st, p))); break;
            default: break;
        }
        return Store.page(cards(st, ps, r.userOrNull()), r.i("page", 1), r.i("page size", r.i("page_size", 8)));
    }

    static List<JsonObject> cards(Store st, List<JsonObject> ps, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(card(st, p, user));
        return out;
    }

    /** The goods card every list shows. */
    static JsonObject card(Store st, JsonObject p, JsonObject user) {
        return o("id", i(p, "id"), "goods_id", i(p, "id"), "product_id", i(p, "id"), "product_name", s(p, "name"),
                "image", s(p, "image"), "sale_price", money(d(p, "price")), "original_price", money(d(p, "original_price")),
                "label", s(p, "label"), "discount_rate", discount(p), "value", s(p, "label_value"),
                "number", i(p, "sales"), "collect", wished(st, user, i(p, "id")) ? 1 : 0, "brand_name", s(st.find("brands", i(p, "brand_id")), "name"));
    }

    static String discount(JsonObject p) {
        double price = d(p, "price"), orig = d(p, "original_price");
        return orig > price && orig > 0 ? Math.round((1 - price / orig) * 100) + "% OFF" : "";
    }

    static boolean wished(Store st, JsonObject user, int productId) {
        return user != null && !st.rows("wishes", w -> i(w, "user_id") == i(user, "id") && i(w, "product_id") == productId).isEmpty();
    }

    /** Sizes are the product's spec group; each SKU is one size with its own stock. */
    private static JsonObject detail(Store st, JsonObject p, ShopServer.Req r) {
        JsonObject user = r.userOrNull();
        if (user != null) Account.viewed(st, user, i(p, "id"));
        int id = i(p, "id");
        JsonObject d = card(st, p, user);
        d.addProperty("goods_name", s(p, "name"));
        d.addProperty("rate", discount(p));
        d.addProperty("collect", wished(st, user, id));
        d.addProperty("brands_name", s(st.find("brands", i(p, "brand_id")), "name"));
        d.add("images", p.get("images").deepCopy());
        d.addProperty("brief", s(p, "brief"));
        d.addProperty("description", s(p, "description"));
        d.addProperty("service", s(st.site(), "service"));
        d.addProperty("size_desc", s(p, "size_desc"));
        d.addProperty("comment_count", String.valueOf(st.rows("reviews", v -> i(v, "product_id") == id).size()));
        d.addProperty("order_total", i(p, "sales"));
        d.addProperty("specification_group_label", "Color");
        JsonArray same = new JsonArray();
        for (JsonObject g : st.rows("products", x -> x == p || !s(p, "group").isEmpty() && s(x, "group").equals(s(p, "group")))) {
            JsonObject color = st.find("colors", i(g, "color_id"));
            same.add(o("id", i(g, "id"), "attr_name", s(color, "name"), "goods_image", s(g, "image"), "price", money(d(g, "price"))));
        }
        d.add("same_group", same);
        JsonArray specs = new JsonArray(), variants = new JsonArray();
        for (JsonObject sku : st.rows("skus", k -> i(k, "product_id") == id)) {
            specs.add(o("spec_id", i(sku, "spec_id"), "spec_name", s(sku, "size"), "group_id", "1", "group_name", "Size"));
            variants.add(o("id", i(sku, "id"), "cost_price", money(d(p, "price")), "stock", i(sku, "stock"),
                    "attributes", arr(List.of(o("group_id", 1, "spec_id", i(sku, "spec_id"))))));
        }
        d.add("options", arr(List.of(o("group_id", "1", "name", "Size", "specs", specs))));
        d.add("skus", o("variants", variants));
        JsonArray params = new JsonArray();
        for (JsonObject at : st.rows("attributes")) {
            JsonObject prm = parameter(at, p);
            if (a(prm, "values").size() > 0) params.add(prm);
        }
        d.add("parameter", params);
        return d;
    }

    // ---- reviews ----

    static double averageScore(Store st, JsonObject p) {
        List<JsonObject> rs = st.rows("reviews", v -> i(v, "product_id") == i(p, "id"));
        return rs.isEmpty() ? 0 : rs.stream().mapToInt(v -> i(v, "score")).average().orElse(0);
    }

    private static JsonObject ratingSummary(List<JsonObject> rs) {
        JsonObject c = o("count", rs.size(), "average_score", rs.isEmpty() ? "0"
                : String.format(Locale.ROOT, "%.1f", rs.stream().mapToInt(v -> i(v, "score")).average().orElse(0)));
        for (int k = 1; k <= 5; k++) {
            int star = k;
            c.addProperty("score_" + k, rs.stream().filter(v -> i(v, "score") == star).count());
        }
        return c;
    }

    private static List<JsonObject> reviews(Store st, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject v) -> s(v, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) {
            JsonObject p = st.find("products", i(v, "product_id"));
            JsonObject c = v.deepCopy();
            c.addProperty("product_image", s(p, "image"));
            c.addProperty("title", s(p, "name"));
            out.add(c);
        }
        return out;
    }
}

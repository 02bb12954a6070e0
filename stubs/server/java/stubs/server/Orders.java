// Stand-in for the shop's server API, used for running and testing the app on this machine: the
// shopping part (cart, coupons, delivery and pay types, checkout totals, orders, their status
// changes, logistics and reviews). Payment is a billing service: its stand-in here never takes a
// payment, so orders it is asked to pay stay unpaid; only the wallet pays on this machine.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Orders {
    static final int UNPAID = 1, PAID = 3, SHIPPED = 5, COMPLETED = 6, CANCELLED = 9;

    private Orders() {
    }

    static void register(ShopServer srv) {
        Store st = srv.store;
        // ---- cart ----
        srv.route("/api/cart/list", r -> {
            JsonObject u = r.user();
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject c : cart(st, u)) {
                JsonObject sku = st.find("skus", i(c, "sku_id")), p = st.find("products", i(sku, "product_id"));
                if (p == null) continue;
                items.add(o("id", i(c, "id"), "sku_id", s(sku, "id"), "product_id", i(p, "id"), "goods_name", s(p, "name"),
                        "images", s(p, "image"), "sales_price", money(d(p, "price")), "num", i(c, "num"), "is_select", s(c, "is_select"),
                        "stock", i(sku, "stock"), "specs", arr(List.of(o("key", "Size", "value", s(sku, "size"))))));
                if (s(c, "is_select").equals("1")) total += d(p, "price") * i(c, "num");
            }
            return o("cartlist", items, "total", money(total), "item", items.size());
        });
        srv.route("/api/cart/add", r -> {
            JsonObject u = r.user(), sku = st.need("skus", r.p("sku_id"), "Item");
            int qty = Math.max(1, r.i("quantity", 1));
            JsonObject c = null;
            for (JsonObject x : cart(st, u)) if (i(x, "sku_id") == i(sku, "id")) c = x;
            int want = qty + (c == null ? 0 : i(c, "num"));
            if (want > i(sku, "stock")) throw new ShopServer.Fail(ShopServer.BAD, "Only " + i(sku, "stock") + " left in stock");
            if (c == null) st.insert("carts", o("user_id", i(u, "id"), "sku_id", i(sku, "id"), "num", want, "is_select", "1", "created_at", Store.now()));
            else c.addProperty("num", want);
            return new ShopServer.Reply("Added to cart", null);
        });
        srv.route("/api/cart/update", r -> {
            JsonObject c = cartItem(st, r.user(), r.p("cart_id")), sku = st.find("skus", i(c, "sku_id"));
            int qty = r.i("quantity", i(c, "num"));
            if (qty < 1) throw new ShopServer.Fail(ShopServer.BAD, "The quantity must be at least 1");
            if (qty > i(sku, "stock")) throw new ShopServer.Fail(ShopServer.BAD, "Only " + i(sku, "stock") + " left in stock");
            c.addProperty("num", qty);
            if (!r.p("is_select").isEmpty()) c.addProperty("is_select", r.p("is_select").equals("1") ? "1" : "0");
            return new ShopServer.Reply("Updated", null);
        });
        srv.route("/api/cart/update_choice", r -> {
            JsonObject u = r.user();
            for (String id : r.all("cart_ids[]")) cartItem(st, u, id).addProperty("is_select", r.p("is_select").equals("1") ? "1" : "0");
            return new ShopServer.Reply("Updated", null);
        });
        srv.route("/api/cart/remove", r -> {
            JsonObject u = r.user();
            for (String id : r.p("id").split(",")) if (!id.isBlank()) st.remove("carts", cartItem(st, u, id));
            return new ShopServer.Reply("Removed from cart", null);
        });

        // ---- coupons, delivery, pay types ----
        srv.route("/api/coupon/list", r -> {
            JsonObject u = r.userOrNull();
            List<String> ids = new ArrayList<>();
            for (String v : r.all("ids[]")) for (String id : v.split(",")) if (!id.isBlank()) ids.add(id.trim());
            JsonArray out = new JsonArray();
            for (JsonObject c : st.rows("coupons", c -> ids.isEmpty() || ids.contains(s(c, "id")))) {
                boolean got = u != null && userCoupon(st, u, i(c, "id")) != null;
                out.add(o("coupon_id", i(c, "id"), "coupon_name", s(c, "name"), "price", money(d(c, "price")), "explain", explain(c),
                        "period_of_validity", s(c, "start_time") + " - " + s(c, "end_time"), "is_receive", got ? 0 : 1, "expired", expired(c) ? "1" : "0"));
            }
            return o("data", out);
        });
        srv.route("/api/coupon/receive", r -> {
            JsonObject u = r.user(), c = st.need("coupons", r.p("coupon_id"), "Coupon");
            if (expired(c)) throw new ShopServer.Fail(ShopServer.BAD, "This coupon has expired");
            if (userCoupon(st, u, i(c, "id")) != null) throw new ShopServer.Fail(ShopServer.BAD, "You have already collected this coupon");
            st.insert("user_coupons", o("user_id", i(u, "id"), "coupon_id", i(c, "id"), "use_status", "0", "created_at", Store.now()));
            return new ShopServer.Reply("Coupon collected", null);
        });
        srv.route("/api/coupon/user", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject uc : st.rows("user_coupons", x -> i(x, "user_id") == i(u, "id"))) {
                JsonObject c = st.find("coupons", i(uc, "coupon_id"));
                out.add(o("coupon_id", i(c, "id"), "coupon_name", s(c, "name"), "start_time", s(c, "start_time"), "end_time", s(c, "end_time"),
                        "price", money(d(c, "price")), "explain", explain(c), "use_status", s(uc, "use_status"),
                        "expired", expired(c) ? "1" : "0", "canuse_ids", String.join(",", strings(c, "product_ids")), "coupon_type", "1"));
            }
            return o("data", out);
        });
        srv.route("/api/delivery/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject dl : st.rows("deliveries"))
                out.add(o("delivery_id", i(dl, "id"), "name", s(dl, "name"), "prescription_start", s(dl, "prescription_start"),
                        "prescription_end", s(dl, "prescription_end"), "logo", s(dl, "logo"), "explain", s(dl, "explain")
                                + (d(dl, "free_over") > 0 ? " Free over " + money(d(dl, "free_over")) + "." : "")));
            return out;
        });
        srv.route("/api/order/option", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject pt : st.rows("pay_types")) {
                JsonObject x = pt.deepCopy();
                x.addProperty("domain", r.base());
                out.add(x);
            }
            return o("paylist", out);
        });

        // ---- checkout and orders ----
        srv.route("/api/order/checkout", r -> view(st, totals(st, r.user(), r.json, false)));
        srv.route("/api/order/create", r -> create(st, r));
        srv.route("/api/order/pay", r -> pay(st, r));
        srv.route("/pay/page", r -> payPage(st, r.p("order_no")));
        srv.route("/api/order/list", r -> {
            JsonObject u = r.user();
            int tab = r.i("tab_status", 0);
            List<JsonObject> rows = st.rows("orders", x -> i(x, "user_id") == i(u, "id") && i(x, "deleted") == 0 && inTab(i(x, "status"), tab));
            rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "id")));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : rows) items.add(orderView(st, x));
            JsonObject page = Store.page(items, r.i("page", 1), 10);
            page.add("order_list", page.remove("data"));
            return page;
        });
        srv.route("/api/order/detail", r -> orderView(st, order(st, r.user(), r.p("id"))));
        srv.route("/api/order/cancel", r -> {
            JsonObject x = order(st, r.user(), r.p("order_id"));
            if (i(x, "status") != UNPAID) throw new ShopServer.Fail(ShopServer.BAD, "Only unpaid orders can be cancelled");
            cancel(st, x);
            return new ShopServer.Reply("Order cancelled", null);
        });
        srv.route("/api/order/delete", r -> {
            JsonObject x = order(st, r.user(), r.p("order_id"));
            int status = i(x, "status");
            if (status == PAID || status == SHIPPED) throw new ShopServer.Fail(ShopServer.BAD, "This order is in progress and cannot be deleted");
            if (status == UNPAID) cancel(st, x);
            x.addProperty("deleted", 1);
            return new ShopServer.Reply("Order deleted", null);
        });
        srv.route("/api/user/confirm_order_goods", r -> {
            JsonObject u = r.user(), x = null;
            for (JsonObject y : st.rows("orders", y -> i(y, "user_id") == i(u, "id") && s(y, "order_num").equals(r.p("order_number")))) x = y;
            if (x == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Order not found");
            if (i(x, "status") != SHIPPED) throw new ShopServer.Fail(ShopServer.BAD, "This order has not been shipped");
            received(st, x);
            return new ShopServer.Reply("Receipt confirmed", null);
        });
        srv.route("/api/logistics/inquiry", r -> logistics(st, r.p("tracking_number")));
        srv.route("/api/product/comment", r -> {
            JsonObject u = r.user(), p = st.need("products", r.p("product_id"), "Product");
            int score = r.i("score", 0);
            if (score < 1 || score > 5) throw new ShopServer.Fail(ShopServer.BAD, "Please give a rating");
            if (r.p("content").isEmpty()) throw new ShopServer.Fail(ShopServer.BAD, "Please write your review");
            JsonObject bought = null;
            for (JsonObject x : st.rows("orders", x -> i(x, "user_id") == i(u, "id") && i(x, "status") == COMPLETED))
                for (JsonElement line : a(x, "products"))
                    if (i(line.getAsJsonObject(), "product_id") == i(p, "id") && i(line.getAsJsonObject(), "reviewed") == 0) bought = line.getAsJsonObject();
            if (bought == null) throw new ShopServer.Fail(ShopServer.BAD, "You can review goods from your completed orders only");
            bought.addProperty("reviewed", 1);
            JsonArray images = new JsonArray();
            for (String id : r.all("images_ids[]")) images.add(s(st.need("uploads", id, "Image"), "path"));
            JsonObject profile = Account.profile(st, u);
            st.insert("reviews", o("product_id", i(p, "id"), "user_id", i(u, "id"), "user_name", s(u, "first_name") + " " + s(u, "last_name").charAt(0) + ".",
                    "avatar", s(profile, "profile"), "score", score, "content", r.p("content"), "comment_images", images,
                    "create_time", Store.now(), "reply_conent", "", "replay_user_name", "", "reply_create_time", ""));
            return new ShopServer.Reply("Thank you for your review", null);
        });
    }

    // ---- cart ----

    private static List<JsonObject> cart(Store st, JsonObject u) {
        return st.rows("carts", c -> i(c, "user_id") == i(u, "id"));
    }

    private static JsonObject cartItem(Store st, JsonObject u, String id) {
        JsonObject c = st.find("carts", id);
        if (c == null || i(c, "user_id") != i(u, "id")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Cart item not found");
        return c;
    }

    // ---- coupons ----

    private static JsonObject userCoupon(Store st, JsonObject u, int couponId) {
        for (JsonObject uc : st.rows("user_coupons", x -> i(x, "user_id") == i(u, "id") && i(x, "coupon_id") == couponId)) return uc;
        return null;
    }

    private static boolean expired(JsonObject c) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        return today.compareTo(s(c, "end_time")) > 0 || today.compareTo(s(c, "start_time")) < 0;
    }

    private static String explain(JsonObject c) {
        return d(c, "min_amount") > 0 ? "Orders over " + money(d(c, "min_amount")) + ". " + s(c, "explain") : s(c, "explain");
    }

    // ---- totals ----

    /**
     * Works out an order from a CheckUpBean-shaped request: the lines (from items, or from an existing
     * order_id), subtotal, coupon, shipping, payment discount, wallet share and the amount left to pay.
     * With strict, everything an order needs must be there.
     */
    static JsonObject totals(Store st, JsonObject u, JsonObject req, boolean strict) {
        JsonObject existing = s(req, "order_id").matches("[1-9]\\d*") ? order(st, u, s(req, "order_id")) : null;
        JsonObject t = new JsonObject();
        JsonArray lines = new JsonArray();
        double subtotal = 0;
        if (existing != null) {
            lines = a(existing, "products").deepCopy();
            for (JsonElement e : lines) subtotal += d(e.getAsJsonObject(), "price") * i(e.getAsJsonObject(), "number");
        } else {
            for (JsonElement e : a(req, "items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject sku = st.find("skus", s(it, "sku_id"));
                if (sku == null) throw new ShopServer.Fail(ShopServer.BAD, "Please choose a size");
                JsonObject p = st.find("products", i(sku, "product_id"));
                int qty = i(it, "quantity");
                if (qty < 1) throw new ShopServer.Fail(ShopServer.BAD, "The quantity must be at least 1");
                if (qty > i(sku, "stock")) throw new ShopServer.Fail(ShopServer.BAD, s(p, "name") + " size " + s(sku, "size") + ": only " + i(sku, "stock") + " left");
                if (i(it, "cart_id") > 0) cartItem(st, u, s(it, "cart_id"));
                lines.add(o("product_id", i(p, "id"), "sku_id", s(sku, "id"), "cart_id", i(it, "cart_id"), "product_name", s(p, "name"),
                        "product_image", s(p, "image"), "price", d(p, "price"), "original_price", d(p, "original_price"),
                        "number", qty, "spec_str", "Size: " + s(sku, "size")));
                subtotal += d(p, "price") * qty;
            }
        }
        if (lines.size() == 0) throw new ShopServer.Fail(ShopServer.BAD, "Please choose the goods to buy");
        t.add("products", lines);
        t.addProperty("subtotal", subtotal);

        double coupon = 0;
        String couponId = existing != null ? s(existing, "coupon_id") : s(req, "coupon_record_id");
        if (existing != null) coupon = d(existing, "coupon_discount");
        else if (couponId.matches("[1-9]\\d*")) {
            JsonObject c = st.need("coupons", couponId, "Coupon"), uc = userCoupon(st, u, i(c, "id"));
            if (uc == null || !s(uc, "use_status").equals("0")) throw new ShopServer.Fail(ShopServer.BAD, "You have no unused coupon of this kind");
            if (expired(c)) throw new ShopServer.Fail(ShopServer.BAD, "This coupon has expired");
            // Below its threshold, or for other goods, a coupon gives nothing and is not used up.
            List<String> only = strings(c, "product_ids");
            boolean applies = only.isEmpty();
            for (JsonElement e : lines) applies |= only.contains(s(e.getAsJsonObject(), "product_id"));
            if (subtotal < d(c, "min_amount")) applies = false;
            coupon = applies ? Math.min(d(c, "price"), subtotal) : 0;
            if (!applies) couponId = "0";
        } else couponId = "0";
        t.addProperty("coupon_id", couponId);
        t.addProperty("coupon_discount", coupon);

        double shipping = 0;
        String deliveryId = existing != null ? s(existing, "delivery_id") : s(req, "delivery_id");
        JsonObject delivery = st.find("deliveries", deliveryId);
        if (existing != null) shipping = d(existing, "shipping_cost");
        else if (delivery != null) shipping = d(delivery, "free_over") > 0 && subtotal - coupon >= d(delivery, "free_over") ? 0 : d(delivery, "cost");
        else if (strict) throw new ShopServer.Fail(ShopServer.BAD, "Please choose a shipping method");
        t.addProperty("delivery_id", delivery == null ? "0" : s(delivery, "id"));
        t.addProperty("delivery_name", s(delivery, "name"));
        t.addProperty("shipping_cost", shipping);

        JsonObject pay = st.find("pay_types", s(req, "pay_id"));
        if (pay == null && strict) throw new ShopServer.Fail(ShopServer.BAD, "Please choose a payment method");
        double rate = existing != null ? d(existing, "payment_discount_rate") : d(pay, "discount_rate");
        double payDiscount = Math.round((subtotal - coupon) * rate) / 100.0;
        t.addProperty("pay_id", pay == null ? "0" : s(pay, "id"));
        t.addProperty("pay_name", s(pay, "name"));
        t.addProperty("payment_discount", payDiscount);
        t.addProperty("payment_discount_rate", rate);
        t.addProperty("payment_rate", rate > 0 ? money(rate).replaceAll("\\.?0+$", "") + "% off" : "");

        String addressId = existing != null ? s(existing, "address_id") : s(req, "address_id");
        JsonObject address = st.find("addresses", addressId);
        if (address != null && i(address, "user_id") != i(u, "id")) address = null;
        if (address == null && strict) throw new ShopServer.Fail(ShopServer.BAD, "Please choose a shipping address");
        t.addProperty("address_id", address == null ? "0" : s(address, "id"));

        double total = Math.max(0, subtotal - coupon - payDiscount + shipping);
        double wallet = existing != null && i(existing, "status") != UNPAID ? d(existing, "wallet_pay_amount")
                : Math.max(0, Store.base(s(req, "wallet_pay_amount")));
        if (wallet > total + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "The wallet amount is more than the order total");
        if (wallet > 0 && wallet > d(Wallet.wallet(st, u), "amount") + (existing == null ? 0 : d(existing, "wallet_held")) + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "Your wallet balance is not enough");
        t.addProperty("total_amount", total);
        t.addProperty("wallet_pay_amount", wallet);
        t.addProperty("actual_amount", Math.max(0, total - wallet));
        return t;
    }

    /** The checkout totals in CheckInfoBean shape. */
    private static JsonObject view(Store st, JsonObject t) {
        JsonArray products = new JsonArray();
        for (JsonElement e : a(t, "products")) {
            JsonObject l = e.getAsJsonObject();
            products.add(o("product_id", s(l, "product_id"), "product_name", s(l, "product_name"), "image", s(l, "product_image"),
                    "sale_price", money(d(l, "price")), "original_price", money(d(l, "original_price")), "number", s(l, "number"),
                    "spec_str", s(l, "spec_str")));
        }
        return o("subtotal", money(d(t, "subtotal")), "coupon_id", s(t, "coupon_id"), "coupon_discount_amount", money(d(t, "coupon_discount")),
                "delivery_id", s(t, "delivery_id"), "shipping_cost", money(d(t, "shipping_cost")), "pay_id", s(t, "pay_id"),
                "payment_discount", money(d(t, "payment_discount")), "payment_rate", s(t, "payment_rate"), "extra_discount", money(0),
                "address_id", s(t, "address_id"), "total_amount", money(d(t, "total_amount")), "wallet_pay_amount", money(d(t, "wallet_pay_amount")),
                "actual_amount", money(d(t, "actual_amount")), "products", products);
    }

    // ---- create and pay ----

    private static Object create(Store st, ShopServer.Req r) {
        checkCard(st, r.json);
        if (s(r.json, "order_id").matches("[1-9]\\d*")) return pay(st, r);
        JsonObject u = r.user();
        return settle(st, u, place(st, u, r.json), r, "Order created");
    }

    /** Places an unpaid order from a CheckUpBean-shaped request (tests reach it through ShopServer.newOrder). */
    static JsonObject place(Store st, JsonObject u, JsonObject req) {
        JsonObject t = totals(st, u, req, true);
        for (JsonElement e : a(t, "products")) {
            JsonObject l = e.getAsJsonObject(), sku = st.find("skus", s(l, "sku_id"));
            sku.addProperty("stock", i(sku, "stock") - i(l, "number"));
            if (i(l, "cart_id") > 0) st.remove("carts", st.find("carts", i(l, "cart_id")));
        }
        if (!s(t, "coupon_id").equals("0")) userCoupon(st, u, i(t, "coupon_id")).addProperty("use_status", "1");
        JsonObject address = Account.address(st, st.find("addresses", s(t, "address_id")));
        JsonObject x = st.insert("orders", t);
        x.addProperty("order_num", "HC" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%05d", i(x, "id")));
        x.addProperty("user_id", i(u, "id"));
        x.addProperty("status", UNPAID);
        x.addProperty("created_at", Store.now());
        x.add("shipping_address", address);
        if (req.has("billing_address") && req.get("billing_address").isJsonObject()) x.add("billing_address", req.get("billing_address"));
        x.addProperty("user_comments", s(req, "user_comments"));
        x.addProperty("popularize_code", s(req, "popularize_code"));
        x.add("tracking_events", new JsonArray());
        addEvent(x, "Order placed");
        ShopServer.log("order " + s(x, "order_num") + " created, total " + money(d(x, "total_amount")));
        return x;
    }

    /** Pays an existing unpaid order: the wallet share through the wallet, the rest through billing. */
    private static Object pay(Store st, ShopServer.Req r) {
        checkCard(st, r.json);
        JsonObject u = r.user(), x = order(st, u, s(r.json, "order_id"));
        if (i(x, "status") != UNPAID) throw new ShopServer.Fail(ShopServer.BAD, "This order does not need paying");
        JsonObject pay = st.find("pay_types", s(r.json, "pay_id"));
        if (pay == null) throw new ShopServer.Fail(ShopServer.BAD, "Please choose a payment method");
        x.addProperty("pay_id", s(pay, "id"));
        x.addProperty("pay_name", s(pay, "name"));
        if (r.json.has("billing_address") && r.json.get("billing_address").isJsonObject()) x.add("billing_address", r.json.get("billing_address"));
        double wallet = Math.max(0, Store.base(s(r.json, "wallet_pay_amount")));
        if (wallet > d(x, "total_amount") + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "The wallet amount is more than the order total");
        if (wallet > d(Wallet.wallet(st, u), "amount") + d(x, "wallet_held") + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "Your wallet balance is not enough");
        x.addProperty("wallet_pay_amount", wallet);
        x.addProperty("actual_amount", Math.max(0, d(x, "total_amount") - wallet));
        return settle(st, u, x, r, "success");
    }

    /** Takes the wallet share from the wallet now; the rest is billing's, which leaves the order unpaid. */
    private static Object settle(Store st, JsonObject u, JsonObject x, ShopServer.Req r, String msg) {
        double wallet = d(x, "wallet_pay_amount");
        if (Math.abs(wallet - d(x, "wallet_held")) > 0.004) {
            Wallet.refund(st, u, d(x, "wallet_held"), "Wallet share returned for order " + s(x, "order_num"));
            Wallet.spend(st, u, wallet, "Wallet share of order " + s(x, "order_num"));
            x.addProperty("wallet_held", wallet);
        }
        String payUrl;
        if (d(x, "actual_amount") < 0.005) {
            paid(st, x, "wallet");
            payUrl = "";
        } else {
            payUrl = r.base() + "/pay/page?order_no=" + s(x, "order_num");
            ShopServer.log("billing stand-in: order " + s(x, "order_num") + " left unpaid (no payment is taken on this machine)");
            // A card (bill) pay type is charged here rather than on a pay page: the stand-in charges nothing.
            if (s(st.find("pay_types", s(x, "pay_id")), "bill").equals("true"))
                return ShopServer.envelope(ShopServer.BAD, "The card was not charged: no payment is taken on this machine",
                        o("order_id", s(x, "id"), "order_num", s(x, "order_num"), "pay_url", ""));
        }
        return new ShopServer.Reply(msg, o("order_id", s(x, "id"), "order_num", s(x, "order_num"), "pay_url", payUrl));
    }

    /** A card (bill) payment needs a card whose expiry (billing_address.exp_date, "MM/yy") has not passed. */
    private static void checkCard(Store st, JsonObject req) {
        JsonElement card = req.get("billing_address");
        if (!s(st.find("pay_types", s(req, "pay_id")), "bill").equals("true") || card == null || !card.isJsonObject()) return;
        String exp = s(card.getAsJsonObject(), "exp_date");
        if (!exp.matches("\\d\\d/\\d\\d") || (exp.substring(3) + exp.substring(0, 2)).compareTo(new SimpleDateFormat("yyMM", Locale.ROOT).format(new Date())) < 0)
            throw new ShopServer.Fail(ShopServer.BAD, "The card has expired");
    }

    /** The billing stand-in's pay page: it takes no payment, so the order stays unpaid. */
    private static Object payPage(Store st, String orderNo) {
        JsonObject x = null;
        for (JsonObject y : st.rows("orders", y -> s(y, "order_num").equals(orderNo))) x = y;
        String text = x == null ? "Unknown order." : "Order " + orderNo + " (" + money(d(x, "actual_amount")) + ") is "
                + (i(x, "status") == UNPAID ? "unpaid" : statusText(i(x, "status")).toLowerCase(Locale.ROOT))
                + ". Payment is not available on this machine: the billing service is a stand-in that takes no payment.";
        return Catalog.page("Payment", text);
    }

    /** Marks an order paid (by the wallet, or by billing through the test hook). */
    static void paid(Store st, JsonObject x, String by) {
        x.addProperty("status", PAID);
        x.addProperty("paid_by", by);
        x.addProperty("paid_at", Store.now());
        addEvent(x, "Payment received");
        Wallet.orderPaid(st, x);
    }

    private static void cancel(Store st, JsonObject x) {
        for (JsonElement e : a(x, "products")) {
            JsonObject l = e.getAsJsonObject(), sku = st.find("skus", s(l, "sku_id"));
            if (sku != null) sku.addProperty("stock", i(sku, "stock") + i(l, "number"));
        }
        JsonObject u = st.find("users", i(x, "user_id"));
        Wallet.refund(st, u, d(x, "wallet_held"), "Wallet share returned for cancelled order " + s(x, "order_num"));
        x.addProperty("wallet_held", 0);
        if (!s(x, "coupon_id").equals("0") && !s(x, "coupon_id").isEmpty()) {
            JsonObject uc = userCoupon(st, u, i(x, "coupon_id"));
            if (uc != null) uc.addProperty("use_status", "0");
        }
        x.addProperty("status", CANCELLED);
        addEvent(x, "Order cancelled");
    }

    /** Ships a paid order (the shop's side; reached by tests through ShopServer.ship). */
    static boolean ship(Store st, String orderNo, String carrier, String trackingNo) {
        for (JsonObject x : st.rows("orders", y -> s(y, "order_num").equals(orderNo) && i(y, "status") == PAID)) {
            x.addProperty("status", SHIPPED);
            x.addProperty("carrier", carrier);
            x.addProperty("tracking_number", trackingNo);
            addEvent(x, "Shipped with " + carrier + ", tracking number " + trackingNo);
            return true;
        }
        return false;
    }

    /** Completes a shipped order whose receipt the customer confirmed (tests also reach it through ShopServer.receive). */
    static void received(Store st, JsonObject x) {
        x.addProperty("status", COMPLETED);
        x.addProperty("completed_at", Store.now());
        addEvent(x, "Delivered, receipt confirmed by the customer");
        Wallet.orderCompleted(st, x);
    }

    static void addEvent(JsonObject x, String text) {
        if (!x.has("tracking_events")) x.add("tracking_events", new JsonArray());
        x.getAsJsonArray("tracking_events").add(o("time_iso", Store.now().replace(' ', 'T'), "description", text));
    }

    // ---- order views ----

    static JsonObject order(Store st, JsonObject u, String id) {
        JsonObject x = st.find("orders", id);
        if (x == null || i(x, "user_id") != i(u, "id") || i(x, "deleted") == 1) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Order not found");
        return x;
    }

    /** My-orders tabs: 0 all, 1 unpaid, 2 processing, 3 shipped, 4 completed. */
    private static boolean inTab(int status, int tab) {
        switch (tab) {
            case 1: return status == UNPAID;
            case 2: return status == PAID || status == 4;
            case 3: return status == SHIPPED || status == 7;
            case 4: return status == COMPLETED;
            default: return true;
        }
    }

    static String statusText(int status) {
        switch (status) {
            case UNPAID: return "Unpaid";
            case PAID: return "Processing";
            case SHIPPED: return "Shipped";
            case COMPLETED: return "Completed";
            case CANCELLED: return "Cancelled";
            default: return "Closed";
        }
    }

    /** One order in the shape both the list (OrderBean) and the detail (OrderDetailBean) read. */
    static JsonObject orderView(Store st, JsonObject x) {
        JsonArray products = new JsonArray();
        int count = 0;
        for (JsonElement e : a(x, "products")) {
            JsonObject l = e.getAsJsonObject();
            count += i(l, "number");
            products.add(o("product_id", s(l, "product_id"), "sku_id", s(l, "sku_id"), "product_name", s(l, "product_name"),
                    "product_image", s(l, "product_image"), "sale_price", money(d(l, "price")), "number", s(l, "number"), "spec_str", s(l, "spec_str")));
        }
        JsonObject first = products.size() > 0 ? products.get(0).getAsJsonObject() : new JsonObject();
        JsonObject u = st.find("users", i(x, "user_id"));
        return o("id", s(x, "id"), "order_num", s(x, "order_num"), "order_status", i(x, "status"), "order_status_text", statusText(i(x, "status")),
                "create_time", s(x, "created_at"), "order_image", s(first, "product_image"), "product_name", s(first, "product_name"),
                "first_number", s(first, "number"), "item_count", count, "sales_price", s(first, "sale_price"), "label", "Size",
                "value", s(first, "spec_str").replace("Size: ", ""), "products", products,
                "subtotal", money(d(x, "subtotal")), "shipping_cost", money(d(x, "shipping_cost")), "coupon_discount", money(d(x, "coupon_discount")),
                "payment_discount", money(d(x, "payment_discount")), "payment_rate", s(x, "payment_rate"), "total_amount", money(d(x, "total_amount")),
                "wallet_pay_amount", money(d(x, "wallet_pay_amount")), "actual_amount", money(d(x, "actual_amount")),
                "tracking_number", s(x, "tracking_number"), "logistics_no", s(x, "tracking_number"), "carrier", s(x, "carrier"),
                "user_comments", s(x, "user_comments"), "pay_name", s(x, "pay_name"), "delivery_name", s(x, "delivery_name"),
                "order_address_id", s(x, "address_id"), "delivery_id", i(x, "delivery_id"), "coupon_record_id", i(x, "coupon_id"),
                "shipping_address", shipping(x), "billing_address", x.has("billing_address") ? x.get("billing_address") : null,
                "user_name", s(u, "first_name") + " " + s(u, "last_name"),
                "desc", i(x, "status") == SHIPPED ? "Your parcel is on its way with " + s(x, "carrier") + "." : "");
    }

    private static JsonObject shipping(JsonObject x) {
        JsonObject a = x.has("shipping_address") ? x.getAsJsonObject("shipping_address") : new JsonObject();
        return o("user_name", s(a, "first_name") + " " + s(a, "last_name"), "first_name", s(a, "first_name"), "last_name", s(a, "last_name"), "address", s(a, "street_address"), "city", s(a, "city"),
                "state", s(a, "region_state"), "country", s(a, "country"), "post_code", s(a, "post_code"), "contact_number", s(a, "contact_number"),
                "country_code", s(a, "country_code"), "state_code", s(a, "state_code"), "area_code", s(a, "area_code"));
    }

    /** Tracking, in the carrier-tracking shape LogisticsBean reads. */
    private static Object logistics(Store st, String trackingNo) {
        JsonObject x = null;
        for (JsonObject y : st.rows("orders", y -> !trackingNo.isEmpty() && s(y, "tracking_number").equals(trackingNo))) x = y;
        if (x == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No tracking information for this number");
        JsonArray events = new JsonArray();
        JsonArray all = a(x, "tracking_events");
        for (int k = all.size() - 1; k >= 0; k--) events.add(all.get(k));
        JsonObject provider = o("provider", o("name", s(x, "carrier")), "events", events);
        JsonObject a = shipping(x);
        JsonObject trackInfo = o("tracking", o("providers", arr(List.of(provider))),
                "shipping_info", o("recipient_address", s(a, "address") + ", " + s(a, "city") + ", " + s(a, "country")));
        return o("accepted", arr(List.of(o("number", trackingNo, "track_info", trackInfo))), "rejected", new JsonArray());
    }
}

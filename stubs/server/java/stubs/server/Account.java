// Stand-in for the shop's server API, used for running and testing the app on this machine: the
// account part (captcha and email codes, sign-in, profile, addresses, uploads, feedback, wishlist and
// view history).
package stubs.server;

import static stubs.server.Store.i;
import static stubs.server.Store.o;
import static stubs.server.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class Account {
    private Account() {
    }

    static void register(ShopServer srv) {
        Store st = srv.store;
        srv.route("/api/auth/captcha", r -> {
            String key = st.newCode(false, null);
            return o("key", key, "img", ShopServer.captchaImage(st.codeFor(key)));
        });
        srv.route("/api/send_verify_email_code", r -> sendEmailCode(st, r.p("email")));
        srv.route("/api/auth/send_verify_email_code_to_self", r -> sendEmailCode(st, s(r.user(), "email")));

        srv.route("/api/auth/login", r -> {
            st.checkCode(r.p("key"), r.p("captcha"), null);
            JsonObject u = st.userByEmail(r.p("email"));
            if (u == null || i(u, "disabled") == 1 || !s(u, "password").equals(r.p("password")))
                throw new ShopServer.Fail(ShopServer.BAD, "Incorrect email or password");
            return new ShopServer.Reply("Login successful", o("token_type", "Bearer", "token", st.issueToken(u)));
        });
        srv.route("/api/auth/register", r -> {
            String email = r.p("email"), pwd = r.p("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(ShopServer.BAD, "Please enter a valid email");
            if (pwd.length() < 6) throw new ShopServer.Fail(ShopServer.BAD, "The password must be at least 6 characters");
            if (!pwd.equals(r.p("password_confirm"))) throw new ShopServer.Fail(ShopServer.BAD, "The passwords do not match");
            if (r.p("first_name").isEmpty() || r.p("last_name").isEmpty()) throw new ShopServer.Fail(ShopServer.BAD, "Please enter your name");
            if (st.userByEmail(email) != null) throw new ShopServer.Fail(ShopServer.BAD, "This email is already registered");
            // The screen sends its one code field with the key of its captcha image: the code emailed to the
            // address (send button beside the field) or the one drawn in that image.
            try {
                st.checkEmailCode(email, r.p("captcha"));
            } catch (ShopServer.Fail notEmailed) {
                st.checkCode(r.p("key"), r.p("captcha"), null);
            }
            JsonObject referrer = null;
            for (JsonObject u : st.rows("users")) if (!r.p("referrer").isEmpty() && s(u, "invite_code").equals(r.p("referrer"))) referrer = u;
            JsonObject u = st.insert("users", o("email", email, "password", pwd, "first_name", r.p("first_name"),
                    "last_name", r.p("last_name"), "phone", "", "sex", "", "profile_id", "",
                    "invite_code", UUID.randomUUID().toString().substring(0, 6).toUpperCase(),
                    "referrer_id", referrer == null ? 0 : i(referrer, "id"), "systeminfo", r.p("systeminfo"), "created_at", Store.now()));
            Wallet.wallet(st, u);
            return new ShopServer.Reply("Registration successful", o("token_type", "Bearer", "token", st.issueToken(u)));
        });
        srv.route("/api/forget_password", r -> {
            JsonObject u = st.userByEmail(r.p("email"));
            if (u == null) throw new ShopServer.Fail(ShopServer.BAD, "This email is not registered");
            if (r.p("new_password").length() < 6) throw new ShopServer.Fail(ShopServer.BAD, "The password must be at least 6 characters");
            st.checkCode(r.p("key"), r.p("captcha"), r.p("email"));
            u.addProperty("password", r.p("new_password"));
            st.dropTokens(u);
            return new ShopServer.Reply("Your password has been reset, please log in", null);
        });
        srv.route("/api/auth/change_password", r -> {
            JsonObject u = r.user();
            st.checkCode(r.p("key"), r.p("captcha"), null);
            if (!s(u, "password").equals(r.p("current_password"))) throw new ShopServer.Fail(ShopServer.BAD, "The current password is incorrect");
            if (r.p("password").length() < 6) throw new ShopServer.Fail(ShopServer.BAD, "The password must be at least 6 characters");
            if (!r.p("password").equals(r.p("password_confirmation"))) throw new ShopServer.Fail(ShopServer.BAD, "The passwords do not match");
            u.addProperty("password", r.p("password"));
            return new ShopServer.Reply("Password changed", null);
        });
        srv.route("/api/auth/change_email", r -> {
            JsonObject u = r.user();
            if (!s(u, "email").equalsIgnoreCase(r.p("current_email"))) throw new ShopServer.Fail(ShopServer.BAD, "The original email is incorrect");
            JsonObject other = st.userByEmail(r.p("email"));
            if (other != null && other != u) throw new ShopServer.Fail(ShopServer.BAD, "This email is already registered");
            st.checkCode(r.p("key"), r.p("captcha"), r.p("email"));
            u.addProperty("email", r.p("email"));
            return new ShopServer.Reply("Email changed", null);
        });
        srv.route("/api/auth/me", r -> profile(st, r.user()));
        srv.route("/api/auth/edit", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"first_name", "last_name", "phone", "sex"}) if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            if (!r.p("profile_id").isEmpty()) {
                st.need("uploads", r.p("profile_id"), "Image");
                u.addProperty("profile_id", r.p("profile_id"));
            }
            return new ShopServer.Reply("Saved", null);
        });
        srv.route("/api/auth/logout", r -> {
            st.dropTokens(r.user());
            return new ShopServer.Reply("Logged out", null);
        });
        srv.route("/api/auth/disabled", r -> {
            JsonObject u = r.user();
            u.addProperty("disabled", 1);
            st.dropTokens(u);
            return new ShopServer.Reply("Your account has been deleted", null);
        });
        srv.route("/api/user/active", r -> {
            r.user().addProperty("active_at", Store.now());
            return null;
        });

        srv.route("/upload", r -> {
            byte[] file = r.files.get("file");
            if (!"POST".equals(r.method) || file == null || file.length == 0) throw new ShopServer.Fail(ShopServer.BAD, "No file uploaded");
            String folder = r.p("fileFolder").replaceAll("[^A-Za-z0-9_-]", "");
            String path = "/storage/upload/" + (folder.isEmpty() ? "misc" : folder) + "/" + UUID.randomUUID() + ".jpg";
            st.uploads.put(path, file);
            JsonObject up = st.insert("uploads", o("path", path, "folder", folder, "size", file.length, "created_at", Store.now()));
            return new ShopServer.Reply("Uploaded", o("id", s(up, "id"), "url", path));
        });
        srv.route("/api/feedback/add", r -> {
            if (r.p("content").isEmpty()) throw new ShopServer.Fail(ShopServer.BAD, "Please enter your message");
            if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(ShopServer.BAD, "Please enter a valid email address so we can reply");
            JsonObject u = r.userOrNull();
            st.insert("feedback", o("user_id", u == null ? 0 : i(u, "id"), "name", r.p("name"), "title", r.p("title"), "email", r.p("email"),
                    "phone", r.p("phone"), "content", r.p("content"), "app", r.p("app"), "country_id", r.p("country_id"),
                    "system", r.p("system"), "created_at", Store.now()));
            return new ShopServer.Reply("Thank you, we have received your message", null);
        });

        srv.route("/api/address/list", r -> o("addresslist", Store.arr(addresses(st, r.user()))));
        srv.route("/api/address/add", r -> saveAddress(st, r));
        srv.route("/api/address/delete", r -> {
            JsonObject u = r.user(), a = st.need("addresses", r.p("id"), "Address");
            if (i(a, "user_id") != i(u, "id")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Address not found");
            st.remove("addresses", a);
            List<JsonObject> rest = st.rows("addresses", x -> i(x, "user_id") == i(u, "id"));
            if (i(a, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            return new ShopServer.Reply("Deleted", null);
        });

        srv.route("/api/product/wish/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> wishes = st.rows("wishes", w -> i(w, "user_id") == i(u, "id"));
            wishes.sort(Comparator.comparing((JsonObject w) -> s(w, "created_at")).reversed());
            for (JsonObject w : wishes) {
                JsonObject p = st.find("products", i(w, "product_id"));
                if (p == null) continue;
                JsonObject c = Catalog.card(st, p, u);
                c.addProperty("goods_name", s(p, "name"));
                c.addProperty("images", s(p, "image"));
                c.addProperty("r_price", Store.money(Store.d(p, "price")));
                c.addProperty("rate", Catalog.discount(p));
                items.add(c);
            }
            JsonObject page = Store.page(items, r.i("page", 1), 10);
            page.add("wishlist", page.remove("data"));
            return page;
        });
        srv.route("/api/product/wish/add", r -> {
            JsonObject u = r.user(), p = st.need("products", r.p("product_id"), "Product");
            if (!Catalog.wished(st, u, i(p, "id"))) st.insert("wishes", o("user_id", i(u, "id"), "product_id", i(p, "id"), "created_at", Store.now()));
            return new ShopServer.Reply("Added to your wishlist", null);
        });
        srv.route("/api/product/wish/cancel", r -> {
            JsonObject u = r.user();
            for (JsonObject w : st.rows("wishes", w -> i(w, "user_id") == i(u, "id") && s(w, "product_id").equals(r.p("product_id")))) st.remove("wishes", w);
            return new ShopServer.Reply("Removed from your wishlist", null);
        });
        srv.route("/api/product/view", r -> {
            JsonObject u = r.user();
            List<JsonObject> views = st.rows("views", v -> i(v, "user_id") == i(u, "id"));
            views.sort(Comparator.comparing((JsonObject v) -> s(v, "viewed_at")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject v : views) {
                JsonObject p = st.find("products", i(v, "product_id"));
                if (p == null) continue;
                JsonObject c = Catalog.card(st, p, u);
                c.addProperty("sales_price", Store.money(Store.d(p, "price")));
                c.addProperty("rate", Catalog.discount(p));
                items.add(c);
            }
            return Store.page(items, r.i("page", 1), 10);
        });
    }

    private static Object sendEmailCode(Store st, String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(ShopServer.BAD, "Please enter a valid email");
        String key = st.newCode(true, email);
        // The code is only written to the server log and no mail is sent, unlike the shop's real
        // service, which emails the code to the address; a tester reads it from that log.
        ShopServer.log("email code for " + email + ": " + st.codeFor(key) + " (no mail is sent by this stand-in)");
        return new ShopServer.Reply("The verification code has been sent to your email", o("key", key));
    }

    static JsonObject profile(Store st, JsonObject u) {
        JsonObject up = st.find("uploads", s(u, "profile_id"));
        return o("id", s(u, "id"), "first_name", s(u, "first_name"), "last_name", s(u, "last_name"), "email", s(u, "email"),
                "phone", s(u, "phone"), "sex", s(u, "sex"), "profile", up == null ? s(u, "avatar") : s(up, "path"),
                "profile_id", s(u, "profile_id"), "invite_code", s(u, "invite_code"));
    }

    static void viewed(Store st, JsonObject u, int productId) {
        for (JsonObject v : st.rows("views", v -> i(v, "user_id") == i(u, "id") && i(v, "product_id") == productId)) st.remove("views", v);
        st.insert("views", o("user_id", i(u, "id"), "product_id", productId, "viewed_at", Store.now()));
    }

    // ---- addresses ----

    static List<JsonObject> addresses(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.rows("addresses", x -> i(x, "user_id") == i(u, "id"))) out.add(address(st, a));
        return out;
    }

    static JsonObject address(Store st, JsonObject a) {
        JsonObject c = st.find("countries", i(a, "country_id")), z = st.find("states", i(a, "state_id"));
        return o("id", i(a, "id"), "first_name", s(a, "first_name"), "last_name", s(a, "last_name"),
                "country_id", i(a, "country_id"), "province_id", i(a, "state_id"), "country", s(c, "name"), "region_state", s(z, "name"),
                "country_code", s(c, "country_code"), "state_code", s(z, "state_code"), "area_code", s(c, "area_code"),
                "city", s(a, "city"), "street_address", s(a, "address"), "post_code", s(a, "post_code"),
                "contact_number", s(a, "phone"), "is_default", s(a, "is_default"));
    }

    private static Object saveAddress(Store st, ShopServer.Req r) {
        JsonObject u = r.user();
        for (String k : new String[]{"first_name", "last_name", "city", "address", "post_code", "phone"})
            if (r.p(k).isEmpty()) throw new ShopServer.Fail(ShopServer.BAD, "Please fill in " + k.replace('_', ' '));
        JsonObject country = st.need("countries", r.p("country_id"), "Country"), state = st.need("states", r.p("state_id"), "State");
        if (i(state, "country_id") != i(country, "id")) throw new ShopServer.Fail(ShopServer.BAD, "The state does not belong to the country");
        JsonObject a = r.i("id", 0) > 0 ? st.need("addresses", r.p("id"), "Address") : null;
        if (a != null && i(a, "user_id") != i(u, "id")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Address not found");
        boolean first = st.rows("addresses", x -> i(x, "user_id") == i(u, "id")).isEmpty();
        if (a == null) a = st.insert("addresses", o("user_id", i(u, "id")));
        for (String k : new String[]{"first_name", "last_name", "country_id", "state_id", "city", "address", "post_code", "phone"})
            a.addProperty(k, r.p(k));
        boolean def = first || r.p("is_default").equals("1");
        if (def) for (JsonObject x : st.rows("addresses", x -> i(x, "user_id") == i(u, "id"))) x.addProperty("is_default", "0");
        a.addProperty("is_default", def ? "1" : "0");
        return new ShopServer.Reply("Saved", null);
    }
}

// Stand-in for the shop's server API, used for running and testing the app on this machine: the
// wallet part (balances, cashback, referral rewards, withdrawals and payout methods).
package stubs.server;

import static stubs.server.Store.d;
import static stubs.server.Store.i;
import static stubs.server.Store.money;
import static stubs.server.Store.o;
import static stubs.server.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Wallet {
    private Wallet() {
    }

    static void register(ShopServer srv) {
        Store st = srv.store;
        srv.route("/api/wallet/info", r -> {
            JsonObject u = r.user(), w = wallet(st, u);
            return o("wallet", o("amount", money(d(w, "amount")), "cashback_amount", money(d(w, "cashback_amount")),
                            "invitation_reward_amount", money(d(w, "invitation_reward_amount")), "withdrawal_amount", money(d(w, "withdrawal_amount"))),
                    "min_withdrawal_amount", Double.parseDouble(money(d(st.site(), "min_withdrawal_amount"))),
                    "recent_active_time", s(u, "active_at").isEmpty() ? Store.now() : s(u, "active_at"),
                    "minimum_active_days", i(st.site(), "minimum_active_days"));
        });
        srv.route("/api/user/wallet_detail", r -> flows(st, r, null));
        srv.route("/api/wallet/cashback/flow_list", r -> flows(st, r, List.of("cashback", "reward")));
        srv.route("/api/wallet/cashback/list", r -> {
            JsonObject u = r.user();
            int type = r.i("status", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : cashbacks(st, u, x -> type == 0 || i(x, "type") == type))
                items.add(o("id", i(c, "id"), "order_number", s(c, "order_number"), "status", i(c, "status"),
                        "total_cash_back_amount", money(d(c, "total")), "cash_back_amount", money(d(c, "released")),
                        "remaining_cash_back_amount", money(d(c, "total") - d(c, "released")), "created_at", s(c, "created_at")));
            return Store.page(items, r.i("page", 1), 10);
        });
        srv.route("/api/user/pending_order", r -> {
            JsonObject u = r.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : cashbacks(st, u, x -> i(x, "status") == 1)) {
                JsonObject x = st.find("orders", i(c, "order_id"));
                items.add(o("id", i(c, "id"), "type", i(x, "status") == Orders.CANCELLED ? 2 : 1, "order_number", s(c, "order_number"),
                        "order_status_text", Orders.statusText(i(x, "status")), "created_at", s(c, "created_at"),
                        "desc", (i(c, "type") == 1 ? "Cashback " : "Referral reward ") + money(d(c, "total")) + " after the order is received"));
            }
            return Store.page(items, r.i("page", 1), r.i("page_size", 6));
        });
        srv.route("/api/user/wallet_referral_rewards_detail", r -> {
            JsonObject u = r.user();
            int kind = r.i("status", 0);  // 0 all, 1 referral bonus (type 2), 2 team commission (type 3)
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : cashbacks(st, u, x -> kind == 0 ? i(x, "type") >= 2 : i(x, "type") == kind + 1)) {
                items.add(o("id", i(c, "id"), "type_label", i(c, "type") == 3 ? "Team commission" : "Referral reward", "amount_symbol", "+", "currency", Store.currency(),
                        "transaction_amount", money(d(c, "total")), "status", i(c, "status") == 2 ? 1 : i(c, "status") == 3 ? -1 : 0,
                        "desc", "Order " + s(c, "order_number") + " of a friend you invited", "created_at", s(c, "created_at")));
            }
            return Store.page(items, r.i("page", 1), 10);
        });

        srv.route("/api/wallet/withdrawal/option", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject op : st.rows("withdrawal_options"))
                out.add(o("id", i(op, "id"), "name", s(op, "name"), "localurl", s(op, "logo"), "desc", s(op, "desc"), "rate", d(op, "rate")));
            return Store.arr(out);
        });
        srv.route("/api/user/withdrawal_method", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.rows("payout_methods", m -> i(m, "user_id") == i(u, "id"))) out.add(method(st, m));
            return o("data", Store.arr(out));
        });
        srv.route("/api/wallet/withdrawal/add_method", r -> saveMethod(st, r, null));
        srv.route("/api/wallet/withdrawal/update_method", r -> saveMethod(st, r, ownMethod(st, r.user(), r.p("id"))));
        srv.route("/api/wallet/withdrawal/delete_method", r -> {
            JsonObject u = r.user(), m = ownMethod(st, u, r.p("id"));
            st.remove("payout_methods", m);
            List<JsonObject> rest = st.rows("payout_methods", x -> i(x, "user_id") == i(u, "id"));
            if (s(m, "is_default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            return new ShopServer.Reply("Deleted", null);
        });
        srv.route("/api/user/apply_withdraw", r -> {
            JsonObject u = r.user(), w = wallet(st, u), m = ownMethod(st, u, r.p("withdrawal_method_id"));
            double amount = Store.base(r.p("amount")), min = d(st.site(), "min_withdrawal_amount");
            // Limits are compared with a 0.004 USD slack, so an amount typed in another currency
            // that only misses the USD limit by rounding is not refused. For example, with a rate
            // of 0.93, a minimum of 10 USD is shown as 9.30, and 9.30 / 0.93 gives back 10.
            if (amount <= 0) throw new ShopServer.Fail(ShopServer.BAD, "Please enter the amount");
            if (amount < min - 0.004) throw new ShopServer.Fail(ShopServer.BAD, "The minimum withdrawal is " + money(min));
            JsonObject op = st.find("withdrawal_options", i(m, "withdrawal_option_id"));
            double fee = d(op, "rate");  // a flat service fee per withdrawal, as the app shows and deducts it
            if (amount <= fee + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "The amount must be more than the service fee of " + money(fee));
            if (amount > d(w, "amount") + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "Your balance is not enough");
            // In this stub a withdrawal is stored with status 0, and its amount leaves the balance
            // at once. No route here changes its status or fills the processed_at and receipt
            // fields that withdrawal() reports.
            JsonObject x = st.insert("withdrawals", o("user_id", i(u, "id"), "method_id", i(m, "id"), "option_name", s(op, "name"),
                    "account", s(m, "account"), "recipient_name", s(m, "recipient_name"), "address", s(m, "address"), "other_info", s(m, "other_info"),
                    "amount", amount, "commission", fee, "status", 0, "created_at", Store.now()));
            w.addProperty("amount", d(w, "amount") - amount);
            w.addProperty("withdrawal_amount", d(w, "withdrawal_amount") + amount);
            flow(st, u, "withdrawal", "Withdrawal", "-", amount, "Withdrawal to " + s(op, "name") + " (" + s(m, "account") + ")");
            return new ShopServer.Reply("Your withdrawal request has been submitted", o("id", i(x, "id"), "created_at", s(x, "created_at")));
        });
        srv.route("/api/wallet/withdrawal/detail", r -> {
            JsonObject u = r.user(), x = st.need("withdrawals", r.p("id"), "Withdrawal");
            if (i(x, "user_id") != i(u, "id")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Withdrawal not found");
            return withdrawal(x);
        });
        srv.route("/api/user/withdrawals_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> rows = st.rows("withdrawals", x -> i(x, "user_id") == i(u, "id"));
            rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "id")));
            for (JsonObject x : rows) items.add(withdrawal(x));
            return Store.page(items, r.i("page", 1), 10);
        });
    }

    // ---- wallet ----

    static JsonObject wallet(Store st, JsonObject u) {
        // The user's first wallet row is used. A user without one gets an empty wallet added, so
        // reading a wallet also creates it.
        for (JsonObject w : st.rows("wallets", w -> i(w, "user_id") == i(u, "id"))) return w;
        JsonObject w = o("user_id", i(u, "id"), "amount", 0, "cashback_amount", 0, "invitation_reward_amount", 0, "withdrawal_amount", 0);
        st.table("wallets").add(w);
        return w;
    }

    static void spend(Store st, JsonObject u, double amount, String desc) {
        if (amount <= 0) return;
        JsonObject w = wallet(st, u);
        if (amount > d(w, "amount") + 0.004) throw new ShopServer.Fail(ShopServer.BAD, "Your wallet balance is not enough");
        w.addProperty("amount", d(w, "amount") - amount);
        flow(st, u, "order", "Order payment", "-", amount, desc);
    }

    static void refund(Store st, JsonObject u, double amount, String desc) {
        if (amount <= 0) return;
        JsonObject w = wallet(st, u);
        w.addProperty("amount", d(w, "amount") + amount);
        flow(st, u, "refund", "Refund", "+", amount, desc);
    }

    private static void flow(Store st, JsonObject u, String kind, String label, String sign, double amount, String desc) {
        st.insert("wallet_flows", o("user_id", i(u, "id"), "kind", kind, "type_label", label, "amount_symbol", sign,
                "amount", amount, "desc", desc, "created_at", Store.now()));
    }

    private static Object flows(Store st, ShopServer.Req r, List<String> kinds) {
        JsonObject u = r.user();
        List<JsonObject> rows = st.rows("wallet_flows", f -> i(f, "user_id") == i(u, "id") && (kinds == null || kinds.contains(s(f, "kind"))));
        rows.sort(Comparator.comparingInt((JsonObject f) -> -i(f, "id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : rows)
            items.add(o("id", i(f, "id"), "type_label", s(f, "type_label"), "amount_symbol", s(f, "amount_symbol"),
                    "amount", money(d(f, "amount")), "transaction_amount", money(d(f, "amount")), "currency", Store.currency(),
                    "desc", s(f, "desc"), "created_at", s(f, "created_at"), "status", 1));
        return Store.page(items, r.i("page", 1), 10);
    }

    // ---- cashback and referral rewards ----

    private static List<JsonObject> cashbacks(Store st, JsonObject u, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> rows = st.rows("cashbacks", c -> i(c, "user_id") == i(u, "id") && keep.test(c));
        rows.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "id")));
        return rows;
    }

    /** A paid order earns the buyer cashback and the referrer a reward, both released on receipt. */
    static void orderPaid(Store st, JsonObject x) {
        if (!s(st.site(), "is_cashback").equals("1")) return;
        JsonObject u = st.find("users", i(x, "user_id"));
        double base = d(x, "total_amount");
        // cashback_rate is a percentage, rounded to cents. For example, an order of 25.00 at a
        // rate of 4 gives Math.round(100) / 100.0 = 1.00.
        st.insert("cashbacks", o("user_id", i(u, "id"), "type", 1, "order_id", i(x, "id"), "order_number", s(x, "order_num"),
                "total", Math.round(base * d(st.site(), "cashback_rate")) / 100.0, "released", 0, "status", 1, "created_at", Store.now()));
        JsonObject ref = st.find("users", i(u, "referrer_id"));
        if (ref != null && s(st.site(), "is_distribution").equals("1"))
            st.insert("cashbacks", o("user_id", i(ref, "id"), "type", 2, "order_id", i(x, "id"), "order_number", s(x, "order_num"),
                    "total", Math.round(base * d(st.site(), "referral_rate")) / 100.0, "released", 0, "status", 1, "created_at", Store.now()));
    }

    static void orderCompleted(Store st, JsonObject x) {
        // Only pending rows (status 1) of this order are released, so running this twice pays
        // nothing more.
        for (JsonObject c : st.rows("cashbacks", c -> i(c, "order_id") == i(x, "id") && i(c, "status") == 1)) release(st, c);
    }

    /** Pays a pending cashback or referral reward into its owner's wallet. */
    static void release(Store st, JsonObject c) {
        JsonObject u = st.find("users", i(c, "user_id")), w = wallet(st, u);
        double amount = d(c, "total");
        c.addProperty("released", amount);
        c.addProperty("status", 2);
        w.addProperty("amount", d(w, "amount") + amount);
        boolean own = i(c, "type") == 1;
        String key = own ? "cashback_amount" : "invitation_reward_amount";
        w.addProperty(key, d(w, key) + amount);
        flow(st, u, own ? "cashback" : "reward", own ? "Cashback" : "Referral reward", "+", amount, "Order " + s(c, "order_number"));
    }

    // ---- payout methods and withdrawals ----

    private static JsonObject ownMethod(Store st, JsonObject u, String id) {
        JsonObject m = st.find("payout_methods", id);
        if (m == null || i(m, "user_id") != i(u, "id")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Withdrawal method not found");
        return m;
    }

    private static JsonObject method(Store st, JsonObject m) {
        JsonObject op = st.find("withdrawal_options", i(m, "withdrawal_option_id"));
        return o("id", i(m, "id"), "withdrawal_option_id", i(m, "withdrawal_option_id"), "name", s(op, "name"), "localurl", s(op, "logo"),
                "rate", Double.parseDouble(money(d(op, "rate"))), "account", s(m, "account"), "recipient_name", s(m, "recipient_name"), "address", s(m, "address"),
                "other_info", s(m, "other_info"), "is_default", s(m, "is_default"));
    }

    private static Object saveMethod(Store st, ShopServer.Req r, JsonObject m) {
        JsonObject u = r.user();
        st.need("withdrawal_options", r.p("withdrawal_option_id"), "Withdrawal option");
        if (r.p("account").isEmpty() || r.p("recipient_name").isEmpty()) throw new ShopServer.Fail(ShopServer.BAD, "Please fill in the account and the recipient");
        st.checkEmailCode(s(u, "email"), r.p("email_code"));
        boolean first = st.rows("payout_methods", x -> i(x, "user_id") == i(u, "id")).isEmpty();
        if (m == null) m = st.insert("payout_methods", o("user_id", i(u, "id")));
        for (String k : new String[]{"withdrawal_option_id", "account", "recipient_name", "address", "other_info"}) m.addProperty(k, r.p(k));
        boolean def = first || r.p("is_default").equals("1");
        if (def) for (JsonObject x : st.rows("payout_methods", x -> i(x, "user_id") == i(u, "id"))) x.addProperty("is_default", "0");
        m.addProperty("is_default", def ? "1" : "0");
        return new ShopServer.Reply("Saved", null);
    }

    private static JsonObject withdrawal(JsonObject x) {
        int status = i(x, "status");
        return o("id", i(x, "id"), "name", s(x, "option_name"), "withdraw_option_name", s(x, "option_name"), "status", status,
                "amount", money(d(x, "amount")), "commission", money(d(x, "commission")), "final_amount", money(d(x, "amount") - d(x, "commission")),
                "account", s(x, "account"), "recipient_name", s(x, "recipient_name"), "address", s(x, "address"), "other_info", s(x, "other_info"),
                "created_at", s(x, "created_at"), "processing_time", s(x, "processed_at"), "receipt", s(x, "receipt"),
                "desc", (status == 3 ? "Paid to " : status == 2 ? "Rejected: " : "To ") + s(x, "option_name") + " (" + s(x, "account") + ")");
    }
}

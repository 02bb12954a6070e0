package com.norvotia.mmm.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** Shared steps of the order, review and coupon tests: a shopper of their own, signed in, and the rows they see. */
abstract class OrderTestCase extends ShopTestCase {

    /** A new shopper with one address, as registering and adding an address would leave them. */
    static int newShopper(String email) {
        int id = ShopServer.newUser(email, "secret123");
        ShopServer.addRow("addresses", "user_id", id, "first_name", "Lena", "last_name", "Park", "country_id", 1, "state_id", 1,
                "city", "Austin", "address", "9 Elm Street", "post_code", "73301", "phone", "5125550111", "is_default", "1");
        return id;
    }

    /** The app started and signed in as the shopper, on the "My" tab. */
    static MainActivity signedIn(String email) {
        MainActivity main = signIn(startMain(), email, "secret123");
        tapTab(main, 4);
        return main;
    }

    /** Taps an item of the "My" tab and opens the screen it starts. */
    static <A extends Activity> A openFromMyPage(MainActivity main, int item) {
        press(main.findViewById(item));
        return open(nextStarted());
    }

    /** The shopper's order of this number as the server keeps it. */
    static JsonObject order(int userId, String orderNo) {
        for (JsonObject o : ShopServer.rowsOf("orders", userId)) if (o.get("order_num").getAsString().equals(orderNo)) return o;
        throw new AssertionError("no order " + orderNo);
    }

    static int status(int userId, String orderNo) {
        return order(userId, orderNo).get("status").getAsInt();
    }

    /** The order rows (tv_order_num) a tab of My orders shows, laid out. */
    static List<View> orderRows(MyOrderActivity orders, int tab) {
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull(page);
        return rowsWith(page.requireView().findViewById(R.id.rv_my_order), R.id.tv_order_num);
    }

    /** The children of a list that hold a view of this id, after a layout pass. */
    static List<View> rowsWith(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) if (list.getChildAt(k).findViewById(id) != null) rows.add(list.getChildAt(k));
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the visible action buttons tv_1..tv_3 of an order row or bar. */
    static List<String> actions(View parent) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3}) {
            TextView b = parent.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) out.add(b.getText().toString());
        }
        return out;
    }

    /**
     * Taps a view after half a second of the app's clock has passed: the app drops a tap (and an
     * activity start) that comes within 500 ms of the last one, as measured by Robolectric's clock.
     */
    static void press(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        tap(v);
    }

    /** Taps the shown view with this text under parent. */
    static void click(View parent, String label) {
        View v = withText(parent, label);
        assertNotNull("no button " + label, v);
        press(v);
    }

    /** Confirms the ConfirmDialog on screen. */
    static void confirm() {
        click(dialogWith("Confirm"), "Confirm");
    }

    /** The content of the newest dialog on screen that shows this text (a loading dialog may come and go meanwhile). */
    static View dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            View content = shown.get(k).getWindow().getDecorView();
            if (shown.get(k).isShowing() && withText(content, text) != null) return content;
        }
        throw new AssertionError("no dialog shows " + text);
    }
}

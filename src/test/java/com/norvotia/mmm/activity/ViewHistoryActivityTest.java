/*
 * Tests the browsing history reached from the My tab. A view seeded on the server and one made by
 * opening a product from the home tab are both listed, newest first, and tapping a row opens that
 * product's detail with its id. It also checks that when signed out, the wishlist tab and the
 * history item each start the login screen instead.
 */
package com.norvotia.mmm.activity;

import static com.norvotia.mmm.activity.GoodsDetailActivityTest.openFromHome;
import static com.norvotia.mmm.activity.GoodsDetailActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Test;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** Job 34: the goods a user viewed, as the server recorded them; and the login the gated places ask for. */
public class ViewHistoryActivityTest extends ShopTestCase {

    @Test
    public void historyListsTheViewedGoodsNewestFirst() {
        int user = ShopServer.newUser("history34@example.com", "secret1");
        ShopServer.addRow("views", "user_id", user, "product_id", 5, "viewed_at", "2025-06-01 10:00:00");
        MainActivity main = signIn(startMain(), "history34@example.com", "secret1");
        // Opening and then finishing a product's detail is what makes the server record the newer
        // view.
        openFromHome(main, "Aurelle Satin Stiletto Pump").finish();

        tapTab(main, 4);
        tap(main.findViewById(R.id.item_view_history));
        ViewHistoryActivity history = open(nextStarted());
        RecyclerView list = history.binding.rvHistory;
        // Waits for at least two rows; only the first two are checked.
        waitFor("the history", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("Aurelle Satin Stiletto Pump", name(list, 0));
        assertEquals("Delphine Strappy Sandal", name(list, 1));

        tap(row(list, 1));
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the seeded view, so its tap carries product id 5.
        assertEquals(5, detail.getIntExtra("id", 0));
    }

    @Test
    public void signedOutTheWishlistAndTheHistoryAskForLogin() {
        MainActivity main = startMain();
        // Tab index 2 is the wishlist; with no one signed in the tap starts LoginActivity.
        tapTab(main, 2);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_view_history));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}

/*
 * Checks My orders against orders built on the stub server: the rows and action buttons each
 * status gets, the tabs that filter by status, the actions that change an order, and paging
 * through a long list. The stub's paid, ship and receive calls move orders through their states
 * before sign-in. After each action the test waits for the server's status and then for the
 * reloaded row, because the server changes before the list reloads. Tab 0 is All, tab 1 Unpaid,
 * and tabs 2 to 4 are Processing, Shipped and Completed.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;

import org.junit.Test;

import java.util.List;

import stubs.server.Billing;
import stubs.server.ShopServer;

public class MyOrderActivityTest extends OrderTestCase {

    @Test
    public void myOrdersListsTheOrdersByTabAndConfirmsReceipt() {
        int me = newShopper("orders-list@example.com");
        String unpaid = ShopServer.newOrder(me, "301");
        String shipped = ShopServer.newOrder(me, "401");
        Billing.markPaid(shipped);
        ShopServer.ship(shipped, "DemoPost", "DP900100200US");

        MyOrderActivity orders = openFromMyPage(signedIn("orders-list@example.com"), R.id.item_my_orders);
        waitFor("the orders", () -> orderRows(orders, 0).size() == 2);
        List<View> all = orderRows(orders, 0);
        // The shipped order was created second, yet it is row 0, so the list shows the later order
        // first.
        assertEquals("Order no.: " + shipped, text(all.get(0), R.id.tv_order_num));
        assertEquals("Shipped", text(all.get(0), R.id.tv_order_type));
        assertEquals(List.of("Refund", "Track", "Confirm receipt"), actions(all.get(0)));
        assertEquals("Order no.: " + unpaid, text(all.get(1), R.id.tv_order_num));
        assertEquals(List.of("Pay", "Delete order", "Cancel"), actions(all.get(1)));
        click(orders.findViewById(R.id.tablayout), "Unpaid");
        waitFor("the unpaid tab", () -> orderRows(orders, 1).size() == 1);
        assertEquals("Order no.: " + unpaid, text(orderRows(orders, 1).get(0), R.id.tv_order_num));

        // The row reference taken before the tab switch is used again to press Confirm receipt on
        // the shipped order.
        click(all.get(0), "Confirm receipt");
        waitFor("the receipt", () -> status(me, shipped) == 6);
        waitFor("the reloaded row", () -> text(orderRows(orders, 0).get(0), R.id.tv_order_type).equals("Completed"));
        assertEquals(List.of("Track", "Delete order", "Review"), actions(orderRows(orders, 0).get(0)));
    }

    @Test
    public void eachStatusOffersItsActionsAndTabsFilterByStatus() {
        int me = newShopper("orders-rules@example.com");
        String unpaid = ShopServer.newOrder(me, "303");
        String paid = ShopServer.newOrder(me, "404");
        Billing.markPaid(paid);
        String shipped = ShopServer.newOrder(me, "601");
        Billing.markPaid(shipped);
        ShopServer.ship(shipped, "DemoPost", "DP900100300US");
        String done = ShopServer.newOrder(me, "602");
        Billing.markPaid(done);
        ShopServer.ship(done, "DemoPost", "DP900100400US");
        ShopServer.receive(done);

        MyOrderActivity orders = openFromMyPage(signedIn("orders-rules@example.com"), R.id.item_my_orders);
        waitFor("the orders", () -> orderRows(orders, 0).size() == 4);
        List<View> all = orderRows(orders, 0);
        // Rows run from the last order created to the first: completed, shipped, paid, then
        // unpaid, each with its own buttons.
        assertEquals(List.of("Track", "Delete order", "Review"), actions(all.get(0)));
        assertEquals(List.of("Refund", "Track", "Confirm receipt"), actions(all.get(1)));
        assertEquals(List.of("Refund"), actions(all.get(2)));
        assertEquals(List.of("Pay", "Delete order", "Cancel"), actions(all.get(3)));

        // Tab k+2 matches the k-th name, so for k=0 the test clicks Processing and reads page 2,
        // which should hold only the paid order.
        String[] tabs = {"Processing", "Shipped", "Completed"}, expected = {paid, shipped, done};
        for (int k = 0; k < 3; k++) {
            int tab = k + 2;
            click(orders.findViewById(R.id.tablayout), tabs[k]);
            waitFor(tabs[k] + " tab", () -> orderRows(orders, tab).size() == 1);
            assertEquals("Order no.: " + expected[k], text(orderRows(orders, tab).get(0), R.id.tv_order_num));
        }

        // Refund on a paid order sends the shopper to customer service through a toast instead of
        // starting a refund.
        click(orderRows(orders, 2).get(0), "Refund");
        waitFor("the toast", () -> "Please contact customer service for a refund".equals(latestToast()));
        click(all.get(3), "Pay");
        Intent pay = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Pay opens the confirm screen with the server's row id for the unpaid order, not its
        // order number.
        assertEquals(order(me, unpaid).get("id").getAsString(), pay.getStringExtra("order_id"));
    }

    @Test
    public void cancelAndDeleteFromTheListLeaveTheEmptyStateThatLeadsToShopping() {
        int me = newShopper("orders-cancel@example.com");
        String no = ShopServer.newOrder(me, "302");

        MainActivity main = signedIn("orders-cancel@example.com");
        MyOrderActivity orders = openFromMyPage(main, R.id.item_my_orders);
        waitFor("the order", () -> orderRows(orders, 0).size() == 1);
        click(orderRows(orders, 0).get(0), "Cancel");
        // Cancel and Delete order both ask for confirmation, which confirm accepts.
        confirm();
        waitFor("the cancelled order", () -> status(me, no) == 9);
        waitFor("the reloaded row", () -> text(orderRows(orders, 0).get(0), R.id.tv_order_type).equals("Cancelled"));
        assertEquals(List.of("Delete order"), actions(orderRows(orders, 0).get(0)));

        click(orderRows(orders, 0).get(0), "Delete order");
        confirm();
        waitFor("the deleted order", () -> order(me, no).has("deleted") && orderRows(orders, 0).isEmpty());
        RecyclerView list = orders.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_my_order);
        // The empty-state row must be joined by further adapter items, which are the suggested
        // goods beneath it.
        waitFor("the suggested goods", () -> rowsWith(list, R.id.tv_go_shopping).size() == 1 && list.getAdapter().getItemCount() > 1);
        click(rowsWith(list, R.id.tv_go_shopping).get(0), "Go shopping");
        assertTrue(orders.isFinishing());
        // Go shopping closes My orders and leaves the main pager on item 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void scrollingToTheEndLoadsEveryPageOfOrders() {
        int me = newShopper("orders-pages@example.com");
        // one order placed, and 24 more of the same goods: three pages of 10
        ShopServer.newOrder(me, "301");
        // The extra orders reuse the first order's products, so each one renders like a real
        // order.
        JsonElement goods = ShopServer.rowsOf("orders", me).get(0).get("products");
        for (int k = 1; k <= 24; k++) ShopServer.addRow("orders", "user_id", me, "order_num", "HCPAGE" + k, "status", 1, "products", goods);

        MyOrderActivity orders = openFromMyPage(signedIn("orders-pages@example.com"), R.id.item_my_orders);
        RecyclerView list = orders.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_my_order);
        waitFor("the first page", () -> SearchActivity2Test.goods(list) == 10);
        // Each pass scrolls to the end and waits until the footer leaves Loading; the 25 orders
        // arrive as 10, then 20, then 25, and the loop stops on TheEnd or after 5 passes.
        for (int k = 0; k < 5 && LoadingFooterHelper.getFooterViewState(list) != LoadingFooter.LoadingState.TheEnd; k++) {
            SearchActivity2Test.scrollToEnd(list);
            waitFor("the next page", () -> LoadingFooterHelper.getFooterViewState(list) != LoadingFooter.LoadingState.Loading);
        }
        assertEquals(25, SearchActivity2Test.goods(list));
    }
}

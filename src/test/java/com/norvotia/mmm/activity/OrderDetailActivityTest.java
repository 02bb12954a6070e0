/*
 * Opens an order's detail screen from My orders and checks what it shows and what its status bar
 * does. detailHeader signs in, presses the only order row and waits until the detail list's header
 * row shows the wanted status. It returns the header and hands back the detail screen through the
 * one-slot array, because the lambda can only fill an effectively final array. The tests then read
 * the header and the status bar for products, address, totals, tracking and actions.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.heelscrush.pumps.R;

import org.junit.Test;

import java.util.List;

import stubs.server.Billing;
import stubs.server.ShopServer;

public class OrderDetailActivityTest extends OrderTestCase {

    /** Opens the first order of My orders and waits for its detail to show this status. */
    private static View detailHeader(OrderDetailActivity[] detail, String email, String status) {
        MyOrderActivity orders = openFromMyPage(signedIn(email), R.id.item_my_orders);
        waitFor("the order", () -> orderRows(orders, 0).size() == 1);
        press(orderRows(orders, 0).get(0));
        detail[0] = open(nextStarted());
        // A one-slot array carries the found row out of the waitFor lambda.
        View[] header = new View[1];
        waitFor("the detail", () -> {
            List<View> rows = rowsWith(detail[0].findViewById(R.id.rv_order_detail), R.id.tv_order_completion);
            // With no header row yet the value is null, so the wait goes on.
            header[0] = rows.isEmpty() ? null : rows.get(0);
            return header[0] != null && text(header[0], R.id.tv_order_completion).equals(status);
        });
        return header[0];
    }

    @Test
    public void detailShowsProductsAddressTotalsAndTheTrackingNumber() {
        int me = newShopper("order-detail@example.com");
        // Two products go into this order, matching the two rows of the product list checked
        // below.
        String no = ShopServer.newOrder(me, "302", "402");
        Billing.markPaid(no);
        ShopServer.ship(no, "DemoPost", "DP777888999US");

        OrderDetailActivity[] detail = new OrderDetailActivity[1];
        View header = detailHeader(detail, "order-detail@example.com", "Shipped");

        assertEquals("Order no.: " + no, text(header, R.id.tv_order_number));
        ListView products = header.findViewById(R.id.listview);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("Aurelle Everyday Block Pump", text(products.getAdapter().getView(0, null, products), R.id.tv_name));
        assertEquals("Lena Park +15125550111\n9 Elm Street, Austin 73301, California, United States", text(header, R.id.tv_detail_address));
        assertTrue(text(header, R.id.tv_sub_toyal_money).endsWith("188.00"));
        assertTrue(text(header, R.id.tv_shipping_money).endsWith("0.00"));
        assertTrue(text(header, R.id.tv_order_total_money).endsWith("188.00"));
        assertEquals("Carrier: DemoPost", text(header, R.id.tv_order_carrier));
        // The screen keeps the first nine characters of the tracking number and shows four stars
        // for the other four, while the tracking intent below carries the full number.
        assertEquals("Tracking no.: DP7778889****", text(header, R.id.tv_order_carrier_number));
        assertEquals(List.of("Refund", "Confirm receipt"), actions(detail[0].findViewById(R.id.ll_status)));
        press(header.findViewById(R.id.tv_tracking));
        Intent track = nextStarted();
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("DP777888999US", track.getStringExtra("number"));
    }

    @Test
    public void cancelReloadsTheDetailAndDeleteClosesIt() {
        int me = newShopper("order-cancel@example.com");
        String no = ShopServer.newOrderPaidBy(me, "2", "403"); // bank transfer: 2% off

        OrderDetailActivity[] detail = new OrderDetailActivity[1];
        View header = detailHeader(detail, "order-cancel@example.com", "Unpaid");
        View bar = detail[0].findViewById(R.id.ll_status);
        assertEquals(List.of("Pay", "Delete order", "Cancel"), actions(bar));

        click(bar, "Cancel");
        confirm();
        waitFor("the cancelled order", () -> status(me, no) == 9);
        // The bar reference is kept from before the cancel, and waiting on its actions checks that
        // the reload rebuilt it with Delete order as its only action.
        waitFor("the reloaded bar", () -> actions(bar).equals(List.of("Delete order")));
        // The payment discount line still shows on the cancelled order.
        assertEquals("Payment discount (2% off)", text(header, R.id.tv_tax));

        click(bar, "Delete order");
        confirm();
        // Deleting marks the server row as deleted and closes the detail screen.
        waitFor("the deleted order", () -> order(me, no).has("deleted") && detail[0].isFinishing());
    }
}

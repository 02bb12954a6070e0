/*
 * Builds a paid, shipped order on the stub server, opens it from My orders and follows its Track
 * action to check the tracking screen. A single list holds one header row, found by its shipping
 * field, and the event rows, found by their tip field.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Test;

import java.util.List;

import stubs.server.Billing;
import stubs.server.ShopServer;

public class LogisticsActivityTest extends OrderTestCase {

    @Test
    public void trackShowsTheCarrierTheEventsAndTheAddressOfAShippedOrder() {
        int me = newShopper("tracking@example.com");
        String no = ShopServer.newOrder(me, "304");
        Billing.markPaid(no);
        ShopServer.ship(no, "DemoPost", "DP424242424US");

        MyOrderActivity orders = openFromMyPage(signedIn("tracking@example.com"), R.id.item_my_orders);
        waitFor("the order", () -> orderRows(orders, 0).size() == 1);
        click(orderRows(orders, 0).get(0), "Track");
        LogisticsActivity tracking = open(nextStarted());
        RecyclerView list = tracking.findViewById(R.id.rv_logistic);
        // The header row is bound before its address arrives, so the wait is on the address text
        // becoming non-empty.
        waitFor("the address", () -> text(rowsWith(list, R.id.tv_shipping).get(0), R.id.tv_shipping).length() > 0);

        View header = rowsWith(list, R.id.tv_shipping).get(0);
        assertEquals("Carrier: DemoPost", text(header, R.id.tv_carrier));
        assertEquals("DP424242424US", text(header, R.id.tv_tracking));
        assertEquals("9 Elm Street, Austin 73301, California, United States, +15125550111", text(header, R.id.tv_shipping));
        assertEquals("Your parcel is on its way with DemoPost.", text(header, R.id.tv_info));
        List<View> events = rowsWith(list, R.id.tv_tip);
        assertEquals(3, events.size());
        // Only the first line of each event's tip is compared; index 0 is the shipping event and
        // index 2 the placing of the order, so the oldest of the three events comes last.
        assertEquals("Shipped with DemoPost, tracking number DP424242424US", text(events.get(0), R.id.tv_tip).split("\n")[0]);
        assertEquals("Order placed", text(events.get(2), R.id.tv_tip).split("\n")[0]);
    }
}

/*
 * This test covers a "collect coupons" push opened through the launcher with push data. The
 * signed-in main screen forwards it to the coupon list. Collecting an expired coupon is refused.
 * Collecting a valid one adds a row to the server's `user_coupons` and relabels the button "Use
 * now". Pressing it again closes the list and leaves the main screen's view pager on page 3.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.heelscrush.pumps.R;
import com.zalteno.UserGuidingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ShopServer;

public class GetCouponsActivityTest extends OrderTestCase {

    /** A tap on a "collect coupons" notification: the launcher started with its push data. */
    private static Intent couponPush() {
        // Rebuilds what a notification tap delivers: a `MAIN` intent for the launcher activity
        // carrying the "firebase_data" extra.
        return new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), UserGuidingActivity.class)
                .putExtra("firebase_data", "collect-coupons_1");
    }

    /** The coupon row showing this name. */
    private static View row(RecyclerView list, String name) {
        // Only rows that contain a name view are scanned, and the first exact name match wins.
        for (View r : rowsWith(list, R.id.tv_name)) if (text(r, R.id.tv_name).equals(name)) return r;
        throw new AssertionError("no coupon " + name);
    }

    @Test
    public void pushLinkListsTheCouponsAndCollectsOne() {
        // `newShopper` returns the user id that keys the server's `user_coupons` rows.
        int me = newShopper("coupons-push@example.com");
        MainActivity main = signedIn("coupons-push@example.com");
        open(couponPush());
        GetCouponsActivity collect = open(nextStarted());
        RecyclerView list = collect.findViewById(R.id.rv_coupon);
        waitFor("the coupons", () -> rowsWith(list, R.id.tv_name).size() == 4);

        press(row(list, "Spring coupon"));
        waitFor("the refusal", () -> "This coupon has expired".equals(latestToast()));
        press(row(list, "Welcome coupon"));
        waitFor("the collected coupon", () -> ShopServer.rowsOf("user_coupons", me).size() == 1);
        assertEquals(1, ShopServer.rowsOf("user_coupons", me).get(0).get("coupon_id").getAsInt());
        // The row is re-found after the collect because the list re-binds it with the new label.
        waitFor("the collected row", () -> text(row(list, "Welcome coupon"), R.id.tv_use).equals("Use now"));
        assertEquals("Collect now", text(row(list, "Spring coupon"), R.id.tv_use));

        // Pressing a coupon that is already collected closes the list instead of collecting it
        // again.
        press(row(list, "Welcome coupon"));
        assertTrue(collect.isFinishing());
        // Page 3 of the main screen's view pager is what the collected coupon leads to.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}

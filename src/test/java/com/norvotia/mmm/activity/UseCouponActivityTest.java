/*
 * Exercises the coupon step of checkout against the stub server. From the order confirmation
 * screen the first test opens the coupon chooser, collects a coupon from the offer dialog, picks
 * it from the Available tab and hands the chooser's result back, then checks the discount and the
 * new total. The second test seeds a collected coupon whose threshold the cart does not reach and
 * checks that the order records no discount and leaves the coupon unused. usableList finds the
 * Available tab's list by the fragment's type argument.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.CheckoutTestCase;
import app.fragment.CouponListFragment;
import stubs.server.ShopServer;

/** Job 16: choosing a coupon at checkout, collecting it first. */
public class UseCouponActivityTest extends CheckoutTestCase {

    @Test
    public void aCollectedCouponIsUsedAndTheServerTakesItOff() {
        int user = userWithCart("coupon16@example.com", 404);
        addAddress(user);
        ConfirmOrderActivity confirm = ConfirmOrderActivityTest.checkout("coupon16@example.com");
        assertEquals("$99.00", confirm.bind.tvOrderTotalMoney.getText().toString());

        tap(confirm.bind.viewCoupon);
        // The intent is kept because the chooser's result must be handed back to the confirmation
        // screen against this same request.
        Intent request = nextStarted();
        UseCouponActivity coupons = open(request);
        waitFor("no coupons yet", () -> coupons.binding.nullLayout.getVisibility() == View.VISIBLE);
        tap(coupons.binding.collectText);
        waitFor("the coupons on offer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        // The offer dialog fills asynchronously; the test waits for three offers and at least one
        // laid-out child before tapping the first.
        waitFor("the coupons on offer", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        tap(list.getChildAt(0));
        waitFor("the collected coupon", () -> ShopServer.rowsOf("user_coupons", user).size() == 1);

        RecyclerView usable = usableList(coupons);
        waitFor("the usable coupon", () -> usable.getChildCount() == 1);
        tap(usable.getChildAt(0));
        // Robolectric does not deliver an activity result by itself, so the chooser's result code
        // and intent are passed to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        waitFor("the coupon taken off", () -> confirm.bind.tvCouponMoney.getText().toString().equals("-$10.00"));
        assertEquals("Welcome coupon:", confirm.bind.tvCouponName.getText().toString());
        assertEquals("$95.99", confirm.bind.tvOrderTotalMoney.getText().toString());
    }

    // ---- rules ----

    @Test
    public void aCouponBelowItsThresholdTakesNothingOffAndIsNotUsedUp() {
        int user = userWithCart("threshold16@example.com", 501);
        addAddress(user);
        // A collected coupon with use_status "0", seeded before checkout opens, so the
        // confirmation screen shows it without the chooser.
        ShopServer.addRow("user_coupons", "user_id", user, "coupon_id", 1, "use_status", "0", "created_at", "2025-06-01 10:00:00");
        ConfirmOrderActivity confirm = ConfirmOrderActivityTest.checkout("threshold16@example.com");

        assertEquals("Welcome coupon:", confirm.bind.tvCouponName.getText().toString());
        // With the cart under the coupon's threshold the coupon is still named but takes off
        // nothing.
        assertEquals("-$0.00", confirm.bind.tvCouponMoney.getText().toString());
        assertEquals("$75.99", confirm.bind.tvOrderTotalMoney.getText().toString());
        tap(ConfirmOrderActivityTest.row(confirm.bind.rvPayType, 2));
        waitFor("the online payment chosen", () -> confirm.payTypes.get(2).isSelected());
        tap(confirm.bind.tvPayment);
        waitFor("the order", () -> ShopServer.rowsOf("orders", user).size() == 1);
        JsonObject order = ShopServer.rowsOf("orders", user).get(0);
        // The order is placed with payment row 2; it must record a zero coupon discount, and the
        // coupon's use_status must stay "0".
        assertEquals(0, order.get("coupon_discount").getAsDouble(), 0.001);
        assertEquals("0", ShopServer.rowsOf("user_coupons", user).get(0).get("use_status").getAsString());
    }

    /** The list of the "Available" tab. */
    static RecyclerView usableList(UseCouponActivity coupons) {
        waitFor("the coupon tabs", () -> !coupons.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : coupons.getSupportFragmentManager().getFragments())
            if (f instanceof CouponListFragment && f.getArguments().getInt("type") == 0) return f.getView().findViewById(R.id.rv_home_goods);
        throw new AssertionError("no coupon tab");
    }
}

/*
 * Checks the My coupons screen against coupon rows seeded on the stub server. It covers the tab
 * labels with their counts, the rows on each tab page, pressing a valid coupon and, with no
 * coupons held, collecting one through the collect dialog. Both helpers read rows straight from
 * the view tree and return an empty list while nothing is shown, so waitFor can poll them until
 * rows appear.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.common.AppState;
import app.common.Utils;
import stubs.server.ShopServer;

public class MyCouponsActivityTest extends OrderTestCase {

    /** The coupon rows (tv_name) of a tab page of My coupons. */
    private static List<View> couponRows(MyCouponsActivity coupons, int tab) {
        // Pages are looked up by the tag "f" plus the tab index; a page not yet created, or one
        // without a view, yields no rows.
        Fragment page = coupons.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page == null || page.getView() == null ? List.of() : rowsWith(page.getView().findViewById(R.id.rv_home_goods), R.id.tv_name);
    }

    /** The coupon rows of the collect dialog. */
    private static List<View> offered() {
        // Only a dialog that is showing and holds the dialog list counts, since other dialogs can
        // stay in the shown list.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.rv_dialog) != null) return rowsWith(d.findViewById(R.id.rv_dialog), R.id.tv_name);
        return List.of();
    }

    @Test
    public void myCouponsSortsTheCouponsIntoFourTabsAndAValidOneGoesToTheCart() {
        int me = newShopper("coupons-tabs@example.com");
        // Three coupon rows are seeded, two unused and one used; the tab labels below expect them
        // split into one valid, one used and one expired, with all three under All.
        ShopServer.addRow("user_coupons", "user_id", me, "coupon_id", 2, "use_status", "0", "created_at", "2025-05-01 10:00:00");
        ShopServer.addRow("user_coupons", "user_id", me, "coupon_id", 1, "use_status", "1", "created_at", "2025-05-02 10:00:00");
        ShopServer.addRow("user_coupons", "user_id", me, "coupon_id", 4, "use_status", "0", "created_at", "2024-04-01 10:00:00");

        MainActivity main = signedIn("coupons-tabs@example.com");
        MyCouponsActivity coupons = openFromMyPage(main, R.id.item_my_coupons);
        View tabs = coupons.findViewById(R.id.tablayout);
        waitFor("the tabs", () -> withText(tabs, "All(3)") != null);
        assertTrue(texts(tabs).containsAll(List.of("Valid(1)", "Used(1)", "This coupon has expired(1)")));
        waitFor("the all page", () -> couponRows(coupons, 0).size() == 3);

        click(tabs, "Valid(1)");
        waitFor("the valid page", () -> couponRows(coupons, 1).size() == 1);
        View valid = couponRows(coupons, 1).get(0);
        assertEquals("Thank-you coupon", text(valid, R.id.tv_name));
        press(valid);
        // Pressing a valid coupon closes the screen and leaves the main pager on item 3.
        assertTrue(coupons.isFinishing());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void withNoCouponsTheCollectDialogCollectsTheHomeOffer() {
        int me = newShopper("coupons-collect@example.com");
        MainActivity main = signedIn("coupons-collect@example.com");
        // The collect dialog offers the home coupon offer, so the test waits for its link to load
        // before opening the screen.
        waitFor("the home coupon offer", () -> Utils.isNotBlank(AppState.couponAdLink));
        MyCouponsActivity coupons = openFromMyPage(main, R.id.item_my_coupons);
        waitFor("the empty state", () -> coupons.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);

        click(coupons.findViewById(R.id.tv_collect), "Collect now");
        waitFor("the offered coupons", () -> offered().size() == 3);
        assertEquals("Boots coupon", text(offered().get(2), R.id.tv_name));
        // The third offered coupon is pressed; afterwards the stub server holds one user coupon
        // row for this shopper, with coupon id 3.
        press(offered().get(2));

        waitFor("the collected coupon", () -> ShopServer.rowsOf("user_coupons", me).size() == 1);
        JsonObject got = ShopServer.rowsOf("user_coupons", me).get(0);
        assertEquals(3, got.get("coupon_id").getAsInt());
        waitFor("the tabs", () -> withText(coupons.findViewById(R.id.tablayout), "Valid(1)") != null);
        // Once a coupon is held, the empty state is hidden again.
        assertEquals(View.GONE, coupons.findViewById(R.id.rl_null).getVisibility());
    }
}

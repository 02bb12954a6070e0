/*
 * Drives the home tab against the shop server. One test checks each section's content and the
 * notice dialog, one taps each kind of ad and checks the intent it starts, and one follows the
 * coupon popup first as a guest and then as a newly signed-in member. The helpers home, names and
 * text are shared with other tests. Each tap is followed by nextStarted, which takes the next
 * queued activity start, so the order of taps and checks must match.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.GenderActivityTest;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.SearchActivity2;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ShopTestCase;
import stubs.server.ShopServer;

/**
 * The tall screen keeps every home section and list row laid out, so withText and names can find
 * them.
 */
@Config(qualifiers = "h2000dp")
public class HomeFragmentTest extends ShopTestCase {

    @Test
    public void homeShowsTheShopsSectionsAndAnAdOpensItsPage() {
        HomeFragment home = home(startMain());
        // The reviews are awaited as the last section to arrive before the other sections are
        // checked.
        waitFor("the reviews", () -> home.binding.vpReviews.getAdapter().getItemCount() > 0);

        // the featured goods, best sellers first
        assertEquals(List.of("Bellamy Classic Pointed Pump", "Aurelle Everyday Block Pump", "Aurelle Satin Stiletto Pump",
                "Corvina Street Ankle Boot"), names(home.binding.rvFashionTrends));
        assertEquals("Welcome gift", home.binding.tvCouponTitle.getText().toString());
        assertEquals("Hot", home.binding.tvHotTitle.getText().toString());
        // The brand block fills in later than the featured goods, so its title is awaited rather
        // than asserted.
        waitFor("the brand block", () -> home.binding.tvBrandTitle.getText().toString().equals("Aurelle"));
        assertEquals(4, home.binding.rvBrand.getAdapter().getItemCount());
        // the children of the first category, and the new goods
        assertNotNull(withText(home.binding.vpClassify, "Stiletto Pumps"));
        waitFor("the new goods", () -> withText(home.binding.vpNew, "Delphine Suede Mule") != null);
        // the notice ticker rolls the public notices; a tap shows the one in view
        TextView notice = (TextView) home.binding.rollView.getCurrentView();
        // Whichever notice is in view is tapped, so the expected content is looked up by its title
        // in the map below.
        tap(notice);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(notice.getText().toString(), text(shown, com.heelscrush.pumps.R.id.tv_title));
        assertEquals(Map.of("Free shipping", "Free standard shipping on orders over 99 USD.", "30-day returns",
                "Not the right fit? Return it within 30 days.").get(notice.getText().toString()), text(shown, com.heelscrush.pumps.R.id.tv_content));
        shown.dismiss();
        assertEquals("Five heels for summer weddings", home.binding.tvNewsCenter.getText().toString());
        // 8 reviews, two to a page
        assertEquals(4, home.binding.vpReviews.getAdapter().getItemCount());

        tap(home.binding.imgHot);
        Intent hot = nextStarted();
        // The hot image opens NSHActivity with the type extra set to Hot.
        assertEquals(NSHActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("Hot", hot.getStringExtra("type"));
    }

    @Test
    public void adTapsOpenWhatTheirTypeSays() {
        HomeFragment home = home(startMain());
        // The click listener on imgFeatured is awaited as well, because the image can show before
        // its ad is bound.
        waitFor("the ads", () -> home.binding.rvRecommend.getAdapter().getItemCount() > 0 && home.binding.imgFeatured.hasOnClickListeners());

        tap(home.binding.imgNew); // type 5: the New page
        assertEquals("New", nextStarted().getStringExtra("type"));
        tap(home.binding.imgBrand); // type 8: the brand of the link
        Intent brand = nextStarted();
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        // A brand link carries the brand id and no isSeries extra; a collection link below sets
        // isSeries to true.
        assertEquals(1, brand.getIntExtra("id", 0));
        assertFalse(brand.hasExtra("isSeries"));
        tap(home.binding.imgFeatured); // type 9: the collection of the link
        Intent series = nextStarted();
        assertEquals(104, series.getIntExtra("id", 0));
        assertTrue(series.getBooleanExtra("isSeries", false));
        tap(home.binding.rvRecommend.getChildAt(0)); // type 3: the search
        assertEquals(SearchActivity2.class.getName(), nextStarted().getComponent().getClassName());
        // The banner page in view is tapped, so the banner's ad of type 7 decides the intent.
        tap(GenderActivityTest.shownPage(home.binding.bannerHome)); // type 7: the Special page
        assertEquals("Special", nextStarted().getStringExtra("type"));
    }

    @Test
    public void couponPopupAsksAGuestToLogInAndLetsAMemberCollect() {
        HomeFragment guest = home(startMain());
        // the tap needs the coupon ad (its title shows) and the coupons it lists
        waitFor("the coupons", () -> guest.binding.tvCouponTitle.getText().toString().equals("Welcome gift") && MainActivity.coupons.size() == 3);
        tap(guest.binding.tvCouponMore);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Please Log in to collect your coupons", text(popup, com.heelscrush.pumps.R.id.tv_content));
        popup.dismiss();

        String email = "home-coupons@example.com";
        // The member is created on the server for this test, and its id is then used to read its
        // coupon rows back.
        int user = ShopServer.newUser(email, "secret99");
        // A fresh startMain gives a new main screen, so the guest's screen and dialog play no
        // further part.
        HomeFragment member = home(signIn(startMain(), email, "secret99"));
        // cashbackEnabled is a static flag of MainActivity that is set once the member's data is
        // loaded.
        waitFor("the member's coupons", () -> MainActivity.cashbackEnabled && member.binding.tvCouponTitle.getText().toString().equals("Welcome gift"));
        tap(member.binding.tvCouponMore);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView coupons = list.findViewById(com.heelscrush.pumps.R.id.rv_dialog);
        assertEquals(3, coupons.getAdapter().getItemCount());
        tap(withText(coupons, "Welcome coupon"));
        // The collected coupon's row changes its button to "Use now", and the server then holds
        // one user_coupons row for this user.
        waitFor("the coupon collected", () -> withText(coupons.getChildAt(0), "Use now") != null);
        assertEquals(1, ShopServer.rowsOf("user_coupons", user).size());
    }

    /** The home tab of the main screen, once its goods have come. */
    public static HomeFragment home(MainActivity main) {
        // The home tab is the first fragment the main screen adds, so it is taken at index 0.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor("the home goods", () -> home.binding.rvFashionTrends.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The names on the goods cards a list shows (its header and footer rows have none). */
    public static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            // Header and footer rows have no tv_name and are skipped, so only goods cards are
            // counted; rows not laid out are missed.
            TextView name = list.getChildAt(k).findViewById(com.heelscrush.pumps.R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    static String text(Dialog dialog, int id) {
        // The view must exist in the dialog and be a TextView, or the call throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

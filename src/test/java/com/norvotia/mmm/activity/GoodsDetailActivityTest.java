/*
 * These Robolectric tests open the goods detail screen from a card on the home tab and check it
 * against the stub `ShopServer`. They cover the price, images, colours, parameters, description,
 * reviews and recommendations. They also cover the specification dialog with its size guide,
 * adding to the cart, buying now, the wishlist heart, collecting a coupon, and the rules for
 * sold-out sizes and signed-out users. `openFromHome` waits until the detail shows the product's
 * title. `openSpecs` returns the dialog that the size selector opens. The two `row` helpers find a
 * size or group row in that dialog, or scroll a list to a position. The server tables "carts",
 * "wishes" and "user_coupons" are read by user id to prove what each action stored.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.CheckUpBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** Job 11: the goods detail screen, opened from a goods card of the home tab. */
public class GoodsDetailActivityTest extends ShopTestCase {

    private static final String PUMP = "Aurelle Satin Stiletto Pump"; // product 1: black, sizes 36-39, size 39 sold out

    /** Screens of earlier tests stay subscribed to the shared bus; the wish and cart events must not reach them. */
    @Before
    public void newBus() {
        freshEventBus();
    }

    @Test
    public void detailShowsTheProductFromTheServer() {
        GoodsDetailActivity detail = openFromHome(startMain(), PUMP);

        // All of these come from the server's data for the product: two banner images, two colours
        // of its group and three parameters.
        assertEquals("$129.00", detail.binding.priceText.getText().toString());
        assertEquals(2, detail.binding.banner.getRealCount());
        assertEquals("Color: Black", detail.binding.colorText.getText().toString());
        assertEquals(2, detail.binding.colorList.getAdapter().getItemCount());
        assertEquals(3, detail.binding.parameterList.getAdapter().getItemCount());
        // The description HTML is loaded into the `WebView` that is the first child of the
        // description layout.
        assertTrue(shadowOf((WebView) detail.binding.webviewLayout.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("Satin upper"));
        // Reviews load later. The preview shows one review while the header counts both.
        waitFor("the reviews preview", () -> detail.binding.allComments.getAdapter().getCount() == 1);
        assertEquals("Reviews (2)", detail.binding.goodsReviewsText.getText().toString());
        waitFor("the recommendations", () -> detail.binding.recommendList.getAdapter().getItemCount() == 4);

        Dialog specs = openSpecs(detail);
        // The size guide link sits on the "Size" group header row of the specification dialog.
        tap(row(specs, "Size").findViewById(R.id.tv_guide));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.wb_guide)).getLastLoadDataWithBaseURL().data.contains("Foot length"));

        // the red one of the same group
        tap(row(detail.binding.colorList, 1));
        // Switching colour reloads the detail, so the colour label is polled until it names red.
        waitFor("the red pump", () -> detail.binding.colorText.getText().toString().equals("Color: Red"));
    }

    @Test
    public void addToCartAddsTheChosenSizeAndCountsIt() {
        // The id returned here keys the server's cart rows for this user.
        int user = ShopServer.newUser("cart-goods@example.com", "secret1");
        MainActivity main = signIn(startMain(), "cart-goods@example.com", "secret1");
        GoodsDetailActivity detail = openFromHome(main, PUMP);

        Dialog specs = openSpecs(detail);
        tap(row(specs, "37"));
        // Choosing a size in the dialog also updates the selector text on the detail screen.
        assertEquals("Size : 37", detail.binding.selectText.getText().toString().trim());
        tap(specs.findViewById(R.id.tv_add_cart));
        waitFor("the cart reply", () -> "Added to cart".equals(latestToast()));

        List<JsonObject> cart = ShopServer.rowsOf("carts", user);
        assertEquals(1, cart.size());
        // Size 37 maps to SKU 102.
        assertEquals("102", cart.get(0).get("sku_id").getAsString());
        // The detail is closed first so the cart tab of the main screen is the one refreshed and
        // shown.
        detail.finish();
        tapTab(main, 3);
        TextView count = main.findViewById(R.id.tv_sub_total);
        // The cart tab's subtotal label counts the single added item.
        waitFor("the cart count", () -> count.getText().toString().equals("Subtotal (1 items)"));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithTheSku() {
        ShopServer.newUser("buy-now@example.com", "secret1");
        GoodsDetailActivity detail = openFromHome(signIn(startMain(), "buy-now@example.com", "secret1"), PUMP);

        Dialog specs = openSpecs(detail);
        tap(row(specs, "38"));
        tap(specs.findViewById(R.id.tv_buy));

        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The SKU chosen in the dialog reaches the order screen as a serialized `CheckUpBean`
        // extra. Size 38 is SKU 103.
        CheckUpBean bean = (CheckUpBean) next.getSerializableExtra("bean");
        assertEquals("103", bean.getItems().get(0).getSku_id());
        ConfirmOrderActivity confirm = open(next);
        // The order screen loads its goods after opening, so the subtotal is polled.
        waitFor("the order's goods", () -> confirm.bind.tvSubTotalMoney.getText().toString().equals("$129.00"));
        assertEquals(1, confirm.bind.rvGoods.getAdapter().getCount());
    }

    @Test
    public void theHeartAddsToAndRemovesFromTheWishlist() {
        int user = ShopServer.newUser("heart@example.com", "secret1");
        GoodsDetailActivity detail = openFromHome(signIn(startMain(), "heart@example.com", "secret1"), PUMP);

        // The heart is a toggle: the first tap adds a wish row, and the second removes it.
        tap(detail.binding.collectImage);
        waitFor("the wish", () -> "Added to your wishlist".equals(latestToast()));
        assertEquals(1, ShopServer.rowsOf("wishes", user).size());
        tap(detail.binding.collectImage);
        waitFor("the wish removed", () -> "Removed from your wishlist".equals(latestToast()));
        assertTrue(ShopServer.rowsOf("wishes", user).isEmpty());
    }

    @Test
    public void aCouponIsCollectedFromTheDetail() {
        int user = ShopServer.newUser("coupon-goods@example.com", "secret1");
        MainActivity main = signIn(startMain(), "coupon-goods@example.com", "secret1");
        // The detail is opened only after the home tab has filled `MainActivity.coupons` with its
        // three coupons.
        waitFor("the home tab's coupons", () -> MainActivity.coupons.size() == 3);
        GoodsDetailActivity detail = openFromHome(main, PUMP);

        assertEquals(View.VISIBLE, detail.binding.couponLayout.getVisibility());
        tap(row(detail.binding.couponList, 0));
        // Collecting the first coupon takes it off the detail's list, leaving two.
        waitFor("the coupon", () -> detail.binding.couponList.getAdapter().getItemCount() == 2);
        assertEquals(1, ShopServer.rowsOf("user_coupons", user).size());
    }

    @Test
    public void aColourWithoutReviewsShowsNoneOfTheOtherColoursReviews() {
        GoodsDetailActivity detail = openFromHome(startMain(), PUMP);
        waitFor("the reviews preview", () -> detail.binding.allComments.getAdapter().getCount() == 1);

        // the red one of the same group has no reviews
        tap(row(detail.binding.colorList, 1));
        waitFor("the red pump", () -> detail.binding.colorText.getText().toString().equals("Color: Red"));
        // The red pump must not reuse the black one's review preview: the adapter is empty, and
        // the count header and the ratings are hidden.
        assertEquals(0, detail.binding.allComments.getAdapter().getCount());
        assertEquals(View.GONE, detail.binding.goodsReviewsText.getVisibility());
        assertEquals(View.GONE, detail.binding.conRatings.getVisibility());
    }

    // ---- rules ----

    @Test
    public void aSizeWithoutStockIsNotAddedAndNoSizeOpensTheChoice() {
        int user = ShopServer.newUser("no-stock@example.com", "secret1");
        GoodsDetailActivity detail = openFromHome(signIn(startMain(), "no-stock@example.com", "secret1"), PUMP);

        // Adding to the cart with no size chosen shows a prompt and opens the specification dialog
        // itself.
        tap(detail.binding.addCartText);
        assertEquals("Please select the specification", latestToast());
        Dialog specs = ShadowDialog.getLatestDialog();
        assertTrue(specs.isShowing());

        // Size 39 has no stock, so the server refuses the cart request and no cart row is written.
        tap(row(specs, "39"));
        tap(specs.findViewById(R.id.tv_add_cart));
        // `String.valueOf` keeps the poll from throwing before any toast exists.
        waitFor("the stock reply", () -> String.valueOf(latestToast()).contains("stock"));
        assertTrue(ShopServer.rowsOf("carts", user).isEmpty());
    }

    @Test
    public void signedOutTheHeartAsksForLogin() {
        GoodsDetailActivity detail = openFromHome(startMain(), PUMP);
        tap(detail.binding.collectImage);
        // Signed out, the heart sends the user to login instead of calling the wish service.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Taps the home tab's goods card with this name and returns the detail screen it opens, loaded. */
    static GoodsDetailActivity openFromHome(MainActivity main, String name) {
        RecyclerView goods = main.findViewById(R.id.rv_fashion_trends);
        // Waits until the list has an adapter and at least one laid-out card.
        waitFor("the home goods", () -> goods.getAdapter() != null && goods.getChildCount() > 0);
        // Only cards that are laid out are searched, so a name further down the list ends in the
        // `AssertionError` below.
        for (int k = 0; k < goods.getChildCount(); k++) {
            View card = goods.getChildAt(k);
            if (name.equals(((TextView) card.findViewById(R.id.tv_name)).getText().toString())) {
                tap(card);
                GoodsDetailActivity detail = open(nextStarted());
                // The detail fills in its title after loading, so the title matching the card's
                // name marks it as loaded.
                waitFor("the detail", () -> name.equals(detail.binding.goodsTitleText.getText().toString()));
                return detail;
            }
        }
        throw new AssertionError("no home card " + name);
    }

    static Dialog openSpecs(GoodsDetailActivity detail) {
        tap(detail.binding.selectText);
        Dialog d = ShadowDialog.getLatestDialog();
        // The selector must show the dialog at once, and `getLatestDialog` is trusted only after
        // that check.
        assertTrue(d.isShowing());
        return d;
    }

    /** The row of the specification dialog showing this size (a spec) or group name (a header). */
    static View row(Dialog specs, String text) {
        RecyclerView list = specs.findViewById(R.id.rv_specification);
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View r = row(list, k);
            // A size row returns its inner spec view, which takes the tap; a group header returns
            // the whole row. Sizes are matched before group names.
            if (text.equals(((TextView) r.findViewById(R.id.tv_par)).getText().toString())) return r.findViewById(R.id.rl_spec);
            if (text.equals(((TextView) r.findViewById(R.id.tv_group_name)).getText().toString())) return r;
        }
        throw new AssertionError("no row " + text);
    }

    /** The row at this position of a list, scrolled to as a user would. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then running the main looper makes the list lay out the row, so its view
        // holder exists. It is still null if the position was never bound, which the assert
        // reports.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}

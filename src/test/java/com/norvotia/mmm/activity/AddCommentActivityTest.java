/*
 * Robolectric tests for writing a product review from a received order. reviewScreen takes a
 * seeded order through payment, shipping and receipt on the stub server, opens My orders and taps
 * the order's Review action. addPhoto fakes a gallery pick and touchStars fakes a finger on the
 * rating bar. One test submits a full review and finds it both in the stored reviews row and on
 * the product page. The other checks that a missing photo or a zero rating is refused, nothing is
 * stored and the screen stays open.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.Billing;
import stubs.server.ShopServer;

public class AddCommentActivityTest extends OrderTestCase {

    /** Signs in as a shopper with a received order of this sku and opens its review from My orders. */
    private static AddCommentActivity reviewScreen(int me, String email, String sku) {
        // Creates an order for the sku and returns its number, which the next three calls use.
        String no = ShopServer.newOrder(me, sku);
        Billing.markPaid(no);
        // The tracking code is built from the sku, so each test's shipment differs.
        ShopServer.ship(no, "DemoPost", "DP55" + sku + "US");
        ShopServer.receive(no);
        MyOrderActivity orders = openFromMyPage(signedIn(email), R.id.item_my_orders);
        // Index 0 picks the first tab of My orders; the order must be the only row there before
        // its Review action is clicked.
        waitFor("the order", () -> orderRows(orders, 0).size() == 1);
        click(orderRows(orders, 0).get(0), "Review");
        AddCommentActivity comment = open(nextStarted());
        // A non-empty product name means the review screen has loaded the product, so callers can
        // assert on it at once.
        waitFor("the product", () -> text(comment.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return comment;
    }

    /** Taps the add cell, picks "Choose from gallery" and returns a photo from the gallery. */
    private static void addPhoto(AddCommentActivity comment) throws IOException {
        // The permission is granted before the tap, so choosing the gallery does not stop at a
        // runtime-permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        GridView grid = comment.findViewById(R.id.gv_pic);
        // The last grid cell is the add cell. The count is kept so the wait below can look for
        // exactly one more cell.
        int cells = grid.getAdapter().getCount();
        press(grid.getAdapter().getView(cells - 1, null, grid));
        click(dialogWith("Choose from gallery"), "Choose from gallery");
        File photo = new File(comment.getCacheDir(), "picked.png");
        // A real 40 by 30 PNG is written, so the picked URI points at a file that decodes as an
        // image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery choice must have started an ACTION_PICK for a result.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The same intent is handed back with the photo's file URI, so the result matches the
        // request the screen made.
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid grows by one only after the photo has been processed, as the wait's label
        // names, the upload.
        waitFor("the uploaded photo", () -> grid.getAdapter().getCount() == cells + 1);
    }

    /** Touches the rating bar at this fraction of its width, as a finger does. */
    private static void touchStars(AddCommentActivity comment, float fraction) {
        SimpleRatingBar bar = comment.findViewById(R.id.srb_add_comment);
        // Both events share one down time, and the up is stamped 50 ms later, as a short tap would
        // be.
        long t = SystemClock.uptimeMillis();
        // x is the given fraction of the bar's width, and y is its vertical middle, so only the
        // fraction decides the rating.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void reviewWithStarsTextAndPhotoShowsInTheProductsReviews() throws IOException {
        int me = newShopper("review-photo@example.com");
        AddCommentActivity comment = reviewScreen(me, "review-photo@example.com", "603");
        assertEquals("Delphine Suede Mule", text(comment.getWindow().getDecorView(), R.id.tv_name));
        addPhoto(comment);
        // A touch at 0.7 of the width is expected to give the score of 4 asserted below.
        touchStars(comment, 0.7f);
        ((EditText) comment.findViewById(R.id.et_content)).setText("Soft suede, true to size.");
        press(comment.findViewById(R.id.tv_submit));
        // A sent review finishes the screen, so isFinishing is the sign the request succeeded.
        waitFor("the review to be sent", comment::isFinishing);
        waitFor("the toast", () -> "Thank you for your review".equals(latestToast()));
        JsonObject review = ShopServer.rowsOf("reviews", me).get(0);
        assertEquals(4, review.get("score").getAsInt());
        // The one uploaded photo must be stored with the review.
        assertEquals(1, review.getAsJsonArray("comment_images").size());

        // A push-style launch of the guiding screen with firebase_data set to product_6. The
        // screen it starts next is the product detail page opened below.
        Intent push = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), com.zalteno.UserGuidingActivity.class)
                .putExtra("firebase_data", "product_6");
        open(push);
        GoodsDetailActivity goods = open(nextStarted());
        ListView reviews = goods.findViewById(R.id.gv_ratings);
        // The adapter is null until the reviews load, so both conditions are needed to avoid a
        // null dereference.
        waitFor("the product's reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getCount() > 0);
        // Position 0 is expected to hold the review just written.
        View latest = reviews.getAdapter().getView(0, null, reviews);
        assertEquals("Soft suede, true to size.", text(latest, R.id.tv_content));
        assertEquals(1, ((GridView) latest.findViewById(R.id.gv_pic)).getAdapter().getCount());
    }

    @Test
    public void aReviewWithoutPhotoOrStarsIsNotSent() throws IOException {
        int me = newShopper("review-rules@example.com");
        AddCommentActivity comment = reviewScreen(me, "review-rules@example.com", "604");
        ((EditText) comment.findViewById(R.id.et_content)).setText("Nice heel.");
        press(comment.findViewById(R.id.tv_submit));
        // With no photo, submitting is refused first, even though text is present.
        waitFor("the photo refusal", () -> "Please select a picture".equals(latestToast()));

        addPhoto(comment);
        // A touch at the left edge leaves no stars, so the photo check now passes and the rating
        // check refuses.
        touchStars(comment, 0f);
        press(comment.findViewById(R.id.tv_submit));
        waitFor("the rating refusal", () -> "Please give a rating".equals(latestToast()));
        assertTrue(ShopServer.rowsOf("reviews", me).isEmpty());
        // Refused submissions leave the screen open for another try.
        assertFalse(comment.isFinishing());
    }
}

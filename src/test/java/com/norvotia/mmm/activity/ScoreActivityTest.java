/*
 * Opens a product's full reviews from its detail page, checks the rating header and the review
 * rows, then applies a star filter. The header is row 0 of the list and carries the total and
 * per-star counts. Each review row below it shows its text, a photo grid that is hidden when the
 * review has no photos, and the shop's reply.
 */
package com.norvotia.mmm.activity;

import static com.norvotia.mmm.activity.GoodsDetailActivityTest.openFromHome;
import static com.norvotia.mmm.activity.GoodsDetailActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Test;

import app.ShopTestCase;

/** Job 12: all ratings and reviews of a product, by stars, with their photos and the shop's reply. */
public class ScoreActivityTest extends ShopTestCase {

    @Test
    public void reviewsAreShownByStarsWithPhotosAndReply() {
        GoodsDetailActivity detail = openFromHome(startMain(), "Bellamy Classic Pointed Pump");
        waitFor("the reviews preview", () -> detail.binding.allComments.getAdapter().getCount() == 1);
        tap(detail.binding.viewAllText);
        ScoreActivity score = open(nextStarted());

        RecyclerView list = score.binding.scoreRecycler;
        // More than one item means the header and at least one review have loaded.
        waitFor("the five-star reviews", () -> list.getAdapter().getItemCount() > 1);
        View header = row(list, 0);
        // Two reviews in all: one of five stars, one of three, and none of four.
        assertEquals("All (2)", text(header, R.id.tv_all));
        assertEquals("1", text(header, R.id.tv_type5));
        assertEquals("1", text(header, R.id.tv_type3));
        assertEquals("0", text(header, R.id.tv_type4));
        View review = row(list, 1);
        assertEquals("A true classic. Worth every cent.", text(review, R.id.tv_content));
        assertEquals(View.VISIBLE, review.findViewById(R.id.gv_pic).getVisibility());
        assertEquals(1, ((android.widget.GridView) review.findViewById(R.id.gv_pic)).getAdapter().getCount());
        // The shop name and "Reply: " run together with no space between them in the shown text.
        assertEquals("Heels CrushReply: We are glad you love them.", text(review, R.id.tv_reply_content));

        tap(row(header.findViewById(R.id.rv_type), 2)); // the three-star filter
        // Filtering replaces the review at row 1, so the test waits for the three-star text to
        // appear there.
        waitFor("the three-star review", () -> "Pretty, but the heel is higher than I expected.".equals(text(row(list, 1), R.id.tv_content)));
        // The three-star review has no photos, so its grid is gone rather than shown empty.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.gv_pic).getVisibility());
    }

    /**
     * The view with this id must exist under root and be a TextView; otherwise a
     * NullPointerException or ClassCastException fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

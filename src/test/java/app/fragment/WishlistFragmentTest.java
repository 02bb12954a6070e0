/*
 * Robolectric tests that sign a seeded shopper in, open the wishlist tab of the main screen and
 * drive its RecyclerView against the stub shop server. Each test seeds wish rows with userWishing
 * and reaches the list through openWishlist. It then polls with waitFor until the adapter count or
 * the server's rows reach the expected value before it asserts, because both load asynchronously.
 * row scrolls a position into view and drains the main looper so its view holder exists, and text
 * reads a TextView inside that row.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.SearchActivity2Test;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** Job 13: the wishlist tab. */
public class WishlistFragmentTest extends ShopTestCase {

    /** Screens of earlier tests stay subscribed to the shared bus; the wish and cart events must not reach them. */
    @Before
    public void newBus() {
        freshEventBus();
    }

    @Test
    public void theTabListsTheWishesAndRemovesOne() {
        // Two wishes, seeded in argument order; the user id is kept so the server's wish rows can
        // be read after the delete.
        int user = userWishing("wishes13@example.com", 3, 6);
        RecyclerView list = openWishlist("wishes13@example.com");
        // The adapter starts empty and fills only after the wishlist request returns, so asserting
        // before this wait would see zero rows.
        waitFor("the wishlist", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Delphine Suede Mule", text(row(list, 0), R.id.tv_name));
        assertEquals("$59.00", text(row(list, 0), R.id.tv_money));
        assertEquals("Aurelle Everyday Block Pump", text(row(list, 1), R.id.tv_name));

        // The delete reaches the server and the list at different moments, so the next two waits
        // check each separately.
        tap(row(list, 0).findViewById(R.id.img_delete));
        waitFor("the removal", () -> ShopServer.rowsOf("wishes", user).size() == 1);
        // After the server row is gone, the adapter must also drop the row, leaving the other wish
        // alone at position 0.
        waitFor("the shorter list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Aurelle Everyday Block Pump", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void removingTheLastWishShowsSuggestions() {
        int user = userWishing("last-wish@example.com", 7);
        RecyclerView list = openWishlist("last-wish@example.com");
        // One wish only, so deleting it empties the wishlist and exercises the empty-list path.
        waitFor("the wishlist", () -> list.getAdapter().getItemCount() == 1);

        tap(row(list, 0).findViewById(R.id.img_delete));
        waitFor("the removal", () -> ShopServer.rowsOf("wishes", user).isEmpty());
        waitFor("the suggestions", () -> list.getAdapter().getItemCount() == 7); // the header and six goods
        // Position 0 is the suggestions header, identified by its go-browsing view; the goods
        // start at position 1.
        assertTrue(row(list, 0).findViewById(R.id.tv_go_browsing) != null);
        assertEquals("Bellamy Classic Pointed Pump", text(row(list, 1), R.id.tv_name));

        // A wish added again and removed: the suggestions come back under the one header.
        ShopServer.addRow("wishes", "user_id", user, "product_id", 7, "created_at", "2025-06-02 10:00:00");
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // The pull-to-refresh reloads from the server, so the single re-added wish replaces the
        // suggestions.
        waitFor("the wish again", () -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.img_delete));
        // A count of 7 again, rather than a larger count, shows the earlier header and goods were
        // not kept beside the new ones.
        waitFor("the suggestions again", () -> list.getAdapter().getItemCount() == 7);
        assertTrue(row(list, 0).findViewById(R.id.tv_go_browsing) != null);
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageWhereTheListStands() {
        // Twelve wish rows (product ids may repeat, each a separate row), more than the ten the
        // first page is expected to hold.
        userWishing("wishes-pages@example.com", 1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 2, 3);
        RecyclerView list = openWishlist("wishes-pages@example.com");
        waitFor("the first page", () -> SearchActivity2Test.goods(list) == 10);

        // Reaching the end of the list triggers the request for the next page; the two remaining
        // goods bring the count from 10 to 12.
        SearchActivity2Test.scrollToEnd(list);
        waitFor("the second page", () -> SearchActivity2Test.goods(list) == 12);
        // A first visible position above 0 shows the appended page did not reset the list to the
        // top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The footer returns to Normal once the extra page is in.
        assertEquals(LoadingFooter.LoadingState.Normal, LoadingFooterHelper.getFooterViewState(list));
    }

    /**
     * Creates a user with password secret1, which openWishlist signs in with, and adds one wishes
     * row per product id in argument order. Each row's created_at is built from its position.
     * Returns the new user id.
     */
    private static int userWishing(String email, int... productIds) {
        int user = ShopServer.newUser(email, "secret1");
        for (int k = 0; k < productIds.length; k++)
            ShopServer.addRow("wishes", "user_id", user, "product_id", productIds[k], "created_at", "2025-06-0" + (k + 1) + " 10:00:00");
        return user;
    }

    /** Signs in and opens the wishlist tab; returns its list. */
    private static RecyclerView openWishlist(String email) {
        MainActivity main = signIn(startMain(), email, "secret1");
        // Tab index 2 is the one whose fragment the loop below looks for.
        tapTab(main, 2);
        // The fragment is found by type among everything the manager holds, since the tab gives no
        // direct handle to it.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WishlistFragment) return ((WishlistFragment) f).binding.wishRecycler;
        // Reached only when no WishlistFragment is attached after the tab tap.
        throw new AssertionError("no wishlist tab");
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only for a laid-out position, so the list is scrolled there and the
        // looper drained. Without this, findViewHolderForAdapterPosition would return null and
        // itemView would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Precondition: id names a TextView under root, otherwise the cast or getText fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the cart tab against cart rows held by the shop server. The first test changes quantities,
 * selection and deletion, and traces the total after each step. The second checks the floor on
 * quantity and the refusal to check out an empty selection. The server's rows are read back after
 * each change to confirm that the tab sent it.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.entity.CheckUpBean;

import org.junit.Test;

import java.util.List;

import app.CheckoutTestCase;
import stubs.server.ShopServer;

/** Job 14: the cart tab. */
public class ShoppingCartFragmentTest extends CheckoutTestCase {

    @Test
    public void cartChangesItsItemsAndChecksOutTheSelected() {
        int user = userWithCart("cart14@example.com", 302, 402);
        // A third item that is not selected; it counts in the subtotal's item count but not in the
        // total.
        ShopServer.addRow("carts", "user_id", user, "sku_id", 203, "num", 1, "is_select", "0", "created_at", "2025-06-01 10:02:00");
        ShoppingCartFragment cart = openCart("cart14@example.com");
        waitFor("the cart", () -> cart.cartList.size() == 3);
        // The two selected items come to $188.00, and the row below counts all three items.
        assertEquals("$188.00", money(cart));
        assertEquals("Subtotal (3 items)", ((TextView) cart.getView().findViewById(R.id.tv_sub_total)).getText().toString());

        tap(row(cart, 0).findViewById(R.id.img_add));
        // One more of sku 302 raises the total by 277 − 188 = 89, its unit price, and its server
        // row then holds num 2.
        waitFor("the new total", () -> money(cart).equals("$277.00"));
        assertEquals(2, cartRow(user, 302).get("num").getAsInt());

        tap(cart.binding.imgClickSelect);
        // Selecting all adds sku 203 at 406 − 277 = 129.
        waitFor("all selected", () -> money(cart).equals("$406.00"));
        assertEquals("1", cartRow(user, 203).get("is_select").getAsString());

        tap(row(cart, 1).findViewById(R.id.con));
        // Unselecting the second row takes off its 406 − 307 = 99.
        waitFor("the second unselected", () -> money(cart).equals("$307.00"));
        tap(row(cart, 0).findViewById(R.id.img_delete));
        waitFor("the deletion", () -> ShopServer.rowsOf("carts", user).size() == 2);
        // Deleting the first row removes its 2 × 89 = 178, which leaves the unselected 99 out and
        // $129.00, the price of sku 203.
        waitFor("the total of what is left", () -> money(cart).equals("$129.00"));

        tap(cart.binding.tvPay);
        // Only the selected item is passed to checkout, so the bean holds sku 203 alone.
        CheckUpBean bean = (CheckUpBean) nextStarted().getSerializableExtra("bean");
        assertEquals(1, bean.getItems().size());
        assertEquals("203", bean.getItems().get(0).getSku_id());
    }

    @Test
    public void quantityStaysAtLeastOneAndNothingSelectedIsNotCheckedOut() {
        int user = userWithCart("cart14b@example.com", 303);
        ShoppingCartFragment cart = openCart("cart14b@example.com");
        waitFor("the cart", () -> cart.cartList.size() == 1);

        // At quantity 1, subtracting is refused with a toast, and the server row keeps num 1.
        tap(row(cart, 0).findViewById(R.id.img_sub));
        assertEquals("The quantity cannot be less than 1", latestToast());
        assertEquals(1, cartRow(user, 303).get("num").getAsInt());

        tap(row(cart, 0).findViewById(R.id.con));
        // Both the server flag and the $0.00 total are awaited, so pay is tapped only after the
        // unselection has been applied.
        waitFor("the item unselected", () -> cartRow(user, 303).get("is_select").getAsString().equals("0") && money(cart).equals("$0.00"));
        tap(cart.binding.tvPay);
        // With nothing selected, pay shows a toast instead of starting checkout.
        assertEquals("Please select at least one item", latestToast());
    }

    // ---- helpers ----

    /** Signs the user in and taps the cart tab; returns the cart fragment. */
    static ShoppingCartFragment openCart(String email) {
        // The cart tab is at index 3, and the fragment is then found by its type.
        MainActivity main = startSignedIn(email);
        tapTab(main, 3);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ShoppingCartFragment) return (ShoppingCartFragment) f;
        throw new AssertionError("no cart tab");
    }

    static String money(ShoppingCartFragment cart) {
        return cart.binding.tvMoney.getText().toString();
    }

    /** The row view of the cart list at this position, as the list shows it. */
    static View row(ShoppingCartFragment cart, int position) {
        ListView list = cart.getView().findViewById(R.id.lv_shopping_cart);
        // Calling getView with no view to reuse gives a new row for this position, even if the
        // list has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    static JsonObject cartRow(int user, int sku) {
        List<JsonObject> rows = ShopServer.rowsOf("carts", user);
        // The row is matched by sku among the user's cart rows, and the error names all the rows
        // when none matches.
        for (JsonObject c : rows) if (c.get("sku_id").getAsInt() == sku) return c;
        throw new AssertionError("no cart row for sku " + sku + " in " + rows);
    }
}

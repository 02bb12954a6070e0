package app;

import com.norvotia.mmm.activity.MainActivity;

import app.common.AppState;
import stubs.server.ShopServer;

/**
 * Steps the cart, checkout, coupon, payment-result and address tests share: a user of the test's
 * own with a cart and an address, signed in from the start.
 */
public abstract class CheckoutTestCase extends ShopTestCase {

    /** A new user whose cart holds one selected item of each sku (quantity 1); returns its id. */
    protected static int userWithCart(String email, int... skus) {
        int user = ShopServer.newUser(email, "secret17");
        for (int sku : skus)
            ShopServer.addRow("carts", "user_id", user, "sku_id", sku, "num", 1, "is_select", "1", "created_at", "2025-06-01 10:00:00");
        return user;
    }

    /** Gives the user a default shipping address in Los Angeles, California. */
    protected static void addAddress(int user) {
        ShopServer.addRow("addresses", "user_id", user, "first_name", "Test", "last_name", "User", "country_id", 1, "state_id", 1,
                "city", "Los Angeles", "address", "1 Test Street", "post_code", "90001", "phone", "5550100", "is_default", "1");
    }

    /** Starts the app with no one signed in (a token an earlier test left in memory is dropped) and signs in. */
    protected static MainActivity startSignedIn(String email) {
        AppState.accessToken = "";
        return signIn(startMain(), email, "secret17");
    }
}

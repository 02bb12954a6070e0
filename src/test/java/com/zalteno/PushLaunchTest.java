package com.zalteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.BrandListActivity;
import com.norvotia.mmm.activity.GenderActivity;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.NewsDetailActivity;
import com.norvotia.mmm.activity.NewsListActivity;
import com.norvotia.mmm.activity.SearchActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ShopTestCase;
import app.common.ApiUrls;
import app.common.AppState;
import stubs.server.ShopServer;

/** Job N1: a tapped notification opens the launcher with push data, and the launcher opens the screen it names. */
public class PushLaunchTest extends ShopTestCase {

    @Before
    public void newProcess() {
        freshEventBus();
    }

    @Test
    public void eachPushTypeOpensItsScreenWithTheServersData() {
        Object[][] pushes = {
                {"product_5", GoodsDetailActivity.class, "Delphine Strappy Sandal"},
                {"brand_2", BrandDetailActivity.class, "Bellamy Classic Pointed Pump"},
                {"collection_104", BrandDetailActivity.class, "Corvina Suede Knee Boot"},
                {"brandlist", BrandListActivity.class, "Corvina"},
                {"men", GenderActivity.class, "Corvina Cuban Heel Boot"},
                {"women", GenderActivity.class, "Bellamy Classic Pointed Pump"},
                {"special", NSHActivity.class, "Corvina Suede Knee Boot"},
                {"newarrival", NSHActivity.class, "Delphine Suede Mule"},
                {"hot", NSHActivity.class, "Aurelle Everyday Block Pump"},
                {"news", NewsListActivity.class, "How to walk in high heels"},
                {"news-detail_2", NewsDetailActivity.class, "Five heels for summer weddings"},
                {"search_Mule", SearchActivity2.class, "Delphine Suede Mule"},
        };
        for (Object[] push : pushes) {
            Intent target = push((String) push[0]);
            assertEquals((String) push[0], ((Class<?>) push[1]).getName(), target.getComponent().getClassName());
            Activity screen = open(target);
            waitFor(push[0] + " showing " + push[2], () -> withText(screen.getWindow().getDecorView(), (String) push[2]) != null);
        }
    }

    @Test
    public void signedInPushesOpenTheCouponsAndTheShoppersOrderAndGoHome() {
        int user = ShopServer.newUser("push-order@example.com", "secret123");
        ShopServer.addRow("addresses", "user_id", user, "first_name", "Ada", "last_name", "Moss", "country_id", 1, "state_id", 1,
                "city", "Austin", "address", "9 Elm Street", "post_code", "73301", "phone", "5125550111", "is_default", "1");
        String orderNo = ShopServer.newOrder(user, "502");
        String orderId = ShopServer.rowsOf("orders", user).get(0).get("id").getAsString();
        MainActivity main = signIn(startMain(), "push-order@example.com", "secret123");

        Activity coupons = open(push("collect-coupons_1"));
        waitFor("the coupons", () -> withText(coupons.getWindow().getDecorView(), "Welcome coupon") != null);
        Activity order = open(push("order_" + orderId + "_push-order@example.com"));
        String number = order.getString(R.string.order_number) + orderNo;
        waitFor("the order", () -> withText(order.getWindow().getDecorView(), number) != null);

        tapTab(main, 1);
        assertNull(push("home"));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Types the app does not know, and ids that are no numbers, open nothing. */
    @Test
    public void pushesNamingNoScreenOpenNothing() {
        assertNull(push("flash-sale_3"));
        assertNull(push("product_red-pump"));
    }

    @Test
    public void anOrderPushForAnotherAccountOpensNothing() {
        signIn(startMain(), "demo@example.com", "demo1234");

        assertNull(push("order_4_friend@example.com"));
    }

    /** Coupons and orders need a signed-in shopper: signed out, their pushes open nothing. */
    @Test
    public void couponAndOrderPushesOpenNothingSignedOut() {
        assertNull(push("collect-coupons_1"));
        assertNull(push("order_1_demo@example.com"));
    }

    /**
     * Without Play services (as under Robolectric) the launcher routes by itself: a deep link, and a
     * push of type and action alone (the action passed on as "fcm"), open the main screen; the tip
     * about the missing services shows once.
     */
    @Test
    public void withoutPlayServicesADeepLinkAndAPushOpenTheMainScreen() {
        UserGuidingActivity link = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/goods?id=5")));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(link.isFinishing());

        launch(new Intent(Intent.ACTION_MAIN).putExtra("type", "order").putExtra(AppState.actionKey, AppState.messageKey));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(AppState.messageKey, main.getStringExtra("fcm"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertEquals(link.getString(R.string.app_no_google_service_tip), latestToast());
    }

    /** When the local domain does not resolve, the launcher asks for the online one and opens the main screen after the reply. */
    @Test
    public void withoutTheLocalDomainTheLauncherStillOpensTheMainScreen() {
        String local = ApiUrls.baseUrl;
        ApiUrls.baseUrl = "http://shop.invalid";
        try {
            UserGuidingActivity splash = launch(new Intent(Intent.ACTION_MAIN));
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            ApiUrls.baseUrl = local;
        }
    }

    /** Launches the app as a tapped notification does and returns what it started (null for nothing). */
    static Intent push(String data) {
        UserGuidingActivity splash = launch(new Intent(Intent.ACTION_MAIN).putExtra(AppState.firebaseDataKey, data));
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static UserGuidingActivity launch(Intent intent) {
        try {
            Thread.sleep(510); // the app drops a start within 500 ms of the last one
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the app started before
        return Robolectric.buildActivity(UserGuidingActivity.class, intent).setup().get();
    }
}

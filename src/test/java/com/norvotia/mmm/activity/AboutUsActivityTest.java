/*
 * Robolectric tests for the pages reached from tab 4 of the main screen: the about page filled
 * from the stub server, the policy list whose rows open web pages, and the promotion and contact
 * pages for a signed-in shopper. Each test taps a menu item, takes the started intent with
 * nextStarted and opens it with open. It then waits for loaded text before asserting. WebView
 * content is read through Robolectric's shadow: the data passed to loadDataWithBaseURL for pages
 * the app renders from HTML, and the last loaded URL for the contact page.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** About us, the policy pages, the promotion pages and the contact page. */
public class AboutUsActivityTest extends ShopTestCase {

    @Before
    public void newProcess() {
        // Each test gets a new event bus, so screens left from earlier tests do not receive this
        // test's events.
        freshEventBus();
    }

    @Test
    public void aboutUsShowsThePageTheShopAndItsMap() {
        MainActivity main = startMain();
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_about_us));
        AboutUsActivity about = open(nextStarted());

        // The description is compared after trim, so surrounding whitespace in the loaded text
        // does not keep the wait from ending.
        waitFor("the about page", () -> text(about, R.id.tv_des).trim().equals("Heels Crush sells heels from independent makers since 2015."));
        assertEquals("About us", text(about, R.id.tv_second_title));
        waitFor("the shop", () -> "200 Fifth Avenue, New York, NY 10010, USA".equals(text(about, R.id.tv_address)));
        assertEquals("Mon-Fri 9:00-18:00 (EST)", text(about, R.id.tv_service_time));
        assertEquals("+1 212 555 0199", text(about, R.id.tv_service_phone));
        // The map is not a loaded URL but HTML handed to the WebView. The check looks for the
        // embed address inside that HTML.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("https://www.google.com/maps/embed?origin=mfe&pb=!1m2!2m1!1s40.7411,-73.9897"));
    }

    @Test
    public void policyListOpensEachPageInTheWebView() {
        MainActivity main = startMain();
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_policy));
        PolicyTermsActivity policy = open(nextStarted());
        ListView list = policy.findViewById(R.id.lv_about);
        // The seven policy titles arrive from the server, so the count is polled before rows are
        // read.
        waitFor("the policy pages", () -> list.getAdapter().getCount() == 7);
        List<String> titles = new ArrayList<>();
        // getView with a null convertView inflates a new row for each position, so titles are read
        // even for rows not on screen.
        for (int k = 0; k < 7; k++) titles.add(((TextView) list.getAdapter().getView(k, null, list).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("Why shop with us", "Payment methods", "Shipping", "Returns", "Our guarantee",
                "Terms of service", "Privacy policy"), titles);

        View privacy = withText(list, "Privacy policy");
        // Waits out the guard before the item click, so the click is not dropped as too close to
        // the earlier tap.
        sleepPastDoubleTapGuard();
        // The row view's own position in the list is passed, with id 0, as a real tap on that row
        // would report.
        list.performItemClick(privacy, list.getPositionForView(privacy), 0);
        WebviewUrlActivity page = open(nextStarted());
        assertEquals("Privacy policy", title(page));
        assertTrue(html(page).contains("We keep your data only to run your orders."));
    }

    @Test
    public void promotionPagesAndTheContactPageForASignedInUser() {
        // The promotion pages are opened signed in, so the user must exist on the stub server
        // first.
        ShopServer.newUser("h20.promo@example.com", "promo1234");
        MainActivity main = signIn(startMain(), "h20.promo@example.com", "promo1234");
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_cashback_promotion));
        WebviewUrlActivity cashback = open(nextStarted());
        waitFor("the cashback page", () -> "Cashback".equals(title(cashback)));
        assertTrue(html(cashback).contains("Get 5% of every order back in your wallet"));

        // The main screen stays usable after the cashback page opened, so the next item is tapped
        // on it directly.
        tap(main.findViewById(R.id.item_referral_promotion));
        WebviewUrlActivity referral = open(nextStarted());
        waitFor("the referral page", () -> "Invite friends".equals(title(referral)));
        assertTrue(html(referral).contains("Earn 3% of your friends' orders"));

        tap(main.findViewById(R.id.item_contact));
        WebviewUrlActivity contact = open(nextStarted());
        // The contact page is checked by the URL it loads, not by HTML data as the promotion pages
        // are.
        assertEquals("Contact us", title(contact));
        // the site's default_domain (this server) before the contact path, as the app builds it
        assertEquals(server.baseUrl().replace("http://", "https://") + "/mobile/contactUs",
                shadowOf((WebView) contact.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The title lives in the TitleBarLayout's own title view, not in a plain TextView with an id.
     */
    private static String title(Activity screen) {
        return ((TitleBarLayout) screen.findViewById(R.id.rl_title)).getTvTitle().getText().toString();
    }

    private static String html(WebviewUrlActivity page) {
        // Precondition: the WebView has been given data through loadDataWithBaseURL, otherwise
        // there is no last load to read .data from.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    private static void sleepPastDoubleTapGuard() {
        // Sleeps 510 ms of real time, because the guard the name refers to is based on elapsed
        // time and not on the looper.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the click go out too early.
            throw new AssertionError(e);
        }
        // Drains whatever became due on the main looper during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the sign-in screen, reached through the main screen's gated tab, and checks each outcome
 * three ways: the stored token, the stub server's record of the request and the toasts shown. A
 * good sign-in stores a bearer token and lets tab 2 stay selected. Refused attempts leave the
 * token empty and the screen open. openLogin reaches the screen by tapping tab 2 while signed out,
 * then waits for the captcha key to load, because both failing tests fill the code field against
 * that key.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.heelscrush.pumps.R;

import app.ShopTestCase;
import app.common.PrefStore;
import stubs.server.ShopServer;

public class LoginActivityTest extends ShopTestCase {

    @Test
    public void signInKeepsTheTokenAndOpensTheGatedTab() {
        MainActivity main = signIn(startMain(), "demo@example.com", "demo1234");

        // A stored value starting with "Bearer " marks the sign-in as accepted before the tab is
        // tried.
        assertTrue(PrefStore.getToken(RuntimeEnvironment.getApplication()).startsWith("Bearer "));
        tapTab(main, 2);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.heelscrush.pumps.R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void thePasswordTravelsInTheBodyNotInTheAddress() {
        signIn(startMain(), "demo@example.com", "demo1234");

        assertTrue(PrefStore.getToken(RuntimeEnvironment.getApplication()).startsWith("Bearer "));
        // The last address the stub server saw for the login path must not contain the password
        // text, so the credentials travel in the request body.
        assertFalse(ShopServer.lastAddress("/api/auth/login").contains("demo1234"));
    }

    @Test
    public void emptyFieldsAreRefusedOneAtATimeBeforeAnyRequest() {
        LoginActivity login = openLogin();

        // Nothing is filled yet, so the first refusal names the verification code; filling each
        // field in turn moves the refusal on to the next field.
        tap(login.findViewById(R.id.tv_login));
        assertEquals("Please enter the verification code", latestToast());
        fill(login, R.id.mie_verification, "ABCD");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("Please enter your email", latestToast());
        fill(login, R.id.mie_email, "demo@example.com");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("Please enter your password", latestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCaptchaOrPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        fill(login, R.id.mie_email, "demo@example.com");
        fill(login, R.id.mie_password, "demo1234");
        fill(login, R.id.mie_verification, "0000");
        tap(login.findViewById(R.id.tv_login));
        waitFor("the captcha refusal", () -> "The verification code is incorrect".equals(latestToast()));

        fill(login, R.id.mie_password, "not-the-password");
        // The second attempt uses the code the stub server holds for this captcha key, so the
        // wrong password is the only thing left to refuse.
        fill(login, R.id.mie_verification, ShopServer.captchaCode(captchaKey(login)));
        tap(login.findViewById(R.id.tv_login));
        waitFor("the password refusal", () -> "Incorrect email or password".equals(latestToast()));

        // After both refusals the stored token is still the empty string.
        assertEquals("", PrefStore.getToken(login));
        assertFalse(login.isFinishing());
    }

    private static LoginActivity openLogin() {
        // Tapping tab 2 while signed out starts the login screen instead of showing the tab.
        tapTab(startMain(), 2);
        LoginActivity login = open(nextStarted());
        waitFor("the captcha", () -> captchaKey(login) != null);
        return login;
    }
}

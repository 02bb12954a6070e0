/*
 * These tests cover resetting a forgotten password, reached from the login screen that tab 2 opens
 * when signed out. `forgetPasswordScreen` fills in the address only. `openForgetPassword` also
 * sends a code and waits for the send button to stop being clickable. The tests read codes from
 * the stub `ShopServer`, which can also expire them. Success must finish the screen and change the
 * stored password. Any refusal must leave both the password and the screen as they were.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.heelscrush.pumps.R;

import org.junit.Test;

import app.ShopTestCase;
import stubs.server.ShopServer;

public class ForgetPasswordActivityTest extends ShopTestCase {

    @Test
    public void theEmailedCodeSetsANewPassword() {
        String email = "h16-forgot@example.com";
        // The server user starts with a known password, so the later asserts can tell whether it
        // changed.
        ShopServer.newUser(email, "forgot111");
        ForgetPasswordActivity forget = openForgetPassword(email);

        fill(forget, R.id.mie_verification, ShopServer.emailCode(email));
        fill(forget, R.id.mie_password, "forgot222");
        tap(forget.findViewById(R.id.tv_login));

        // On success the screen closes itself, so its finishing is the signal to wait for.
        waitFor("the reset", () -> forget.isFinishing());
        assertEquals("Your password has been reset, please log in", latestToast());
        assertEquals("forgot222", ShopServer.user(email).get("password").getAsString());
    }

    @Test
    public void aWrongOrExpiredCodeLeavesThePassword() {
        String email = "h16-expired@example.com";
        ShopServer.newUser(email, "expired111");
        ForgetPasswordActivity forget = openForgetPassword(email);
        fill(forget, R.id.mie_password, "expired222");

        // Picks a code that differs from the real one. If the server's code is "000000" it types
        // "111111", otherwise "000000".
        fill(forget, R.id.mie_verification, "000000".equals(ShopServer.emailCode(email)) ? "111111" : "000000");
        tap(forget.findViewById(R.id.tv_login));
        waitFor("the wrong-code refusal", () -> "The verification code is incorrect".equals(latestToast()));
        // Expiring the codes after the wrong-code attempt means the real code is now refused for
        // its age, not for its value.
        ShopServer.expireEmailCodes(email);
        fill(forget, R.id.mie_verification, ShopServer.emailCode(email));
        tap(forget.findViewById(R.id.tv_login));
        // `String.valueOf` turns a missing toast into "null", so `startsWith` does not throw while
        // the wait polls.
        waitFor("the expired-code refusal", () -> String.valueOf(latestToast()).startsWith("The verification code has expired"));

        assertEquals("expired111", ShopServer.user(email).get("password").getAsString());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void aCodeTypedWithoutSendingOneIsRefused() {
        String email = "h16-unsent@example.com";
        ShopServer.newUser(email, "unsent111");
        // No code is ever sent here, so even a well-formed six-digit code must be refused.
        ForgetPasswordActivity forget = forgetPasswordScreen(email);
        fill(forget, R.id.mie_password, "unsent222");
        fill(forget, R.id.mie_verification, "123456");
        tap(forget.findViewById(R.id.tv_login));

        waitFor("the refusal", () -> "The verification code is incorrect".equals(latestToast()));
        assertEquals("unsent111", ShopServer.user(email).get("password").getAsString());
        assertFalse(forget.isFinishing());
    }

    /** From the login screen that a login-gated tab opens: its "forgot password" link, with the address filled in. */
    private static ForgetPasswordActivity forgetPasswordScreen(String email) {
        // Tab 2 requires login, so tapping it signed out starts the login screen.
        tapTab(startMain(), 2);
        LoginActivity login = open(nextStarted());
        tap(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = open(nextStarted());
        fill(forget, R.id.mie_email, email);
        return forget;
    }

    /** The "forgot password" screen, then a code sent to the address. */
    private static ForgetPasswordActivity openForgetPassword(String email) {
        ForgetPasswordActivity forget = forgetPasswordScreen(email);
        tap(forget.findViewById(R.id.tv_send));
        // The send button becomes unclickable once the code request has gone out, so the code
        // exists on the server after this wait.
        waitFor("the emailed code", () -> !forget.findViewById(R.id.tv_send).isClickable());
        return forget;
    }
}

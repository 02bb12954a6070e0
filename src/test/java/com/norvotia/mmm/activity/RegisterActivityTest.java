/*
 * Exercises sign-up on the register screen, which is reached from the login screen that a
 * login-gated tab opens. The tests cover a full registration with the emailed code, the terms and
 * privacy links, the send-code button's validation and sixty-second cooldown, and refusals for
 * mismatched passwords or a wrong code. Each test checks what the screen did by reading the stub
 * server's emailed codes and user rows. Server replies arrive asynchronously, so the tests wait
 * for them instead of asserting at once.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;

import java.time.Duration;

import app.ShopTestCase;
import app.common.PrefStore;
import stubs.server.ShopServer;

public class RegisterActivityTest extends ShopTestCase {

    @Test
    public void registeringWithTheEmailedCodeSignsTheNewUserIn() {
        RegisterActivity register = openRegister();
        String email = "h16-register@example.com";
        fill(register, R.id.mie_first_name, "Nora");
        fill(register, R.id.mie_last_name, "Quill");
        fill(register, R.id.mie_email, email);
        tap(register.findViewById(R.id.tv_send));
        // The code exists on the stub server only after the send request completes, so the test
        // polls for it before typing it.
        waitFor("the emailed code", () -> ShopServer.emailCode(email) != null);
        fill(register, R.id.mie_verification, ShopServer.emailCode(email));
        fill(register, R.id.mie_password, "nora1234");
        fill(register, R.id.mie_confirm_psw, "nora1234");
        tap(register.findViewById(R.id.tv_login));

        // A successful registration starts the main screen; the user row, the token and the stored
        // email then show the account was created and signed in.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject user = ShopServer.user(email);
        assertEquals("Nora", user.get("first_name").getAsString());
        assertEquals("Quill", user.get("last_name").getAsString());
        assertEquals("nora1234", user.get("password").getAsString());
        assertTrue(PrefStore.getToken(register).startsWith("Bearer "));
        // The signed-in email is what PrefStore.getPhone returns for this account.
        assertEquals(email, PrefStore.getPhone(register));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        RegisterActivity register = openRegister();
        // The span click handlers use the fetched policy pages, so the test waits until both
        // private fields are set, reading them by reflection.
        waitFor("the policy pages", () -> field(register, "termsPage") != null && field(register, "privacyPage") != null);
        TextView privacy = register.findViewById(R.id.tv_privacy);
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        // The test takes the first span as the terms link and the second as the privacy link.
        assertEquals(2, links.length);

        follow(links[0], privacy);
        assertTrue(texts(open(nextStarted()).getWindow().getDecorView()).contains("Terms of service"));
        follow(links[1], privacy);
        assertTrue(texts(open(nextStarted()).getWindow().getDecorView()).contains("Privacy policy"));
    }

    @Test
    public void aCodeNeedsAValidEmailAndCanBeAskedAgainAfterSixtySeconds() {
        RegisterActivity register = openRegister();
        TextView send = register.findViewById(R.id.tv_send);
        String label = send.getText().toString();
        // An address without a domain ending is refused on the screen, so no code is recorded for
        // it on the server.
        fill(register, R.id.mie_email, "h16-timer@example");
        tap(send);
        assertEquals("Please enter a valid email", latestToast());
        assertNull(ShopServer.emailCode("h16-timer@example"));

        String email = "h16-timer@example.com";
        fill(register, R.id.mie_email, email);
        tap(send);
        // The button stops being clickable once the send succeeds and the countdown starts, which
        // shows that a code exists.
        waitFor("the emailed code", () -> !send.isClickable());
        String first = ShopServer.emailCode(email);
        assertEquals("The verification code has been sent to your email", latestToast());
        // While counting down, the label shows seconds, such as "59s".
        assertTrue(send.getText().toString().matches("\\d+s"));
        // Advancing the main looper's clock by 61 seconds runs the whole countdown, which restores
        // the original label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(label, send.getText().toString());
        assertTrue(send.isClickable());
        tap(send);
        // A second send replaces the stored code, so a different value proves the request went
        // out.
        waitFor("a new code", () -> !first.equals(ShopServer.emailCode(email)));
    }

    @Test
    public void mismatchedPasswordsOrAWrongCodeCreateNoAccount() {
        RegisterActivity register = openRegister();
        String email = "h16-refused@example.com";
        fill(register, R.id.mie_first_name, "Ida");
        fill(register, R.id.mie_last_name, "Fern");
        fill(register, R.id.mie_email, email);
        // No code was ever sent, so any value is wrong; the password mismatch is met first.
        fill(register, R.id.mie_verification, "000000");
        fill(register, R.id.mie_password, "ida12345");
        fill(register, R.id.mie_confirm_psw, "ida54321");
        tap(register.findViewById(R.id.tv_login));
        // The mismatch toast is read without waiting because the screen checks the passwords
        // itself.
        assertEquals("Please confirm your password", latestToast());

        fill(register, R.id.mie_confirm_psw, "ida12345");
        tap(register.findViewById(R.id.tv_login));
        // With the passwords now matching, the request reaches the server, which refuses the code,
        // so no user row exists for the email.
        waitFor("the code refusal", () -> "The verification code is incorrect".equals(latestToast()));
        assertNull(ShopServer.user(email));
        assertFalse(register.isFinishing());
    }

    /** The way a new user gets there: a login-gated tab opens the login screen, which links to register. */
    private static RegisterActivity openRegister() {
        // Tab 2 needs a login, so a signed-out start opens the login screen.
        tapTab(startMain(), 2);
        LoginActivity login = open(nextStarted());
        tap(login.findViewById(R.id.tv_right));
        return open(nextStarted());
    }

    /** A tap on a link of the text, at a user's pace (screens drop a start within 500 ms of the last). */
    private static void follow(ClickableSpan link, TextView text) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than clicking early.
            throw new AssertionError(e);
        }
        link.onClick(text);
    }

    /**
     * Reads a declared field of owner's exact class, so a field inherited from a superclass is not
     * found; any reflection failure becomes an AssertionError rather than a null.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

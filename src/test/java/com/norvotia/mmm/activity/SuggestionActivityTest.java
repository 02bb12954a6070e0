/*
 * Tests the feedback form opened from the My tab's suggestion item. A complete message is stored
 * by the stub server with each field under its own key. An empty message or a malformed email is
 * refused with a toast while the form stays open. fillIn writes all five fields each time, so a
 * second call replaces the first, and messagesFrom reads back what the server kept for one
 * address.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ShopTestCase;
import stubs.server.ShopServer;

public class SuggestionActivityTest extends ShopTestCase {

    @Before
    public void newProcess() {
        // Runs before every test so that each one starts as a new process would, with a fresh
        // event bus.
        freshEventBus();
    }

    @Test
    public void theServerKeepsTheMessageWithEachFieldInItsPlace() {
        SuggestionActivity form = openForm();
        fillIn(form, "Mia Lane", "h20.contact@example.com", "2125550123", "Sizes", "Do the pumps run small?");
        tap(form.findViewById(R.id.tv_submit));

        // Success is the thanks toast followed by the form finishing; the stored row then shows
        // each field under its own key, and the system field must begin with "android ".
        waitFor("the thanks", () -> "Thank you, we have received your message".equals(latestToast()));
        assertTrue(form.isFinishing());
        List<JsonObject> kept = messagesFrom("h20.contact@example.com");
        assertEquals(1, kept.size());
        JsonObject m = kept.get(0);
        assertEquals("Mia Lane", m.get("name").getAsString());
        assertEquals("Sizes", m.get("title").getAsString());
        assertEquals("2125550123", m.get("phone").getAsString());
        assertEquals("Do the pumps run small?", m.get("content").getAsString());
        assertTrue(m.get("system").getAsString().startsWith("android "));
    }

    @Test
    public void theServerAsksForAMessageAndAnAddressToReplyTo() {
        SuggestionActivity form = openForm();
        // First attempt: a valid address but no message, refused with the message toast.
        fillIn(form, "Mia", "h20.check@example.com", "", "", "");
        tap(form.findViewById(R.id.tv_submit));
        waitFor("the first check", () -> "Please enter your message".equals(latestToast()));
        assertFalse(form.isFinishing());

        // Second attempt: a message but an address with no at sign, refused with the email toast.
        fillIn(form, "Mia", "h20.check-example.com", "", "", "Hello");
        tap(form.findViewById(R.id.tv_submit));
        waitFor("the second check", () -> "Please enter a valid email address so we can reply".equals(latestToast()));
        assertFalse(form.isFinishing());
        // Neither address may have a stored message, so both refusals happened before anything
        // reached the feedback rows.
        assertEquals(0, messagesFrom("h20.check-example.com").size() + messagesFrom("h20.check@example.com").size());
    }

    private static SuggestionActivity openForm() {
        MainActivity main = startMain();
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_suggestion));
        return open(nextStarted());
    }

    private static void fillIn(SuggestionActivity form, String name, String email, String phone, String subject, String message) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_subject)).setText(subject);
        ((EditText) form.findViewById(R.id.et_message)).setText(message);
    }

    /** The messages the server keeps from this address (sent without signing in). */
    private static List<JsonObject> messagesFrom(String email) {
        List<JsonObject> out = new ArrayList<>();
        // Reads the feedback rows kept under user id 0 and keeps those whose email field equals
        // the given address exactly.
        for (JsonObject m : ShopServer.rowsOf("feedback", 0)) if (email.equals(m.get("email").getAsString())) out.add(m);
        return out;
    }
}

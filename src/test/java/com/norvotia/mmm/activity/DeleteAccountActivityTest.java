/*
 * Deleting an account from the settings screen goes through two gates: first the consent checkbox,
 * then the "Confirm" dialog. The test checks that tapping delete without the checkbox shows no
 * dialog. With both gates passed, the main screen opens, the server user is marked disabled, the
 * saved token is cleared, and a toast confirms the deletion.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;

import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ShopTestCase;
import app.common.PrefStore;
import stubs.server.ShopServer;

/** Job 27: delete the account, from the settings. */
public class DeleteAccountActivityTest extends ShopTestCase {

    @Test
    public void theAccountIsDeletedOnlyWithConsentAndConfirmation() {
        String email = "h16-delete@example.com";
        SettingActivity settings = SettingActivityTest.openSettings(email);
        tap(settings.findViewById(R.id.tv_delete_account));
        DeleteAccountActivity delete = open(nextStarted());

        // Counting the dialogs already shown lets the next tap prove it showed none while the
        // checkbox is unticked.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(delete.findViewById(R.id.tv_delete));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        delete.findViewById(R.id.cb).performClick();
        tap(delete.findViewById(R.id.tv_delete));
        SettingActivityTest.choose("Confirm");

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The stub server keeps the user row and sets "disabled" to 1.
        assertEquals(1, ShopServer.user(email).get("disabled").getAsInt());
        assertEquals("", PrefStore.getToken(delete));
        assertEquals("Your account has been deleted", latestToast());
    }
}

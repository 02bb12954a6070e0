/*
 * Walks the payout-account screens, reached from the My tab through the wallet and its settings.
 * An account is added after entering an email code issued by the stub server, then edited and
 * deleted, and each step is checked on the screen and in the server's payout_methods rows. The
 * account list's adapter wraps a footer, so its item count is 1 when empty while rows counts
 * accounts alone. save asks for a new code and waits until it differs from the last one before
 * typing it, so it can run twice for one user.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.ShopServer;

public class WithdrawMethodListActivityTest extends WalletTestCase {

    private static final String EMAIL = "payout32@example.com";

    /** Job 32: from the wallet's settings, add a payout account with the email code, edit it, delete it. */
    @Test
    public void payoutAccountIsAddedEditedAndDeleted() {
        int id = ShopServer.newUser(EMAIL, "wallet1234");
        WithdrawMethodListActivity accounts = openAccounts(myTab(EMAIL, "wallet1234"));
        RecyclerView list = accounts.findViewById(R.id.rv);
        waitFor("the account list", () -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));  // no accounts yet: the only row is the list's "add" footer
        AddWithdrawMethodsActivity add = open(nextStarted());
        // The add screen loads the payout options and fills tvName with one before the test opens
        // the option dialog.
        waitFor("the payout options", () -> add.binding.tvName.getText().length() > 0);
        tap(add.binding.viewBg);
        Dialog options = ShadowDialog.getLatestDialog();
        RecyclerView optionList = options.findViewById(R.id.rv_dialog);
        // Dialog row 1 is the bank account option, stored on the server as withdrawal_option_id 2.
        tap(row(optionList, 1));
        assertEquals("Bank account", add.binding.tvName.getText().toString());
        add.binding.etName.setText("Pat Lee");
        add.binding.etEmail.setText("DE89 3704 0044");
        save(add);

        waitFor("the new account", () -> rows(list) == 1);
        JsonObject saved = ShopServer.rowsOf("payout_methods", id).get(0);
        assertEquals(2, saved.get("withdrawal_option_id").getAsInt());
        // The first account a user adds becomes the default; its list row shows the option name
        // with the account in brackets.
        assertEquals("1", saved.get("is_default").getAsString());
        assertEquals("Bank account(DE89 3704 0044)", text(row(list, 0), R.id.tv_name));

        tap(row(list, 0).findViewById(R.id.img_edit));
        AddWithdrawMethodsActivity edit = open(nextStarted());
        // The edit screen opens with the stored recipient name filled in; saving again needs a
        // fresh email code.
        assertEquals("Pat Lee", edit.binding.etName.getText().toString());
        edit.binding.etName.setText("Pat Lee-Moore");
        edit.binding.etEmail.setText("DE89 3704 0055");
        save(edit);
        waitFor("the edited account", () -> "Bank account(DE89 3704 0055)".equals(text(row(list, 0), R.id.tv_name)));
        assertEquals("Pat Lee-Moore", ShopServer.rowsOf("payout_methods", id).get(0).get("recipient_name").getAsString());

        // The delete tap needs no further step: the row count drops to zero and the server rows go
        // with it.
        tap(row(list, 0).findViewById(R.id.img_delete));
        waitFor("the deletion", () -> rows(list) == 0);
        assertTrue(ShopServer.rowsOf("payout_methods", id).isEmpty());
    }

    /** A wrong email code is refused: the server's message shows, the screen stays and no account is kept. */
    @Test
    public void wrongEmailCodeKeepsNoAccount() {
        int id = ShopServer.newUser("payout32b@example.com", "wallet1234");
        WithdrawMethodListActivity accounts = openAccounts(myTab("payout32b@example.com", "wallet1234"));
        RecyclerView list = accounts.findViewById(R.id.rv);
        waitFor("the account list", () -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));
        AddWithdrawMethodsActivity add = open(nextStarted());
        waitFor("the payout options", () -> add.binding.tvName.getText().length() > 0);
        add.binding.etName.setText("Pat Lee");
        add.binding.etEmail.setText("pat@pay.example");
        // A made-up code, never read from the server, so the save must be refused.
        add.binding.etVerification.setText("000000x");
        tap(add.binding.tvAdd);
        // The refusal is read from the toast text; the open form and the empty payout_methods rows
        // show that nothing was kept.
        waitFor("the refusal", () -> latestToast() != null && latestToast().contains("verification code"));
        assertTrue(!add.isFinishing());
        List<JsonObject> kept = ShopServer.rowsOf("payout_methods", id);
        assertTrue(kept.isEmpty());
    }

    /** My tab, cashback tile, the wallet's settings, the withdrawal methods row. */
    private static WithdrawMethodListActivity openAccounts(MainActivity main) {
        tap(main.findViewById(R.id.ll_cashback));
        MyWalletActivity wallet = open(nextStarted());
        tap(wallet.findViewById(R.id.tv_settings));
        WalletSettingActivity settings = open(nextStarted());
        tap(settings.findViewById(R.id.rl_withdraw));
        return open(nextStarted());
    }

    /** Asks for the email code, types the code the server sent to the user's address, and saves. */
    private static void save(AddWithdrawMethodsActivity screen) {
        // The code held before sending is kept so the wait can tell a newly issued code from one
        // left by an earlier save; the first time it may be null.
        String before = ShopServer.emailCode(EMAIL);
        tap(screen.binding.tvSend);
        waitFor("the email code", () -> ShopServer.emailCode(EMAIL) != null && !ShopServer.emailCode(EMAIL).equals(before));
        screen.binding.etVerification.setText(ShopServer.emailCode(EMAIL));
        tap(screen.binding.tvAdd);
        waitFor("the save", screen::isFinishing);
    }
}

/*
 * Tests the wallet withdrawal form opened from the My tab's withdraw button, for users made by
 * walletUser with a set balance and, if asked, a default payout account. A valid request passes
 * the form's checks and a confirmation MessageDialog. The test then checks the submitted screen,
 * the server's withdrawals and wallets rows, the wallet's records page and the record's detail.
 * Amounts below the minimum or above the balance, and a form with no account, must show no
 * confirmation and send nothing, while the exact balance, cents included, must go through.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.MessageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ShopServer;

public class WithdrawalActivityTest extends WalletTestCase {

    /** Job 31: amount and the default account, submit, the submitted screen, the record and its detail. */
    @Test
    public void withdrawalIsSubmittedAndShownInTheRecords() {
        // Balance 60 with a default account; a second, non-default account is added so the test
        // can switch to it.
        int id = walletUser("withdraw31@example.com", 60, true);
        ShopServer.addRow("payout_methods", "user_id", id, "withdrawal_option_id", 1, "account", "second-account",
                "recipient_name", "Test User", "address", "", "other_info", "", "is_default", "0");
        WithdrawalActivity form = openForm(myTab("withdraw31@example.com", "wallet1234"));
        // The second of the two accounts, picked in the account dialog below its "add a method" header.
        tap(form.binding.viewBg);
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog), 2));
        assertEquals("PayPal(second-account)", form.binding.tvName.getText().toString());
        form.binding.etMoney.setText("25");
        assertEquals(View.VISIBLE, form.binding.gpFee.getVisibility());
        // For 25 the fee line shows and the amount received is $23, so the fee taken here is $2.
        assertEquals("$23", form.binding.tvReceiptMoney.getText().toString());
        tap(form.binding.tvWithdraw);
        // The confirmation is a MessageDialog; its button is found by the settings_confirm text,
        // and the click must succeed for the withdrawal to proceed.
        assertTrue(clickText(confirmDialog().getWindow().getDecorView(), form.getString(R.string.settings_confirm)));

        WithdrawSubmitActivity submitted = open(nextStarted());
        JsonObject record = ShopServer.rowsOf("withdrawals", id).get(0);
        assertEquals(record.get("created_at").getAsString(), submitted.binding.stepOneTime.getText().toString());
        assertEquals(25, record.get("amount").getAsDouble(), 0.001);
        // The record must point at payout_methods row 1, the account picked in the dialog, and the
        // wallet falls from 60 to 35 once the 25 is taken.
        assertEquals(ShopServer.rowsOf("payout_methods", id).get(1).get("id").getAsInt(), record.get("method_id").getAsInt());
        assertEquals(35, ShopServer.rowsOf("wallets", id).get(0).get("amount").getAsDouble(), 0.001);

        tap(submitted.binding.addText);
        MyWalletActivity records = open(nextStarted());
        // The wallet page whose list state is 5 holds this record, shown as Pending.
        RecyclerView list = page(records, 5);
        waitForRows(list, 1);
        assertEquals("Pending", text(row(list, 0), R.id.tv_state));
        tap(row(list, 0));
        WithdrawDetailActivity detail = open(nextStarted());
        waitFor("the detail", () -> detail.binding.statusText.getText().length() > 0);
        assertEquals("Pending", detail.binding.statusText.getText().toString());
        assertEquals("Amount received: $23.00", detail.binding.receiptText.getText().toString());
    }

    /** An amount under the minimum or over the balance is refused on the form: no confirmation, no request. */
    @Test
    public void amountUnderTheMinimumOrOverTheBalanceIsRefused() {
        int id = walletUser("withdraw31b@example.com", 30, true);
        WithdrawalActivity form = openForm(myTab("withdraw31b@example.com", "wallet1234"));
        form.binding.etMoney.setText("9.99");
        // 9.99 is under the $10 minimum, and 30.01 is one cent over the 30 balance; each shows its
        // own tip, and the tap after each must do nothing.
        assertEquals("The minimum withdrawal is $10.0", form.binding.tvTip.getText().toString());
        tap(form.binding.tvWithdraw);
        form.binding.etMoney.setText("30.01");
        assertEquals(form.getString(R.string.withdraw_mininum_balance), form.binding.tvTip.getText().toString());
        tap(form.binding.tvWithdraw);
        // With neither amount accepted the fee line stays hidden, no MessageDialog has appeared
        // and the server holds no withdrawal.
        assertEquals(View.GONE, form.binding.gpFee.getVisibility());
        assertEquals(0, confirmDialogs());
        assertTrue(ShopServer.rowsOf("withdrawals", id).isEmpty());
    }

    /** Without a payout account chosen, a valid amount still asks nothing and sends nothing. */
    @Test
    public void noAccountChosenSendsNothing() {
        int id = walletUser("withdraw31c@example.com", 30, false);
        WithdrawalActivity form = openForm(myTab("withdraw31c@example.com", "wallet1234"));
        // walletUser added no account, so the form shows its no-methods label; 20 lies inside the
        // 10-to-30 range, yet the tap still sends nothing.
        assertEquals(View.VISIBLE, form.binding.tvNoMethods.getVisibility());
        form.binding.etMoney.setText("20");
        tap(form.binding.tvWithdraw);
        assertEquals(0, confirmDialogs());
        assertTrue(ShopServer.rowsOf("withdrawals", id).isEmpty());
    }

    /** The whole balance, cents included, can be withdrawn: the exact balance is not taken as more than it. */
    @Test
    public void theWholeBalanceWithCentsCanBeWithdrawn() {
        int id = walletUser("withdraw31d@example.com", 20.1, true);
        WithdrawalActivity form = openForm(myTab("withdraw31d@example.com", "wallet1234"));
        // Withdrawing 20.1 from a 20.1 balance must reach the submitted screen, record 20.1 and
        // leave the wallet at 0, each checked within 0.001.
        form.binding.etMoney.setText("20.1");
        tap(form.binding.tvWithdraw);
        assertTrue(clickText(confirmDialog().getWindow().getDecorView(), form.getString(R.string.settings_confirm)));

        assertEquals(WithdrawSubmitActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(20.1, ShopServer.rowsOf("withdrawals", id).get(0).get("amount").getAsDouble(), 0.001);
        assertEquals(0, ShopServer.rowsOf("wallets", id).get(0).get("amount").getAsDouble(), 0.001);
    }

    /** A new user with this balance and, if asked, a default PayPal account. */
    private static int walletUser(String email, double balance, boolean account) {
        int id = ShopServer.newUser(email, "wallet1234");
        // Credits the new user's wallet with the balance under a reference built from the user id;
        // the account, when asked for, is option 1 and marked default.
        ShopServer.credit(id, false, "HC31-" + id, balance);
        if (account)
            ShopServer.addRow("payout_methods", "user_id", id, "withdrawal_option_id", 1, "account", "pay-" + email,
                    "recipient_name", "Test User", "address", "", "other_info", "", "is_default", "1");
        return id;
    }

    /** Taps the My tab's withdraw button and waits for the form's payout accounts. */
    private static WithdrawalActivity openForm(MainActivity main) {
        tap(main.findViewById(R.id.tv_withdraw));
        WithdrawalActivity form = open(nextStarted());
        // The form is ready when either the no-methods label shows or the default account's name
        // is filled in, whichever the user's accounts lead to.
        waitFor("the payout accounts", () -> form.binding.tvNoMethods.getVisibility() == View.VISIBLE
                || form.binding.tvName.getText().length() > 0);
        return form;
    }

    private static Dialog confirmDialog() {
        // Returns a MessageDialog that is still showing, and fails the test if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MessageDialog && d.isShowing()) return d;
        throw new AssertionError("no confirmation shown");
    }

    private static int confirmDialogs() {
        int n = 0;
        // Counts every MessageDialog shown so far, open or dismissed, so zero means the form never
        // asked for confirmation.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MessageDialog) n++;
        return n;
    }
}

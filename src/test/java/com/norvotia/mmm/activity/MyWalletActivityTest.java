/*
 * Seeds a shopper's wallet on the stub server and checks the amounts shown on the My tab. It then
 * checks the lists on the wallet screen's pages: the records paged to their end and the cashback
 * lists. A second entry opens the referral rewards.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;

import org.junit.Test;

import stubs.server.Billing;
import stubs.server.ShopServer;

public class MyWalletActivityTest extends WalletTestCase {

    /** Job 30: the My tab's wallet amounts, the wallet's records paged to the end, cashback's three lists, referral rewards. */
    @Test
    public void walletShowsItsAmountsAndItsLists() {
        int id = ShopServer.newUser("wallet30@example.com", "wallet1234");
        // Twelve cashback credits of 5 plus one referral credit of 3 give the $60.00 cashback, the
        // $3.00 reward and the $63.00 total checked below.
        for (int k = 1; k <= 12; k++) ShopServer.credit(id, false, "HC30C" + k, 5);
        ShopServer.credit(id, true, "HC30R1", 3);
        ShopServer.addRow("orders", "user_id", id, "order_num", "HC30P1", "status", 1, "total_amount", 90);
        Billing.markPaid("HC30P1");
        MainActivity main = myTab("wallet30@example.com", "wallet1234");
        assertEquals("$63.00", text(main, R.id.tv_wallet_amount));
        assertEquals("$60.00", text(main, R.id.tv_cashback_amount));
        assertEquals("$3.00", text(main, R.id.tv_invitation_reward_amount));

        tap(main.findViewById(R.id.ll_wallet));
        MyWalletActivity wallet = open(nextStarted());
        assertEquals("$63.00", text(wallet, R.id.tv_amount));
        RecyclerView records = page(wallet, 1);
        waitForRows(records, 10);
        // Row 0 is the referral credit, the last one added.
        assertEquals("+$3.00", text(row(records, 0), R.id.tv_money));
        // The 13 records load as 10 and then 3, and a second scroll is needed before the footer
        // reaches TheEnd.
        scrollToEnd(records);
        waitForRows(records, 13);
        scrollToEnd(records);
        waitFor("the end of the records", () -> LoadingFooterHelper.getFooterViewState(records) == LoadingFooter.LoadingState.TheEnd);
        assertEquals(13, rows(records));

        tap(wallet.findViewById(R.id.tv_cashback_type));
        waitForRows(page(wallet, 2), 10);
        tap(wallet.findViewById(R.id.tv_tab_2));
        RecyclerView approved = page(wallet, 3);
        waitForRows(approved, 10);
        assertEquals("HC30P1", text(row(approved, 0), R.id.tv_num));
        // The $4.50 shown for the order with a total of 90 is 5% of that total.
        assertEquals("$4.50", text(row(approved, 0), R.id.tv_balance_money));
        tap(wallet.findViewById(R.id.tv_tab_3));
        RecyclerView pending = page(wallet, 4);
        waitForRows(pending, 1);
        assertEquals("Order status: Processing", text(row(pending, 0), R.id.tv_state));
        assertEquals("Pending", text(row(pending, 0), R.id.tv_status));

        // The second entry opens another wallet screen, and its rewards are read from page 6.
        tap(main.findViewById(R.id.ll_wallet_withdrawal));
        MyWalletActivity referral = open(nextStarted());
        RecyclerView rewards = page(referral, 6);
        waitForRows(rewards, 1);
        assertEquals("Referral reward", text(row(rewards, 0), R.id.tv_name));
        assertEquals("Successful", text(row(rewards, 0), R.id.tv_state));
    }
}

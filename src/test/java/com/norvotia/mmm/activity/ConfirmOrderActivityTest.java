/*
 * Checkout tests. Each test seeds a user and cart, signs in, opens the cart tab and taps pay to
 * reach ConfirmOrderActivity. It then drives shipping, wallet and card inputs through the screen's
 * bindings. Results are checked in the stub server's orders, carts and wallets rows. Two tests
 * complete a payment: a card that is not charged leaves status 1, and the wallet paying all gives
 * status 3. The others check refusals: no address, a wallet amount over the total or the balance,
 * a bad CVV, an empty card number and a past expiry. The helpers inflate ListView rows, test
 * whether a dialog's view is shown and gather a picker's wheels in layout order.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.CheckoutTestCase;
import app.common.AppState;
import stubs.server.ShopServer;

/** Job 15: confirming an order from the cart and paying it. */
public class ConfirmOrderActivityTest extends CheckoutTestCase {

    @Test
    public void theCardIsNotChargedSoTheOrderStaysUnpaid() {
        int user = userWithCart("confirm15@example.com", 601);
        addAddress(user);
        ConfirmOrderActivity confirm = checkout("confirm15@example.com");
        assertEquals("Test User +15550100", confirm.bind.tvName.getText().toString());
        assertEquals("1 Test Street, Los Angeles 90001, California, United States", confirm.bind.tvAddress.getText().toString());
        assertEquals("$59.00", confirm.bind.tvSubTotalMoney.getText().toString());
        assertEquals("$6.99", confirm.bind.tvShippingMoney.getText().toString());
        // Total = subtotal + shipping: $59.00 + $6.99 = $65.99.
        assertEquals("$65.99", confirm.bind.tvOrderTotalMoney.getText().toString());

        // Row 1 of the shipping list is express. The total becomes $59.00 + $19.99 = $78.99.
        tap(row(confirm.bind.rvShipping, 1));
        waitFor("express shipping", () -> confirm.bind.tvShippingMoney.getText().toString().equals("$19.99"));
        assertEquals("$78.99", confirm.bind.tvOrderTotalMoney.getText().toString());
        confirm.bind.etRemarks.setText("Leave it at the door");

        tap(confirm.bind.tvPayment);
        assertTrue(confirm.payDialog.isShowing());
        confirm.creditCardDialogBinding.etCardNumber.setText("4111111111111111");
        confirm.creditCardDialogBinding.etCardCvv.setText("123");
        // The expiry picker opens as a dialog. Confirming it as shown accepts the preset wheels.
        tap(confirm.creditCardDialogBinding.cardExpiration);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
        tap(confirm.creditCardDialogBinding.tvContinue);

        // The order is stored even though the card is not charged, and the cart is emptied.
        waitFor("the order", () -> ShopServer.rowsOf("orders", user).size() == 1);
        JsonObject order = ShopServer.rowsOf("orders", user).get(0);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(78.99, order.get("total_amount").getAsDouble(), 0.001);
        assertEquals("Express shipping", order.get("delivery_name").getAsString());
        assertEquals("Leave it at the door", order.get("user_comments").getAsString());
        assertEquals("4111111111111111", order.getAsJsonObject("billing_address").get("card_num").getAsString());
        assertTrue(ShopServer.rowsOf("carts", user).isEmpty());
        // The pay dialog switches to its unsuccessful panel; the order's status 1 above marks it
        // unpaid.
        waitFor("the unpaid result", () -> shown(confirm.payDialog, R.id.ll_unsuccessful));
        assertEquals("Payment unsuccessful", ((TextView) confirm.payDialog.findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void theWalletPaysTheWholeOrder() {
        int user = userWithCart("wallet15@example.com", 602);
        addAddress(user);
        // Credits 100 to the user's wallet on the stub server.
        ShopServer.credit(user, false, "HC15W", 100);
        ConfirmOrderActivity confirm = checkout(withWallet("wallet15@example.com", "100.00"));
        // The balance label shows one decimal place here, unlike the two-decimal amount the wallet
        // wait compares against.
        assertEquals("Pay by wallet (balance: $100.0)", confirm.bind.tvBalance.getText().toString());

        tap(row(confirm.bind.rvPayType, 2));
        waitFor("the online payment chosen", () -> confirm.payTypes.get(2).isSelected());
        confirm.bind.checkBox.performClick();
        // The wallet amount equals the order total, so $65.99 - $65.99 leaves $0.00 for other
        // payment.
        confirm.bind.etMoney.setText("65.99");
        assertEquals("Total: $0.00", confirm.bind.tvTotal.getText().toString());
        tap(confirm.bind.tvPayment);

        // With nothing left to pay, the screen goes straight to the order detail page.
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject order = ShopServer.rowsOf("orders", user).get(0);
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("wallet", order.get("paid_by").getAsString());
        // Remaining balance: 100 - 65.99 = 34.01.
        assertEquals(34.01, ShopServer.rowsOf("wallets", user).get(0).get("amount").getAsDouble(), 0.001);
    }

    // ---- rules ----

    @Test
    public void withoutAnAddressNoShippingMethodIsChosenAndNothingIsPaidUntilOneIsPicked() {
        int user = userWithCart("noaddress15@example.com", 603);
        ConfirmOrderActivity confirm = checkout("noaddress15@example.com");
        // Without an address the no-address hint shows in place of the address.
        assertEquals(View.VISIBLE, confirm.bind.tvNoAddress.getVisibility());

        // Choosing a shipping method needs an address first, so the tap is refused with a toast.
        tap(row(confirm.bind.rvShipping, 1));
        assertEquals("Please select a shipping address", latestToast());
        tap(confirm.bind.tvPayment);
        assertEquals("Please select a shipping address", latestToast());
        assertTrue(ShopServer.rowsOf("orders", user).isEmpty());

        // The address is added on the server only; the screen learns of it only through the picker
        // below.
        addAddress(user);
        tap(confirm.bind.viewBg2);
        ShippingAddressActivity addresses = open(nextStarted());
        waitFor("the addresses", () -> addresses.addresses.size() == 1);
        tap(addresses.binding.addressList.findViewHolderForAdapterPosition(1).itemView);
        waitFor("the picked address", () -> confirm.bind.tvName.getText().toString().equals("Test User +15550100"));
        // Picking an address closes the picker and fills the confirm screen.
        assertTrue(addresses.isFinishing());

        // With an address, the same express tap that was refused now updates the shipping cost.
        tap(row(confirm.bind.rvShipping, 1));
        waitFor("express shipping", () -> confirm.bind.tvShippingMoney.getText().toString().equals("$19.99"));
    }

    @Test
    public void aWalletAmountOverTheTotalOrTheBalanceIsRefused() {
        int user = userWithCart("overwallet15@example.com", 604);
        addAddress(user);
        ShopServer.credit(user, false, "HC15X", 50);
        ConfirmOrderActivity confirm = checkout(withWallet("overwallet15@example.com", "50.00"));

        confirm.bind.checkBox.performClick();
        // 70 is over the $65.99 total, so the tip appears and the total stays unchanged.
        confirm.bind.etMoney.setText("70");
        assertEquals(confirm.getString(R.string.confirm_amount_exceeds_order_total), confirm.bind.tvAmountTip.getText().toString());
        assertEquals("Total: $65.99", confirm.bind.tvTotal.getText().toString());
        tap(confirm.bind.tvPayment);
        // The refused wallet amount leaves the whole total to the card, whose empty number is what
        // the toast reports.
        assertEquals("Please enter a valid card number", latestToast());
        confirm.bind.etMoney.setText("60");
        // 60 is under the total but over the 50 balance, so the tip switches to the balance
        // message.
        assertEquals(confirm.getString(R.string.withdraw_mininum_balance), confirm.bind.tvAmountTip.getText().toString());
        tap(confirm.bind.tvPayment);
        assertTrue(ShopServer.rowsOf("orders", user).isEmpty());
    }

    @Test
    public void theCardFormWantsACvvACardNumberAndAnExpiryNotInThePast() {
        int user = userWithCart("card15@example.com", 304);
        addAddress(user);
        ConfirmOrderActivity confirm = checkout("card15@example.com");
        tap(confirm.bind.tvPayment);
        confirm.creditCardDialogBinding.etCardNumber.setText("4111111111111111");
        // A two-digit CVV is refused before the card number is checked.
        confirm.creditCardDialogBinding.etCardCvv.setText("12");
        tap(confirm.creditCardDialogBinding.tvContinue);
        assertEquals("Please enter a valid CVV", latestToast());
        confirm.creditCardDialogBinding.etCardCvv.setText("123");
        // With a valid CVV, the empty card number is the next check to fail.
        confirm.creditCardDialogBinding.etCardNumber.setText("");
        tap(confirm.creditCardDialogBinding.tvContinue);
        assertEquals("Please enter a valid card number", latestToast());

        confirm.creditCardDialogBinding.etCardNumber.setText("4111111111111111");
        tap(confirm.creditCardDialogBinding.cardExpiration);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Setting both wheels to their first items and confirming must give the current month and
        // year. The next assertion checks this against today in MM/yy.
        wheels(picker.getWindow().getDecorView()).get(0).setCurrentItem(0);
        wheels(picker.getWindow().getDecorView()).get(1).setCurrentItem(0);
        tap(withText(picker.getWindow().getDecorView(), "Confirm"));
        assertEquals(new SimpleDateFormat("MM/yy", Locale.ROOT).format(new Date()), confirm.creditCardDialogBinding.cardExpiration.getText().toString());

        // an expiry already past, as a card kept from an earlier order would bring it
        confirm.creditCardDialogBinding.cardExpiration.setText("01/20");
        tap(confirm.creditCardDialogBinding.tvContinue);
        // A past expiry ends in the unsuccessful panel, but unlike the uncharged card no order row
        // is created.
        waitFor("the unpaid result", () -> shown(confirm.payDialog, R.id.ll_unsuccessful));
        assertTrue(ShopServer.rowsOf("orders", user).isEmpty());
    }

    // ---- helpers ----

    /** Signs the user in, opens the cart tab and checks out what is selected; returns the loaded confirm screen. */
    static ConfirmOrderActivity checkout(String email) {
        // The overload below does the rest on the signed-in main screen.
        return checkout(startSignedIn(email));
    }

    static ConfirmOrderActivity checkout(MainActivity main) {
        // Tab 3 is the cart.
        tapTab(main, 3);
        // The subtotal label starts with Subtotal ( only once the cart has loaded, so pay is
        // tapped after that.
        waitFor("the cart", () -> ((TextView) main.findViewById(R.id.tv_sub_total)).getText().toString().startsWith("Subtotal ("));
        tap(main.findViewById(R.id.tv_pay));
        ConfirmOrderActivity confirm = open(nextStarted());
        // An empty subtotal means the confirm screen's totals have not arrived yet.
        waitFor("the totals", () -> confirm.bind.tvSubTotalMoney.getText().length() > 0);
        return confirm;
    }

    /** Signs in and waits for the main screen to load the wallet, as it does a moment after start. */
    static MainActivity withWallet(String email, String amount) {
        MainActivity main = startSignedIn(email);
        // The main screen fills the static AppState.walletInfo shortly after start. The amount is
        // compared as a string, so callers pass it exactly as the server formats it, for example
        // 100.00.
        waitFor("the wallet", () -> AppState.walletInfo != null && amount.equals(AppState.walletInfo.getWallet().getAmount()));
        return main;
    }

    static View row(ListView list, int position) {
        // getView with a null convertView inflates a new row for the position instead of reading a
        // child on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static boolean shown(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        // null when the id is not in the dialog. isShown also needs every ancestor visible, so a
        // hidden panel counts as not shown.
        return v != null && v.isShown();
    }

    /** The wheels shown under root, in order. */
    static java.util.List<com.contrarywind.view.WheelView> wheels(View root) {
        java.util.List<com.contrarywind.view.WheelView> found = new java.util.ArrayList<>();
        // Depth-first and parent before children, so wheels come back in layout order and index 0
        // is the first wheel shown.
        collect(root, found);
        return found;
    }

    private static void collect(View v, java.util.List<com.contrarywind.view.WheelView> out) {
        // Hidden subtrees are skipped, so invisible wheels do not shift the indices callers rely
        // on.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof com.contrarywind.view.WheelView) out.add((com.contrarywind.view.WheelView) v);
        if (v instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) collect(((android.view.ViewGroup) v).getChildAt(k), out);
    }
}

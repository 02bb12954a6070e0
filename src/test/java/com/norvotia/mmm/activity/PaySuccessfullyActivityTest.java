/*
 * Runs one checkout end to end with the bank transfer as the payment type, then checks the payment
 * result screen against the order row the stub server stored. The cart and address are seeded on
 * the server first, so ConfirmOrderActivityTest.checkout has something to order. The result screen
 * fills in asynchronously, so it is read only after its order number matches the server's.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.CheckoutTestCase;
import stubs.server.ShopServer;

/** Job 17: the payment result screen that a bank transfer goes straight to. */
public class PaySuccessfullyActivityTest extends CheckoutTestCase {

    @Test
    public void aBankTransferShowsTheOrderAndItsAccount() {
        int user = userWithCart("paid17@example.com", 502);
        addAddress(user);
        ConfirmOrderActivity confirm = ConfirmOrderActivityTest.checkout("paid17@example.com");
        // Row 1 of the pay types is the bank transfer; the wait below confirms it is selected
        // before the discount line is read.
        tap(ConfirmOrderActivityTest.row(confirm.bind.rvPayType, 1));
        waitFor("the bank transfer chosen", () -> confirm.payTypes.get(1).isSelected());
        assertEquals("-$1.38", confirm.bind.tvPaymentDiscountMoney.getText().toString());
        tap(confirm.bind.tvPayment);

        PaySuccessfullyActivity result = open(nextStarted());
        assertTrue(confirm.isFinishing());
        // The user was created just above with a single cart, so the first of their order rows is
        // the one this checkout placed.
        JsonObject order = ShopServer.rowsOf("orders", user).get(0);
        waitFor("the order number", () -> result.binding.tvOrderNum.getText().toString().equals(order.get("order_num").getAsString()));
        assertEquals(order.get("created_at").getAsString(), result.binding.tvOrderTime.getText().toString());
        assertEquals("Demo Bank 021-000-089 / 1234567890", result.binding.tvPaymentMethod.getText().toString());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(74.61, order.get("total_amount").getAsDouble(), 0.001);

        // The detail button ends the result screen.
        tap(result.binding.tvDetail);
        assertTrue(result.isFinishing());
    }
}

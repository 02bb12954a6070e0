package stubs.server;

/**
 * Test code only: the payment stand-in always answers unpaid, and only a test may mark an order
 * paid, as the billing service would after a real payment.
 */
public final class Billing {

    private Billing() {
    }

    /** Marks an unpaid order (by number or id) of the running server paid; false if there is none. */
    public static boolean markPaid(String orderNo) {
        Store store = ShopServer.last.store;
        synchronized (store) {
            for (com.google.gson.JsonObject order : store.rows("orders")) {
                if (Store.s(order, "order_num").equals(orderNo) || Store.s(order, "id").equals(orderNo)) {
                    if (Store.i(order, "status") != Orders.UNPAID) return false;
                    Orders.paid(store, order, "billing");
                    return true;
                }
            }
            return false;
        }
    }
}

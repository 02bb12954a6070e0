/*
 * An UpdateCallback that does nothing, used by select-all, which needs no per-row step.
 */
package app.fragment;

class EmptyCallback implements ShoppingCartFragment.UpdateCallback {

    final ShoppingCartFragment fragment;

    EmptyCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // empty
    }
}

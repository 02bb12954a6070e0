/*
 * On a successful quantity increase, parses the requested count string and writes it back into the
 * clicked row's bean.
 */
package app.fragment;

class AddNumCallback implements ShoppingCartFragment.UpdateCallback {
    final AddClickListener clickListener;
    final String num;

    public AddNumCallback(AddClickListener clickListener, String num) {
        this.clickListener = clickListener;
        this.num = num;
    }

    @Override
    public void run() {
        clickListener.bean.setNum(Integer.parseInt(num));

    }
}

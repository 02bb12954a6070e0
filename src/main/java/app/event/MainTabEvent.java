package app.event;

/**
 * Asks the main screen to switch to a tab: 0 home, 1 categories, 2 wishlist, 3 cart, 4 my page.
 * Both values are fixed after construction.
 */
public class MainTabEvent {

    private boolean checked;

    private int tab;

    public MainTabEvent(boolean checked, int tab) {
        this.checked = checked;
        this.tab = tab;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int getTab() {
        return this.tab;
    }
}

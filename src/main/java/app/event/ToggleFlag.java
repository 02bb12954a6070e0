package app.event;

/**
 * Carries one on flag, fixed at construction and only read afterwards.
 */
public class ToggleFlag {

    private boolean on;

    public ToggleFlag(boolean current) {
        this.on = current;
    }

    public boolean getOn() {
        return this.on;
    }
}

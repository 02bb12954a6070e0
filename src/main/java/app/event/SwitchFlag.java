package app.event;

/**
 * Carries one switched flag, fixed at construction and only read afterwards.
 */
public class SwitchFlag {

    private boolean switched;

    public SwitchFlag(boolean switched) {
        this.switched = switched;
    }

    public boolean getSwitched() {
        return this.switched;
    }

}

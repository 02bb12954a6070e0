package app.event;

/**
 * Carries one checked flag, fixed at construction and only read afterwards.
 */
public class FlagState {

    private boolean checked;

    public FlagState(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return this.checked;
    }

}

package app.event;

/**
 * Pairs a checked flag with a name string; both are set by the constructor and never changed
 * afterwards.
 */
public class NamedFlag {

    private boolean checked;

    private String name;

    public NamedFlag(boolean checked, String name) {
        this.checked = checked;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public boolean getChecked() {
        return this.checked;
    }

}

package app.event;

/**
 * Carries one marked flag, fixed at construction and only read afterwards.
 */
public class MarkFlag {

    private boolean marked;

    public MarkFlag(boolean marked) {
        this.marked = marked;
    }

    public boolean getMarked() {
        return this.marked;
    }

}

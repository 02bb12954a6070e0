/*
 * Holds an active flag fixed at construction and exposes it read-only.
 */
package app.event;

public class CounterFlag {

    private boolean active;

    private int count = 0;

    public CounterFlag(boolean active){
        this.active = active;
    }

    public boolean getActive() {
        return this.active;
    }

}

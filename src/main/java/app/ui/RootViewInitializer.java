package app.ui;

import android.view.View;

/**
 * Prepares the root view of a fragment once it is created.
 */
public class RootViewInitializer {

    /**
     * The root takes the touches that no child handles, so a tap on an empty part of the page
     * does not reach a view lying underneath it.
     */
    public static void init(View root) {
        root.setClickable(true);
    }
}

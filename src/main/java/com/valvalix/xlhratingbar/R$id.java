/*
 * Holds the integer view IDs for the star image and state label.
 */
package com.valvalix.xlhratingbar;

public final class R$id {
    public static final int iv_star = 2131231120;
    public static final int tv_state = 2131231762;

    private R$id() {
    }
}

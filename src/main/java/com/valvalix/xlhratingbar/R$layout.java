package com.valvalix.xlhratingbar;

/**
 * Layout ids used by SimpleRatingView; they must match the compiled resource table (pinned in res/values/public.xml).
 */
public final class R$layout {
    public static final int rating = 2130968832;

    private R$layout() {
    }
}

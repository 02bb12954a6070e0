package com.valvalix.xlhratingbar;

/**
 * Drawable ids used by SimpleRatingView; they must match the compiled resource table (pinned in res/values/public.xml).
 */
public final class R$drawable {
    public static final int icon_star_full = 2130837760;
    public static final int icon_star_half = 2130837761;
    public static final int icon_star_none = 2130837762;

    private R$drawable() {
    }
}

/*
 * Checks the plain launch path. A launcher built with a MAIN intent must start MainActivity, whose
 * pager has five pages and whose tab bar shows the five labels in this order. The home page must
 * then fill with a product served by the shop server.
 */
package com.zalteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.NoScrollViewPager;

import com.norvotia.mmm.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ShopTestCase;

public class UserGuidingActivityTest extends ShopTestCase {

    @Test
    public void launcherOpensMainScreenWithItsFiveTabs() {
        Robolectric.buildActivity(UserGuidingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = open(main);

        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("Home", "Categories", "Wishlist", "Cart", "Me"), texts(activity.findViewById(R.id.tab_layout)));
        // Polls instead of asserting at once, because the goods arrive from the server after the
        // screen has opened.
        waitFor("the home tab's goods from the server", () -> texts(pager).contains("Aurelle Satin Stiletto Pump"));
    }
}

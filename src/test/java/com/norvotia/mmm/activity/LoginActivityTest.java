package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ShopTestCase;
import app.common.PrefStore;

public class LoginActivityTest extends ShopTestCase {

    @Test
    public void signInKeepsTheTokenAndOpensTheGatedTab() {
        MainActivity main = signIn(startMain(), "demo@example.com", "demo1234");

        assertTrue(PrefStore.getToken(RuntimeEnvironment.getApplication()).startsWith("Bearer "));
        tapTab(main, 2);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.heelscrush.pumps.R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
    }
}

/*
 * Opens the New page from the categories tab and checks its title, new goods, brands and men's
 * row. It then follows the show-all link to the search screen, which should list the five new
 * goods in order. fromCategoriesTab starts the main screen, switches to tab 1, taps the named
 * entry and returns whatever activity that started, typed by the caller.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ShopTestCase;
import app.fragment.ClassifyFragment;

/**
 * A 2000dp tall screen gives the page room to lay out its lower rows, which the test finds by
 * their text.
 */
@Config(qualifiers = "h2000dp")
public class NSHActivityTest extends ShopTestCase {

    @Test
    public void theNewPageShowsNewGoodsTheirBrandsAndLeadsToAllNewGoods() {
        NSHActivity page = fromCategoriesTab("New");
        waitFor("the new goods", () -> page.binding.rvRecommend.getAdapter().getItemCount() == 5);
        assertEquals("New", page.binding.titleBar.getTvTitle().getText().toString());
        assertEquals("New for women", page.binding.tvForWomen.getText().toString());
        // the brands with new goods
        waitFor("the brands", () -> withText(page.binding.vpBrand, "Delphine") != null);
        assertNotNull(withText(page.binding.vpBrand, "Aurelle"));
        assertNotNull(withText(page.binding.vpBrand, "Corvina"));
        // the men's row holds the one new men's boot
        waitFor("the men's row", () -> withText(page.binding.vpMen, "Corvina Cuban Heel Boot") != null);

        tap(page.binding.tvRecommendShow);
        SearchActivity2 all = open(nextStarted());
        waitFor("all new goods", () -> SearchActivity2Test.names(all).size() == 5);
        // The whole list is compared, so both the order and the repeated name must match.
        assertEquals(List.of("Aurelle Satin Stiletto Pump", "Aurelle Satin Stiletto Pump", "Delphine Strappy Sandal",
                "Delphine Suede Mule", "Corvina Cuban Heel Boot"), SearchActivity2Test.names(all));
    }

    /** Opens an entry of the categories tab. */
    static <A extends android.app.Activity> A fromCategoriesTab(String entry) {
        MainActivity main = startMain();
        tapTab(main, 1);
        // The categories tab is taken to be fragment 1 of the main screen.
        View list = ((ClassifyFragment) main.getSupportFragmentManager().getFragments().get(1)).getView();
        waitFor("the categories tab", () -> withText(list, entry) != null);
        tap(withText(list, entry));
        return open(nextStarted());
    }
}

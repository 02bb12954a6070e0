/*
 * Tests for the brand page opened from the home tab's brand grid, run on a 2000dp-tall screen so
 * many list rows are laid out at once for withText and names. One test checks the brand's title,
 * story and goods, then opens a collection from the list as its own BrandDetailActivity. The other
 * ticks a collection in the refine dialog and checks that the goods narrow to it. The static brand
 * helper is package-visible, so other tests can reuse it.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ShopTestCase;
import app.fragment.HomeFragmentTest;

@Config(qualifiers = "h2000dp")
public class BrandDetailActivityTest extends ShopTestCase {

    @Test
    public void brandPageShowsItsStoryCollectionsAndGoodsAndACollectionItsOwn() {
        BrandDetailActivity brand = brand("Aurelle");
        assertEquals("Aurelle", brand.binding.rlTitle.getTvTitle().getText().toString());
        waitFor("the brand story", () -> withText(brand.binding.rvSearch, "Aurelle makes the house heels: Italian lasts, hand-finished leather.") != null);
        // Two goods share a name, so the expected list holds it twice, in list order.
        assertEquals(List.of("Aurelle Satin Stiletto Pump", "Aurelle Satin Stiletto Pump", "Aurelle Everyday Block Pump"),
                HomeFragmentTest.names(brand.binding.rvSearch));

        // Tapping the collection's entry opens a new BrandDetailActivity limited to that
        // collection.
        tap(withText(brand.binding.rvSearch, "Aurelle Everyday"));
        BrandDetailActivity collection = open(nextStarted());
        waitFor("the collection's goods", () -> HomeFragmentTest.names(collection.binding.rvSearch).size() == 1);
        assertEquals("Aurelle Everyday Block Pump", HomeFragmentTest.names(collection.binding.rvSearch).get(0));
    }

    @Test
    public void aCollectionTickedInTheFilterNarrowsTheBrandsGoods() {
        BrandDetailActivity brand = brand("Aurelle");
        // The refine button is used only after the collection name appears in the page's list.
        waitFor("the filter", () -> withText(brand.binding.rvSearch, "Aurelle Soirée") != null);
        tap(brand.binding.tvRefine);
        // The refine tap shows the filter as a dialog, taken here as the latest one shown.
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView rows = filter.findViewById(R.id.rv_shaixuan);
        // The Collections group is opened first, so its entries appear in the same rows list.
        tap(withText(rows, "Collections"));
        tap(withText(rows, "Aurelle Soirée"));
        tap(filter.findViewById(R.id.tv_complete));
        // Completing the filter reloads the brand page in place, so the same activity's list
        // shrinks to two goods.
        waitFor("the collection's goods", () -> HomeFragmentTest.names(brand.binding.rvSearch).size() == 2);
        assertEquals(List.of("Aurelle Satin Stiletto Pump", "Aurelle Satin Stiletto Pump"), HomeFragmentTest.names(brand.binding.rvSearch));
    }

    /** Opens the brand from the home tab's brand grid. */
    static BrandDetailActivity brand(String name) {
        MainActivity main = startMain();
        RecyclerView brands = HomeFragmentTest.home(main).getView().findViewById(R.id.rv_brand);
        // The grid entry and MainActivity's static searchMenu must both be ready before the tap.
        waitFor("the brands and the filter menu", () -> withText(brands, name) != null && MainActivity.searchMenu != null);
        tap(withText(brands, name));
        BrandDetailActivity brand = open(nextStarted());
        // Returns only once the brand's goods list has content, so callers can assert at once.
        waitFor("the brand's goods", () -> !HomeFragmentTest.names(brand.binding.rvSearch).isEmpty());
        return brand;
    }
}

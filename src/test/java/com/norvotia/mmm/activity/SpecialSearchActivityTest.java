/*
 * Checks the live search started from the home tab's search icon. Typing a word fills one result
 * list with brand, collection and product sections, and a tap on a brand starts its detail screen
 * with the brand's id. A word with no match shows an empty-state row in each of the three
 * sections. type is the shared entry step and waits for the suggestions layout before returning.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ShopTestCase;
import app.fragment.HomeFragmentTest;

/**
 * A 2000dp-tall screen lets the result list lay out enough rows for withText to find every
 * expected entry.
 */
@Config(qualifiers = "h2000dp")
public class SpecialSearchActivityTest extends ShopTestCase {

    @Test
    public void typingListsMatchingBrandsCollectionsAndProducts() {
        SpecialSearchActivity search = type(startMain(), "aure");
        for (String row : List.of("Aurelle", "Aurelle Soirée", "Aurelle Everyday", "Aurelle Everyday Block Pump"))
            assertNotNull(row, withText(search.binding.resultList, row));

        tap(withText(search.binding.resultList, "Aurelle"));
        Intent brand = nextStarted();
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        // The tapped brand is expected to arrive as id 1 in the intent's id extra.
        assertEquals(1, brand.getIntExtra("id", 0));
    }

    @Test
    public void aWordThatMatchesNothingSaysSoInEverySection() {
        SpecialSearchActivity search = type(startMain(), "zebra");
        for (String row : List.of("No brands found", "No collections found", "No products found"))
            assertNotNull(row, withText(search.binding.resultList, row));
    }

    /** Opens the live search from the home tab's search bar and types the word. */
    static SpecialSearchActivity type(MainActivity main, String word) {
        tap(HomeFragmentTest.home(main).getView().findViewById(com.heelscrush.pumps.R.id.img_search));
        SpecialSearchActivity search = open(nextStarted());
        search.binding.searchEdit.setText(word);
        // Setting the text alone starts the search; the suggestions layout turning visible is the
        // sign that results have come.
        waitFor("the suggestions", () -> search.binding.specialLayout.getVisibility() == android.view.View.VISIBLE);
        return search;
    }
}

/*
 * Opens the categories tab and waits for the category tree from the shop server. It then checks
 * the fixed entries, taps a subcategory and checks the three goods that the search screen lists
 * for it.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.SearchActivity2;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ShopTestCase;

/**
 * A 2000dp tall screen lets the lists lay out all their rows, because withText and names only see
 * rows that exist as views.
 */
@Config(qualifiers = "h2000dp")
public class ClassifyFragmentTest extends ShopTestCase {

    @Test
    public void categoriesTabListsThePagesAndTheCategoryTreeAndACategoryOpensItsGoods() {
        MainActivity main = startMain();
        tapTab(main, 1);
        // The fragment is taken by its position among the fragment manager's fragments, so this
        // depends on the order in which the tabs' fragments were added.
        ClassifyFragment tab = (ClassifyFragment) main.getSupportFragmentManager().getFragments().get(1);
        // the children of the first top-level category (Pumps) follow the fixed entries
        waitFor("the categories", () -> withText(tab.binding.classifyList, "Block Heel Pumps") != null);
        for (String entry : List.of("New", "Special", "All brands", "Men", "Women"))
            assertNotNull(entry, withText(tab.binding.classifyList, entry));

        tap(withText(tab.binding.classifyList, "Stiletto Pumps"));
        SearchActivity2 search = open(nextStarted());
        RecyclerView goods = search.findViewById(R.id.rv_search);
        // The goods arrive from the server after the screen opens, so the count is awaited before
        // the names are compared.
        waitFor("the goods", () -> HomeFragmentTest.names(goods).size() == 3);
        // Two goods share a name, so the names are compared as a list, order and duplicates
        // included.
        assertEquals(List.of("Aurelle Satin Stiletto Pump", "Aurelle Satin Stiletto Pump", "Bellamy Classic Pointed Pump"),
                HomeFragmentTest.names(goods));
    }
}

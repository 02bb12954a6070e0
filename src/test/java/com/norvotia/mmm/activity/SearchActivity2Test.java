/*
 * Checks the search results screen: word matches, sorting and the Refine filter dialog, the empty
 * state, paging with a loading footer, and a category filter whose child id begins with its
 * parent's. Results are reached through the live search screen and read through the home tests'
 * name helper. Loading is asynchronous, so each change is awaited with a condition on the list
 * before it is asserted. Sorting and filtering change the same result list, so a sort chosen first
 * still orders the filtered goods.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ShopTestCase;
import app.fragment.HomeFragmentTest;
import app.widget.HeaderFooterAdapter;
import stubs.server.Departments;

@Config(qualifiers = "h2000dp")
public class SearchActivity2Test extends ShopTestCase {

    @Test
    public void aWordSearchShowsTheMatchingGoods() {
        SearchActivity2 search = search("boot");
        // Exactly three goods match the word, in the server's default order.
        assertEquals(List.of("Corvina Street Ankle Boot", "Corvina Cuban Heel Boot", "Corvina Suede Knee Boot"), names(search));
    }

    @Test
    public void sortsAndFiltersNarrowAndOrderTheGoods() {
        SearchActivity2 search = search("boot");
        tap(search.binding.tvSort);
        tap(withText(search.binding.lvSort, "Price: high to low"));
        // After "Price: high to low" the suede knee boot comes first; the test waits for that
        // before it asserts the full order.
        waitFor("the goods by price", () -> names(search).get(0).equals("Corvina Suede Knee Boot"));
        assertEquals(List.of("Corvina Suede Knee Boot", "Corvina Cuban Heel Boot", "Corvina Street Ankle Boot"), names(search));

        tap(search.binding.tvRefine);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView rows = filter.findViewById(R.id.rv_shaixuan);
        // Tapping Color opens its values, so Black can be tapped next.
        tap(withText(rows, "Color"));
        tap(withText(rows, "Black"));
        tap(filter.findViewById(R.id.tv_complete));
        // The filter takes effect only after tv_complete, and a count of 2 shows the list has
        // reloaded.
        waitFor("the black boots", () -> names(search).size() == 2);
        // the sort still holds
        assertEquals(List.of("Corvina Cuban Heel Boot", "Corvina Street Ankle Boot"), names(search));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        SearchActivity2 search = search("zebra");
        // A word with no matches shows the empty layout and hides the result list entirely.
        waitFor("the empty view", () -> search.binding.llNull.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.binding.rvSearch.getVisibility());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void pagingLoadsPageAfterPageUntilTheEnd() {
        // the home's "Featured" ad opens the search for all 9 goods, 8 to a page
        MainActivity main = startMain();
        RecyclerView ads = HomeFragmentTest.home(main).getView().findViewById(R.id.rv_recommend);
        waitFor("the ads", () -> ads.getChildCount() > 0);
        tap(ads.getChildAt(0));
        SearchActivity2 search = open(nextStarted());
        // goods counts adapter items, not laid-out rows, so 8 means exactly one page has loaded.
        waitFor("the first page", () -> goods(search.binding.rvSearch) == 8);

        scrollToEnd(search.binding.rvSearch);
        waitFor("the second page", () -> goods(search.binding.rvSearch) == 9);
        scrollToEnd(search.binding.rvSearch);
        // The next scroll finds no more goods, and the footer switches to TheEnd while the count
        // stays 9.
        waitFor("the end", () -> LoadingFooterHelper.getFooterViewState(search.binding.rvSearch) == LoadingFooter.LoadingState.TheEnd);
        assertEquals(9, goods(search.binding.rvSearch));

        // another sort starts over, and pages again to the end
        tap(search.binding.tvSort);
        tap(withText(search.binding.lvSort, "Price: low to high"));
        // A new sort resets the paging, so the list drops back to the first 8 goods.
        waitFor("the first page by price", () -> goods(search.binding.rvSearch) == 8);
        scrollToEnd(search.binding.rvSearch);
        waitFor("the second page by price", () -> goods(search.binding.rvSearch) == 9);
    }

    @Test
    public void aSubcategoryWhoseIdBeginsWithItsParentsIdFiltersByItself() throws Exception {
        // a shop of one department, whose categories the filter lists: Block Heel Pumps is 12, under Pumps, 1
        try (AutoCloseable shop = Departments.oneDepartment("Heels")) {
            SearchActivity2 search = search("heel");
            List<String> heels = names(search);
            tap(search.binding.tvRefine);
            Dialog filter = ShadowDialog.getLatestDialog();
            RecyclerView rows = filter.findViewById(R.id.rv_shaixuan);
            tap(withText(rows, "Categories"));
            // Pumps has to be expanded with its arrow before its subcategory row can be tapped.
            tap(row(rows, "Pumps").findViewById(R.id.img_expand));
            tap(withText(rows, "Block Heel Pumps"));
            // Choosing the subcategory brings up a new dialog with that category's types, so the
            // test waits for a latest dialog other than the first one that has a tv_complete
            // button.
            waitFor("the filter with the category's types", () -> ShadowDialog.getLatestDialog() != filter
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete) != null);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete));
            // The unfiltered heel results are the baseline; a change means the filter applied, and
            // only the Block Heel Pumps good remains rather than all of Pumps.
            waitFor("the filtered goods", () -> !names(search).equals(heels));
            assertEquals(List.of("Aurelle Everyday Block Pump"), names(search));
        }
    }

    /** The row of a list that holds this text. */
    static View row(RecyclerView rows, String text) {
        // Climbs from the text view to the direct child of rows; if withText finds nothing, view
        // is null and the loop throws a NullPointerException.
        View view = withText(rows, text);
        while (view.getParent() != rows) view = (View) view.getParent();
        return view;
    }

    /** How many goods a paged list holds, shown or not. */
    public static int goods(RecyclerView list) {
        // The HeaderFooterAdapter wraps the goods adapter, so the inner count leaves out the
        // header and footer; the cast fails if the list has any other adapter.
        return ((HeaderFooterAdapter<?>) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    public static void scrollToEnd(RecyclerView list) {
        // A large downward fling carries the list toward its end; the method returns only once the
        // scroll is idle.
        list.fling(0, 20000);
        waitFor("the scroll", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Types the word into the live search and taps its search icon. */
    static SearchActivity2 search(String word) {
        SpecialSearchActivity live = SpecialSearchActivityTest.type(startMain(), word);
        tap(live.binding.searchImage);
        SearchActivity2 search = open(nextStarted());
        // Either the empty view or a non-empty list ends the wait, so callers can check both
        // outcomes.
        waitFor("the results", () -> search.binding.llNull.getVisibility() == View.VISIBLE || !names(search).isEmpty());
        return search;
    }

    static List<String> names(SearchActivity2 search) {
        return HomeFragmentTest.names(search.binding.rvSearch);
    }
}

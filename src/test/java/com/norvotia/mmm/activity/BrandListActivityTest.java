/*
 * Tests for the A to Z brand list reached from the home tab, its letter side bar, and the path
 * from a brand to its categories and story pages. brandList opens the list once the home brand
 * block is clickable. touch sends a down and up pair into one of four equal slots of the side bar,
 * and letterOfFirstRow reads the letter of the first visible row. pageList finds the goods list on
 * the page the brand classify pager shows.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ShopTestCase;
import app.fragment.HomeFragment;
import app.fragment.HomeFragmentTest;

public class BrandListActivityTest extends ShopTestCase {

    @Test
    @Config(qualifiers = "h320dp")
    public void letterBarListsTheInitialsAndJumpsToALetterOnEveryVisit() {
        MainActivity main = startMain();
        for (int visit = 0; visit < 2; visit++) { // the second visit finds the brands loaded already
            BrandListActivity list = brandList(main);
            // Four initials, matching the four slots that touch assumes.
            assertEquals(List.of("A", "B", "C", "D"), list.binding.sideBar.getLetters());
            // Slot 1 is the second quarter of the bar, B.
            touch(list.binding.sideBar, 1);
            assertEquals("B", letterOfFirstRow(list.binding.brandList));
            // The list is closed, so the second visit opens a new one from the same main screen.
            list.finish();
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aBrandsLogoOpensItsCategoriesWithACollectionPerPageAndItsStory() {
        BrandListActivity list = brandList(startMain());
        tap(withText(list.binding.brandList, "Aurelle"));
        BrandDetailActivity brand = open(nextStarted());
        waitFor("the brand's story", () -> withText(brand.binding.rvSearch, "Aurelle makes the house heels: Italian lasts, hand-finished leather.") != null);
        // The logo sits in the brand page's list, not in its title bar.
        tap(brand.binding.rvSearch.findViewById(R.id.img_brand_logo));
        BrandClassifyActivity classify = open(nextStarted());
        assertEquals("Aurelle", classify.binding.tvTitle.getText().toString());
        // pageList is null until the pager's first page has a view, so it is checked before its
        // names are read.
        waitFor("the first collection's goods", () -> pageList(classify) != null && HomeFragmentTest.names(pageList(classify)).size() == 2);
        assertNotNull(withText(classify.binding.tbLeft, "Pumps"));
        assertEquals("Aurelle Soirée", classify.binding.tbXilie.getTitleView(0).getText().toString());
        assertEquals("Aurelle Everyday", classify.binding.tbXilie.getTitleView(1).getText().toString());

        // The right arrow moves the pager to the next collection, whose single good replaces the
        // first page's two.
        tap(classify.binding.imgRight);
        waitFor("the next collection's goods", () -> HomeFragmentTest.names(pageList(classify)).equals(List.of("Aurelle Everyday Block Pump")));

        tap(classify.binding.tvRight);
        BrandStoryActivity story = open(nextStarted());
        waitFor("the story", () -> story.binding.nameText.getText().toString().equals("Aurelle"));
        assertEquals("Aurelle makes the house heels: Italian lasts, hand-finished leather.", story.binding.descriptionText.getText().toString());
    }

    /** Opens the A to Z list from the home tab's brand block. */
    static BrandListActivity brandList(MainActivity main) {
        HomeFragment home = HomeFragmentTest.home(main);
        TextView go = home.getView().findViewById(R.id.tv_brand_go);
        // The home block gets its click listener only once brands load, so this stands for
        // readiness.
        waitFor("the brand block", () -> go.hasOnClickListeners());
        tap(go);
        BrandListActivity list = open(nextStarted());
        // The side bar's letters arrive with the brands; an empty bar means the list is not
        // loaded.
        waitFor("the letter bar", () -> !list.binding.sideBar.getLetters().isEmpty());
        return list;
    }

    /** The goods list of the page the brand classify pager shows, or null before it is there. */
    static RecyclerView pageList(BrandClassifyActivity classify) {
        // Keeps only fragments that report a user-visible hint and have a view, which singles out
        // the page on screen. Returns null when no page qualifies yet.
        return classify.getSupportFragmentManager().getFragments().stream().filter(f -> f.getUserVisibleHint() && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.rv_classify)).findFirst().orElse(null);
    }

    static void touch(android.view.View bar, int slot) {
        // Centre of the slot in a bar split into four: for slot 1 on a 400-pixel bar, (1 + 0.5) ×
        // 400 / 4 = 150.
        float y = (slot + 0.5f) * bar.getHeight() / 4;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        waitFor("the list", () -> true);
    }

    static String letterOfFirstRow(RecyclerView list) {
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Precondition: the first visible row is laid out, otherwise findViewByPosition returns
        // null.
        return ((TextView) list.getLayoutManager().findViewByPosition(first).findViewById(R.id.tv_letter)).getText().toString();
    }
}

/*
 * Drives the news list, opened from the main screen, through its category tabs, one article with
 * the goods beneath it, and paging. Each tab page is a fragment found by the tag "f" plus its
 * index, and list waits until both the page and its view exist. articles counts only the inner
 * adapter's items, leaving out the header and footer rows that the wrapping adapter adds.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import app.ShopTestCase;
import app.widget.HeaderFooterAdapter;
import stubs.server.ShopServer;

public class NewsListActivityTest extends ShopTestCase {

    @Before
    public void newProcess() {
        freshEventBus();
    }

    @Test
    public void categoryTabsThenTheArticleWithItsGoods() {
        NewsListActivity news = openNews();
        View tabs = news.findViewById(R.id.tablayout);
        waitFor("the category tabs", () -> withText(tabs, "Shop news") != null);
        assertNotNull(withText(tabs, "Style"));
        // Tab 0 holds the Style articles, and the newer of its two articles is row 0.
        RecyclerView style = list(news, 0);
        waitFor("the Style articles", () -> articles(style) == 2);
        TextView newest = style.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Five heels for summer weddings", newest.getText().toString());
        assertEquals("2025-06-03", ((TextView) style.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        // Tapping an article by its title opens its detail screen.
        tap(withText(style, "How to walk in high heels"));

        NewsDetailActivity article = open(nextStarted());
        RecyclerView page = article.findViewById(R.id.rv_news_detail);
        waitFor("the article", () -> withText(page, "How to walk in high heels") != null);
        assertEquals("Start with a block heel, take shorter steps and keep your weight on the balls of your feet.",
                ((TextView) page.getChildAt(0).findViewById(R.id.tv_des)).getText().toString().trim());
        // the new arrivals below it (is_new: products 1, 2, 5, 6, 8 of the seed), best sellers first
        waitFor("its goods", () -> page.getAdapter().getItemCount() == 1 + 5);
        // Scrolling to position 5 binds the last goods tile so its name can be read.
        page.scrollToPosition(5);
        waitFor("the last tile", () -> page.findViewHolderForAdapterPosition(5) != null);
        assertEquals("Delphine Suede Mule",
                ((TextView) page.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfAListLoadsTheNextPageOnce() {
        // Nine more articles go into category 2, the Shop news tab, which is read as page 1.
        for (int k = 1; k <= 9; k++) {
            ShopServer.addRow("news", "category_id", 2, "title", "Shop diary " + k, "release_time", "2024-01-0" + k,
                    "thumbnail_url", "/storage/news/diary.png", "content", "<p>Diary " + k + "</p>");
        }
        NewsListActivity news = openNews();
        View tabs = news.findViewById(R.id.tablayout);
        waitFor("the category tabs", () -> withText(tabs, "Shop news") != null);
        tap(withText(tabs, "Shop news"));
        RecyclerView shop = list(news, 1);
        // The first page holds 8 articles.
        waitFor("the first page", () -> articles(shop) == 8);

        // Scrolling to the last adapter item asks for the next page, which brings the article
        // count to 10.
        shop.smoothScrollToPosition(shop.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> articles(shop) == 10);
        Set<String> titles = new HashSet<>();
        for (int k = 0; k < 10; k++) {
            // Each row is scrolled into view before its holder is read, since rows off screen have
            // no holder.
            shop.scrollToPosition(k);
            waitFor("row " + k, () -> true);
            titles.add(((TextView) shop.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        // Ten distinct titles show that the second page added new articles instead of repeating
        // the first.
        assertEquals(10, titles.size());
    }

    private static NewsListActivity openNews() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tv_news_1));
        return open(nextStarted());
    }

    /** The article list of the tab's page. */
    private static RecyclerView list(NewsListActivity news, int tab) {
        waitFor("page " + tab, () -> news.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && news.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return news.getSupportFragmentManager().findFragmentByTag("f" + tab).getView().findViewById(R.id.rv_news);
    }

    private static int articles(RecyclerView list) {
        return ((HeaderFooterAdapter<?>) list.getAdapter()).getInnerAdapter().getItemCount();
    }
}

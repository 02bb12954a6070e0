/*
 * These Robolectric tests cover the FAQ screens reached from the main screen's tab 4. One path
 * goes from the category list through "view all" to a category's questions, and then to an
 * answer's detail screen. A keyword search opens a question list titled with the trimmed keyword.
 * A blank search opens the full question list instead. `search` types into a screen's box, sleeps
 * past the app's double-start guard, presses the search key and runs the main looper, so the
 * screen it starts is recorded before `nextStarted`. `rowOf` climbs from a found text view to its
 * list row, because the rows are re-bound and must be looked up again after each change.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.TitleBarLayout;

import org.junit.Before;
import org.junit.Test;

import app.ShopTestCase;

public class FAQActivityTest extends ShopTestCase {

    @Before
    public void newProcess() {
        // A new bus per test keeps screens from earlier tests from reacting to this test's events.
        freshEventBus();
    }

    @Test
    public void categoryListThenTheAnswer() {
        RecyclerView categories = openFaq().findViewById(R.id.rv_qa);
        waitFor("the categories", () -> withText(categories, "Shipping") != null);
        // The "view all" link is a sibling of the category title, so it is found through the
        // title's parent.
        tap(((View) withText(categories, "Shipping").getParent()).findViewById(R.id.tv_view_all));

        FAQListActivity list = open(nextStarted());
        assertEquals("Shipping", title(list));
        RecyclerView rows = list.findViewById(R.id.rv_qa);
        // The list's adapter holds one item more than the questions it shows, so the two Shipping
        // questions give 1 + 2.
        waitFor("the category's questions", () -> rows.getAdapter().getItemCount() == 1 + 2);
        tap(withText(rows, "How long does shipping take?"));
        // Tapping a question expands its row in place, and the wait ends when that row's content
        // view is visible.
        waitFor("the answer opened", () -> rowOf(withText(rows, "How long does shipping take?")).findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        View row = rowOf(withText(rows, "How long does shipping take?"));
        assertEquals("Standard shipping takes 7-12 days, express 3-5 days.", ((TextView) row.findViewById(R.id.tv_des)).getText().toString().trim());
        tap(row.findViewById(R.id.tv_read_more));

        FAQDetailActivity detail = open(nextStarted());
        assertEquals("How long does shipping take?", title(detail));
        TextView answer = detail.findViewById(R.id.tv_faq_des);
        waitFor("the answer", () -> answer.getText().toString().trim().equals("Standard shipping takes 7-12 days, express 3-5 days."));
    }

    @Test
    public void keywordSearchFindsQuestionsOfEveryCategory() {
        // The leading and trailing spaces test that the keyword is trimmed, which shows as the
        // title "parcel".
        search(openFaq(), "  parcel ");
        FAQListActivity found = open(nextStarted());
        assertEquals("parcel", title(found));
        RecyclerView rows = found.findViewById(R.id.rv_qa);
        waitFor("the matching question", () -> rows.getAdapter().getItemCount() == 1 + 1);
        assertNotNull(withText(rows, "How do I track my parcel?"));

        // a search on the list leaves the category it was opened with; a long keyword is cut in the title
        search(found, "Unworn shoes can be returned");
        // The title keeps the first 15 characters of the keyword, "Unworn shoes ca", and adds an
        // ellipsis.
        assertEquals("Unworn shoes ca…", title(found));
        waitFor("the new matches", () -> withText(rows, "What is your return policy?") != null);
        // Exactly one match, 1 + 1, even though the list was opened from a keyword search.
        assertEquals(1 + 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void blankSearchShowsEveryQuestionAndItsAnswer() {
        // A keyword that is only spaces opens the all-questions screen, `QAActivity`, rather than
        // a filtered list.
        search(openFaq(), "   ");
        QAActivity all = open(nextStarted());
        RecyclerView rows = all.findViewById(R.id.rv_qa);
        // All five questions appear, each with its answer collapsed until tapped.
        waitFor("every question", () -> rows.getAdapter().getItemCount() == 1 + 5);
        View row = rowOf(withText(rows, "How do I cancel an order?"));
        assertEquals(View.GONE, row.findViewById(R.id.rl_answer).getVisibility());

        tap(row.findViewById(R.id.tv_questions));
        waitFor("its answer", () -> rowOf(withText(rows, "How do I cancel an order?")).findViewById(R.id.rl_answer).getVisibility() == View.VISIBLE);
        assertEquals("Unpaid orders can be cancelled in My orders.",
                ((TextView) rowOf(withText(rows, "How do I cancel an order?")).findViewById(R.id.tv_answer)).getText().toString().trim());
        // Opening one answer leaves the other rows collapsed.
        assertEquals(View.GONE, rowOf(withText(rows, "Can I change my address?")).findViewById(R.id.rl_answer).getVisibility());
    }

    private static FAQActivity openFaq() {
        MainActivity main = startMain();
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_faq));
        return open(nextStarted());
    }

    /** Types into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(text);
        try {
            Thread.sleep(510); // the app drops a start within 500 ms of the last one
        } catch (InterruptedException e) {
            // An interruption becomes a test failure rather than being swallowed.
            throw new AssertionError(e);
        }
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the tasks queued on the main looper, so the started screen is recorded before the
        // caller asks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity screen) {
        return ((TitleBarLayout) screen.findViewById(R.id.rl_title)).getTvTitle().getText().toString();
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}

/*
 * These Robolectric tests drive the currency and language pickers behind items on the main
 * screen's tab 4. `choose` opens a picker, taps an entry and confirms the dialog, then opens the
 * main screen that the picker restarts. The tests check the saved preference, the restarted
 * screen's locale and prices, and the tab 4 labels. The choice lives in process-wide statics:
 * `AppState`, `MainActivity.currencySymbol`, the locale cached in `LocaleStorage` and the default
 * `Locale`. These are reset after every test, so later tests again start in English with dollars.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Locale;

import app.ShopTestCase;
import app.common.AppState;
import app.common.PrefStore;
import app.locale.LocaleManager;

public class CurrencyActivityTest extends ShopTestCase {
    /**
     * Read when the test instance is built, before any test changes the default, so
     * `restoreProcessState` can put the JVM's own locale back.
     */
    private final Locale systemLocale = Locale.getDefault();

    @Before
    public void newProcess() {
        // Each test gets a new event bus, so screens left over from earlier tests do not react to
        // this test's events.
        freshEventBus();
    }

    /** The choice lives in statics of the process, which every test of this JVM shares. */
    @After
    public void restoreProcessState() throws ReflectiveOperationException {
        AppState.currencyCode = "USD";
        MainActivity.currencySymbol = "$";
        AppState.languageCode = "en";
        // Clears the locale cache so that the next lookup cannot return the language of the test
        // that just ran.
        forgetCachedLocale();
        Locale.setDefault(systemLocale);
    }

    @Test
    public void currencyChoiceIsKeptAndPricesComeInIt() {
        MainActivity main = startMain();
        waitFor("the goods prices", () -> firstPrice(main).startsWith("$"));
        // Keeps only digits and dots before parsing, so "$129.00" becomes 129.0.
        double usd = Double.parseDouble(firstPrice(main).replaceAll("[^0-9.]", ""));
        MainActivity restarted = choose(main, R.id.item_currency, "EUR (€)");

        assertEquals("2_EUR", PrefStore.getCurrencyInfo(app()));
        // The expected euro text is the dollar price times 92, rounded to whole cents, then
        // divided by 100. For example, 129.00 gives 11868, then 118.68, then "€ 118.68".
        // `Locale.ROOT` keeps the decimal point a dot.
        String eur = String.format(Locale.ROOT, "€ %.2f", Math.round(usd * 92) / 100.0);
        // Prices on the restarted screen load later, so the check polls rather than reading once.
        waitFor("prices in euros", () -> eur.equals(firstPrice(restarted)));
        tapTab(restarted, 4);
        assertEquals("Currency: EUR", ((TextView) restarted.findViewById(R.id.item_currency)).getText().toString());
    }

    @Test
    public void languageChoiceRestartsTheScreensInItAndIsKeptForTheNextStart() throws Exception {
        MainActivity restarted = choose(startMain(), R.id.item_language, "Español");

        // The restarted activity's resources must carry the chosen locale, not just the stored
        // preference.
        assertEquals(new Locale("es"), restarted.getResources().getConfiguration().getLocales().get(0));
        assertEquals("es_Español", PrefStore.getLanguageInfo(app()));
        TextView news = restarted.findViewById(R.id.tv_news_center);
        waitFor("the news in Spanish", () -> "Cinco tacones para bodas de verano".equals(news.getText().toString()));

        // a new process starts from the saved choice alone (later than the app's 500 ms guard against double starts)
        AppState.languageCode = "en";
        // Without clearing the cache, `startMain` could take the locale from memory, and the test
        // would no longer prove that the saved preference alone restores Spanish.
        forgetCachedLocale();
        Thread.sleep(510);
        MainActivity next = startMain();
        // `languageCode` was set back to "en" above, so "es" here can only come from the saved
        // choice.
        assertEquals("es", AppState.languageCode);
        assertEquals(new Locale("es"), next.getResources().getConfiguration().getLocales().get(0));
        tapTab(next, 4);
        assertEquals("Language: Español", ((TextView) next.findViewById(R.id.item_language)).getText().toString());
    }

    @Test
    public void choosingTheCurrentEntryAgainChangesNothing() {
        MainActivity main = startMain();
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_language));
        CurrencyActivity screen = open(nextStarted());
        View english = row(screen, "English");
        String kept = PrefStore.getLanguageInfo(app());
        // The check mark on the current entry's row shows that English is already selected before
        // it is tapped again.
        assertEquals(View.VISIBLE, ((View) english.getParent()).findViewById(R.id.img_select).getVisibility());

        tap(english);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));

        // Drains every activity start the application recorded. A start naming a component, such
        // as a main-screen restart, fails the test; starts without a component are allowed.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) assertNull(started.getComponent());
        assertEquals(kept, PrefStore.getLanguageInfo(app()));
        assertEquals("en", AppState.languageCode);
        // Picking the current language again must not save a language at all, not even the same
        // one.
        assertTrue(LocaleManager.hasNoSavedLanguage());
        // Unlike a real change, the picker stays open.
        assertFalse(screen.isFinishing());
    }

    /** Opens the list behind a "My" tab item, picks the entry, confirms, and opens the restarted main screen. */
    private static MainActivity choose(MainActivity main, int item, String entry) {
        // Tab 4 holds both the currency and the language items.
        tapTab(main, 4);
        tap(main.findViewById(item));
        CurrencyActivity screen = open(nextStarted());
        tap(row(screen, entry));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
        // Confirming a different entry must restart the main screen, and the picker must finish
        // itself.
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return open(restart);
    }

    private static View row(CurrencyActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_currency);
        // The entries appear asynchronously, so the lookup waits until `withText` stops returning
        // null, then looks the row up again.
        waitFor("the entry " + text, () -> withText(list, text) != null);
        return withText(list, text);
    }

    /** The price on the first goods tile of the home tab, "" before the tiles are shown. */
    private static String firstPrice(MainActivity main) {
        RecyclerView goods = main.findViewById(R.id.rv_fashion_trends);
        // Child 0 is the first tile laid out in the goods list.
        return goods.getChildCount() == 0 ? "" : ((TextView) goods.getChildAt(0).findViewById(R.id.tv_money)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void forgetCachedLocale() throws ReflectiveOperationException {
        // The static field is reached by reflection, and `set(null, null)` writes null into it.
        Field cached = Class.forName("app.locale.LocaleStorage").getDeclaredField("cachedLocale");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}

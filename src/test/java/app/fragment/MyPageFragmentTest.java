/*
 * Signs in a new user whose wallet has been credited on the shop server, opens the "My" tab and
 * checks the profile and wallet amounts. It then taps each entry and checks which screen it
 * starts, and finally checks the share chooser's text. The taps and nextStarted calls go in pairs,
 * so each started intent is matched with the entry that was just tapped.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.AboutUsActivity;
import com.norvotia.mmm.activity.CurrencyActivity;
import com.norvotia.mmm.activity.FAQActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.MyCouponsActivity;
import com.norvotia.mmm.activity.MyOrderActivity;
import com.norvotia.mmm.activity.MyWalletActivity;
import com.norvotia.mmm.activity.PolicyTermsActivity;
import com.norvotia.mmm.activity.SettingActivity;
import com.norvotia.mmm.activity.ShippingAddressActivity;
import com.norvotia.mmm.activity.SuggestionActivity;
import com.norvotia.mmm.activity.ViewHistoryActivity;
import com.norvotia.mmm.activity.WebviewUrlActivity;
import com.norvotia.mmm.activity.WithdrawalActivity;

import org.junit.Test;

import app.ShopTestCase;
import stubs.server.ShopServer;

/** Job 25: the "My" tab. */
public class MyPageFragmentTest extends ShopTestCase {

    @Test
    public void theTabShowsTheProfileAndWalletAndEveryEntryOpensItsScreen() {
        int id = ShopServer.newUser("h16-mytab@example.com", "mytab123");
        // Two credits of different kinds: 12.5 of cashback (false) and 3.25 of invitation reward
        // (true).
        ShopServer.credit(id, false, "H16-CASHBACK", 12.5);
        ShopServer.credit(id, true, "H16-REWARD", 3.25);
        MainActivity home = signIn(startMain(), "h16-mytab@example.com", "mytab123");
        tapTab(home, 4);
        View main = myPage(home);

        waitFor("the profile", () -> "Test User".equals(text(main, R.id.tv_name)));
        assertEquals("ID: " + id, text(main, R.id.tv_id));
        // The wallet total is 12.5 + 3.25 = 15.75, and endsWith skips the currency text in front
        // of the amount.
        waitFor("the wallet", () -> text(main, R.id.tv_wallet_amount).endsWith("15.75"));
        assertTrue(text(main, R.id.tv_cashback_amount).endsWith("12.50"));
        assertTrue(text(main, R.id.tv_invitation_reward_amount).endsWith("3.25"));
        // Nothing has been withdrawn, so the withdrawal amount shows 0.00.
        assertTrue(text(main, R.id.tv_withdrawal_amount).endsWith("0.00"));

        // Each pair is a view id and the activity a tap on it must start; several entries lead to
        // the same screen.
        Object[][] entries = {
                {R.id.img_avatar, SettingActivity.class}, {R.id.img_settings, SettingActivity.class},
                {R.id.ll_wallet, MyWalletActivity.class}, {R.id.ll_cashback, MyWalletActivity.class},
                {R.id.ll_withdrawal_records, MyWalletActivity.class}, {R.id.ll_wallet_withdrawal, MyWalletActivity.class},
                {R.id.tv_withdraw, WithdrawalActivity.class}, {R.id.item_my_orders, MyOrderActivity.class},
                {R.id.item_view_history, ViewHistoryActivity.class}, {R.id.item_my_coupons, MyCouponsActivity.class},
                {R.id.item_shipping_address, ShippingAddressActivity.class}, {R.id.item_currency, CurrencyActivity.class},
                {R.id.item_language, CurrencyActivity.class}, {R.id.item_faq, FAQActivity.class},
                {R.id.item_about_us, AboutUsActivity.class}, {R.id.item_suggestion, SuggestionActivity.class},
                {R.id.item_contact, WebviewUrlActivity.class}, {R.id.item_policy, PolicyTermsActivity.class},
                {R.id.item_cashback_promotion, WebviewUrlActivity.class}, {R.id.item_referral_promotion, WebviewUrlActivity.class}};
        // Every tap waits 510 ms for the double-tap guard, so these 20 entries take over ten
        // seconds.
        for (Object[] entry : entries) {
            tap(main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }

        tap(main.findViewById(R.id.item_share));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent, whose text is the share link built on the test
        // server's base URL.
        assertEquals(server.baseUrl() + "/share", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View myPage(MainActivity main) {
        // The fragment is found by its type rather than by position, so the order of the tabs does
        // not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyPageFragment) return ((MyPageFragment) f).binding.getRoot();
        throw new AssertionError("no My tab");
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}

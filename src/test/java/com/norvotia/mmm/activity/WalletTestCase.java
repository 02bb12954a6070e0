package com.norvotia.mmm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

import app.ShopTestCase;
import app.fragment.CashbackDetailFragment;
import app.widget.HeaderFooterAdapter;

/** Steps the wallet, withdrawal and payout-account tests share. */
abstract class WalletTestCase extends ShopTestCase {

    /** Signs in from the start and opens the My tab, once its wallet amounts have come. */
    static MainActivity myTab(String email, String password) {
        freshEventBus();
        MainActivity main = signIn(startMain(), email, password);
        tapTab(main, 4);
        waitFor("the wallet amounts", () -> text(main, R.id.tv_wallet_amount).length() > 0);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list of the wallet page that loads the given list state (CashbackDetailFragment's "state"). */
    static RecyclerView page(FragmentActivity wallet, int state) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor("wallet page " + state, () -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments())
                if (f instanceof CashbackDetailFragment && f.getArguments().getInt("state") == state && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.rv_my_order);
            return list[0] != null;
        });
        return list[0];
    }

    /** The rows a list holds (its header and footer views left out). */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((HeaderFooterAdapter<?>) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Waits until the list holds this many rows. */
    static void waitForRows(RecyclerView list, int count) {
        waitFor(count + " rows (has " + rows(list) + ")", () -> rows(list) == count);
    }

    /** Scrolls the list to its last item, as a finger does, and lets it settle. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The view of the row at this position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not shown");
        return holder.itemView;
    }

    /** Clicks the view under root that shows this text (a dialog's button). */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++)
                if (clickText(((ViewGroup) root).getChildAt(k), text)) return true;
        return false;
    }
}

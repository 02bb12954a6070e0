package app.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts header and footer views on a RecyclerView. The list's adapter is wrapped in a
 * HeaderFooterAdapter unless it already is one; each call adds one more view, unless that view
 * is already one of the list's headers or footers.
 */
public class HeaderHelper {

    public static void addHeader(RecyclerView recyclerView, View header) {
        wrap(recyclerView).addHeaderView(header);
    }

    public static void addFooter(RecyclerView recyclerView, View footer) {
        wrap(recyclerView).addFooterView(footer);
    }

    private static HeaderFooterAdapter<?> wrap(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            return (HeaderFooterAdapter<?>) adapter;
        }
        HeaderFooterAdapter<?> wrapper = new HeaderFooterAdapter<>(adapter);
        recyclerView.setAdapter(wrapper);
        return wrapper;
    }
}

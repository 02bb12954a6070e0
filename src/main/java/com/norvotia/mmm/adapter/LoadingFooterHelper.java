package com.norvotia.mmm.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.HeaderFooterAdapter;

/**
 * Reads and changes the LoadingFooter under a paged list. The list's adapter must be a
 * HeaderFooterAdapter; the footer is added to it the first time a state is set.
 */
public final class LoadingFooterHelper {

    private LoadingFooterHelper() {
    }

    /**
     * The footer's state, or Normal while the list has no footer yet.
     */
    public static LoadingFooter.LoadingState getFooterViewState(RecyclerView recyclerView) {
        LoadingFooter footer = findFooter(recyclerView);
        return footer == null ? LoadingFooter.LoadingState.Normal : footer.getState();
    }

    /**
     * Sets the footer's state, adding the footer first when the list has none. A tap on the footer
     * runs errorListener (null for none). When loading starts, the list scrolls to the footer so
     * the spinner shows. Nothing happens for a finishing activity.
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, LoadingFooter.LoadingState state,
                                          View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderFooterAdapter)) {
            return;
        }
        HeaderFooterAdapter footerAdapter = (HeaderFooterAdapter) adapter;
        LoadingFooter footer = findFooter(recyclerView);
        if (footer == null) {
            footer = new LoadingFooter(activity);
            footerAdapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(errorListener);
        footer.setClickable(errorListener != null);
        if (state == LoadingFooter.LoadingState.Loading) {
            recyclerView.scrollToPosition(footerAdapter.getItemCount() - 1);
        }
    }

    /**
     * Sets the state of a footer the list already has; a list without one is left as it is.
     */
    public static void updateFooterViewState(RecyclerView recyclerView, LoadingFooter.LoadingState state) {
        LoadingFooter footer = findFooter(recyclerView);
        if (footer != null) {
            footer.setState(state);
        }
    }

    private static LoadingFooter findFooter(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter footerAdapter = (HeaderFooterAdapter) adapter;
            if (footerAdapter.getFooterViewsCount() > 0 && footerAdapter.getFooterView() instanceof LoadingFooter) {
                return (LoadingFooter) footerAdapter.getFooterView();
            }
        }
        return null;
    }
}

package app.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the RecyclerView when scrolling stops with the last row in view.
 * Subclasses decide there whether another page is loaded; a list that is never scrolled never
 * asks.
 */
public class LoadMoreListener extends RecyclerView.OnScrollListener {
    private int lastVisiblePosition = RecyclerView.NO_POSITION;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager too.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null
                && layoutManager.getChildCount() > 0
                && lastVisiblePosition >= layoutManager.getItemCount() - 1) {
            onLoadMore(recyclerView);
        }
    }

    public void onLoadMore(View view) {
    }
}

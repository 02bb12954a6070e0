package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Utils;

/**
 * Even gaps around the cells of a goods grid: every column gets the same width, with 10dp at the
 * outer edges, between columns and below each row. Rows spanning the whole width, such as headers
 * and footers, get none. Without a header the first row also gets the gap above it.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean hasHeader;

    public GridSpacingDecoration(Context context) {
        this(context, true);
    }

    public GridSpacingDecoration(Context context, boolean hasHeader) {
        this.spacing = Utils.dpToPx(context, 10.0F);
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same list may be switched to a linear layout; its rows get no gaps.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        // Column c gets spacing - c * spacing / n on the left and (c + 1) * spacing / n on the
        // right, so neighbours add up to one full gap.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
        if (!hasHeader && parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing;
        }
    }
}

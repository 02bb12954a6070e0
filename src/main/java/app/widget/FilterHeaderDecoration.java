package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Utils;

/**
 * Leaves a 12dp gap above every group row of a filter tree except the first, so the groups stand
 * apart.
 */
public class FilterHeaderDecoration extends RecyclerView.ItemDecoration {
    private final CategoryFilterAdapter adapter;

    public FilterHeaderDecoration(CategoryFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && adapter.isGroup(position)) {
            outRect.top = Utils.dpToPx(parent.getContext(), 12.0F);
        }
    }
}

/*
 * Adds the given pixel space above and below every RecyclerView item and leaves the left and right
 * offsets at zero.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items end up twice space apart, since each item adds its own.
        outRect.top = space;
        outRect.bottom = space;
    }
}

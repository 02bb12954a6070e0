/*
 * Both methods pick rows the same way: they ask the adapter's isGroup with the row's adapter
 * position. getItemOffsets leaves HEIGHT pixels of room under each group row, and onDraw fills
 * exactly that room, so the line never covers the next row's content.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

/**
 * Draws a 1px line under every group row of a filter tree, in room the decoration leaves below
 * the row.
 */
public class FilterDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int HEIGHT = 1;
    private final CategoryFilterAdapter adapter;
    private final Paint paint = new Paint();

    public FilterDividerDecoration(CategoryFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed has position RecyclerView.NO_POSITION, and isGroup returns false
        // for it, so no room is left under it.
        if (adapter.isGroup(parent.getChildAdapterPosition(view))) {
            outRect.bottom = HEIGHT;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.color_D7D7D7));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (adapter.isGroup(parent.getChildAdapterPosition(child))) {
                // The rectangle runs from the child's bottom to bottom + HEIGHT, and across the
                // width between the list's left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + HEIGHT, paint);
            }
        }
    }
}

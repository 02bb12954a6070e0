package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heelscrush.pumps.R;

/**
 * Paints a light background behind the option rows of a filter tree, so the options of an
 * expanded group read as one block under its group row.
 */
public class FilterGroupDecoration extends RecyclerView.ItemDecoration {
    private final CategoryFilterAdapter adapter;
    private final Paint paint = new Paint();

    public FilterGroupDecoration(CategoryFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.color_F0F0F0));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && !adapter.isGroup(position)) {
                canvas.drawRect(parent.getPaddingLeft(), child.getTop(), parent.getWidth() - parent.getPaddingRight(), child.getBottom(), paint);
            }
        }
    }
}

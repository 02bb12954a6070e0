/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind.view.WheelView), which is
 * not served here. A vertical wheel of text items: the selected item sits in the middle row
 * between the dividers, two items show above and below it, and dragging or tapping a row moves the
 * selection.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** FILL draws two lines across the whole wheel around the selected row, RECT a box. */
    public enum DividerType {
        FILL, RECT
    }

    private static final int ROWS_EACH_SIDE = 2;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6F;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setTextSize(18);
    }

    /**
     * The stub takes the items as a list of strings and keeps its own copy. The library's wheel
     * gets its items from a WheelAdapter passed to setAdapter.
     */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        setCurrentItem(currentItem);
        requestLayout();
    }

    /** An index outside the items is moved to the nearest end. */
    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTypefaceCenter(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTypefaceOut(Typeface typeface) {
        outPaint.setTypeface(typeface);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * (ROWS_EACH_SIDE * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The item index shown at the given row offset from the middle, or -1 for an empty row. */
    private int indexAt(int row) {
        if (items.isEmpty()) {
            return -1;
        }
        int index = currentItem + row;
        if (cyclic) {
            return ((index % items.size()) + items.size()) % items.size();
        }
        return index >= 0 && index < items.size() ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2F;
        float top = centerY - rowHeight / 2;
        float bottom = centerY + rowHeight / 2;
        if (dividerType == DividerType.RECT) {
            canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, dividerPaint);
        } else {
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
        int shift = Math.round(-dragOffset / rowHeight);
        float rest = dragOffset + shift * rowHeight;
        for (int row = -ROWS_EACH_SIDE - 1; row <= ROWS_EACH_SIDE + 1; row++) {
            int index = indexAt(row + shift);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + row * rowHeight + rest;
            Paint paint = Math.abs(rowCenter - centerY) < rowHeight / 2 ? centerPaint : outPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(items.get(index), getWidth() / 2F, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int rows;
                if (dragging) {
                    // A drag stops on the row nearest to where the finger lifts, and the speed of
                    // the swipe does not matter. The library's wheel flings on with inertia after
                    // a fast swipe and then eases onto a row.
                    rows = Math.round(-dragOffset / itemHeight());
                } else {
                    // A tap on a row above or below the middle moves that row into the middle.
                    rows = Math.round((event.getY() - getHeight() / 2F) / itemHeight());
                }
                dragOffset = 0;
                dragging = false;
                moveBy(rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int rows) {
        int target = currentItem + rows;
        if (cyclic) {
            target = ((target % items.size()) + items.size()) % items.size();
        }
        int before = currentItem;
        setCurrentItem(target);
        if (currentItem != before && onItemSelectedListener != null) {
            // The listener runs at once, while the touch event is still being handled. The library
            // posts it a short time after the scroll has settled.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}

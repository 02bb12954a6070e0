package com.norvotia.mmm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that grows with its content up to a maximum height: the layout's
 * android:maxHeight, or half the screen height when the layout gives none. A scrolling child then
 * scrolls within it.
 */
public class MaxHeightView extends FrameLayout {
    private int maxHeight;

    public MaxHeightView(Context context) {
        this(context, null);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = readMaxHeight(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, limitHeight(heightMeasureSpec, maxHeight));
    }

    /** The layout's android:maxHeight, or half the screen height when it gives none. */
    static int readMaxHeight(Context context, AttributeSet attrs) {
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, maxHeight);
            a.recycle();
        }
        return maxHeight;
    }

    /** A height spec no larger than maxHeight; an exact height larger than the maximum is cut down to it too. */
    static int limitHeight(int heightMeasureSpec, int maxHeight) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            return MeasureSpec.makeMeasureSpec(maxHeight, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return heightMeasureSpec;
    }
}

package com.norvotia.mmm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its rows up to a maximum height and scrolls beyond it: the
 * layout's android:maxHeight, or half the screen height when the layout gives none.
 */
public class MaxRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxRecyclerView(Context context) {
        this(context, null);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = MaxHeightView.readMaxHeight(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MaxHeightView.limitHeight(heightSpec, maxHeight));
    }
}

/*
 * Paints a progress bar in onDraw from two stored values. setMaxCount and setCurrentCount each
 * store a value and call invalidate, so the bar redraws with the new share and the calls can come
 * in any order.
 */
package com.norvotia.mmm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.heelscrush.pumps.R;

/**
 * A flat horizontal bar with round ends: a light track the full width, and over it a dark part as
 * long as currentCount is of maxCount (maxCount 100 and currentCount 25 fill a quarter).
 */
public class CustomizedProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxCount = 100;
    private float currentCount;

    public CustomizedProgressBar(Context context) {
        this(context, null);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(context.getColor(R.color.color_F0F0F0));
        progressPaint.setColor(context.getColor(R.color.color_323232));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Width and height are those of the area inside the padding.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout, or when the padding takes up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A radius of half the height makes each end a semicircle.
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A count outside 0..maxCount draws as empty or full.
        float fraction = maxCount <= 0 ? 0 : Math.max(0, Math.min(1, currentCount / maxCount));
        // A maxCount of zero or less gives a fraction of 0, so the bar stays empty and nothing is
        // divided by zero; currentCount 30 of maxCount 120 gives 0.25.
        if (fraction > 0) {
            // The dark part reuses the track's left edge and height and ends at width times
            // fraction.
            rect.set(left, top, left + width * fraction, top + height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}

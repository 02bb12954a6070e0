package com.norvotia.mmm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * A row of stars that shows a score and, while enabled, lets the user pick one by touching a star.
 * <p>
 * A score of 3.5 fills three stars and half of the fourth. A touch picks whole stars, from 1 up to
 * the number of stars (android:numStars in the layout, 5 by default); a finger moved left of the
 * first star clears the score to 0. The layout's android:rating is the score shown at first. A bar
 * that is disabled only shows the score. The listener hears every change, with fromUser telling
 * touches from setRating.
 */
public class SimpleRatingBar extends View {
    private int numStars = 5;
    private float rating;
    private int fillColor;
    private int borderColor;
    private final float spacing;
    private final float defaultStarSize;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starSize;
    private OnRatingChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = Utils.dpToPx(context, 4);
        defaultStarSize = Utils.dpToPx(context, 16);
        fillColor = context.getColor(R.color.color_323232);
        borderColor = context.getColor(R.color.color_323232);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars, android.R.attr.rating});
            numStars = Math.max(1, a.getInt(0, numStars));
            rating = Math.max(0, Math.min(numStars, a.getFloat(1, 0)));
            a.recycle();
        }
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1, Utils.dpToPx(context, 1)));
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        newRating = Math.max(0, Math.min(numStars, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + numStars * defaultStarSize + (numStars - 1) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + defaultStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stars take the largest size that fits both the height and the width.
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - (numStars - 1) * spacing) / numStars;
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        starSize = Math.max(0, Math.min(byWidth, byHeight));
        buildStarPath(starSize);
    }

    /**
     * A five-pointed star in a square of the given size, tip up, with the origin at its top left.
     */
    private void buildStarPath(float size) {
        starPath.reset();
        float half = size / 2f;
        float outer = half;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (half + r * Math.cos(angle));
            float y = (float) (half + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starSize <= 0) {
            return;
        }
        fillPaint.setColor(fillColor);
        borderPaint.setColor(borderColor);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            // How much of this star the rating covers, from 0 to 1.
            float filled = Math.max(0, Math.min(1, rating - i));
            canvas.save();
            canvas.translate(left, top);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(0, 0, starSize * filled, starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || starSize <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the star under the finger is picked at once
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                int star = (int) Math.ceil(x / (starSize + spacing));
                changeRating(Math.min(numStars, star), true);
                return true;
            default:
                return true;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}

/*
 * Draws a light full circle as a track and a dark arc over it whose length follows the progress
 * field. startProgress keeps one ValueAnimator in a field; each animation frame writes progress
 * and calls invalidate, and onDraw reads progress to size the arc. A new call to startProgress and
 * detaching from the window both stop the held animator before anything else happens.
 */
package com.norvotia.mmm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * A ring that fills clockwise from the top. startProgress runs it from empty up to the given
 * percentage over three seconds and then runs the given action, once.
 */
public class CircularProgressBar extends View {
    private static final long DURATION = 3000;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share one 3dp stroke, so the arc lies exactly over the track.
        float strokeWidth = Utils.dpToPx(context, 3);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(context.getColor(R.color.color_F0F0F0));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Only the arc gets round caps, since the track is a closed circle with no ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(context.getColor(R.color.color_323232));
    }

    /**
     * Starts again from empty if it was already running; the earlier action is then not run.
     */
    public void startProgress(float percent, final Runnable onFinished) {
        if (animator != null) {
            // cancel() also fires onAnimationEnd, so the listeners are removed first; otherwise
            // the old action would run as the new animation starts.
            animator.removeAllListeners();
            animator.cancel();
        }
        // The target is clamped to 0..100: 150 runs to a full ring and -5 stays empty.
        animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, percent)));
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached only on a natural end, because both cancel paths strip the listeners
                // before cancelling.
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A ring that leaves the screen stops, and its action is dropped.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is pulled in by half the stroke so the stroke's outer edge stays inside the
        // view: with a 6px stroke and a size of 100, the oval runs from 3 to 97.
        float inset = progressPaint.getStrokeWidth() / 2f;
        // The smaller side of the padded area sets the diameter, so the ring stays round; a 200 by
        // 100 content area gives a size of 100.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The leftover space is split on both sides to centre the ring: in that 200 by 100 case,
        // left is paddingLeft plus 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, the top, and a positive sweep goes clockwise; progress 25
        // sweeps 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}

package com.norvotia.mmm.commonUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.heelscrush.pumps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside an A to Z list.
 */
public final class SideBar {

    private SideBar() {
    }

    /**
     * A column of letters, one equal slot each, top to bottom. Touching or dragging over it picks
     * the letter under the finger, draws it highlighted and reports it to the listener. selectLetter
     * moves the highlight from outside (the list scrolling) without reporting it. Layouts name it
     * as {@code <view class="com.norvotia.mmm.commonUtil.SideBar$SideBarLayout" .../>}.
     */
    public static class SideBarLayout extends View {
        private final List<String> letters = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int normalColor;
        private final int selectedColor;
        private int selectedIndex = -1;
        private OnLetterChangedListener listener;

        public SideBarLayout(Context context) {
            this(context, null);
        }

        public SideBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            normalColor = context.getColor(R.color.color_999999);
            selectedColor = context.getColor(R.color.color_323232);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        }

        public void setLetters(List<String> letters) {
            this.letters.clear();
            this.letters.addAll(letters);
            selectedIndex = -1;
            invalidate();
        }

        public List<String> getLetters() {
            return letters;
        }

        /**
         * A letter that is not in the bar (a blank one included) leaves the highlight where it is.
         */
        public void selectLetter(String letter) {
            int index = letters.indexOf(letter);
            if (index >= 0 && index != selectedIndex) {
                selectedIndex = index;
                invalidate();
            }
        }

        public void setSideBarLayout(OnLetterChangedListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (letters.isEmpty()) {
                return;
            }
            float slot = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Puts the middle of the text on the middle of its slot.
            float baselineOffset = slot / 2f - (metrics.ascent + metrics.descent) / 2f;
            for (int i = 0; i < letters.size(); i++) {
                paint.setColor(i == selectedIndex ? selectedColor : normalColor);
                paint.setFakeBoldText(i == selectedIndex);
                canvas.drawText(letters.get(i), x, getPaddingTop() + i * slot + baselineOffset, paint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float slot = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
                    int index = (int) ((event.getY() - getPaddingTop()) / slot);
                    index = Math.max(0, Math.min(letters.size() - 1, index));
                    // A press always reports its letter; a drag reports each new letter it reaches.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN || index != selectedIndex) {
                        selectedIndex = index;
                        invalidate();
                        if (listener != null) {
                            listener.onLetterChanged(letters.get(index));
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }

        public interface OnLetterChangedListener {
            void onLetterChanged(String letter);
        }
    }
}

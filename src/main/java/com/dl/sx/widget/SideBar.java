/*
 * Draws ContactUtil.LETTERS top to bottom, dividing the current content height into equal slots,
 * and maps a touch's y position to one of those slots. touchItem is shared by drawing and touch
 * handling: onDraw gives that slot an orange circle and white text, and onTouchEvent compares
 * against it to decide when to notify the listener. setTouchItem moves the highlight from outside
 * without a callback, while a touch both moves it and calls itemSelected.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.sx.util.ContactUtil;

/**
 * 通讯录右侧的字母索引条：按下或滑过某个字母时回调，当前字母高亮
 */
public class SideBar extends View {

    public interface SideBarItemSelectedListener {
        void itemSelected(String letter);
    }

    /**
     * The length of this array sets the slot count, the measured height and the clamp range for
     * touches.
     */
    private static final String[] LETTERS = ContactUtil.LETTERS;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int selectedColor = Color.WHITE;
    private final float density;

    private SideBarItemSelectedListener itemSelectedListener;
    /**
     * 高亮的字母位置，-1 为没有
     */
    private int touchItem = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedBgPaint.setColor(Color.parseColor("#FF9200"));
    }

    public void setItemSelectedListener(SideBarItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * 高亮某个位置的字母（列表滚动时跟随），不回调
     */
    public void setTouchItem(int position) {
        // Repeating the current position skips the redraw.
        if (touchItem != position) {
            touchItem = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20dp of width and 16dp per letter plus padding, but resolveSize lets the
        // parent's spec win, so the real slot height can differ; drawing and touch handling
        // therefore both use itemHeight().
        int width = resolveSize((int) (20 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (16 * density) * LETTERS.length + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Centre of slot i is paddingTop + itemHeight * (i + 0.5); with 25 px slots and no
            // padding, slot 2 is centred at 62.5.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            if (i == touchItem) {
                // The circle's diameter is the slot height capped at 16dp, so it shrinks when
                // slots are short and stays at 16dp when they are tall.
                canvas.drawCircle(centerX, centerY, Math.min(itemHeight, 16 * density) / 2, selectedBgPaint);
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // drawText takes a baseline and ascent is negative, so subtracting (ascent + descent)
            // / 2 moves the glyph's midpoint onto centerY.
            canvas.drawText(LETTERS[i], centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero: with no padding and 25 px slots, y = 62 gives
                // slot 2, and touches above the top or below the bottom are clamped on the next
                // line.
                int position = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                position = Math.max(0, Math.min(position, LETTERS.length - 1));
                // While moving, the listener fires only when the slot changes; a new press always
                // fires, even on the letter that is already highlighted.
                if (position != touchItem || event.getAction() == MotionEvent.ACTION_DOWN) {
                    setTouchItem(position);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.itemSelected(LETTERS[position]);
                    }
                }
                // Returning true on ACTION_DOWN keeps the following MOVE events coming to this
                // view; every other action is also consumed without further work.
                return true;
            default:
                return true;
        }
    }

    private float itemHeight() {
        // Float division avoids accumulated rounding; for example, 500 px of content over 20
        // letters gives 25 px per slot.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }
}

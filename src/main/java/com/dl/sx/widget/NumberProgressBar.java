/*
 * Horizontal progress bar that lays out, in one line, an orange reached segment, the orange
 * percentage text and a grey unreached segment. The text's width is reserved out of the bar, so
 * the reached segment plus text plus the unreached segment always fit between the paddings.
 * Progress runs from 0 to a fixed 100 and invalidate redraws after each setProgress call.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的进度条：已完成的线段、百分比文字、未完成的线段排成一行
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Gap of 3dp that separates the text from each segment.
     */
    private final float textOffset;

    /**
     * Fixed at 100 and offering no setter, so progress is a plain percentage.
     */
    private final int max = 100;
    private int progress = 0;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        int reachedColor = Color.parseColor("#FF9200");
        reachedPaint.setColor(reachedColor);
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.parseColor("#DDDDDD"));
        unreachedPaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(reachedColor);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textOffset = 3 * density;
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped; for example, -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Default height is the text height rounded up, plus vertical padding; the default width
        // is 200dp.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int width = resolveSize((int) (200 * density), widthMeasureSpec);
        int height = resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division, but with max fixed at 100 the text equals the progress value, such as
        // 42%.
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // Example: content width 200, text width 30 and a 3 px gap give barWidth 164, leaving room
        // for the text and both gaps.
        float barWidth = right - left - textWidth - 2 * textOffset;
        // At 50% the reached segment ends 82 px from the left edge of the content.
        float reachedEnd = left + barWidth * progress / max;
        // At 0% the reached segment has no length, so neither it nor the gap before the text is
        // drawn.
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }

        // At 50% the text starts at left plus 85; at 0% it starts right at the left edge.
        float textStart = reachedEnd + (reachedEnd > left ? textOffset : 0);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Baseline offset by the ascent and descent midpoint so the text is vertically centred on
        // the line.
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2, textPaint);

        // At 50% the grey segment runs from left plus 118 to right; at 100% this works out to
        // exactly right, so the check below skips it.
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}

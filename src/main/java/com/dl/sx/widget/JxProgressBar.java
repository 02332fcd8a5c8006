/*
 * Upload progress bar that draws a rounded grey track, a rounded orange filled part whose length
 * follows progress over max, and a centred percentage label when the bar is tall enough. Setters
 * clamp their values and call invalidate, and onDraw derives every shape from the padded bounds,
 * so the bar needs no state beyond max and progress.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上传进度条：圆角底条上画已完成部分，条够高时在中间写百分比
 */
public class JxProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Cached from the display metrics in the constructor and used only for the default size in
     * onMeasure.
     */
    private final float density;

    private int max = 100;
    private int progress = 0;

    public JxProgressBar(Context context) {
        this(context, null);
    }

    public JxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#FF9200"));
        textPaint.setColor(Color.parseColor("#333333"));
        // Uses scaledDensity, so the label follows the user's font size setting while the bar size
        // does not.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        // Forced to at least 1, which keeps the division in onDraw from dividing by zero.
        this.max = Math.max(max, 1);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped against the max at the time of the call, so set max first; for example, progress
        // 150 with max 100 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults of 200dp wide and 16dp high apply under wrap_content; exact or bounding specs
        // override them through resolveSize.
        int width = resolveSize((int) (200 * density), widthMeasureSpec);
        int height = resolveSize((int) (16 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the content height, so the ends become full semicircles.
        float radius = (bottom - top) / 2;

        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // A float cast avoids integer division, which would give 0 for every value below max.
        float fraction = (float) progress / max;
        if (fraction > 0) {
            // Fill is at least one bar height long, so a small fraction still shows a whole
            // rounded cap: at 3% of a 200 px bar it would be 6 px, but a 16 px tall bar draws 16
            // px.
            rect.set(left, top, left + Math.max((right - left) * fraction, radius * 2), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The label is drawn only if the bar height fits the text height; a thin bar shows no
        // percentage.
        if (bottom - top >= fm.descent - fm.ascent) {
            // Subtracting the ascent and descent midpoint puts the text's visual middle on the
            // bar's middle.
            float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
            // Cast truncates, so 99.9% shows as 99% and only progress equal to max shows 100%.
            canvas.drawText((int) (fraction * 100) + "%", (left + right) / 2, baseline, textPaint);
        }
    }
}

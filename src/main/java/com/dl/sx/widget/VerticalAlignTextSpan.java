/*
 * Replaces its text range with the same characters drawn in the current paint, placed midway
 * between the line's top and bottom instead of on the line's shared baseline.
 */
package com.dl.sx.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 文字在所在行内垂直居中（例如字号较小的价格与大字号同排时居中对齐）
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports the measured width rounded up and leaves fm untouched, so the span reserves its
        // own width without changing the line height.
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 基线放在使文字中线与行中线重合的位置
        int baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        // Example: top 0, bottom 60, ascent -30 and descent 8 give 30 - (-22 / 2) = 41.
        canvas.drawText(text, start, end, x, baseline, paint);
    }
}

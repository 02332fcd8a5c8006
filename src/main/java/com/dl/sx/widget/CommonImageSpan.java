/*
 * Image span that sizes a text line around its drawable and draws that drawable centred on the
 * text's vertical middle. getSize reports the width from the drawable bounds and, when asked,
 * writes line metrics that grow only if the image is taller than the font. draw then positions the
 * drawable from the same paint metrics, so setBounds must be called before the span is laid out.
 */
package com.dl.sx.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片标签，和同一行的文字垂直居中对齐（图片大小取 drawable 的 bounds，使用前先 setBounds）
 */
public class CommonImageSpan extends ImageSpan {

    public CommonImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Bounds are used as the size, so a drawable left with empty bounds gets zero width and
        // draws nothing.
        Rect rect = getDrawable().getBounds();
        // fm is null when the layout only wants the width; metrics are written only when it is
        // supplied.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int imageHeight = rect.height();
            // Example: ascent -28 and descent 7 give a font height of 35; a 50 px image gives a
            // centre of -11, ascent -36 and descent 14, so the line grows by 15 px split about
            // evenly.
            if (imageHeight > fontHeight) {
                // 图片比文字高时把行撑开，上下各多出一半
                int center = pfm.ascent + fontHeight / 2;
                fm.ascent = center - imageHeight / 2;
                fm.descent = fm.ascent + imageHeight;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            } else {
                // Otherwise the paint's own metrics are copied, so a short image leaves the line
                // height as it was.
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
                fm.top = pfm.top;
                fm.bottom = pfm.bottom;
            }
        }
        // Width is the right edge of the bounds, so this matches the image width only when the
        // bounds start at left 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字的中线：基线 y 加上 ascent 与 descent 的平均
        int textCenter = y + (fm.ascent + fm.descent) / 2;
        // Example: with ascent -28 and descent 7, textCenter is y - 10 because integer division
        // truncates toward zero; a 50 px image is drawn from y - 35.
        int transY = textCenter - drawable.getBounds().height() / 2;
        // save and restore keep the translation from leaking into whatever the canvas draws next.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

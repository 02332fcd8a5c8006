/*
 * Banner indicator that draws a rounded pill with the text "current | total" in place of dots.
 * onMeasure sizes the view from the width of the text at the configured text size. onDraw paints
 * the background, then places three text pieces at fixed fractions of the width. Both methods
 * return right after the superclass call when there are fewer than two pages. Text size and
 * background colour are filled in lazily with 14dp and trans80 while they are still zero.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.indicator.BaseIndicator;

public class NumberIndicator extends BaseIndicator {

    private float mBackgroundRadius;
    private int mTextSize;
    private int mBackgroundColor;

    /**
     * Zero means unset, so the first read stores 14dp in pixels and a size of 0 can never be kept.
     */
    public int getmTextSize() {
        if (mTextSize == 0)
            mTextSize = DensityUtil.dp2px(14);
        return mTextSize;
    }

    public void setmTextSize(int mTextSize) {
        // The argument is in dp and is stored in pixels, so the getter returns pixels and not the
        // value passed in.
        this.mTextSize = DensityUtil.dp2px(mTextSize);
    }

    public int getmBackgroundColor() {
        // Zero means unset, so a fully transparent colour (int 0) is replaced by trans80 on read.
        if (mBackgroundColor == 0)
            mBackgroundColor = getResources().getColor(R.color.trans80);
        return mBackgroundColor;
    }

    public void setmBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public NumberIndicator(Context context) {
        super(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mTextSize = getmTextSize();
        // The radius is half the text size plus 4dp and the height is twice the radius, so the
        // rounded ends of the background are full semicircles.
        mBackgroundRadius = mTextSize / 2f + DensityUtil.dp2px(4);
        mPaint.setTextSize(mTextSize);

        // The total is used on both sides because the current number is never wider than it, so
        // the width stays fixed while pages change. For a count of 12 the width is that of "12 |
        // 12" plus 12dp.
        String text = count + " | " + count;

        int width = Math.round(mPaint.measureText(text)) + DensityUtil.dp2px(12);
        int height = Math.round(mBackgroundRadius * 2);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        RectF roundRect = new RectF();
        roundRect.top = 0;
        roundRect.bottom = getHeight();
        roundRect.left = 0;
        roundRect.right = getWidth();
        mPaint.setColor(getmBackgroundColor());
        mPaint.setAntiAlias(true);
        canvas.drawRoundRect(roundRect, mBackgroundRadius, mBackgroundRadius, mPaint);

        // reset drops the background colour and the text size together, which is why the text size
        // is set again before drawing text.
        mPaint.reset();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(mTextSize);
        mPaint.setAntiAlias(true);

        // The baseline is the vertical centre plus 4dp plus a tenth of the text size, which pushes
        // it below the centre line.
        float baseline = getHeight() / 2f + DensityUtil.dp2px(4) + mTextSize / 10f;

        Rect rect = new Rect();

        String separator = " | ";

        mPaint.getTextBounds(separator, 0, separator.length(), rect);
        // Each piece is centred on its anchor by subtracting its bounds' centerX. The anchors are
        // one half of the width for the separator, one quarter for the current page and three
        // quarters for the total.
        canvas.drawText(separator, getWidth() / 2f - rect.centerX(), baseline, mPaint);

        // The position is zero-based, so the first page shows 1.
        String content = String.valueOf(config.getCurrentPosition() + 1);

        mPaint.getTextBounds(content, 0, content.length(), rect);
        canvas.drawText(content, getWidth() / 4f - rect.centerX(), baseline, mPaint);

        content = String.valueOf(count);
        mPaint.getTextBounds(content, 0, content.length(), rect);
        canvas.drawText(content, getWidth() * 3 / 4f - rect.centerX(), baseline, mPaint);
    }
}

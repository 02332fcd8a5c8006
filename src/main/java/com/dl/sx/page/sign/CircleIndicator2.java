/*
 * Draws a banner indicator as a row of circles, one per page. The current page is a filled circle
 * in the selected color and width, and every other page is a ring in the normal color. onMeasure
 * computes the radii that onDraw uses, so drawing relies on a measure pass having run first. With
 * zero or one page, both methods return before doing their own work.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CircleIndicator2 extends BaseIndicator {
    public CircleIndicator2(Context context) {
        super(context);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Half of the configured widths, set in onMeasure. maxRadius is the larger of the two and is
     * the vertical center of every circle.
     */
    private int mSelectedRadius, mNormalRadius;
    private int maxRadius;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With zero or one page the size from super.onMeasure is kept and the radii are left
        // unchanged.
        if (count <= 1) {
            return;
        }

        int mNormalWidth = config.getNormalWidth();
        int mSelectedWidth = config.getSelectedWidth();

        mNormalRadius = mNormalWidth / 2;
        mSelectedRadius = mSelectedWidth / 2;
        //获取最大的半径
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);

        //宽等于 全部普通状态下宽 + 选中状态宽 + 间距 + 每个间隔4px
        int width = mSelectedWidth + mNormalWidth * (count - 1) + config.getIndicatorSpace() * (count - 1) + (count - 1) * 4;
        //高为 最大宽度
        int height = Math.max(mNormalWidth, mSelectedWidth);
        // For 3 pages with normal width 10, selected width 16 and spacing 8, the width is 16 + 20
        // + 16 + 8 = 60 px and the height is 16 px.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        //从0点出发即可
        float left = 0;

        for (int i = 0; i < count; i++) {
            //判断是正常状态还是选中状态，设置对应颜色
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            //判断是否为当前状态
            int itemWidth = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();

            //判断是不是当前item
            int radius = config.getCurrentPosition() == i ? mSelectedRadius : mNormalRadius;


            if (config.getCurrentPosition() != i) {
                mPaint.setStyle(Paint.Style.STROKE);
                //圆环
                mPaint.setStrokeWidth(2);
                // The ring uses radius - 1 with a 2 px stroke centered on the path, so its outer
                // edge lands exactly at radius.
                canvas.drawCircle(left + radius, maxRadius, radius - 1, mPaint);
                // Each item advances left by its own width plus the configured spacing.
                left += (itemWidth + config.getIndicatorSpace());
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(left + radius, maxRadius, radius, mPaint);
                left += (itemWidth + config.getIndicatorSpace());
            }
        }
    }
}

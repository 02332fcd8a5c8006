/*
 * RecyclerView whose measured height is capped by a pixel value given in code; changing the cap
 * triggers a new layout pass.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过 maxHeight 的 RecyclerView（maxHeight 小于等于 0 时不限制）
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Without requestLayout the new cap would apply only on the next layout caused by
        // something else.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = View.MeasureSpec.getMode(heightSpec);
            int size = View.MeasureSpec.getSize(heightSpec);
            // Unspecified height, as inside a scroll view, or a bound above the cap, becomes at
            // most the cap; for example, with maxHeight 600, a bound of 1000 becomes at most 600.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                // An exact size above the cap also turns into at most the cap, so the view may
                // then shrink to its content.
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

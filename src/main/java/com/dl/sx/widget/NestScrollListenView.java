/*
 * NestedScrollView that passes its vertical scroll offset, in pixels, to a single listener on
 * every scroll change.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 能把纵向滚动距离告诉外面的 NestedScrollView（详情页用来随滚动改标题栏透明度）
 */
public class NestScrollListenView extends NestedScrollView {

    public interface OnScrollListener {
        /**
         * @param scrollY 当前纵向滚动距离（px）
         */
        void onScroll(int scrollY);
    }

    private OnScrollListener onScrollListener;

    public NestScrollListenView(Context context) {
        super(context);
    }

    public NestScrollListenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calling super first keeps the parent's own scroll-change handling before the value is
        // passed on.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new vertical offset t is forwarded; horizontal and old values are dropped.
            onScrollListener.onScroll(t);
        }
    }
}

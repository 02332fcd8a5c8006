/*
 * JzvdStd video player that reports each change in its bottom control bar's visibility to one
 * registered listener. It hooks the parent's method that sets all controls and the one that hides
 * them, and reads bottomContainer's visibility afterwards.
 */
package com.dl.sx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 在 JzvdStd 上加一个回调：底部控制栏显示或隐藏时通知外面（商品轮播图里用来避开浏览数）
 */
public class JzvdStd2 extends JzvdStd {

    /**
     * Receives true when the bottom control bar is visible and false otherwise.
     */
    public interface ControlViewListener {
        void isShown(boolean isShow);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    private ControlViewListener controlViewListener;

    public JzvdStd2(Context context) {
        super(context);
    }

    public JzvdStd2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControlViewListener(ControlViewListener controlViewListener) {
        this.controlViewListener = controlViewListener;
    }

    /**
     * The parent applies visibility synchronously here, so the bar state can be read right after
     * the super call.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        notifyControlView();
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // 父类在主线程队列里隐藏控制栏，排在它后面再读结果
        post(this::notifyControlView);
    }

    /**
     * The check is skipped when no listener is set or the bottom container is not yet available.
     */
    private void notifyControlView() {
        if (controlViewListener != null && bottomContainer != null) {
            controlViewListener.isShown(bottomContainer.getVisibility() == View.VISIBLE);
        }
    }
}

/*
 * Sets how an Activity's status bar looks and measures its height. Both setters ignore a null
 * activity, clear the translucent flag and ask the window to paint the bar itself. The immersive
 * setter lets content run under a transparent bar, and getStateBarHeight gives the space a page
 * must leave for it. setStatusBarMode replaces every system UI flag, so it also undoes the
 * immersive layout flags.
 */
package com.dl.sx.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏：状态栏透明，页面内容从屏幕顶端开始绘制（页面自己用 getStateBarHeight 留出位置）
     *
     * @param dark true 状态栏文字、图标为深色；false 为浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // While FLAG_TRANSLUCENT_STATUS is set, setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_STABLE keeps the insets fixed as bars change, and LAYOUT_FULLSCREEN draws the
        // content under the bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            // LIGHT_STATUS_BAR gives dark icons on a light bar, which is why it is tied to dark
            // being true.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The call replaces the whole flag set, so any flags set earlier on the decor view are
        // dropped.
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏颜色与文字颜色，页面内容在状态栏之下
     *
     * @param isTextDark 状态栏文字、图标是否为深色
     * @param colorId    状态栏颜色资源，0 表示不改颜色
     */
    public static void setStatusBarMode(Activity activity, boolean isTextDark, int colorId) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (colorId != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
        View decor = window.getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is 0, so light text clears the layout flags and puts content back
        // below the bar.
        decor.setSystemUiVisibility(isTextDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStateBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, which leads to the 0 below.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

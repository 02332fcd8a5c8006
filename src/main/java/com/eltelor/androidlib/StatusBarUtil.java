/*
 * Optionally sets the window's status bar colour from a resource, then sets or clears only the
 * light-status-bar bit in the decor view's system UI flags.
 */
package com.eltelor.androidlib;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置状态栏模式
     *
     * @param lightMode 为 true 时状态栏文字和图标为深色（用于浅色背景），false 时为浅色
     * @param colorRes  状态栏颜色资源，0 表示不改变颜色
     */
    public static void setStatusBarMode(Activity activity, boolean lightMode, int colorRes) {
        Window window = activity.getWindow();
        if (colorRes != 0) {
            // colorRes 0 leaves the current colour as it is.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        View decorView = window.getDecorView();
        // The current flags are read and modified rather than replaced, so other system UI flags
        // already set on the decor view are kept.
        int flags = decorView.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}

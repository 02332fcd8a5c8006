/*
 * Two helpers built on a Context or Activity. One reads a value from the manifest's application
 * meta-data as a string. The other hides the soft keyboard using the focused view, or the window's
 * decor view when nothing is focused.
 */
package com.eltelor.androidlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 常用工具
 */
public class LibUtil {

    /**
     * 读取 AndroidManifest 中 application 下的 meta-data，没有该键时返回 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo leaves metaData unfilled, so
            // every key would read as absent.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                Object value = ai.metaData.get(key);
                if (value != null) {
                    // Non-string values are converted with String.valueOf, so an integer 5 in the
                    // manifest comes back as "5".
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Even with nothing focused, the decor view still supplies this window's token to hide
            // the keyboard from.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

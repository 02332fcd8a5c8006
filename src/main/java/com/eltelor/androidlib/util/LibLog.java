/*
 * Passes debug messages straight to Android's Log.d under the caller's tag.
 */
package com.eltelor.androidlib.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LibLog {

    /**
     * 调试日志
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

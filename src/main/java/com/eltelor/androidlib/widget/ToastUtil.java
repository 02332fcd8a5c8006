/*
 * Shows Toast messages from any thread. On the main thread it shows them directly, and from any
 * other thread it posts them to a Handler on the main looper.
 */
package com.eltelor.androidlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具，可在任意线程调用，提示总在主线程弹出
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 短时提示
     */
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, String text, int duration) {
        // Compares loopers to decide whether to show the toast now or post it to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            handler.post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}

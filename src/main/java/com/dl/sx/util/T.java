/*
 * Shows toasts through one shared static Toast, so each new toast cancels the one still showing
 * before it appears. show uses the default toast layout near the bottom, and debug shows only
 * while the debug flag is set. showSuccess, showFail and showNormal inflate their own layouts,
 * each needing a tv_content TextView, centred vertically across the full width for a short time.
 * showCenter fills the whole screen for a long time.
 */
package com.dl.sx.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltelor.androidlib.tool.LibDimension;
import com.dl.sx.R;

/**
 * 统一样式的toast
 */
public class T {
    /**
     * Keeps the last toast so the next call can cancel it; being static, it holds on to the
     * context it was built with.
     */
    private static Toast toast;
    //通过切换debug的值直接对所有弹出的测试Toast进行开关控制
    private static boolean debug = true;

    public static void debug(Context context, String text) {
        if (debug) {
            show(context, text);
        }
    }

    /**
     * @param context  上下文对象
     * @param text     显示的文本
     * @param duration Toast展示的时间长短
     */
    public static void show(Context context, String text, int duration) {
        // A null context returns without cancelling the current toast.
        if (context == null)
            return;
        if (toast != null) {//如果已经存在一个Toast对象,将其关闭
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        // The toast sits 160 dp above the bottom, converted to pixels by LibDimension.dp2px.
        toast.setGravity(Gravity.BOTTOM, 0, LibDimension.dp2px(context, 160));
        toast.show();
    }

    /**
     * 重载show()方法,当使用show(context,text)调用本方法时
     */
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 展示绿色的toast
     */
    public static void showSuccess(Context context, String text) {
        if (context == null)
            return;
        if (toast != null) {//如果已经存在一个Toast对象,将其关闭
            toast.cancel();
        }
        // Built with a custom view instead of makeText, so text, duration and gravity are all set
        // by hand.
        toast = new Toast(context);
        // The layout must contain R.id.tv_content, or findViewById returns null and setText
        // throws.
        View contentView = LayoutInflater.from(context).inflate(R.layout.toast_success, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(contentView);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centres the toast vertically and stretches it across the screen width.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * 展示失败状态的toast
     */
    public static void showFail(Context context, String text) {
        if (context == null)
            return;
        if (toast != null) {//如果已经存在一个Toast对象,将其关闭
            toast.cancel();
        }
        toast = new Toast(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.toast_fail, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(contentView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * 展示普通状态的toast
     */
    public static void showNormal(Context context, String text) {
        if (context == null)
            return;
        if (toast != null) {//如果已经存在一个Toast对象,将其关闭
            toast.cancel();
        }
        toast = new Toast(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.toast_normal, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(contentView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * 全屏展示toast
     */
    public static void showCenter(Context context, String text) {
        if (context == null)
            return;
        if (toast != null) {//如果已经存在一个Toast对象,将其关闭
            toast.cancel();
        }
        toast = new Toast(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.toast_center, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(contentView);
        // Unlike the other custom toasts, this one stays up for LENGTH_LONG.
        toast.setDuration(Toast.LENGTH_LONG);
        // FILL stretches the toast over the whole screen in both directions.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.show();
    }

}

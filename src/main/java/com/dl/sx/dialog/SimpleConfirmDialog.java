/*
 * Centered dialog with an optional title, content and two buttons. Both buttons dismiss by
 * default. setPositiveButton and setNegativeButton replace that listener, so a caller's listener
 * must call dismiss itself if the dialog should close. The color overloads set the text color
 * first and then delegate to the plain setter.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dl.sx.R;

/**
 * 居中的确认对话框：可选标题、内容和左右两个按钮。按钮的文字、颜色和点击由调用方设置，
 * 设置过的点击不会自己关闭对话框；没设置的按钮点击后只关闭对话框。
 */
public class SimpleConfirmDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvNegative;
    private TextView tvPositive;

    public SimpleConfirmDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_simple_confirm, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive = view.findViewById(R.id.tv_positive);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // These default listeners stay in place only until a button setter replaces them.
        tvNegative.setOnClickListener(v -> dismiss());
        tvPositive.setOnClickListener(v -> dismiss());
    }

    /**
     * 不设置标题时标题栏不显示
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        // Forces the title visible. Nothing here hides it again, so even an empty title keeps the
        // bar shown.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        // Replaces the default dismiss. A null listener leaves the button doing nothing when
        // tapped.
        tvPositive.setOnClickListener(listener);
    }

    /**
     * @param colorRes 按钮文字颜色的资源 id
     */
    public void setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        // colorRes must be a color resource id, because ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id.
        tvPositive.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        setPositiveButton(text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        tvNegative.setText(text);
        tvNegative.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        // Same color rule as the positive button.
        tvNegative.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        setNegativeButton(text, listener);
    }
}

/*
 * Centered notice with content text and one button. The button's default listener dismisses the
 * dialog. setClickListener replaces that listener, so the caller then owns closing the dialog.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;

/**
 * 只有一个按钮的提示框。按钮默认关闭对话框；setClickListener 设置后由调用方决定是否关闭。
 */
public class SingleConfirmDialog extends Dialog {
    private TextView tvContent;
    private TextView tvConfirm;

    public SingleConfirmDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_single_confirm, null);
        setContentView(view);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The default close stays in place only until setClickListener replaces it.
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 按钮文字
     */
    public void setConfirm(String confirm) {
        tvConfirm.setText(confirm);
    }

    public void setClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss. The given listener must call dismiss if the dialog should
        // close, and a null listener leaves the button inert.
        tvConfirm.setOnClickListener(listener);
    }
}

/*
 * Centered prompt with content, one action button and a close icon. The close icon always
 * dismisses. The action button dismisses only until setConfirmClickListener replaces its listener.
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
 * 提醒用户去处理某件事的对话框：一段内容、一个操作按钮和右上角的关闭图标。
 * 操作按钮默认只关闭对话框，setConfirmClickListener 设置后由调用方决定是否关闭。
 */
public class SingleOperateDialog extends Dialog {
    private TextView tvContent;
    private TextView tvConfirm;

    public SingleOperateDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_single_operate, null);
        setContentView(view);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // No setter touches the close icon, so it always dismisses.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The default action, used only until setConfirmClickListener replaces it.
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setConfirm(String confirm) {
        tvConfirm.setText(confirm);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss, so the given listener must close the dialog itself if
        // needed.
        tvConfirm.setOnClickListener(listener);
    }
}

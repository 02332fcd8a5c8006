/*
 * Shows a centred, full-width yes/no dialog. The title and body are set before showing. The cancel
 * button, the back key and taps outside all just dismiss it, while the confirm button dismisses it
 * and then runs the handler passed to show.
 */
package com.dl.sx.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;

/**
 * 确认框：标题、内容、取消和确定。show 时传入确定的处理，确定先关闭对话框再执行它。
 */
public class ConfirmDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvPositive;

    public ConfirmDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_simple_confirm, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvPositive = view.findViewById(R.id.tv_positive);
        // Cancel only closes the dialog and runs no callback.
        view.findViewById(R.id.tv_negative).setOnClickListener(v -> dismiss());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // The title view is made visible only here, so a dialog that never calls setTitle keeps
        // whatever title visibility the layout gives it.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * @param confirmListener 点确定时执行
     */
    public void show(View.OnClickListener confirmListener) {
        // Each call replaces the previous confirm handler, so a reused dialog runs only the latest
        // one. confirmListener must be non-null because it is called without a check.
        tvPositive.setOnClickListener(v -> {
            // Dismissing first lets the handler open another dialog or leave the screen without
            // this one still showing.
            dismiss();
            confirmListener.onClick(v);
        });
        show();
    }
}

/*
 * Reuses the simple input layout as a custom-tag prompt. The cancel button, the back key or an
 * outside tap closes it. The confirm button only reports the trimmed text and leaves validation
 * and closing to the caller.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dl.sx.R;

/**
 * 填写自定义标签的输入框。确定把去掉首尾空格的标签交给 ConfirmListener，
 * 是否关闭对话框由调用方决定；取消只关闭对话框。
 */
public class CustomTagDialog extends Dialog {
    private EditText etInput;
    private ConfirmListener confirmListener;

    public CustomTagDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_simple_input, null);
        setContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("自定义标签");
        etInput = view.findViewById(R.id.et_input);
        etInput.setHint("请填写有效的标签");
        // Cancel only dismisses; the listener is not told.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // If no listener is set, the confirm button does nothing.
            if (confirmListener != null) {
                // Trimming turns "  red " into "red" and an all-space entry into an empty string,
                // which reaches the listener unchanged.
                confirmListener.onConfirm(etInput.getText().toString().trim());
            }
        });
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Can be set or replaced at any time before the tap; only the latest listener is called.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String item);
    }
}

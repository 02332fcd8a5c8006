/*
 * Centered dialog with a title, one input field, a cancel button and a confirm button. Confirm
 * hands the trimmed text to ConfirmListener and leaves the dialog open, so the listener decides
 * whether to dismiss, for example after checking the input. Cancel only dismisses.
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

import androidx.core.content.ContextCompat;

import com.dl.sx.R;

/**
 * 单行输入框：标题、一个输入框、取消和确定。确定把去掉首尾空格的输入交给 ConfirmListener，
 * 是否关闭对话框由调用方决定；取消只关闭对话框。
 */
public class SimpleInputDialog extends Dialog {
    private TextView tvContent;
    private EditText etInput;
    private TextView tvSure;
    private ConfirmListener confirmListener;

    public SimpleInputDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_simple_input, null);
        setContentView(view);
        tvContent = view.findViewById(R.id.tv_content);
        etInput = view.findViewById(R.id.et_input);
        tvSure = view.findViewById(R.id.tv_sure);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The listener is read at click time, so it can be set after show. With no listener,
        // confirm does nothing.
        tvSure.setOnClickListener(v -> {
            if (confirmListener != null) {
                // Leading and trailing whitespace is removed. For example, "  ab " arrives as
                // "ab", and input made only of spaces arrives as an empty string.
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
     * 标题
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * 确定按钮的文字和文字颜色（颜色资源 id）
     */
    public void setTvSureText(String text, int colorRes) {
        tvSure.setText(text);
        // colorRes must be a color resource id, because ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id.
        tvSure.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String content);
    }
}

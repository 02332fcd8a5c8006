/*
 * Bottom-anchored single-line input dialog that opens with the keyboard up. show sets the hint and
 * the callback. The send button trims the text and then clears the field, dismisses the dialog and
 * passes the text to the callback. Empty input only shows a toast and leaves the dialog open.
 */
package com.dl.sx.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;

/**
 * 底部单行输入（留言、回复）。show 时给出提示语和发送的处理；发送后清空输入并关闭。
 */
public class EditLineDialog extends Dialog {
    private EditText etContent;
    /**
     * Set by show, where the latest call wins; it may be null, in which case sending only clears
     * the field and closes.
     */
    private Listener listener;

    public EditLineDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_edit_line, null);
        setContentView(view);
        etContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 弹出时直接弹出软键盘，输入框随键盘上移
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * @param hint     输入框提示语
     * @param listener 点发送时收到输入的内容（去掉首尾空格，不为空）
     */
    public void show(String hint, Listener listener) {
        this.listener = listener;
        etContent.setHint(hint);
        show();
        // Focus is requested after show, once the field is in a visible window, so the keyboard
        // that the soft input mode raises goes to this field.
        etContent.requestFocus();
    }

    private void send() {
        // Trimming turns input made only of spaces, such as "   ", into "", which the check below
        // rejects.
        String content = etContent.getText().toString().trim();
        if (LibStr.isEmpty(content)) {
            ToastUtil.show(getContext(), "请输入内容");
            return;
        }
        // Clearing before dismissing means the next show starts with an empty field.
        etContent.setText("");
        dismiss();
        // Without a listener the text is dropped, but the dialog still clears and closes.
        if (listener != null) {
            listener.done(content);
        }
    }

    public interface Listener {
        void done(String content);
    }
}

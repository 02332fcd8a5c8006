/*
 * Centered confirm dialog with a message and two buttons that both dismiss it by default. Setting
 * a button replaces that default listener, so a caller's listener must dismiss the dialog itself
 * if it should close. The data slot holds a value for those listeners to read back with getData.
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
 * 通用提示框：一段提示文字和左右两个按钮，可带一条数据（如待删除的条目），
 * 点击按钮时由调用方用 getData 取回。按钮的点击不会自己关闭对话框。
 *
 * @param <T> 携带的数据类型
 */
public class GeneralAlertDialog<T> extends Dialog {
    private TextView tvMessage;
    private TextView tvNegative;
    private TextView tvPositive;
    private T data;

    public GeneralAlertDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_simple_confirm, null);
        setContentView(view);
        tvMessage = view.findViewById(R.id.tv_content);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive = view.findViewById(R.id.tv_positive);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Default listeners, so a dialog shown without setNegativeButton or setPositiveButton
        // still closes from either button.
        tvNegative.setOnClickListener(v -> dismiss());
        tvPositive.setOnClickListener(v -> dismiss());
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        // Replaces the dismissing listener set in the constructor rather than adding to it.
        tvPositive.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        tvNegative.setText(text);
        // Same replacement as the positive button: the default dismiss is lost once a listener is
        // set here.
        tvNegative.setOnClickListener(listener);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

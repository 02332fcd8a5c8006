/*
 * A generic confirm/cancel popup. Its texts are set through setters before showing, and its
 * confirm button reports to a listener, optionally carrying a data item of type T. getView builds
 * the layout and wires the buttons, and each show override copies the current texts into the views
 * after super.show.
 */
package com.dl.sx.page;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltelor.androidlib.widget.pop.LibPopupWindow;
import com.dl.sx.R;

@SuppressWarnings({"NonConstantFieldWithUpperCaseName", "FieldCanBeLocal"})
public class PopupOfConfirm<T> extends LibPopupWindow {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;
    // Defaults to a no-op, so pressing confirm before any listener is set does nothing instead of
    // throwing.
    private OnConfirmClickListener<T> onConfirmClickListener = v -> {
    };

    public void setOnConfirmClickListener(final OnConfirmClickListener<T> onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    // These defaults apply when no setter is called; a setter's change takes effect on the next
    // show.
    private String titleStr = "提醒";
    private String contentStr = "";
    private String cancelStr = "取消";
    private String confirmStr = "确定";

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    @Override
    public View getView(Activity context) {
        View dialog = context.getLayoutInflater().inflate(R.layout.sx_popup_confirm, null);
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvContent = dialog.findViewById(R.id.tv_content);
        btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnConfirm = dialog.findViewById(R.id.btn_confirm);

        // A tap on the root view or on cancel dismisses the popup. Confirm does not dismiss it,
        // and with this wiring it reports null as its data.
        dialog.setOnClickListener(v -> PopupOfConfirm.this.dismiss());
        btnCancel.setOnClickListener(v -> {
            PopupOfConfirm.this.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            onConfirmClickListener.clicked(null);
        });
        return dialog;
    }


    public void show(final Activity context, final T data, final OnConfirmClickListener<T> onConfirmClickListener) {
        super.show(context);
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);

        // Replaces the confirm handler installed in getView, so the listener passed here, not the
        // field, receives data.
        btnConfirm.setOnClickListener(v -> {
            onConfirmClickListener.clicked(data);
        });
    }

    @Override
    public void show(Activity context) {
        super.show(context);
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        btnCancel.setText(cancelStr);
        btnConfirm.setText(confirmStr);
    }

    public interface OnConfirmClickListener<T> {
        void clicked(T data);
    }
}

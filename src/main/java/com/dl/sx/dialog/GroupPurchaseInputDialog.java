/*
 * Centered dialog that asks for a whole number: show(int) prefills the field, confirm parses it
 * and passes it to ConfirmListener before dismissing, and the close icon just dismisses.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;

public class GroupPurchaseInputDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context mContext;
    private ConfirmListener confirmListener;

    public GroupPurchaseInputDialog(Context context) {
        super(context, R.style.LibFullDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_group_purchase_input, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = context;
    }

    /**
     * Prefills after showing and puts the caret at the end; for example, 5 shows "5" with the
     * caret after it.
     */
    public void show(int count) {
        super.show();
        etQuantity.setText(String.valueOf(count));
        etQuantity.setSelection(etQuantity.getText().length());
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Empty or non-numeric input is ignored; the dialog stays
                // open in that case, because dismiss is never reached.
                int count;
                try {
                    // parseInt accepts a leading sign, so zero and negative values reach the
                    // listener unchanged.
                    count = Integer.parseInt(etQuantity.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The listener is optional; without one, confirm only dismisses.
                if (confirmListener != null)
                    confirmListener.onConfirm(count);
                // falls through to dismiss the dialog
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the parsed count when confirm is tapped with numeric input.
     */
    public interface ConfirmListener {
        void onConfirm(int count);
    }
}

/*
 * Shows four refund reasons as radio buttons in a dialog pinned to the bottom of the screen, and
 * passes the picked reason's label text to OnCheckedListener. The layout is inflated and bound in
 * the constructor, so the buttons exist before show(). A reason is delivered as soon as a button
 * becomes checked, not on confirm. The confirm button and the close icon both only dismiss.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dl.sx.R;

public class RefundReasonDialog extends Dialog {
    @BindView(R.id.rb_error_spec)
    RadioButton rbErrorSpec;
    @BindView(R.id.rb_no_need)
    RadioButton rbNoNeed;
    @BindView(R.id.rb_error_address)
    RadioButton rbErrorAddress;
    @BindView(R.id.rb_no_stock)
    RadioButton rbNoStock;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private Context mContext;
    /**
     * Receives the chosen reason. Only onChecked calls it, once for each button that becomes
     * checked.
     */
    private OnCheckedListener onCheckedListener;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * reason is the checked RadioButton's visible text, so it follows whatever label the layout
     * gives that button.
     */
    public interface OnCheckedListener {
        void onChecked(String reason);
    }

    public RefundReasonDialog(Context context) {
        super(context, R.style.LibFullDialog);
        // Inflated with no parent, so the window size set below decides the dialog's width.
        View v = LayoutInflater.from(context).inflate(R.layout.sx_dialog_refund_reason, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        if (getWindow() != null) {
            // Pins the window to the bottom edge at full screen width, with its height following
            // the content.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Back press and taps outside close the dialog without reporting anything beyond a reason
        // already checked.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = context;
    }

    @OnClick({R.id.bt_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        // Both ids share one branch, so confirming does nothing beyond closing.
        switch (view.getId()) {
            case R.id.bt_confirm:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_error_spec, R.id.rb_no_need, R.id.rb_error_address, R.id.rb_no_stock})
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_error_spec:
                if (isChecked) {
                    onCheckedListener.onChecked(rbErrorSpec.getText().toString());
                }
                break;
            case R.id.rb_no_need:
                if (isChecked) {
                    onCheckedListener.onChecked(rbNoNeed.getText().toString());
                }
                break;
            case R.id.rb_error_address:
                if (isChecked) {
                    onCheckedListener.onChecked(rbErrorAddress.getText().toString());
                }
                break;
            case R.id.rb_no_stock:
                if (isChecked) {
                    onCheckedListener.onChecked(rbNoStock.getText().toString());
                }
                break;
        }
    }
}

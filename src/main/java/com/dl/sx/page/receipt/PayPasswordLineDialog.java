/*
 * Full-screen payment-password dialog that registers itself as the NumberPadLayout's listener. It
 * feeds each typed value and backspace into the PasswordLineLayout, and once six values have been
 * typed it joins them into one string for Listener.done. Dismissing clears the typed values, so
 * each showing starts empty. The caller configures the price row and the forgot-password button.
 */
package com.dl.sx.page.receipt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;
import com.dl.sx.widget.NumberPadLayout;
import com.dl.sx.widget.PasswordLineLayout;

public class PayPasswordLineDialog extends Dialog implements NumberPadLayout.Listener {

    public interface Listener {
        void done(String payPassword);
    }

    private NumberPadLayout numPadLayout;
    private PasswordLineLayout passwordLineLayout;
    private Listener listener = new Listener() {
        @Override
        public void done(String payPassword) {
        }
    };
    /**
     * Opaque value a caller can attach and read back; the dialog itself never uses it.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public PayPasswordLineDialog(Context context) {
        super(context, R.style.LibFullDialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.sx_dialog_pay_passowrd, null));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        // The back key cancels the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);

        numPadLayout = findViewById(R.id.num_pad);
        passwordLineLayout = findViewById(R.id.password);

        numPadLayout.setListener(this);

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public NumberPadLayout getNumPadLayout() {
        return numPadLayout;
    }

    public PasswordLineLayout getPasswordLineLayout() {
        return passwordLineLayout;
    }

    public void setPrice(String price) {
        // Null or empty hides the whole price row; any other text shows it.
        if (price == null || "".equals(price)) {
            findViewById(R.id.view_price).setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_price).setVisibility(View.VISIBLE);
            TextView tvPrice = findViewById(R.id.tv_price);
            tvPrice.setText(price);
        }
    }

    public void setPasswordForgotListener(View.OnClickListener listener) {
        findViewById(R.id.btn_password_forgot).setOnClickListener(listener);
    }

    @Override
    public void onType(String value) {
        passwordLineLayout.typeIn(value);
        passwordLineLayout.notifyDataChanged();

        // Checked after every key, so done fires when the sixth value is typed. For example, the
        // values 1, 2, 3, 4, 5, 6 give "123456".
        if (passwordLineLayout.getValues().size() == 6) {
            StringBuilder builder = new StringBuilder();
            for (String s : passwordLineLayout.getValues()) {
                builder.append(s);
            }
            listener.done(builder.toString());
        }
    }

    @Override
    public void onBackspace() {
        passwordLineLayout.backspace();
        passwordLineLayout.notifyDataChanged();
    }

    /**
     * Runs on each dismiss, including the close button, so the next show does not display the
     * previous entry.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        passwordLineLayout.clear();
        passwordLineLayout.notifyDataChanged();
    }
}

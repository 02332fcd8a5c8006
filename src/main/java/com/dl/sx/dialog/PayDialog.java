/*
 * Shows a bottom-anchored, full-width checkout sheet with the order subject, the amount formatted
 * to two decimals and a list of payment methods. When the confirm button is tapped, it reports the
 * chosen method type to an OnPayMethodListener. Tapping an enabled row updates payType and the
 * highlighted radio through the inner adapter. A dismiss while showConfirmDialog is true, as after
 * the close icon, opens a second dialog asking whether to give up payment. Choosing to continue
 * shows this sheet again; choosing to give up clears the flag, so the final dismiss does not ask
 * again.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CheckoutVo;
import com.dl.sx.widget.PriceTextView;

import java.text.DecimalFormat;

/**
 * 支付对话框
 */
public class PayDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    PriceTextView tvPrice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private Context mContext;
    private CheckoutVo.Data data;
    private static final DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Type reported by onConfirm; it starts at 1 and changes only when an enabled row is tapped.
     */
    private int payType = 1;

    public PayDialog(Context context, CheckoutVo.Data data, OnPayMethodListener onPayMethodListener) {
        super(context, R.style.LibFullDialog);
        // Views are inflated and bound in the constructor, so the bound fields exist before
        // onCreate fills them.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pay_checkout, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.mContext = context;
        this.data = data;
        this.onPayMethodListener = onPayMethodListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on the first show, so data is read then; the amount goes through the
        // shared "0.00" format, so 12.5 becomes "12.50".
        super.onCreate(savedInstanceState);
        String subject = data.getSubject();
        tvTitle.setText(LibStr.isEmpty(subject) ? "" : subject);
        float payAmount = data.getPayAmount();
        tvPrice.setText(format.format(payAmount));
        final Adapter adapter = new Adapter();
        adapter.setItems(data.getPayTypes());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 关闭或确认支付
     */
    @OnClick({R.id.iv_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The flag is forced true so the dismiss below opens the give-up prompt, even if
                // setShowConfirmDialog(false) was called earlier.
                showConfirmDialog = true;
                dismiss();
                break;
            case R.id.bt_confirm:
                // Clearing the flag lets a later dismiss close the sheet without the prompt; this
                // branch itself does not dismiss the sheet.
                showConfirmDialog = false;
                onPayMethodListener.onConfirm(this.payType);
                break;
        }
    }

    /**
     * Decides whether dismiss opens the give-up prompt.
     */
    private boolean showConfirmDialog = true;

    public void setShowConfirmDialog(boolean showConfirmDialog) {
        this.showConfirmDialog = showConfirmDialog;
    }

    @Override
    public void show() {
        // The flag is reset on every show, including when the prompt's continue button brings the
        // sheet back, so each showing starts out asking.
        super.show();
        showConfirmDialog = true;
    }

    @Override
    public void dismiss() {
        // The sheet closes first and the prompt opens afterwards. Android's cancel, by back key or
        // outside touch, also ends in dismiss, so those paths prompt too while the flag is true.
        super.dismiss();
        if (showConfirmDialog) {
            showConfirmDialog();
        }
    }

    //确定是否放弃付款的dialog
    private void showConfirmDialog() {
        final GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要放弃本次付款吗？");
        dialog.hideContent();
        // Give up clears the flag before calling dismiss on the already hidden sheet, which stops
        // that call from opening the prompt again.
        dialog.setNegativeButton("放弃", view -> {
            showConfirmDialog = false;
            dialog.dismiss();
            dismiss();
        });
        // Continue calls show, which also sets the flag back to true.
        dialog.setPositiveButton("继续付款", view -> {
            dialog.dismiss();
            show();
        });
        dialog.show();
    }

    class Adapter extends SmartRecyclerAdapter<CheckoutVo.Data.PayTypesBean> {
        /**
         * Starts at 0, so the first row is drawn selected before any tap, while payType keeps its
         * default.
         */
        private int selectPosition;

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_pay_checkout, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, CheckoutVo.Data.PayTypesBean item, int position) {
            LinearLayout view_method = (LinearLayout) holder.find(R.id.view_method);
            ImageView iv_icon = (ImageView) holder.find(R.id.iv_icon);
            TextView tv_name = (TextView) holder.find(R.id.tv_name);
            TextView tv_enable = (TextView) holder.find(R.id.tv_enable);
            ImageView iv_radio = (ImageView) holder.find(R.id.iv_radio);
            View view_trans = holder.find(R.id.view_trans);
            String iconUrl = item.getIconUrl();
            SxGlide.load(mContext, iv_icon, iconUrl, R.color.grey_err, R.color.grey_err);
            String name = item.getName();
            // Type 3 appends the balance to the name; a balance of 8 shows the name followed by
            // （剩余¥8.00）.
            if (item.getType() == 3) {
                //钱包余额
                float balance = item.getBalance();
                tv_name.setText(String.format("%s（剩余¥%s）", name, format.format(balance)));
            } else {
                tv_name.setText(LibStr.isEmpty(name) ? "" : name);
            }
            // Only an enabled value of exactly 1 counts as usable; an empty remark hides its
            // label.
            boolean enable = item.getEnabled() == 1;
            String remark = item.getRemark();
            tv_enable.setText(LibStr.isEmpty(remark) ? "" : remark);
            tv_enable.setVisibility(LibStr.isEmpty(remark) ? View.GONE : View.VISIBLE);
            // A disabled method shows an overlay, and tapping its row does not select it.
            view_trans.setVisibility(enable ? View.GONE : View.VISIBLE);
            iv_radio.setSelected(position == selectPosition);
            view_method.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!enable) {
                        return;
                    }
                    // The position is captured at bind time; notifyDataSetChanged then rebinds
                    // every row, so only the new selection's radio shows as selected.
                    selectPosition = position;
                    payType = item.getType();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnPayMethodListener {
        void onConfirm(int type);
    }

    private OnPayMethodListener onPayMethodListener;

    public void setOnPayMethodListener(OnPayMethodListener onPayMethodListener) {
        this.onPayMethodListener = onPayMethodListener;
    }
}

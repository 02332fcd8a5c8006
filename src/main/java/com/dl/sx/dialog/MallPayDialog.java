/*
 * Shows a bottom payment sheet for a fixed total and reports the chosen payment method as an
 * integer code through OnPayMethodListener. On create it fetches the packet config; when that is
 * open it shows the third radio button and fetches the balance, enabling that button only if the
 * balance covers the total. onChecked keeps payType in step with the checked button (1, 2 or 3).
 * The showConfirmDialog flag decides whether dismiss() opens a second dialog asking whether to
 * give up paying. show() sets the flag, the close icon keeps it set and the confirm button clears
 * it.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.BalanceVo;
import com.dl.sx.vo.PacketConfigVo;
import com.dl.sx.widget.PriceTextView;

import java.text.DecimalFormat;

public class MallPayDialog extends Dialog {
    /**
     * Two decimal places for the balance text; for example, 12.5 becomes 12.50.
     */
    private static final DecimalFormat format = new DecimalFormat("0.00");


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_price)
    PriceTextView tvPrice;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_packet)
    RadioButton rbPacket;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private Context mContext;
    private float totalPrice;

    /**
     * Starts at the rb_zhifubao code, so confirming without any checked-change event reports 1.
     */
    private int payType = 1;

    private boolean showConfirmDialog = true;

    public MallPayDialog(Context context, float totalPrice) {
        super(context, R.style.LibFullDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.sx_dialog_pay_method, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = context;
        this.totalPrice = totalPrice;
        tvPrice.setText(MoneyUtil.format(totalPrice));
    }

    public void setShowConfirmDialog(boolean showConfirmDialog) {
        this.showConfirmDialog = showConfirmDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPacketConfig();
    }

    private void getPacketConfig() {
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {
            @Override
            public void response(PacketConfigVo packetConfigVo) {
                super.response(packetConfigVo);
                PacketConfigVo.Data data = packetConfigVo.getData();
                if (data != null) {
                    // Only the value 1 counts as open. Other values hide the button with
                    // INVISIBLE, so it keeps its space in the layout, and no balance is fetched.
                    // With null data the button is left as laid out.
                    boolean isOpen = data.getIsOpen() == 1;
                    if (isOpen) {
                        rbPacket.setVisibility(View.VISIBLE);
                        getBalance();
                    } else {
                        rbPacket.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void getBalance() {
        ReGo.getBalance().enqueue(new ReCallBack<BalanceVo>() {
            @Override
            public void response(BalanceVo balanceVo) {
                super.response(balanceVo);
                // The wallet option is usable only when the balance is at least the total: a
                // balance of 30 against a total of 45.5 disables it, while 45.5 against 45.5
                // enables it.
                rbPacket.setEnabled(balanceVo.getData().getBalance() >= totalPrice);
                rbPacket.setText(String.format("\u94b1\u5305\uff08\u5269\u4f59\u00a5%s\uff09", format.format(balanceVo.getData().getBalance())));
            }
        });

    }

    @OnCheckedChanged({R.id.rb_zhifubao, R.id.rb_weixin, R.id.rb_packet})
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_zhifubao:
                // Only the checked event sets the code, so the unchecked event of the previously
                // chosen button can't overwrite it, whatever order the two arrive in.
                if (isChecked) {
                    payType = 1;
                }
                break;
            case R.id.rb_weixin:
                if (isChecked) {
                    payType = 2;
                }
                break;
            case R.id.rb_packet:
                if (isChecked) {
                    payType = 3;
                }

                break;
        }

    }

    @OnClick({R.id.iv_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showConfirmDialog = true;
                dismiss();
                break;
            case R.id.bt_confirm:
                // The sheet stays open here; clearing the flag means a later dismiss() closes it
                // without the give-up prompt.
                showConfirmDialog = false;
                onPayMethodListener.onConfirm(payType);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Re-arms the prompt each time the sheet appears, including when the prompt's continue
        // button reopens it.
        showConfirmDialog = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss() is also reached by back press and outside touch, since the dialog is
        // cancelable, so those open the prompt too while the flag is set.
        if(showConfirmDialog) {
            showConfirmDialog();
        }
    }

    private void showConfirmDialog(){
        GeneralMallDialog generalMallDialog = new GeneralMallDialog(mContext);
        generalMallDialog.setTitle("\u786e\u5b9a\u8981\u653e\u5f03\u672c\u6b21\u4ed8\u6b3e\u5417\uff1f");
        generalMallDialog.hideContent();
        generalMallDialog.setNegativeButton("\u653e\u5f03",view -> {
            // Cleared first so the dismiss() below doesn't open another prompt.
            showConfirmDialog = false;
            generalMallDialog.dismiss();
            dismiss();
        });
        generalMallDialog.setPositiveButton("\u7ee7\u7eed\u4ed8\u6b3e",view -> {
            generalMallDialog.dismiss();
            show();
        });
        generalMallDialog.show();
    }

    public interface OnPayMethodListener {
        void onConfirm(int payType);
    }

    /**
     * Must be set before the confirm button is tapped; onViewClicked calls it directly.
     */
    private OnPayMethodListener onPayMethodListener;

    public void setOnPayMethodListener(OnPayMethodListener onPayMethodListener) {
        this.onPayMethodListener = onPayMethodListener;
    }
}

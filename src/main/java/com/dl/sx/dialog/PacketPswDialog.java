/*
 * Collects a six-digit payment password for a red-packet payment on a full-screen panel with its
 * own digit keypad. Callers set the amount, the type label, whether to show the pay method and the
 * completion listener before showing it, because onCreate reads those values once. When the pay
 * method is hidden, a deduction area shows the service charge and the received amount, which are
 * fetched from the server for that amount. Each digit tap fills the first empty box of six, and
 * filling the sixth box triggers checkPassword, which joins the boxes and hands the string to the
 * listener.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.PacketDeductionVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 红包支付输入密码弹窗
 */
public class PacketPswDialog extends Dialog {

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tip_type)
    TextView tipType;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.group_pay_method)
    Group groupPayMethod;
    @BindView(R.id.group_deduction)
    Group groupDeduction;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tip_service_charge)
    TextView tipServiceCharge;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.et_psw_1)
    TextView etPsw1;
    @BindView(R.id.et_psw_2)
    TextView etPsw2;
    @BindView(R.id.et_psw_3)
    TextView etPsw3;
    @BindView(R.id.et_psw_4)
    TextView etPsw4;
    @BindView(R.id.et_psw_5)
    TextView etPsw5;
    @BindView(R.id.et_psw_6)
    TextView etPsw6;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * The array index equals the digit shown, since element 0 is tv_num_0, so onCreate uses index
     * i as the typed digit.
     */
    @BindViews({R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9})
    TextView[] tvNums;

    private Context mContext;

    private float amount;

    private String type;

    private InputCompleteListener inputCompleteListener;

    private boolean showPayMethod = true;//是否显示支付方式

    private boolean canChoose = false;//是否可以选择支付方式

    public PacketPswDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public void setShowPayMethod(boolean showPayMethod) {
        this.showPayMethod = showPayMethod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_packet_psw_input, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);//dialog类型
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//dialog背景透明
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        // Amount is read only here and in the fee request, so setAmount after the first show
        // changes neither.
        tvAmount.setText(MoneyUtil.format(amount));//设置金额
        // An empty or null type keeps the label from the layout.
        if (!LibStr.isEmpty(type)) {
            tipType.setText(type);//设置输入密码类型
        }

        if (showPayMethod) {
            groupPayMethod.setVisibility(View.VISIBLE);
            groupDeduction.setVisibility(View.GONE);
        } else {
            groupPayMethod.setVisibility(View.GONE);
            groupDeduction.setVisibility(View.VISIBLE);
            getPacketDeduction();//获取提现手续费
        }

        if (!canChoose) {//是否可以选择支付方式
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_pay_red_packet);
            // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws with the drawable's current bounds; here they are 20dp square.
            drawable.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(20));//调整大小
            tvPayMethod.setCompoundDrawables(drawable, null, null, null);
        }

        //设置数字键盘点击事件
        for (int i = 0; i < tvNums.length; i++) {
            // Copied into an effectively final local so the lambda can capture this iteration's
            // digit.
            int digit = i;
            // Set after ButterKnife.bind, these listeners replace any bound earlier for the digit
            // ids, and onViewClicked has no digit cases. Example: tapping 4, 7, 1 fills boxes 1 to
            // 3 with 4, 7 and 1.
            tvNums[i].setOnClickListener(v -> {
                if (LibStr.isEmpty(etPsw1.getText().toString())) {
                    etPsw1.setText(String.valueOf(digit));
                } else if (LibStr.isEmpty(etPsw2.getText().toString())) {
                    etPsw2.setText(String.valueOf(digit));
                } else if (LibStr.isEmpty(etPsw3.getText().toString())) {
                    etPsw3.setText(String.valueOf(digit));
                } else if (LibStr.isEmpty(etPsw4.getText().toString())) {
                    etPsw4.setText(String.valueOf(digit));
                } else if (LibStr.isEmpty(etPsw5.getText().toString())) {
                    etPsw5.setText(String.valueOf(digit));
                } else if (LibStr.isEmpty(etPsw6.getText().toString())) {
                    etPsw6.setText(String.valueOf(digit));
                } else if (!LibStr.isEmpty(etPsw6.getText().toString())) {
                    if (ClickUtils.isNotFastClick()) {
                        checkPassword();
                    }
                }
            });
        }
    }

    /**
     * 获取提现手续费
     */
    private void getPacketDeduction() {
        ReGo.getPacketDeduction(amount).enqueue(new ReCallBack<PacketDeductionVo>() {
            @Override
            public void response(PacketDeductionVo vo) {
                super.response(vo);
                PacketDeductionVo.Data data = vo.getData();
                // The deduction group is hidden if data is missing or if either the service charge
                // or the rate is empty, and a later non-empty field does not show it again.
                if (data != null) {
                    String serviceCharge = data.getServiceCharge();//手续费
                    if (!LibStr.isEmpty(serviceCharge)) {
                        tvServiceCharge.setText(serviceCharge);
                    } else {
                        groupDeduction.setVisibility(View.GONE);
                    }
                    String rate = data.getRate();//手续费率
                    if (!LibStr.isEmpty(rate)) {
                        // The rate text is shown as received after a service-fee prefix, and
                        // amountReceived is read only when a rate exists.
                        tipServiceCharge.setText("服务费" + rate);
                        float amountReceived = data.getAmountReceived();//提现到手
                        tvRate.setText(MoneyUtil.format(amountReceived));
                    } else {
                        groupDeduction.setVisibility(View.GONE);
                    }
                } else {
                    groupDeduction.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Digit ids are listed here, but their clicks reach the lambdas set in onCreate; only root,
     * close and delete are handled, and tv_pay_method has no case.
     */
    @OnClick({R.id.root, R.id.iv_close, R.id.tv_pay_method, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9, R.id.tv_num_0, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
            case R.id.iv_close:
                // cancel rather than dismiss, so any cancel listener the caller set also runs.
                cancel();
                break;
            case R.id.iv_delete:
                // Clears only the last filled box, checking from box 6 down, and returns after
                // one. Example: with 4, 7, 1 entered, one tap empties box 3. Clearing box 6 fires
                // onTextChanged with empty text, which does nothing.
                if (!LibStr.isEmpty(etPsw6.getText().toString())) {
                    etPsw6.setText("");
                    return;
                }
                if (!LibStr.isEmpty(etPsw5.getText().toString())) {
                    etPsw5.setText("");
                    return;
                }
                if (!LibStr.isEmpty(etPsw4.getText().toString())) {
                    etPsw4.setText("");
                    return;
                }
                if (!LibStr.isEmpty(etPsw3.getText().toString())) {
                    etPsw3.setText("");
                    return;
                }
                if (!LibStr.isEmpty(etPsw2.getText().toString())) {
                    etPsw2.setText("");
                    return;
                }
                if (!LibStr.isEmpty(etPsw1.getText().toString())) {
                    etPsw1.setText("");
                }
                break;
        }
    }

    @OnTextChanged(R.id.et_psw_6)
    public void onTextChanged(CharSequence text) {
        // Runs on every change to box 6, so a key press that fills it submits, while clearing it
        // does not.
        if (!LibStr.isEmpty(text.toString())) {
            checkPassword();
        }
    }

    private void checkPassword() {
        // The leading empty string makes the expression join the CharSequence texts as a String;
        // boxes holding 1, 2, 3, 4, 5, 6 give "123456". Box 6 is filled only after boxes 1 to 5,
        // so both callers pass six digits.
        String password = "" + etPsw1.getText() + etPsw2.getText() + etPsw3.getText() + etPsw4.getText() + etPsw5.getText() + etPsw6.getText();
        // With no listener set, the completed password is simply dropped.
        if (inputCompleteListener != null) {
            inputCompleteListener.onInputCompleted(password);
        }
    }

    public interface InputCompleteListener {
        void onInputCompleted(String psw);
    }
}

/*
 * Lets the user top up or withdraw from the in-app wallet, chosen once by the "type" intent extra
 * (0 for top-up, any other value for withdrawal). The amount is typed on an on-screen keypad into
 * etAmount. For a top-up, the server creates an order whose appOrderId is kept in a field. Payment
 * then goes through the Alipay SDK (worker thread, then mHandler) or the WeChat SDK (answer
 * arrives as a PayedEvent on EventBus). Either way PayResultActivity is opened, and its result
 * closes this screen. A withdrawal runs a chain of async checks: cached balance, server min/max
 * quotas, channel binding (binding first if needed), then the password dialog, then the withdraw
 * request.
 */
package com.dl.sx.page.packet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.BalanceEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.event.WxBindAgreedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.PriceTextWatcher;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BalanceVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PacketConfigVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.UserAuthVo;
import com.dl.sx.vo.WXPayVo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包 - 充值与提现
 */
public class RechargeAndWithdrawActivity extends BaseActivity {

    /**
     * Request code for PayResultActivity; onActivityResult reacts only to results carrying this
     * code.
     */
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * The message.what tag that carries the Alipay result map from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.group_input)
    Group groupInput;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_num_7)
    TextView tvNum7;
    @BindView(R.id.tv_num_8)
    TextView tvNum8;
    @BindView(R.id.tv_num_9)
    TextView tvNum9;
    @BindView(R.id.tv_num_4)
    TextView tvNum4;
    @BindView(R.id.tv_num_5)
    TextView tvNum5;
    @BindView(R.id.tv_num_6)
    TextView tvNum6;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_num_0)
    TextView tvNum0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZFB;
    @BindView(R.id.rb_weixin)
    RadioButton rbWX;
    @BindView(R.id.bt_operate)
    Button btOperate;
    @BindView(R.id.tip_type)
    TextView tipType;
    @BindView(R.id.tip_type2)
    TextView tipType2;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.tip_limit_24h)
    TextView tipLimit24h;
    /**
     * Set to this in onCreate; used for toasts, the password dialog and the Alipay result intent.
     */
    private Context mContext;

    private int type; // 0: 充值, 其他: 提现
    /**
     * Filled by the packetRecharge response before either SDK is launched, and read when
     * PayResultActivity is opened; holds only the latest order and is 0 before any order is made.
     */
    private long appOrderId;
    /**
     * Last balance from getBalance; until the first response arrives it is 0, so any positive
     * withdrawal amount is rejected locally.
     */
    private float balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置默认标题栏
        isDefaultTitle = true;
        setContentView(R.layout.activity_recharge_and_withdraw);

        // Views must be bound before init() and the listeners touch them.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mContext = this;

        // A missing extra defaults to 0, which opens the top-up mode.
        type = getIntent().getIntExtra("type", 0);

        init();
    }

    private void init() {
        setTitle(type == 0 ? "充值" : "提现");
        btOperate.setText(type == 0 ? "充值" : "提现");
        tipLimit24h.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tipType.setText(type == 0 ? "充值金额" : "提现金额");
        tipType2.setText(type == 0 ? "充值方式" : "提现方式");
        // Only withdrawal fetches the description text; in top-up mode tipLimit24h is hidden
        // anyway.
        if (type != 0)
            getWithDrawDescription();
        // Alipay is preselected; the same radio pair picks the channel for both top-up and
        // withdrawal.
        rbZFB.setChecked(true);
        // The system keyboard is suppressed, so text arrives only through the keypad buttons and
        // the delete key.
        etAmount.setShowSoftInputOnFocus(false);
        etAmount.addTextChangedListener(new PriceTextWatcher());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is needed for onWxPayedevent and onWxBindEvent to receive PayedEvent and
        // WxBindAgreedEvent.
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so returning from payment or binding screens updates the hint
        // and the withdrawal limit.
        getBalance();
    }

    private void getBalance() {
        ReGo.getBalance().enqueue(new ReCallBack<BalanceVo>() {
            @Override
            public void response(BalanceVo data) {
                super.response(data);
                balance = data.getData().getBalance();
                etAmount.setHint("可用余额" + MoneyUtil.format(balance) + "元");
            }
        });
    }

    @OnTextChanged(R.id.et_amount)
    public void onTextChanged(CharSequence text) {
        // The action button is enabled only while some text is present; the size is 23sp while the
        // hint shows and 47sp once digits are typed.
        btOperate.setEnabled(!LibStr.isEmpty(text.toString()));
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, LibStr.isEmpty(text.toString()) ? 23 : 47);
    }

    @OnLongClick({R.id.tv_delete})
    public boolean onLongClick(View view) {
        etAmount.setText("");
        // Returning true consumes the long press, so the short-click delete does not also run.
        return true;
    }

    @OnClick({R.id.et_amount, R.id.tv_delete, R.id.tv_point,
            R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4,
            R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9,
            R.id.iv_fold, R.id.bt_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_operate:
                // Top-up creates an order at once; withdrawal starts the validation chain in
                // getPacketConfig.
                if (type == 0)
                    packetRecharge();
                else
                    getPacketConfig();
                break;
            case R.id.et_amount:
                // Tapping the field reopens the keypad if it was folded away.
                if (!groupInput.isShown())
                    groupInput.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_fold:
                if (groupInput.isShown()) {
                    // The arrow turns 180 degrees when the keypad is folded and back to 0 when it
                    // is shown.
                    ivFold.setRotation(180);
                    groupInput.setVisibility(View.GONE);
                } else {
                    ivFold.setRotation(0);
                    groupInput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete:
                String tmp = etAmount.getText().toString();
                if (!LibStr.isEmpty(tmp)) {
                    // Drops the last character and puts the caret at the new end, e.g. "12.5"
                    // becomes "12." with the caret at 3.
                    etAmount.setText(tmp.substring(0, tmp.length() - 1));
                    etAmount.setSelection(tmp.length() - 1);
                }
                break;
            case R.id.tv_point:
                etAmount.append(".");
                break;
            case R.id.tv_num_0:
                etAmount.append("0");
                break;
            case R.id.tv_num_1:
                etAmount.append("1");
                break;
            case R.id.tv_num_2:
                etAmount.append("2");
                break;
            case R.id.tv_num_3:
                etAmount.append("3");
                break;
            case R.id.tv_num_4:
                etAmount.append("4");
                break;
            case R.id.tv_num_5:
                etAmount.append("5");
                break;
            case R.id.tv_num_6:
                etAmount.append("6");
                break;
            case R.id.tv_num_7:
                etAmount.append("7");
                break;
            case R.id.tv_num_8:
                etAmount.append("8");
                break;
            case R.id.tv_num_9:
                etAmount.append("9");
                break;
        }
    }

    /**
     * 迷你钱包余额充值
     */
    private void packetRecharge() {
        final float amount;
        try {
            // Text that is not a number, such as a lone ".", throws here, so a toast is shown and
            // no order is created.
            amount = Float.parseFloat(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.show(mContext, "金额输入不正确");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("amount", amount);
        // Channel code sent to the server: 1 is Alipay, 2 is WeChat. It is copied into
        // finalPayType so the callback can use it.
        int payType = 1;
        if (rbZFB.isChecked())
            payType = 1;
        else
            payType = 2;
        param.put("payType", payType);
        final int finalPayType = payType;
        ReGo.packetRecharge(param).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo data) {
                super.response(data);
                // Stored before either SDK starts so the result page can query this order.
                appOrderId = data.getData().getAppOrderId();
                if (finalPayType == 1) {
                    aliPay(data.getData().getAliPrepayResp());
                } else if (finalPayType == 2) {
                    wxPay(data.getData().getWechatPrepayResp());
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(AliPayVo.Data data) {
        String params = data.getOrderString();
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands the result
        // map to the main thread through mHandler.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(params, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 实际支付结果由结果页查询
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("appOrderId", appOrderId);
                    if (getActivity() != null)
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    break;
                }
            }
        }
    };

    /**
     * 微信支付接收到支付成功消息时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        // WeChat counterpart of the Alipay handler: it opens the same result page for the
        // appOrderId kept from packetRecharge.
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
    }

    /**
     * 微信授权码回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindAgreedEvent event) {
        Log.e("MMM", event.getCode());
        // The code from the WeChat auth screen is sent to the server; a successful bind then opens
        // the password dialog.
        wxAuthToServer(event.getCode());
    }

    /**
     * 微信支付
     */
    private void wxPay(WXPayVo.Data data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNoncestr();
        // PayReq takes the timestamp as a string, so the numeric value from the prepay response is
        // converted.
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = data.getPackageVal();
        request.sign = data.getSign();

        // sendReq only hands the request to WeChat; the outcome comes back later as a PayedEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

    // =============== 提现 =====================================================================

    /**
     * 校验提现金额后申请提现
     */
    private void getPacketConfig() {
        final float amount;
        try {
            amount = Float.parseFloat(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.show(mContext, "金额输入不正确");
            return;
        }
        // Local check against the cached balance before any request, e.g. balance 50 and amount 60
        // stop here.
        if (amount > balance) {
            ToastUtil.show(mContext, "账户余额不足，无法提现");
            return;
        }
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {
            @Override
            public void response(PacketConfigVo data) {
                super.response(data);
                PacketConfigVo.Data _data = data.getData();
                // With no config data the chain stops without any message.
                if (_data != null) {
                    float min = _data.getWithdrawalMinQuota();
                    float max = _data.getWithdrawalMaxQuota();
                    // Both bounds are inclusive: with min 10 and max 5000, 10 and 5000 pass while
                    // 9.99 shows the toast.
                    if (amount < min || amount > max) {
                        ToastUtil.show(mContext, "提现金额必须在" + min + "元-" + max + "元之间");
                        return;
                    }
                    //提现申请
                    packetWithdraw();
                }
            }
        });
    }

    private void getWithDrawDescription() {
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {
            @Override
            public void response(PacketConfigVo data) {
                super.response(data);
                PacketConfigVo.Data _data = data.getData();
                if (_data != null) {
                    String tip = _data.getWithdrawalDescription();
                    // Fills the withdrawal tip with the server text, or clears it when none is
                    // given.
                    tipLimit24h.setText(LibStr.isEmpty(tip) ? "" : tip);
                }
            }
        });
    }

    /**
     * 提现申请
     */
    private void packetWithdraw() {
        // Read once when the check starts: 1 for Alipay, 2 for WeChat.
        final int withdrawType = rbZFB.isChecked() ? 1 : 2;
        ReGo.userAuthCheck().enqueue(new ReCallBack<UserAuthVo>() {
            @Override
            public void response(UserAuthVo data) {
                super.response(data);
                UserAuthVo.Data _data = data.getData();
                if (_data != null) {
                    if (withdrawType == 1) { // 支付宝提现
                        // 0 means the account is not bound to this channel. Each binding flow ends
                        // in showPacketPswDialog after the server accepts the code.
                        if (_data.getAliPayAuth() == 0) { // 未授权, 先授权
                            aliAuth();
                        } else {
                            showPacketPswDialog();
                        }
                    } else { // 微信提现
                        if (_data.getWxAuth() == 0) { // 未授权
                            wxAuth();
                        } else {
                            showPacketPswDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * 阿里授权
     */
    private void aliAuth() {
        Map<String, String> authInfo = new HashMap<>();
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        authInfo.put("url", url);
        WeakReference<Context> ctxRef = new WeakReference<>(this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("souxiu_alipaysdk", OpenAuthTask.BizType.AccountAuth, authInfo, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String returnStr, Bundle result) {
                // Stops if the weakly held activity has already been collected.
                Context ctx = ctxRef.get();
                if (ctx == null) {
                    return;
                }
                String auth_code = result.getString("auth_code");
                // Only a non-empty auth code is sent on; a cancelled or failed authorisation ends
                // the chain here.
                if (!LibStr.isEmpty(auth_code))
                    aliAuthToServer(auth_code);
            }
        }, true);
    }

    /**
     * 支付宝授权 - 授权码回传服务端
     */
    private void aliAuthToServer(String code) {
        ReGo.alipayAuth(code).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                // Once the server records the Alipay binding, the flow moves on to the password
                // dialog.
                showPacketPswDialog();
            }
        });
    }

    /**
     * 微信授权
     */
    private void wxAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The auth code comes back through onWxBindEvent, which finishes the binding.
        req.state = "bind_open_id";

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * 微信授权 - 授权码回传服务端
     */
    private void wxAuthToServer(String code) {
        ReGo.wxAuth(code).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                showPacketPswDialog();
            }
        });
    }

    /**
     * 迷你钱包密码弹窗
     */
    private void showPacketPswDialog() {
        // The amount is parsed again from the current field text. It already passed parsing and
        // both range checks earlier in the chain.
        float amount = Float.parseFloat(etAmount.getText().toString());
        PacketPswDialog pswDialog = new PacketPswDialog(mContext);
        pswDialog.setType("钱包提现");
        pswDialog.setAmount(amount); // 提现金额
        pswDialog.setShowPayMethod(false);
        // When the password is fully entered, the dialog closes and the withdrawal is sent with
        // the same amount.
        pswDialog.setInputCompleteListener(pswStr -> {
            pswDialog.dismiss();
            withdraw(amount, pswStr);//提现申请
        });
        pswDialog.show();
    }

    /**
     * 申请提现
     */
    private void withdraw(float amount, String psw) {
        // This local type shadows the mode field and holds the withdrawal channel.
        int type = rbZFB.isChecked() ? 1 : 2; //1-支付宝提现，2-微信提现
        Map<String, Object> param = new HashMap<>();
        param.put("amount", amount);
        param.put("type", type);
        param.put("payPwd", psw);
        ReGo.packetWithdraw(param).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo data) {
                super.response(data);
                ToastUtil.show(mContext, "提现申请已提交");
                // BalanceEvent lets other screens refresh their balance before this screen closes.
                EventBus.getDefault().post(new BalanceEvent());
                finish();
            }

            @Override
            public void failed(BoolVo data) {
                super.failed(data);
                // Code 323 hands off to PacketPswCheckUtil's forced password reset; other failures
                // get only the base handling.
                if (data.getCode() == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, e.g. leaving the result page without a result, changes nothing. payResult
        // 0 or 1 (0 is also the default when the extra is missing) finishes with RESULT_OK and
        // posts BalanceEvent; any other value keeps the screen open.
        if (requestCode == REQUEST_PAY_RESULT && data != null) {
            int payResult = data.getIntExtra("payResult", 0);
            if (payResult == 0 || payResult == 1) {
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new BalanceEvent());
            }
        }
    }
}

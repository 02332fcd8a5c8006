/*
 * Sells an industry-resource VIP membership: it loads three plans from the server, lets the user
 * pick one, and pays by Alipay, WeChat Pay or wallet balance. getIndustryVipList fills the three
 * option rows and keeps dataList, onViewClicked sets cursor, confirm opens the pay-method dialog,
 * and industryVipPay creates the order, stores appOrderId and branches by payType. The Alipay
 * result arrives through mHandler and a PayedEvent arrives over the EventBus; both open
 * PayResultActivity with appOrderId. Wallet payment asks for a password and pays directly. Each
 * success path sets RESULT_OK, finishes and posts an IndustryVipEvent.
 */
package com.dl.sx.page.industry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.event.IndustryVipEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.IndustryVipListVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.dl.sx.widget.PriceTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     文件说明  行业资源vip
 * </pre>
 */
public class IndustryVipActivity extends BaseActivity {

    //支付结果页的requestcode
    private static final int REQUEST_PAY_RESULT = 7;

    /**
     * The what value that tags Alipay result messages sent from the payment thread to mHandler;
     * handleMessage acts only on messages carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tv_duration1)
    TextView tvDuration1;
    @BindView(R.id.tv_price1)
    PriceTextView tvPrice1;
    @BindView(R.id.tv_original_price1)
    TextView tvOriginalPrice1;
    @BindView(R.id.ll_rb1)
    LinearLayout llRb1;
    @BindView(R.id.tv_duration2)
    TextView tvDuration2;
    @BindView(R.id.tv_price2)
    PriceTextView tvPrice2;
    @BindView(R.id.tv_original_price2)
    TextView tvOriginalPrice2;
    @BindView(R.id.ll_rb2)
    LinearLayout llRb2;
    @BindView(R.id.tv_duration3)
    TextView tvDuration3;
    @BindView(R.id.tv_price3)
    PriceTextView tvPrice3;
    @BindView(R.id.tv_original_price3)
    TextView tvOriginalPrice3;
    @BindView(R.id.ll_rb3)
    LinearLayout llRb3;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * These arrays hold the same views as the numbered fields, in the order 1, 2, 3, so index i
     * lines up with dataList index i and with cursor.
     */
    @BindViews({R.id.tv_duration1, R.id.tv_duration2, R.id.tv_duration3})
    TextView[] tvDurations;

    @BindViews({R.id.tv_price1, R.id.tv_price2, R.id.tv_price3})
    TextView[] tvPrices;

    @BindViews({R.id.tv_original_price1, R.id.tv_original_price2, R.id.tv_original_price3})
    TextView[] tvOriginalPrices;

    /**
     * Set to this activity in onCreate and used as the Context for dialogs, toasts and intents,
     * including inside network callbacks.
     */
    private Context mContext;

    /**
     * Index of the selected plan in dataList: -1 until a row is clicked, then 0, 1 or 2 for
     * ll_rb1, ll_rb2 or ll_rb3.
     */
    private int cursor = -1;
    /**
     * Either null or exactly three plans, because getIndustryVipList discards a list of any other
     * size.
     */
    private List<IndustryVipListVo.Data> dataList;

    /**
     * Order id returned by industryVipPay; packetBalancePay and the result screen both read it, so
     * they depend on the order having been created first.
     */
    private long appOrderId;

    /**
     * A Handler built without a Looper argument binds to the thread that constructs the activity,
     * the main thread, so the Alipay result posted from the background thread is handled where
     * starting an activity is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map that PayTask.payV2 returned in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 支付结果以结果页查询为准
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    // Only the order id is passed on, whatever the Alipay status; the result
                    // screen's answer comes back through onActivityResult under
                    // REQUEST_PAY_RESULT.
                    intent.putExtra("appOrderId", appOrderId);
                    if (IndustryVipActivity.this.getActivity() != null) {
                        IndustryVipActivity.this.getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }
                    break;
            }
        }
    };

    /**
     * Called on the main thread for a PayedEvent once onStart has registered this activity; it
     * closes this screen and opens the result screen for the current appOrderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent payedEvent) {
        finish();
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_industry_vip);
        ButterKnife.bind(this);
        setTitle("开通会员");
        setStatusBarColor(R.color.white);
        mContext = this;

        // Plans are requested once per creation, and until the response arrives dataList is null,
        // so confirm does nothing.
        getIndustryVipList();
    }

    private void getIndustryVipList() {
        ReGo.getIndustryVipList().enqueue(new ReCallBack<IndustryVipListVo>() {
            @Override
            public void response(IndustryVipListVo vo) {
                super.response(vo);
                dataList = vo.getData();
                // There are exactly three rows of views, so a longer list would overrun the view
                // arrays and a shorter one would leave rows blank; both are dropped by nulling
                // dataList, which confirm treats as no data.
                if (dataList == null || dataList.size() != 3) {
                    dataList = null;
                    return;
                }
                for (int i = 0; i < dataList.size(); i++) {
                    IndustryVipListVo.Data data = dataList.get(i);
                    String tvStr = data.getDisplayDuration();
                    tvDurations[i].setText(LibStr.isEmpty(tvStr) ? "" : tvStr);

                    // Prices are divided by 100 before formatting, so a payPrice of 9900 reaches
                    // MoneyUtil.format as 99.0.
                    tvPrices[i].setText(MoneyUtil.format(data.getPayPrice() / 100.0));

                    tvOriginalPrices[i].setText(String.format("¥%s", MoneyUtil.format(data.getLiningPrice() / 100.0)));
                    // setFlags replaces every paint flag with strike-through alone, so other flags
                    // previously set on these views' paint are cleared.
                    tvOriginalPrices[i].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
    }

    @OnClick({R.id.ll_rb1, R.id.ll_rb2, R.id.ll_rb3, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rb1:
                // Each row sets cursor and redraws all three backgrounds, so exactly one row shows
                // the checked shape.
                cursor = 0;
                llRb1.setBackgroundResource(R.drawable.shape_pay_method_checked);
                llRb2.setBackgroundResource(R.drawable.shape_pay_method_normal);
                llRb3.setBackgroundResource(R.drawable.shape_pay_method_normal);
                break;
            case R.id.ll_rb2:
                cursor = 1;
                llRb1.setBackgroundResource(R.drawable.shape_pay_method_normal);
                llRb2.setBackgroundResource(R.drawable.shape_pay_method_checked);
                llRb3.setBackgroundResource(R.drawable.shape_pay_method_normal);
                break;
            case R.id.ll_rb3:
                cursor = 2;
                llRb1.setBackgroundResource(R.drawable.shape_pay_method_normal);
                llRb2.setBackgroundResource(R.drawable.shape_pay_method_normal);
                llRb3.setBackgroundResource(R.drawable.shape_pay_method_checked);
                break;
            case R.id.bt_confirm:
                if (ClickUtils.isNotFastClick()) {
                    confirm();
                }
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // A list that failed the size check in getIndustryVipList is not kept, so a non-null list
        // here has three entries.
        if (dataList == null || dataList.size() <= 0) {//未获取数据成功，不做处理
            return;
        }

        if (cursor == -1) {//未选中时长
            ToastUtil.show(this, "请选择开通时长");
            return;
        }
        // Here cursor is 0 to 2 and dataList has three entries, so this index is in range.
        IndustryVipListVo.Data data = dataList.get(cursor);

        long payVipId = data.getId();
        // The dialog gets the same price divided by 100 as a float, e.g. 9900 becomes 99.0.
        MallPayDialog dialog = new MallPayDialog(mContext, data.getPayPrice() / 100f);
        // payVipId is captured before the dialog opens, so the order is made for the plan chosen
        // at confirm time even if the selection changes while the dialog is shown.
        dialog.setOnPayMethodListener(payType -> {
            dialog.dismiss();
            industryVipPay(payVipId, payType);
        });
        dialog.show();
    }

    /**
     * vip支付
     *
     * @param payVipId
     * @param payType
     */
    private void industryVipPay(long payVipId, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("payVipId", payVipId);
        map.put("payType", payType);
        // payType is the value the MallPayDialog listener passed; the response treats 1 as Alipay,
        // 2 as WeChat and 3 as wallet balance, and any other value only records appOrderId.
        ReGo.industryVipPay(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);
                // Stored before branching because all three payment paths use it afterwards.
                appOrderId = vo.getData().getAppOrderId();
                if (payType == 1) {
                    aliPay(vo.getData().getAliPrepayResp());
                } else if (payType == 2) {
                    wxPay(vo.getData().getWechatPrepayResp());
                } else if (payType == 3) {
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * 校验密码
     */
    private void packetPswCheck() {
        // Runs only after industryVipPay has created the order; a successful check opens the
        // password dialog.
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo vo) {
                super.response(vo);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo vo) {
                super.failed(vo);
                // Only codes 323 and 324 get handling here beyond the base failure callback; any
                // other code leaves the user on this screen.
                int code = vo.getCode();
                if (code == 323) {//需重置密码
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else if (code == 324) {//未设置密码
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    private void showPswDialog() {
        PacketPswDialog dialog = new PacketPswDialog(mContext);
        // The amount shown is read from the plan at the current cursor when the check returns,
        // divided by 100.
        dialog.setAmount(dataList.get(cursor).getPayPrice() / 100f);
        dialog.setType("行业资源VIP");
        dialog.setInputCompleteListener(s -> {
            dialog.dismiss();
            // The entered password is paid against appOrderId, the order already created by
            // industryVipPay.
            packetBalancePay(s);
        });
        dialog.show();
    }

    /**
     * 余额支付
     */
    private void packetBalancePay(String psw) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", appOrderId);
        map.put("pwd", psw);
        // The progress layer stays up until complete runs and removes it.
        showProgressLayer();
        ReGo.packetBalancePay(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "支付成功");
                // Mirrors the success branch of onActivityResult: RESULT_OK, finish, then post
                // IndustryVipEvent.
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new IndustryVipEvent());
            }

            @Override
            public void failed(BoolVo vo) {
                // The codes listed here get their own message; any other code falls back to the
                // base failure handling.
                int errNo = vo.getCode();
                if (errNo == 328) {//支付金额不正确
                    ToastUtil.show(mContext, "支付金额不正确");
                } else if (errNo == 326) {//支付异常
                    ToastUtil.show(mContext, "钱包支付异常");
                } else if (errNo == 322) {//密码错误
                    ToastUtil.show(mContext, "支付密码错误");
                } else if (errNo == 323) {//需重置密码
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else {
                    super.failed(vo);
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }

    private void aliPay(AliPayVo.Data data) {
        String orderInfo = data.getOrderString();
        // payV2 returns the result map only after the Alipay flow ends, so it runs on a new thread
        // and the map is handed to mHandler for the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat Pay request from the server's prepay fields; the timestamp is converted
     * because PayReq.timeStamp is a String. sendReq returns no outcome here; this class reacts
     * only to a PayedEvent in onWxPayedevent.
     */
    private void wxPay(WXPayVo.Data data) {
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = data.getAppid();
        wxPayReq.partnerId = data.getPartnerid();
        wxPayReq.prepayId = data.getPrepayId();
        wxPayReq.nonceStr = data.getNoncestr();
        wxPayReq.timeStamp = String.valueOf(data.getTimestamp());
        wxPayReq.packageValue = data.getPackageVal();
        wxPayReq.sign = data.getSign();
        String appID = "YOUR_WECHAT_APP_ID";
        // A new IWXAPI is created for each payment from the app id string above.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, appID);
        wxApi.sendReq(wxPayReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to REQUEST_PAY_RESULT that carry an intent are handled. payResult 0 or 1
        // finishes the purchase, and since getIntExtra defaults to 0, a reply without the extra
        // also finishes it; any other value keeps the user here.
        if (requestCode == REQUEST_PAY_RESULT && data != null) {
            int payResult = data.getIntExtra("payResult", 0);
            if (payResult == 0 || payResult == 1) {
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new IndustryVipEvent());
            }
        }
    }
}

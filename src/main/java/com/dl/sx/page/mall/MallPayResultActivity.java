/*
 * Shows whether a mall order has been paid and offers a retry when it has not. After a 2000 ms
 * delay it loads the order from the server and sets the icon, text, title and buttons from its
 * processState. The pay button opens a MallPayDialog whose choice leads to Alipay on a worker
 * thread, a WeChat pay request, or a wallet payment behind a password check and password dialog.
 * Each path that reports a completed payment (the Alipay handler message, a PayedEvent, wallet
 * success) starts this same activity again with both order ids and finishes the current one, so
 * the new screen reads the state again. data and payDialog are first set in the detail response,
 * and the pay and wallet steps read them.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.MallBackHomeEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.MallPayResultVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration happens in onStart, which is what lets onWxPayedevent receive PayedEvent.
 */
public class MallPayResultActivity extends BaseActivity {
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * The what code that marks a message on mHandler as carrying an Alipay result map from the pay
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    private Context mContext;

    private long mallOrderId;
    private long appOrderId;

    private MallPayDialog payDialog;
    /**
     * Read from the detail response: 0 shows the retry layout, 2 shows success, and 1 or any other
     * value shows failure.
     */
    private int processState = 0;  //订单状态
    /**
     * Set from the detail response; stays null until then. The order detail button passes it whole
     * when present, and the password dialog reads its amount and name.
     */
    private MallOrderListVo.Data data;
    /**
     * Kept in a field so onDestroy can remove the same Runnable instance that onCreate posted.
     */
    private final Runnable detailRunnable = this::mallOrderDetail;

    /**
     * Runs on the main thread. Reopens this screen for the same order so the fresh instance
     * queries the server for the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent evt) {
        Intent intent = new Intent(getActivity(), MallPayResultActivity.class);
        intent.putExtra("mallOrderId", mallOrderId);
        intent.putExtra("appOrderId", appOrderId);
        startActivity(intent);
        finish();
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
        setContentView(R.layout.sx_activity_mall_pay_result);
        ButterKnife.bind(this);
        setTitle("支付");

        mContext = this;
        // Both ids default to 0 when the extra is missing; mallOrderId drives the detail query and
        // the pay request, appOrderId the wallet payment.
        mallOrderId = getIntent().getLongExtra("mallOrderId", 0);
        appOrderId = getIntent().getLongExtra("appOrderId", 0);
        // The first detail query waits 2000 ms, and this is the only place it is scheduled.
        mHandler.postDelayed(detailRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        // Without this removal, a query still pending could run and touch views after the activity
        // is gone.
        mHandler.removeCallbacks(detailRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back, R.id.tv_order_detail, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Posts the event before finishing so listeners can react to the return home.
                EventBus.getDefault().post(new MallBackHomeEvent());
                finish();
                break;
            case R.id.tv_order_detail:
                // Before the detail response arrives, only the order id can be passed.
                if (data != null) {
                    Intent intent = new Intent(this, OrderStatusNewActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderStatusNewActivity.class);
                    intent.putExtra("mallOrderId", mallOrderId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay:
                // Guards against showing the same dialog twice on repeated taps.
                if (!payDialog.isShowing()) {
                    payDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each response replaces data and builds a new MallPayDialog for the order's pay amount, whose
     * chosen pay type goes to mallOrderPay. processState then picks the layout: 0 sets the failure
     * title and icon but the waiting text, hides the detail button and shows the pay button.
     */
    private void mallOrderDetail() {
        ReGo.mallOrderDetail(mallOrderId).enqueue(new ReCallBack<MallPayResultVo>() {
            @Override
            public void response(MallPayResultVo response) {
                super.response(response);
                data = response.getData();
                float amount = response.getData().getPayAmount();
                payDialog = new MallPayDialog(mContext, amount);
                payDialog.setOnPayMethodListener(payType -> {
                    mallOrderPay(payType);
                });
                processState = response.getData().getProcessState();
                if (processState == 0) {
                    setTitle("交易失败");
                    ivPayResult.setImageResource(R.drawable.icon_pay_fail);
                    tvPayResult.setText(R.string.pay_result_wait);
                    tvOrderDetail.setVisibility(View.GONE);
                    tvPay.setVisibility(View.VISIBLE);
                } else if (processState == 1) {
                    showPayResult(false);
                } else if (processState == 2) {
                    showPayResult(true);
                } else {
                    showPayResult(false);
                }
            }
        });
    }

    /**
     * Sends mallOrderId and the chosen type. In the response, type 1 passes the Alipay prepay data
     * on, 2 the WeChat prepay data, and 3 ignores the body and starts the wallet password check.
     * Any other type does nothing after the request.
     */
    private void mallOrderPay(int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mallOrderId);
        map.put("payType", payType);
        ReGo.mallOrderPay(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo response) {
                super.response(response);
                if (payType == 1) {
                    aliPay(response.getData().getAliPrepayResp());
                } else if (payType == 2) {
                    wxPay(response.getData().getWechatPrepayResp());
                } else if (payType == 3) {
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * On success the password dialog opens. On failure, code 323 starts the forced password reset
     * flow and 324 the forced set-password flow with its message. Other codes get only the default
     * handling.
     */
    private void packetPswCheck() {
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo response) {
                super.response(response);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo error) {
                super.failed(error);
                int code = error.getCode();
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    /**
     * Turns payDialog's confirm flag off before dismissing it, then turns it back on if the
     * password dialog is cancelled, followed by the abandon confirmation.
     */
    private void showPswDialog() {
        payDialog.setShowConfirmDialog(false);
        payDialog.dismiss();
        PacketPswDialog pswDialog = new PacketPswDialog(mContext);
        pswDialog.setAmount(data.getPayAmount());
        pswDialog.setType(data.getName());
        pswDialog.setInputCompleteListener(password -> {
            // The password dialog closes before the request starts, so it cannot be submitted
            // twice from the same dialog.
            pswDialog.dismiss();
            packetBalancePay(password);
        });
        pswDialog.setOnCancelListener(dialog -> {
            payDialog.setShowConfirmDialog(true);
            showConfirmDialog();
        });
        pswDialog.show();
    }

    /**
     * "Give up" only closes this dialog. "Continue paying" closes it and shows payDialog again so
     * the user can choose a method.
     */
    private void showConfirmDialog() {
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要放弃本次付款吗？");
        dialog.hideContent();
        dialog.setNegativeButton("放弃", v -> dialog.dismiss());
        dialog.setPositiveButton("继续付款", v -> {
            dialog.dismiss();
            payDialog.show();
        });
        dialog.show();
    }

    /**
     * Uses appOrderId, not mallOrderId, as the order id. A progress layer covers the screen until
     * complete() runs, whichever way the request ends.
     */
    private void packetBalancePay(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", appOrderId);
        map.put("pwd", password);
        showProgressLayer();
        ReGo.packetBalancePay(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo response) {
                super.response(response);
                ToastUtil.show(mContext, "支付成功");
                Intent intent = new Intent(mContext, MallPayResultActivity.class);
                intent.putExtra("mallOrderId", mallOrderId);
                intent.putExtra("appOrderId", appOrderId);
                startActivity(intent);
                finish();
            }

            @Override
            public void failed(BoolVo error) {
                // Codes 328, 326 and 322 show their own toast, and 323 starts the forced reset
                // flow. For these four codes the default failure handling in super.failed is
                // skipped.
                int code = error.getCode();
                if (code == 328) {
                    //支付金额不正确
                    ToastUtil.show(mContext, "支付金额不正确");
                } else if (code == 326) {
                    //钱包支付异常
                    ToastUtil.show(mContext, "钱包支付异常");
                } else if (code == 322) {
                    //数字密码错误
                    ToastUtil.show(mContext, "支付密码错误");
                } else if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else {
                    super.failed(error);
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });

    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map comes
     * back to the main thread through mHandler with SDK_PAY_FLAG.
     */
    private void aliPay(AliPayVo.Data data) {
        final String orderInfo = data.getOrderString();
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

    private void wxPay(WXPayVo.Data data) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayId();
        req.nonceStr = data.getNoncestr();
        // PayReq takes the timestamp as a String, so the value from the response is converted.
        req.timeStamp = String.valueOf(data.getTimestamp());
        req.packageValue = data.getPackageVal();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    /**
     * Created on the thread that builds the activity, the main thread. It runs detailRunnable and
     * the Alipay result. Whatever resultStatus holds, it restarts this screen for the same order,
     * so the server's processState decides what is shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                Intent intent = new Intent(mContext, MallPayResultActivity.class);
                intent.putExtra("mallOrderId", mallOrderId);
                intent.putExtra("appOrderId", appOrderId);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * The isShown checks change visibility only when needed. Only success sets a result: RESULT_OK
     * with payResult 1. Failure leaves the result as it was.
     */
    private void showPayResult(boolean isSuccess) {
        if (isSuccess) {
            setTitle("支付");
            ivPayResult.setImageResource(R.drawable.icon_pay_success);
            tvPayResult.setText(R.string.pay_result_success);
            if (!tvOrderDetail.isShown()) {
                tvOrderDetail.setVisibility(View.VISIBLE);
            }
            if (tvPay.isShown()) {
                tvPay.setVisibility(View.GONE);
            }
            Intent data = new Intent();
            data.putExtra("payResult", 1);
            setResult(RESULT_OK, data);
        } else {
            setTitle("交易失败");
            ivPayResult.setImageResource(R.drawable.icon_pay_fail);
            tvPayResult.setText(R.string.pay_result_failed);
            if (tvOrderDetail.isShown()) {
                tvOrderDetail.setVisibility(View.GONE);
            }
            if (!tvPay.isShown()) {
                tvPay.setVisibility(View.VISIBLE);
            }
        }
    }
}

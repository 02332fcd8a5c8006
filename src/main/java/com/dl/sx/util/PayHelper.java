/*
 * Runs a payment for one trade record, from checkout through to the result page. checkout asks the
 * server for the amount and subject and shows a PayDialog, and the pay type picked there goes to
 * paymentCreate, which creates an app order and branches to Alipay, WeChat Pay or wallet balance.
 * Alipay runs on a background thread and posts its result to mHandler, which opens the result
 * page; balance pay checks the wallet password state, asks for the password, then calls the
 * balance API. tradeId, payAmount, name, payDialog, appOrderId and finish are shared across these
 * async callbacks, so a checkout response must arrive before any later step runs. The host
 * activity must forward onActivityResult so the result page can set RESULT_OK and optionally
 * finish it.
 */
package com.dl.sx.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.dialog.PayDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BalancePay;
import com.dl.sx.vo.CheckoutVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo2;
import com.dl.sx.vo.WXPayVo2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付-包含网络请求+dialog+请求成功和结果展示页
 */
public class PayHelper {
    /**
     * Message.what value that mHandler matches to recognise an Alipay result posted from the pay
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付结果回调
    /**
     * Request code for PayResultActivity; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_PAY_RESULT = 7;//支付结果跳转

    private Activity activity;

    /**
     * Set by checkout and sent again by paymentCreate, so the order is created for the same trade
     * that was checked out.
     */
    private long tradeId;
    /**
     * Copied from the checkout response only so the password dialog can show the amount.
     */
    private float payAmount;
    private String name;

    /**
     * Created in each checkout response; showPswDialog and skipToResult call it without a null
     * check, so they rely on a checkout response having arrived.
     */
    private PayDialog payDialog;
    /**
     * Filled from the paymentCreate response and passed to the result page; it stays 0 until a
     * create response arrives.
     */
    private long appOrderId;//app订单号
    /**
     * Defaults to true; checkout(id, tradeType) does not set it, so it keeps whatever an earlier
     * call stored.
     */
    private boolean finish = true;//返回来源页面是否结束


    public PayHelper(Activity activity) {
        this.activity = activity;
    }
    /**
     * 支付 交易记录id
     * @param isFinish 是否结束activity
     */
    public void checkout(long id,boolean isFinish) {
        // Stores id and isFinish before the request so later callbacks and onActivityResult can
        // read them; a response with null data shows no dialog and the flow stops there.
        this.tradeId = id;
        this.finish = isFinish;
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", id);
        ReGo.paymentCheckout(params).enqueue(new ReCallBack<CheckoutVo>() {
            @Override
            public void response(CheckoutVo checkoutVo) {
                super.response(checkoutVo);
                CheckoutVo.Data data = checkoutVo.getData();
                if (data != null) {
                    payAmount = data.getPayAmount();
                    name = data.getSubject();
                    // The dialog's pay-type callback chains checkout to order creation.
                    payDialog = new PayDialog(activity, data, payType -> paymentCreate(payType));
                    payDialog.show();
                }
            }
        });
    }

    /**
     * 支付 交易记录id
     */
    public void checkout(long id, int tradeType) {
        // Same flow as checkout(id, isFinish), but also sends tradeType and leaves finish
        // unchanged.
        this.tradeId = id;
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", id);
        params.put("tradeType",tradeType);
        ReGo.paymentCheckout(params).enqueue(new ReCallBack<CheckoutVo>() {
            @Override
            public void response(CheckoutVo checkoutVo) {
                super.response(checkoutVo);
                CheckoutVo.Data data = checkoutVo.getData();
                if (data != null) {
                    payAmount = data.getPayAmount();
                    name = data.getSubject();
                    payDialog = new PayDialog(activity, data, payType -> paymentCreate(payType));
                    payDialog.show();
                }
            }
        });
    }

    /**
     * Sends tradeType like the two-argument form and also stores isFinish.
     */
    public void checkout(long tradeId, int tradeTyoe,boolean isFinish) {
        this.tradeId = tradeId;
        this.finish = isFinish;
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        params.put("tradeType", tradeTyoe);
        ReGo.paymentCheckout(params).enqueue(new ReCallBack<CheckoutVo>() {
            @Override
            public void response(CheckoutVo checkoutVo) {
                super.response(checkoutVo);
                CheckoutVo.Data data = checkoutVo.getData();
                if (data != null) {
                    payAmount = data.getPayAmount();
                    name = data.getSubject();
                    payDialog = new PayDialog(activity, data, payType -> paymentCreate(payType));
                    payDialog.show();
                }
            }
        });
    }

    /**
     * 交易记录生成app订单
     */
    private void paymentCreate(int payType) {
        // Sends tradeId with the chosen payType; the response branches on it as 1 Alipay, 2
        // WeChat, 3 wallet balance, and any other value only records appOrderId.
        Map<String, Object> params = new HashMap<>();
        params.put("tradeId", tradeId);
        params.put("payType", payType);
        ReGo.paymentCreate(params).enqueue(new ReCallBack<PrepayVo2>() {
            @Override
            public void response(PrepayVo2 prepayVo) {
                super.response(prepayVo);
                // Recorded before branching so skipToResult has the order id whichever path
                // reaches it.
                appOrderId = prepayVo.getData().getId();
                if (payType == 1) {
                    aliPay(prepayVo.getData().getAliPrepayResp());
                } else if (payType == 2) {
                    wxPay(prepayVo.getData().getWechatPrepayResp());
                } else if (payType == 3) {
                    packetPswCheck(prepayVo.getData().getBalancePay());
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(AliPayVo.Data data) {
        String orderString = data.getOrderString();
        // payV2 blocks while the Alipay flow runs, so it runs on a new thread and hands its result
        // map back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderString, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Posting to the handler moves the result page start and dialog dismiss off the pay
            // thread and onto the handler's thread.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void wxPay(WXPayVo2.Data data) {
        // Copies each prepay field from the server into the WeChat PayReq; the timestamp becomes a
        // string because PayReq holds it as one.
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNonceStr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = data.getPackageValue();
        request.sign = data.getSign();

        // sendReq hands the request to the WeChat app; this path does not open the result page
        // from here.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        iwxapi.sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The result page opens whatever status the SDK returned; the page gets only
                    // appOrderId.
                    skipToResult();
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 钱包支付检查
     */
    private void packetPswCheck(BalancePay balancePay) {
        // Success opens the password dialog; failure code 323 goes to the forced reset flow, 324
        // to the forced set flow, and any other code gets only super.failed.
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo packetCheckVo) {
                super.response(packetCheckVo);
                showPswDialog(balancePay);
            }

            @Override
            public void failed(PacketCheckVo packetCheckVo) {
                super.failed(packetCheckVo);
                int code = packetCheckVo.getCode();
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(activity);
                } else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(activity, "钱包支付须先设置密码");
                }
            }
        });
    }

    /**
     * 输入密码弹窗
     */
    private void showPswDialog(BalancePay balancePay){

        // Closes the pay-type dialog so only the password dialog remains.
        payDialog.dismiss();

        PacketPswDialog pswDialog = new PacketPswDialog(activity);
        pswDialog.setAmount(payAmount);
        pswDialog.setType(name);
        // Runs once input is complete; the password dialog closes before the balance request is
        // sent.
        pswDialog.setInputCompleteListener(password -> {
            pswDialog.dismiss();
            paymentBalancePay(password,balancePay);

        });
        pswDialog.show();
    }

    /**
     * 钱包支付
     */
    private void paymentBalancePay(String password,BalancePay balancePay){
        // Sends the password with the paymentInfo from the create response; success opens the
        // result page.
        ReGo.paymentBalancePay(password,balancePay.getPaymentInfo()).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo) {
                super.response(baseVo);
                skipToResult();
            }

            @Override
            public void failed(BaseVo2 baseVo) {
                // Only the listed codes show a message here; other codes go to super.failed.
                int code = baseVo.getCode();
                // Codes 328, 326 and 322 show a toast and 323 starts the forced reset, and none of
                // these four reach super.failed; the pay flow stops at the toast.
                if(code == 328){
                    ToastUtil.show(activity,"支付金额不正确");
                }else if(code == 326){
                    ToastUtil.show(activity,"钱包支付异常");
                }else if(code == 322){
                    ToastUtil.show(activity,"支付密码错误");
                }else if(code == 323){

                    PacketPswCheckUtil.handleResetPsw323Force(activity);

                }else{
                    super.failed(baseVo);
                }
            }
        });
    }
    /**
     * 支付结果展示页
     */
    public void skipToResult() {
        // Starts the result page for a result carrying appOrderId, then closes the pay dialog if
        // it is still open.
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        activity.startActivityForResult(intent, REQUEST_PAY_RESULT);
        if(payDialog.isShowing()){
            payDialog.dismiss();
        }
    }

    /**
     * 在activity的onActivityResult中调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when all three hold: RESULT_OK, REQUEST_PAY_RESULT and non-null data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAY_RESULT && data != null) {
            // A missing payResult extra reads as 0 and is handled like 1; a value such as 2
            // changes nothing.
            int payResult = data.getIntExtra("payResult", 0);
            if (payResult == 0 || payResult == 1){
                // Passes RESULT_OK to the caller of the host activity, which is finished only when
                // finish is true.
                activity.setResult(Activity.RESULT_OK);
                if(finish){
                    activity.finish();
                }
            }

        }
    }
}

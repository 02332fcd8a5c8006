/*
 * Shows one group-purchase order and lets the user pay its deposit, delete it, copy its order
 * number, open the group-buy page or chat with its service user. onCreate reads the order id from
 * the intent and fetches the detail; showData then fills every field, hides the Groups that do not
 * fit the process state, and builds the pay dialog for the deposit amount. Paying asks the server
 * for a prepay record, keeps its appOrderId, and branches to Alipay, WeChat or wallet payment.
 * Alipay and WeChat results both open PayResultActivity, and onActivityResult closes the screen
 * and broadcasts a refresh when that screen reports success. Deleting posts a delete event to
 * EventBus and finishes with RESULT_OK.
 */
package com.dl.sx.page.mall.group;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.GroupPurchaseOrderDeleteEvent;
import com.dl.sx.event.GroupPurchaseOrderRefreshEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GroupPurchaseOrderDetailVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.dl.sx.widget.RoundImageView;
import com.dl.sx.widget.VerticalAlignTextSpan;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view field is bound by ButterKnife.bind in onCreate, so none of them may be touched before
 * that call; data and payDialog are null until the first detail response arrives.
 */
public class GroupPurchaseStatusActivity extends BaseActivity {
    /**
     * Request code shared by both launches of PayResultActivity (the WeChat event and the Alipay
     * handler) and checked again in onActivityResult.
     */
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * The Group fields each toggle a set of rows in the layout as a unit; showData sets every one
     * of them in each state branch so a reload never leaves a previous state's rows visible.
     */
    @BindView(R.id.group_close)
    Group groupClose;
    @BindView(R.id.group_complete)
    Group groupComplete;
    @BindView(R.id.group_group)
    Group groupGroup;
    @BindView(R.id.group_pay_time)
    Group groupPayTime;
    @BindView(R.id.group_refund)
    Group groupRefund;
    @BindView(R.id.cl_order_info)
    ConstraintLayout clOrderInfo;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tv_subscription)
    TextView tvSubscription;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_out_trade_number)
    TextView tvOutTradeNumber;
    @BindView(R.id.tv_out_trade_copy)
    TextView tvOutTradeCopy;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_group_time)
    TextView tvGroupTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.bt_operate)
    Button btOperate;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;
    private Context mContext;
    /**
     * Message.what tag used by the Alipay worker thread and matched in mHandler, so other messages
     * on that handler are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Rebuilt on every showData call with the current deposit amount, so it is null until the
     * first detail response; the pay button path only reaches it after data is set.
     */
    private MallPayDialog payDialog;
    /**
     * Read from the intent with a default of 0, which the pay listener treats as "no order" and
     * refuses to pay.
     */
    private long groupPurchaseOrderId;
    /**
     * Filled by the prepay response and then used as the order key for wallet payment and for
     * PayResultActivity; it stays 0 until a pay request succeeds.
     */
    private long appOrderId;
    private GroupPurchaseOrderDetailVo.Data data;
    /**
     * SDF is used only for the group-buy deadline shown in the status line, and SDF_SECONDS for
     * every other timestamp row; both format epoch milliseconds in the device's default zone.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat SDF_SECONDS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    @BindView(R.id.tip_info)
    TextView tipInfo;
    @BindView(R.id.tip_remark)
    TextView tipRemark;
    @BindView(R.id.tip_subscription)
    TextView tipSubscription;
    @BindView(R.id.tip_remaining)
    TextView tipRemaining;
    @BindView(R.id.tip_refund)
    TextView tipRefund;
    @BindView(R.id.tip_address)
    TextView tipAddress;
    @BindView(R.id.tip_out_trade_number)
    TextView tipOutTradeNumber;
    @BindView(R.id.tip_create_time)
    TextView tipCreateTime;
    @BindView(R.id.tip_pay_time)
    TextView tipPayTime;
    @BindView(R.id.tip_group_time)
    TextView tipGroupTime;
    @BindView(R.id.tip_close_time)
    TextView tipCloseTime;
    @BindView(R.id.tip_refund_time)
    TextView tipRefundTime;
    @BindView(R.id.tip_complete_time)
    TextView tipCompleteTime;
    @BindView(R.id.group_refund_amount)
    Group groupRefundAmount;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;

    /**
     * Runs on the main thread when a PayedEvent is posted, the WeChat path's way of reporting
     * completion, and opens the result screen for the stored appOrderId before dismissing the pay
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(final PayedEvent event) {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means the WeChat payment event is delivered only while this
        // screen is started.
        registerEventBus();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_group_purchase_status);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);

        mContext = this;
        // The id drives both the detail request and the pay and delete requests that follow.
        groupPurchaseOrderId = getIntent().getLongExtra("groupPurchaseOrderId", 0);
        getGroupPurchaseOrderDetail();
    }

    private void getGroupPurchaseOrderDetail() {
        // The detail is loaded once here, and the callback replaces data and repaints the whole
        // screen through showData.
        ReGo.getGroupPurchaseOrderDetail(groupPurchaseOrderId)
                .enqueue(new ReCallBack<GroupPurchaseOrderDetailVo>() {
                    @Override
                    public void response(final GroupPurchaseOrderDetailVo response) {
                        super.response(response);
                        data = response.getData();
                        showData();
                    }
                });
    }

    /**
     * Returns early on a null payload, leaving the layout's defaults in place. Money fields go
     * through setPriceSp, timestamps through SDF_SECONDS, and the switch on processState decides
     * which labels and Groups show; a state matching none of the constants keeps the previous
     * Group visibility.
     */
    private void showData() {
        if (data == null) {
            return;
        }
        SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        //商品名
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        //数量
        int quantity = data.getQuantity();
        String unit = data.getUnit();
        // Quantity and unit are joined with no space, e.g. quantity 5 and unit "kg" show as "5kg".
        tvQuantity.setText(String.format("%d%s", quantity, unit));
        //售价
        float salePrice = data.getSalePrice();
        setPriceSp(tvPrice, salePrice);
        //备注
        String remark = data.getRemark();
        etRemark.setText(LibStr.isEmpty(remark) ? "-" : remark);
        //认购金额
        final float depositAmount = data.getDepositAmount();
        setPriceSp(tvSubscription, depositAmount);
        //尾款金额
        final float balanceAmount = data.getBalanceAmount();
        setPriceSp(tvRemaining, balanceAmount);

        //支付方式弹窗
        payDialog = new MallPayDialog(this, depositAmount);
        payDialog.setOnPayMethodListener(payMethod -> {
            if (groupPurchaseOrderId == 0) {
                return;
            }
            groupPurchaseOrderPay(payMethod);
        });

        // 退款金额
        final float refundAmount = data.getRefundAmount();
        setPriceSp(tvRefund, refundAmount);
        //地址
        String address = data.getReceiverInfo();
        tvAddress2.setText(LibStr.isEmpty(address) ? "" : address);
        //订单号
        String orderNo = data.getOrderNo();
        tvOutTradeNumber.setText(LibStr.isEmpty(orderNo) ? "" : orderNo);
        //下单日期
        long createTime = data.getCreateTime();
        // Every timestamp row is filled even when its Group is hidden below, so a state change
        // only needs the visibility switch to reveal an already-correct value.
        tvCreateTime.setText(SDF_SECONDS.format(createTime));
        //认购日期
        long payTime = data.getPayTime();
        tvPayTime.setText(SDF_SECONDS.format(payTime));
        //成团日期
        long groupTime = data.getSuccessTime();
        tvGroupTime.setText(SDF_SECONDS.format(groupTime));
        //关闭日期
        long closeTime = data.getCloseTime();
        tvCloseTime.setText(SDF_SECONDS.format(closeTime));
        //退款日期
        long refundTime = data.getRefundTime();
        tvRefundTime.setText(SDF_SECONDS.format(refundTime));
        //完结日期
        long completeTime = data.getCompleteTime();
        tvCompleteTime.setText(SDF_SECONDS.format(completeTime));

        //已付订单数
        int payedOrderQuantity = data.getPayedOrderQuantity();
        //剩余订单数
        int remainOrderQuantity = data.getRemainOrderQuantity();
        //截止时间
        long groupBuyEndTime = data.getGroupBuyEndTime();
        // 流程状态 0：定金待支付 1：交易关闭 2：已参团 3：团购失败 4：团购成功
        int processState = data.getProcessState();
        // Each branch sets the title, the status line, the deposit label (amount due before
        // payment, amount paid afterwards) and all six Groups; only ORDER_FAIL shows the refund
        // amount and refund time rows.
        switch (processState) {
            case Constant.ORDER_WAIT_PAY:
                setTitle("定金待支付");
                tvStatus.setText("定金待支付");
                tvSubStatus.setText("您的定金还未支付哦~");
                tipSubscription.setText("需付定金");
                groupRefundAmount.setVisibility(View.GONE);
                groupPayTime.setVisibility(View.GONE);
                groupGroup.setVisibility(View.GONE);
                groupClose.setVisibility(View.GONE);
                groupRefund.setVisibility(View.GONE);
                groupComplete.setVisibility(View.GONE);
                break;
            case Constant.ORDER_CLOSE:
                setTitle("交易关闭");
                tvStatus.setText("交易关闭");
                tvSubStatus.setText("您的交易已关闭~");
                tipSubscription.setText("需付定金");
                groupRefundAmount.setVisibility(View.GONE);
                groupPayTime.setVisibility(View.GONE);
                groupGroup.setVisibility(View.GONE);
                groupClose.setVisibility(View.VISIBLE);
                groupRefund.setVisibility(View.GONE);
                groupComplete.setVisibility(View.VISIBLE);
                break;
            case Constant.ORDER_ALREADY:
                setTitle("已参团");
                tvStatus.setText(String.format("已参团（截止时间%s）", SDF.format(groupBuyEndTime)));
                // The status text is "已成团" + paid + "人，还差" + remaining + "人团购成功", so the paid
                // count starts at index 3 and the remaining count starts 4 characters after it.
                // For paid 12 and remaining 3 the text is "已成团12人，还差3人团购成功", the first span covers
                // indices 3 to 5 ("12") and the second covers 9 to 10 ("3").
                SpannableString spannableString = new SpannableString("已成团" + payedOrderQuantity + "人，还差" + remainOrderQuantity + "人团购成功");
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF63)), 3, String.valueOf(payedOrderQuantity).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF63)), String.valueOf(payedOrderQuantity).length() + 7, String.valueOf(payedOrderQuantity).length() + 7 + String.valueOf(remainOrderQuantity).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSubStatus.setText(spannableString);
                tipSubscription.setText("实付定金");
                groupRefundAmount.setVisibility(View.GONE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupGroup.setVisibility(View.GONE);
                groupClose.setVisibility(View.GONE);
                groupRefund.setVisibility(View.GONE);
                groupComplete.setVisibility(View.GONE);
                break;
            case Constant.ORDER_FAIL:
                setTitle("团购失败");
                tvStatus.setText("团购失败");
                tvSubStatus.setText("您的团购已失败~");
                tipSubscription.setText("实付定金");
                groupRefundAmount.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupGroup.setVisibility(View.GONE);
                groupClose.setVisibility(View.GONE);
                groupRefund.setVisibility(View.VISIBLE);
                groupComplete.setVisibility(View.VISIBLE);
                break;
            case Constant.ORDER_COMPLETE:
                setTitle("团购成功");
                tvStatus.setText("团购成功");
                tvSubStatus.setText("团购成功，请耐心等待商品送达~");
                tipSubscription.setText("实付定金");
                groupRefundAmount.setVisibility(View.GONE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupGroup.setVisibility(View.VISIBLE);
                groupClose.setVisibility(View.GONE);
                groupRefund.setVisibility(View.GONE);
                groupComplete.setVisibility(View.VISIBLE);
                break;
        }
        // The service button colour, the operate button visibility and its label all depend on
        // processState: hidden while ORDER_ALREADY, labelled with the deposit amount while
        // ORDER_WAIT_PAY, and labelled as delete otherwise.
        btService.setBackgroundResource(processState == Constant.ORDER_ALREADY ? R.color.redFF63 : R.color.redFFA7);
        btOperate.setVisibility(processState == Constant.ORDER_ALREADY ? View.GONE : View.VISIBLE);
        btOperate.setText(processState == Constant.ORDER_WAIT_PAY ? String.format("支付定金 ¥ %s", MoneyUtil.format(depositAmount)) : "删除订单");
    }

    /**
     * Builds "¥ " + amount + " ", e.g. "¥ 12.50 " (length 8) if MoneyUtil.format gives "12.50";
     * the vertical-align span covers indices 0 to 7, leaving the trailing space out, and only the
     * "¥" at index 0 is shrunk to 12dp.
     */
    private void setPriceSp(TextView textView, float price) {
        SpannableString spannableString = new SpannableString("¥ " + MoneyUtil.format(price) + " ");
        spannableString.setSpan(new VerticalAlignTextSpan(), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * The bt_operate branch repeats the button-label rule from showData: pay while waiting for the
     * deposit, nothing while joined, delete in the other states. All branches that read data skip
     * when the detail has not loaded.
     */
    @OnClick({R.id.bt_operate, R.id.bt_service, R.id.cl_goods, R.id.tv_out_trade_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_operate:
                if (data != null) {
                    int processState = data.getProcessState();
                    if (processState == Constant.ORDER_WAIT_PAY) {
                        showPayMethodDialog();
                    } else if (processState != Constant.ORDER_ALREADY) {
                        //删除
                        showGroupPurchaseOrderDeleteDialog();
                    }
                }
                break;
            case R.id.bt_service:
                chatWithCustomerService();
                break;
            case R.id.cl_goods:
                if (data != null) {
                    final Intent intent = new Intent(this, GroupPurchaseActivity.class);
                    intent.putExtra("groupPurchaseId", data.getGroupBuyId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_out_trade_copy:
                String id = tvOutTradeNumber.getText().toString();
                // Skips copying an empty order number and the "no order number" placeholder text,
                // so only a real number reaches the clipboard.
                if (LibStr.isEmpty(id) || id.equals("暂无订单编号")) {
                    return;
                }
                copyContentToClipboard(id);
                break;
            default:
                break;
        }
    }

    /**
     * Deletion waits for the positive button; the dialog is dismissed before the request starts so
     * it cannot be confirmed twice.
     */
    private void showGroupPurchaseOrderDeleteDialog() {
        final GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要删除该订单吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            orderDelete();
        });
        dialog.show();
    }

    /**
     * On success, the event's types name the "all" list plus the list for the order's current
     * state, so both lists can drop the order; for a state outside the three branches no types are
     * set before posting. The screen then returns RESULT_OK and closes.
     */
    private void orderDelete() {
        ReGo.groupPurchaseOrderDelete(groupPurchaseOrderId)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(final BaseVo2 response) {
                        super.response(response);
                        int processState = data.getProcessState();
                        final GroupPurchaseOrderDeleteEvent event = new GroupPurchaseOrderDeleteEvent();
                        if (processState == Constant.ORDER_CLOSE) {
                            event.setTypes(new int[]{Constant.ORDER_ALL, Constant.ORDER_CLOSE});
                        } else if (processState == Constant.ORDER_FAIL) {
                            event.setTypes(new int[]{Constant.ORDER_ALL, Constant.ORDER_FAIL});
                        } else if (processState == Constant.ORDER_COMPLETE) {
                            event.setTypes(new int[]{Constant.ORDER_ALL, Constant.ORDER_COMPLETE});
                        }
                        EventBus.getDefault().post(event);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * The show is guarded so that repeated taps do not stack a second show on the same dialog.
     */
    private void showPayMethodDialog() {
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * Sends the order id and pay method to the server, which returns a prepay record. payType 1
     * goes to Alipay, 2 to WeChat, 3 to the wallet flow, and any other value does nothing after
     * storing appOrderId.
     */
    private void groupPurchaseOrderPay(final int payType) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", groupPurchaseOrderId);
        map.put("payType", payType);
        ReGo.groupPurchaseOrderPay(map)
                .enqueue(new ReCallBack<PrepayVo>() {
                    @Override
                    public void response(final PrepayVo response) {
                        super.response(response);
                        // Stored before branching because every later step (wallet payment, result
                        // screen) identifies the payment by appOrderId rather than by the
                        // group-purchase order id.
                        appOrderId = response.getData().getAppOrderId();
                        switch (payType) {
                            case 1:
                                aliPay(response.getData().getAliPrepayResp());
                                break;
                            case 2:
                                wxPay(response.getData().getWechatPrepayResp());
                                break;
                            case 3:
                                packetPswCheck();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Checks the wallet password state before asking for a password; a success opens the password
     * dialog, and failure codes 323 and 324 send the user to the matching PacketPswCheckUtil flow,
     * while other codes get only the base failure handling.
     */
    private void packetPswCheck() {
        ReGo.packetPswCheck()
                .enqueue(new ReCallBack<PacketCheckVo>() {
                    @Override
                    public void response(PacketCheckVo response) {
                        super.response(response);
                        showPswDialog();
                    }

                    @Override
                    public void failed(@Nullable PacketCheckVo response) {
                        super.failed(response);
                        int code = response.getCode();
                        if (code == 323) {
                            PacketPswCheckUtil.handleResetPsw323Force(mContext);
                        } else if (code == 324) {
                            PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                        }
                    }
                });
    }

    /**
     * Closes the method dialog first so only the password dialog is on screen.
     */
    private void showPswDialog() {
        payDialog.dismiss();
        final PacketPswDialog dialog = new PacketPswDialog(mContext);
        // The amount is recovered from the text setPriceSp wrote: removing "¥ " leaves e.g. "12.50
        // ", and Float.parseFloat ignores the trailing space, giving 12.5.
        dialog.setAmount(Float.parseFloat(tvSubscription.getText().toString().replace("¥ ", "")));
        String name = tvName.getText().toString();
        dialog.setType(name);
        // The password is handed straight to packetBalancePay once input is complete.
        dialog.setInputCompleteListener(pwd -> {
            dialog.dismiss();
            packetBalancePay(pwd);
        });
        dialog.show();
    }

    /**
     * Pays the prepaid appOrderId from the wallet with the entered password. A progress layer
     * covers the request and is removed in complete(); success shows a toast, posts a refresh
     * event, and closes with RESULT_OK.
     */
    private void packetBalancePay(String psw) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", appOrderId);
        map.put("pwd", psw);

        showProgressLayer();
        ReGo.packetBalancePay(map)
                .enqueue(new ReCallBack<BoolVo>() {
                    @Override
                    public void response(BoolVo response) {
                        super.response(response);
                        ToastUtil.show(mContext, "支付成功");

                        GroupPurchaseOrderRefreshEvent event = new GroupPurchaseOrderRefreshEvent();
                        EventBus.getDefault().post(event);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void failed(@Nullable BoolVo response) {
                        int code = response.getCode();
                        // Codes 328, 326, 322 and 323 get a specific reaction. Other failure
                        // codes get the base failure handling.
                        if (code == 328) {
                            ToastUtil.show(mContext, "支付金额不正确");
                        } else if (code == 326) {
                            ToastUtil.show(mContext, "钱包支付异常");
                        } else if (code == 322) {
                            ToastUtil.show(mContext, "支付密码错误");
                        } else if (code == 323) {
                            PacketPswCheckUtil.handleResetPsw323Force(mContext);
                        } else {
                            super.failed(response);
                        }
                    }

                    // Dismissing here rather than in response or failed removes the progress layer
                    // on both outcomes.
                    @Override
                    public void complete() {
                        super.complete();
                        dismissProgressLayer();
                    }
                });
    }

    /**
     * Created as a field on the main thread, so messages sent from the Alipay worker thread are
     * handled on the main thread, where views and dialogs can be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj holds the map returned by PayTask.payV2; the cast is unchecked because
                // Message.obj is untyped.
                @SuppressWarnings("unchecked") final PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                final String resultInfo = payResult.getResult();
                final String resultStatus = payResult.getResultStatus();
                // The result screen is opened for appOrderId whatever resultStatus says, and the
                // pay dialog is dismissed afterwards; success is decided by what that screen
                // returns to onActivityResult.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("appOrderId", appOrderId);
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                }
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        }
    };

    //支付宝支付
    private void aliPay(AliPayVo.Data data) {
        // The order string comes from the server's prepay response and is passed to the SDK
        // unchanged.
        final String orderString = data.getOrderString();

        // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread and
        // reports back through mHandler with SDK_PAY_FLAG instead of touching the UI directly.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderString, true);

            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //微信支付
    private void wxPay(WXPayVo.Data data) {
        // Each PayReq field is copied from the server's WeChat prepay data, with the timestamp
        // turned into a string.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = data.getPackageVal();
        request.sign = data.getSign();

        // sendReq only starts the WeChat payment; completion is reported later through the
        // PayedEvent handled in onWxPayedevent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

    /**
     * Acts only on the result screen's RESULT_OK with a payResult extra of 0 or 1; a missing extra
     * also reads as 0. It then broadcasts a refresh, returns RESULT_OK and closes, and any other
     * outcome leaves the screen open for another try.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY_RESULT && data != null) {
            final int result = data.getIntExtra("payResult", 0);
            if (result == 0 || result == 1) {
                final GroupPurchaseOrderRefreshEvent event = new GroupPurchaseOrderRefreshEvent();
                EventBus.getDefault().post(event);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Opens a private chat with the order's service user; does nothing before the detail loads.
     */
    private void chatWithCustomerService() {
        if (data == null) {
            return;
        }
        // The logged-in id is stored as a string and parsed here to compare with the service user
        // id, so a user cannot open a chat with themselves.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (userId == data.getServiceUserId()) {
            ToastUtil.show(this, "非法会话");
        } else {
            // The conversation is created on the server first, and its returned id is what
            // ChatActivity is given.
            ReGo.personalConversationCreate(data.getServiceUserId())
                    .enqueue(new ReCallBack<IDResultVo>() {
                        @Override
                        public void response(final IDResultVo response) {
                            super.response(response);

                            final Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("conversationId", response.getData().getId());
                            intent.putExtra("title", data.getServiceUserName());
                            intent.putExtra("chatUserId", data.getServiceUserId());
                            // CustomUtil.skip receives the chat intent together with the group-buy
                            // id, cover and name from the loaded detail.
                            CustomUtil.skip(mContext, intent, 10, data.getGroupBuyId(), null,
                                    data.getCoverUrl(), data.getName());
                        }
                    });
        }
    }

    /**
     * Copies non-empty text as plain-text ClipData and confirms with a toast; empty text is
     * ignored.
     */
    private void copyContentToClipboard(String content) {
        if (!LibStr.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(this, "已复制");
        }
    }
}

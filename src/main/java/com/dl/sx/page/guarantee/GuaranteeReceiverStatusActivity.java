/*
 * Shows the receiving party's view of one guarantee service, loaded by the id passed in the
 * intent. getGuaranteeDetail fetches the detail, and showData maps vouchState, sendGoodsState,
 * returnState and delayedState to titles, status text and the action buttons it shows. An unpaid
 * guarantee runs a one-second countdown to its payment deadline. Paying goes from a method dialog
 * to a server prepay, then to Alipay on a worker thread, a WeChat SDK request, or a wallet
 * password check and balance payment. Event-bus events, the Alipay result, confirming receipt and
 * wallet success all re-fetch the detail, which redraws the screen. Clicks are refused until the
 * first load sets interventionState.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SingleOperateDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接单方查看担保服务状态
 */
public class GuaranteeReceiverStatusActivity extends BaseActivity {
    /**
     * Formats the guarantee's start and end epoch milliseconds in showData as year.month.day for
     * the date range label.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /**
     * Value of Message.what that the Alipay worker thread sends to mHandler, which handles no
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * onActivityResult reacts only to this request code, and only when the result intent carries a
     * payResult of 0 or 1.
     */
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * Passed to the dial dialog when it asks for permission, and matched in
     * onRequestPermissionsResult to forward the result back to that dialog.
     */
    private static final int CALL_REQUEST_CODE = 10;
    /**
     * Each showData copies this from the server data. guaranteeApplyIntervention sets it to 1
     * after its request succeeds, so action clicks are refused before the next reload.
     */
    private int interventionState = -1; // 仲裁状态，-1 表示数据未加载
    /**
     * Milliseconds left until the payment deadline, taken as payEndTime minus the server time in
     * extra, so the device clock plays no part. For example, 1,000,000,000 minus 999,000,000 gives
     * 1,000,000 ms, shown as 16分钟40秒, and each tick takes 1000 off it.
     */
    private long countdownTime;
    /**
     * Set only while a payment countdown is running. stopCountdown cancels it and sets it back to
     * null.
     */
    private Timer timer;
    /**
     * Latest detail payload, replaced by every fetch. The dialogs and click handlers read it once
     * the first load has succeeded.
     */
    private GuaranteeDetailVo.Data data;
    private GuaranteeDetailVo.Extra extra;
    private Context mContext;
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.tv_apply_intervention)
    TextView tvApplyIntervention;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    private PictureAdapter pictureAdapter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_need_back)
    TextView tvNeedBack;
    @BindView(R.id.tv_guarantee_amount)
    TextView tvGuaranteeAmount;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    private PictureAdapter logisticsAdapter;
    @BindView(R.id.cl_buttons)
    ConstraintLayout clButtons;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_refund)
    Button btRefund;
    @BindView(R.id.bt_delay)
    Button btDelay;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Kept in a field so onRequestPermissionsResult can hand the permission result back to the
     * dialog that asked for it.
     */
    private GeneralDialDialog2 generalDialDialog;
    /**
     * Built on first use and reused for later clicks.
     */
    private SimpleConfirmDialog applyInterventionDialog;
    /**
     * Rebuilt on every receipt-confirm click; guaranteeConfirm's callbacks dismiss whichever
     * instance is current.
     */
    private SimpleConfirmDialog guaranteeConfirmDialog;
    /**
     * Read from the "guaranteeId" intent extra, 0 when absent. Every request uses it, and it is
     * forwarded to the refund and delay screens.
     */
    private long guaranteeId;
    /**
     * Seller phone from the latest showData; the dial dialog is not opened while it is empty.
     */
    private String phone;
    /**
     * The current countdown task. Each tick on the Timer's background thread posts its work to the
     * UI thread with runOnUiThread, which takes 1000 ms off countdownTime and updates the label.
     * When the time runs out it stops the countdown, then asks the server for the real state.
     */
    private TimerTask timerTask = newTimerTask();

    /**
     * Builds a fresh task each time a countdown starts, because a TimerTask can be scheduled only
     * once.
     */
    private TimerTask newTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Ticks already posted to the UI thread by a task that was stopped or replaced
                    // stop here, so a stale tick can neither shorten a new countdown nor start a
                    // second status check.
                    if (timerTask != this) return;
                    countdownTime -= 1000;
                    // For example, with 1500 ms left, one tick leaves 500 and shows 0分钟0秒. The
                    // next tick leaves -500, stops the countdown and asks the server for the
                    // state.
                    if (countdownTime > 0) {
                        tvSubStatus.setText(String.format("剩余%s自动关闭", getCountdownTime(countdownTime)));
                    } else {
                        // Stops the countdown before the request so no more ticks run while the
                        // server answer is pending.
                        stopCountdown();
                        checkSendGoodsState();
                    }
                });
            }
        };
    }

    /**
     * Runs on the main thread whenever a PayedEvent is posted, and reloads so the screen shows the
     * new payment state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent payedEvent) {
        getGuaranteeDetail();
    }

    /**
     * Reloads the detail when a GuaranteeStatusRefreshEvent is posted, so changes made on other
     * screens show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuaranteeStatusRefreshEvent refreshEvent) {
        getGuaranteeDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers with the event bus whenever the activity becomes visible, which lets the two
        // subscriber methods above receive events.
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more ticks are posted to the views of a destroyed activity.
        stopCountdown();
    }

    /**
     * May be called any number of times. Clearing timerTask also makes any tick already queued on
     * the UI thread skip its work.
     */
    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_receiver_status);
        ButterKnife.bind(this);
        mContext = this;
        guaranteeId = getIntent().getLongExtra("guaranteeId", 0L);

        init();
        GuaranteeRules.init(mContext);
        // First load. Until it returns, interventionState stays -1 and every click only shows a
        // loading toast.
        getGuaranteeDetail();
    }

    /**
     * Sets up two read-only, three-column picture grids, one for the goods and one for the
     * shipping proof, both opening full-screen browsing on tap.
     */
    private void init() {
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setEditable(false);
        pictureAdapter.setEnableBrowse(true);
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        logisticsAdapter = new PictureAdapter();
        logisticsAdapter.setEditable(false);
        logisticsAdapter.setEnableBrowse(true);
        rvLogistics.setAdapter(logisticsAdapter);
        rvLogistics.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    /**
     * Only the success path is overridden. It stores both parts of the response and redraws the
     * whole screen through showData.
     */
    private void getGuaranteeDetail() {
        ReGo.getGuaranteeDetail(guaranteeId).enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
            @Override
            public void response(GuaranteeDetailVo result) {
                super.response(result);
                data = result.getData();
                extra = result.getExtra();
                showData();
            }
        });
    }

    /**
     * Resets every section, then applies in order the vouchState branch, the refund button from
     * returnState, the delay button from delayedState, the closing of actions for a finished
     * service, and finally the fixed fields. Later blocks override earlier ones: with vouchState 2
     * and returnState 1, the refund block shows clButtons and the finished-service block hides it
     * again.
     */
    private void showData() {
        // When either part is missing it shows a toast and changes nothing, so the views and
        // interventionState keep their previous values.
        if (data == null || extra == null) {
            ToastUtil.show(mContext, "担保信息有误");
            return;
        }

        int vouchState = data.getVouchState();
        int sendGoodsState = data.getSendGoodsState();
        int delayedState = data.getDelayedState();// 延时状态
        int returnState = data.getReturnState();// 退款状态

        interventionState = data.getInterventionState(); // 仲裁状态

        // Baseline reset, needed because showData runs again after each refresh; without it
        // buttons from an earlier state would stay on screen.
        tvApplyIntervention.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.VISIBLE);
        llLogistics.setVisibility(View.GONE);
        clButtons.setVisibility(View.GONE);

        btConfirm.setVisibility(View.GONE);
        btDelay.setVisibility(View.GONE);
        btRefund.setVisibility(View.GONE);
        btPay.setVisibility(View.GONE);
        tvSubStatus.setTextColor(getResources().getColor(R.color.textSecondary));
        // Clears any running countdown so a reload never leaves two timers ticking on the same
        // label.
        stopCountdown();

        /*************** vouchState ***************/
        if (vouchState == 0) { // 待付款
            /*************** sendGoodsState ***************/
            if (sendGoodsState == 0) { // 未发货
                tvTitle.setText("平台担保服务");
                tvApplyIntervention.setVisibility(View.GONE);
                btPay.setVisibility(View.VISIBLE);

                // Unpaid with nothing shipped: a positive remainder starts the countdown,
                // otherwise the service is shown as closed.
                countdownTime = data.getPayEndTime() - extra.getTime();
                Log.e("MMM", "" + countdownTime);
                if (countdownTime > 0) {
                    tvTitle.setText("等待付款");
                    tvStatus.setText("等待付款");
                    tvSubStatus.setTextColor(getResources().getColor(R.color.redFF4A));
                    tvSubStatus.setText("剩余" + getCountdownTime(countdownTime) + "自动关闭");
                    // The first tick fires after one second and then every second; the label above
                    // already shows the starting value.
                    timer = new Timer();
                    timerTask = newTimerTask();
                    timer.schedule(timerTask, 1000, 1000);
                } else {
                    tvTitle.setText("服务关闭");
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("支付失败~");
                }
            }
        } else if (vouchState == 1) { // 已支付
            /*************** sendGoodsState ***************/
            if (sendGoodsState == 1) { // 未发货
                tvTitle.setText("等待发货方发货");
                tvStatus.setText("等待发货方发货");
                tvSubStatus.setText("请耐心等待发货方发货，不要着急哦~");
            } else if (sendGoodsState == 2) { // 已发货待签收
                tvTitle.setText("已发货");
                tvStatus.setText("发货方已发货");
                tvSubStatus.setText("您的商品已发出，请注意查收~");
                showLogisticsInfo();
                clButtons.setVisibility(View.VISIBLE);
                btConfirm.setVisibility(View.VISIBLE);
                btRefund.setVisibility(View.VISIBLE);
                btDelay.setVisibility(View.VISIBLE);
            }
        } else if (vouchState == 2) { // 已结束
            /*************** sendGoodsState ***************/
            if (sendGoodsState == 0) {
                tvTitle.setText("服务关闭");
                tvStatus.setText("服务关闭");
                tvSubStatus.setText("支付失败~");
            } else if (sendGoodsState == 1) { // 未发货退款完成
                tvTitle.setText("服务完成");
                tvStatus.setText("服务完成");
                tvSubStatus.setText("发货方已同意您申请的退款~");
            } else if (sendGoodsState == 2) { // 已发货退款完成
                tvTitle.setText("服务完成");
                tvStatus.setText("服务完成");
                tvSubStatus.setText("发货方已同意您申请的退款~");
                showLogisticsInfo();
            } else if (sendGoodsState == 3) { // 已确认收货
                tvTitle.setText("服务完成");
                tvStatus.setText("服务完成");
                tvSubStatus.setText("您的服务已完成~");
            }
        }

        /*************** returnState ***************/
        if (returnState == 0) { // 未申请
            // No refund request yet: the button stays hidden while unpaid and for a finished
            // service, and otherwise offers a new application.
            if (vouchState == 0) {
                // 待支付状态不显示退款申请
            } else if (vouchState == 2) {
                clButtons.setVisibility(View.GONE);
                btRefund.setVisibility(View.GONE);
            } else {
                clButtons.setVisibility(View.VISIBLE);
                btRefund.setVisibility(View.VISIBLE);
                btRefund.setText("申请退款");
                // The tag carries the isDetail flag that skipToGuaranteeRefund casts to boolean.
                // false opens the refund screen for a new application, true opens the existing
                // one.
                btRefund.setTag(false);
            }
        } else if (returnState == 1) {
            // States 1, 2, 4 and 5 all lead to viewing the existing application. Only state 3
            // offers to apply again.
            clButtons.setVisibility(View.VISIBLE);
            btRefund.setVisibility(View.VISIBLE);
            btRefund.setText("查看退款申请");
            btRefund.setTag(true);
        } else if (returnState == 2) {
            clButtons.setVisibility(View.VISIBLE);
            btRefund.setVisibility(View.VISIBLE);
            btRefund.setText("查看退款申请");
            btRefund.setTag(true);
        } else if (returnState == 3) { // 被拒绝,可以再次申请
            clButtons.setVisibility(View.VISIBLE);
            btRefund.setVisibility(View.VISIBLE);
            btRefund.setText("退款申请被拒绝，再次申请");
            btRefund.setTag(false);
        } else if (returnState == 4) {
            clButtons.setVisibility(View.VISIBLE);
            btRefund.setVisibility(View.VISIBLE);
            btRefund.setText("查看退款申请");
            btRefund.setTag(true);
        } else if (returnState == 5) {
            clButtons.setVisibility(View.VISIBLE);
            btRefund.setVisibility(View.VISIBLE);
            btRefund.setText("查看退款申请");
            btRefund.setTag(true);
        }

        // Compares the logged-in user id with the delay applicant id turned into a string, to
        // decide who sees the prompt and which delay label is shown.
        boolean isApplyDelayed = BaseApplication.getInstance().getLoginUserId().equals(String.valueOf(data.getDelayedApplyUserId())); // 当前用户是否为延时申请人
        if (delayedState == 0) {
            btDelay.setText("申请延时");

        } else if (delayedState == 1) { // 发货方申请延时，待处理
            // When the other party asked for a delay, a dialog prompts this user at once. It is
            // built anew and shown again on every reload while the state stays 1.
            if (!isApplyDelayed) {
                SingleOperateDialog delayDialog = new SingleOperateDialog(mContext);
                delayDialog.setContent("发货方申请延时，请立即处理");
                delayDialog.setConfirm("查看延时申请");
                delayDialog.setConfirmClickListener(view -> {
                    skipToGuaranteeDelay();
                    delayDialog.dismiss();
                });
                delayDialog.show();
            }
            btDelay.setText("查看延时申请");
        } else if (delayedState == 2) {
            btDelay.setText("查看延时申请");
        } else if (delayedState == 3) { // 延时申请被拒绝
            // Only the applicant sees the rejection label; the other party gets the plain view
            // label.
            if (isApplyDelayed) {
                btDelay.setText("延时申请被拒绝，查看详情");
            } else {
                btDelay.setText("查看延时申请");
            }
        }

        // 已完成、已关闭时隐藏 {申请仲裁、退款申请、延时申请} 功能
        if (vouchState == 2) {
            clButtons.setVisibility(View.GONE); // 退款、收货、延时
            btPay.setVisibility(View.GONE);
            tvApplyIntervention.setVisibility(View.GONE);
        }

        String name = data.getSellerUserName();
        tvSender.setText(LibStr.isEmpty(name) ? "" : name);
        // The underline marks the seller name as a link; tapping it opens the seller's store.
        tvSender.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        phone = data.getSellerUserPhone();
        tvPhone.setText(LibStr.isEmpty(phone) ? "" : phone);

        name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        int quantity = data.getQuantity();
        String unit = data.getUnit();
        // Joins the two by plain string concatenation, so a quantity of 5 with unit "kg" shows
        // "5kg".
        tvQuantity.setText(quantity + unit);
        List<MultiPictureVo> picturePaths = data.getPicturePaths();
        List<PictureAdapter.Picture> pictures = new ArrayList<>();
        // Turns each server picture into an adapter item holding the thumbnail, large, original
        // and watermark URLs, then replaces the whole grid.
        for (MultiPictureVo m : picturePaths) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteThumbUrl(m.getSmallUrl());
            picture.setRemoteUrl(m.getLargeUrl());
            picture.setRemoteOriginUrl(m.getUrl());
            picture.setWatermarkUrl(m.getWatermarkUrl());
            pictures.add(picture);
        }
        pictureAdapter.setItems(pictures);
        pictureAdapter.notifyDataSetChanged();

        long vouchStartTime = data.getVouchStartTime();
        long vouchEndTime = data.getVouchEndTime();
        // Both epoch-millisecond values go through SDF and are joined with " - ".
        tvDate.setText(SDF.format(vouchStartTime) + " - " + SDF.format(vouchEndTime));

        String vouchContent = data.getVouchContent();
        tvRemark.setText(LibStr.isEmpty(vouchContent) ? "" : vouchContent);

        int returnGoodsState = data.getReturnGoodsState();
        // 0 shows no and any other value shows yes.
        tvNeedBack.setText(returnGoodsState == 0 ? "否" : "是");
        float amount = data.getAmount();
        // The amount is formatted by MoneyUtil, and the yuan suffix is added here.
        tvGuaranteeAmount.setText(MoneyUtil.format(amount) + "元");
    }

    /**
     * Called only for shipped states, because showData hides this section by default on each
     * redraw. It fills the courier name, tracking number and proof pictures.
     */
    private void showLogisticsInfo() {
        llLogistics.setVisibility(View.VISIBLE);
        String sendGoodsExpressCompany = data.getSendGoodsExpressCompany();
        tvLogisticsCompany.setText(LibStr.isEmpty(sendGoodsExpressCompany) ? "" : sendGoodsExpressCompany);
        String sendGoodsExpressNo = data.getSendGoodsExpressNo();
        tvLogisticsNumber.setText(LibStr.isEmpty(sendGoodsExpressNo) ? "" : sendGoodsExpressNo);
        List<MultiPictureVo> sendGoodsExpressPicturePaths = data.getSendGoodsExpressPicturePaths();
        List<PictureAdapter.Picture> pictures = new ArrayList<>();
        for (MultiPictureVo m : sendGoodsExpressPicturePaths) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteThumbUrl(m.getSmallUrl());
            picture.setRemoteUrl(m.getLargeUrl());
            picture.setRemoteOriginUrl(m.getUrl());
            picture.setWatermarkUrl(m.getWatermarkUrl());
            pictures.add(picture);
        }
        logisticsAdapter.setItems(pictures);
        logisticsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_call, R.id.tv_sender, R.id.bt_pay, R.id.bt_confirm, R.id.tv_apply_intervention, R.id.bt_refund, R.id.bt_delay})
    public void onViewClicked(View view) {
        // Until the first load succeeds, every button, including call and store, only shows this
        // toast.
        if (interventionState == -1) {
            ToastUtil.show(mContext, "数据加载中");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_call:
                showGeneralDialDialog();
                break;
            case R.id.tv_sender:
                skipToSellerStore();
                break;
            default: // 除了上面两个,其余的按钮都和仲裁状态相关, 当仲裁状态为1时(已申请),无法进行任何其他操作
                if (interventionState == 1) { // 已申请仲裁
                    ToastUtil.show(mContext, "本次担保服务已申请平台介入，暂无法进行其他操作");
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_apply_intervention:
                        showApplyInterventionDialog();
                        break;
                    case R.id.bt_pay:
                        showPayMethodDialog();
                        break;
                    case R.id.bt_confirm:
                        showGuaranteeConfirmDialog();
                        break;
                    case R.id.bt_refund:
                        skipToGuaranteeRefund();
                        break;
                    case R.id.bt_delay:
                        skipToGuaranteeDelay();
                        break;
                }
                break;
        }
    }

    /**
     * The confirm button starts the request and closes the dialog right away; the request runs on
     * in the background.
     */
    private void showApplyInterventionDialog() {
        if (applyInterventionDialog == null) {
            applyInterventionDialog = new SimpleConfirmDialog(mContext);
            applyInterventionDialog.setContent("申请平台介入之后，所有功能不能继续操作，是否继续申请？");
            applyInterventionDialog.setNegativeButton("取消", view -> applyInterventionDialog.dismiss());
            applyInterventionDialog.setPositiveButton("确认申请", view -> {
                guaranteeApplyIntervention();
                applyInterventionDialog.dismiss();
            });
        }

        applyInterventionDialog.show();
    }

    /**
     * On success it sets interventionState to 1 locally and does not reload, so later action
     * clicks are refused at once. complete closes the dialog again if it is still showing.
     */
    private void guaranteeApplyIntervention() {
        ReGo.guaranteeApplyIntervention(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                interventionState = 1;
            }

            @Override
            public void complete() {
                super.complete();
                if (applyInterventionDialog.isShowing()) {
                    applyInterventionDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the seller's store by seller user id; does nothing before the data has loaded.
     */
    private void skipToSellerStore() {
        if (data == null) return;
        CheckStoreUtil.skip(this, data.getSellerUserId());
    }

    /**
     * Builds a new dial dialog each time and passes this activity with CALL_REQUEST_CODE so it can
     * ask for call permission.
     */
    private void showGeneralDialDialog() {
        if (LibStr.isEmpty(phone)) return;
        generalDialDialog = new GeneralDialDialog2(mContext);
        generalDialDialog.setPhone(phone);
        generalDialDialog.setTitle("拨打电话");
        generalDialDialog.setMessage(phone);
        generalDialDialog.show(this, CALL_REQUEST_CODE);
    }

    private void showGuaranteeConfirmDialog() {
        guaranteeConfirmDialog = new SimpleConfirmDialog(mContext);
        guaranteeConfirmDialog.setContent("商品已送达，结束担保服务？");
        guaranteeConfirmDialog.setNegativeButton("取消", view -> guaranteeConfirmDialog.dismiss());
        guaranteeConfirmDialog.setPositiveButton("确认结束", view -> guaranteeConfirm());
        guaranteeConfirmDialog.show();
    }

    /**
     * On success it dismisses the dialog and reloads the detail. complete also dismisses it if it
     * is still showing, which covers the failure path.
     */
    private void guaranteeConfirm() {
        ReGo.guaranteeConfirm(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                guaranteeConfirmDialog.dismiss();
                getGuaranteeDetail();
            }

            @Override
            public void complete() {
                super.complete();
                if (guaranteeConfirmDialog.isShowing()) {
                    guaranteeConfirmDialog.dismiss();
                }
            }
        });
    }

    /**
     * isDetail comes from the refund button tag set in showData, and isReceiver marks that the
     * request comes from the receiving side.
     */
    private void skipToGuaranteeRefund() {
        Intent intent = new Intent(mContext, GuaranteeRefundActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        intent.putExtra("isDetail", (boolean) btRefund.getTag()); // 决定跳转过去之后的状态
        intent.putExtra("isReceiver", true);
        startActivity(intent);
    }

    private void skipToGuaranteeDelay() {
        Intent intent = new Intent(mContext, GuaranteeDelayActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        startActivity(intent);
    }

    /**
     * Runs before a wallet payment. On success the password dialog opens; code 323 forces a
     * password reset, code 324 forces setting one, and other failures get only the base handling.
     */
    private void packetPswCheck() {
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo result) {
                super.response(result);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo result) {
                super.failed(result);
                int code = result.getCode();
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    /**
     * The chosen pay type goes straight to guaranteePay, which handles 1, 2 and 3 as Alipay,
     * WeChat and wallet.
     */
    private void showPayMethodDialog() {
        if (data == null) return;
        float amount = data.getAmount();
        MallPayDialog payMethodDialog = new MallPayDialog(mContext, amount);
        payMethodDialog.setOnPayMethodListener(payType -> {
            payMethodDialog.dismiss();
            guaranteePay(payType);
        });
        payMethodDialog.show();
    }

    /**
     * Asks the server to create the payment order for this guarantee with the chosen method, then
     * starts the matching payment flow from the prepay data it returns.
     */
    private void guaranteePay(int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", guaranteeId);
        params.put("payType", payType);
        ReGo.guaranteePay(params).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo result) {
                super.response(result);
                // Stored before branching because the wallet path needs the order id later, when
                // packetBalancePay runs from the password dialog.
                appOrderId = result.getData().getAppOrderId();
                if (payType == 1) {
                    aliPay(result.getData().getAliPrepayResp());
                } else if (payType == 2) {
                    wxPay(result.getData().getWechatPrepayResp());
                } else if (payType == 3) {
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * Shows the guarantee amount. Once a password is entered, the dialog closes and the balance
     * payment starts.
     */
    private void showPswDialog() {
        PacketPswDialog pswDialog = new PacketPswDialog(mContext);
        pswDialog.setAmount(data.getAmount());
        pswDialog.setType("担保服务");
        pswDialog.setInputCompleteListener(psw -> {
            pswDialog.dismiss();
            packetBalancePay(psw);
        });
        pswDialog.show();
    }

    /**
     * Order id from the latest successful guaranteePay, 0 until one succeeds, and sent as orderId
     * in the wallet payment.
     */
    private long appOrderId;

    /**
     * A progress layer covers the screen from the request until complete, which runs whatever the
     * result.
     */
    private void packetBalancePay(String psw) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", appOrderId);
        params.put("pwd", psw);
        showProgressLayer();
        ReGo.packetBalancePay(params).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo result) {
                super.response(result);
                ToastUtil.show(mContext, "支付成功");
                getGuaranteeDetail();
            }

            @Override
            public void failed(BoolVo result) {
                // Codes 328, 326 and 322 are shown as messages. Code 323 sends the user to a
                // forced password reset. Any other code gets the base failure handling.
                int code = result.getCode();
                if (code == 328) {
                    ToastUtil.show(mContext, "支付金额不正确");
                } else if (code == 326) {
                    ToastUtil.show(mContext, "钱包支付异常");
                } else if (code == 322) {
                    ToastUtil.show(mContext, "支付密码错误");
                } else if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else {
                    super.failed(result);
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
     * payV2 blocks until the user finishes, so it runs on a new thread, and its result map reaches
     * the UI thread through mHandler.
     */
    private void aliPay(AliPayVo.Data data) {
        String orderString = data.getOrderString();
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderString, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * are handled on that thread's looper, the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    payResult.getResultStatus();
                    // 无论支付结果如何，都重新获取担保详情
                    getGuaranteeDetail();
                    break;
                }
            }
        }
    };

    /**
     * Copies the server's prepay fields into a PayReq. The timestamp becomes a string because
     * PayReq keeps it as one. The method only sends the request; the screen reloads later through
     * paths such as the PayedEvent subscriber.
     */
    private void wxPay(WXPayVo.Data data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = data.getPackageVal();
        request.sign = data.getSign();
        // 调用微信支付sdk支付方法
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.sendReq(request);
    }

    /**
     * Above one hour it shows hours and minutes, otherwise minutes and seconds. For example,
     * 5,400,000 gives 1小时30分 and 754,000 gives 12分钟34秒. Exactly 3,600,000 falls in the second
     * branch and gives 60分钟0秒.
     */
    private String getCountdownTime(long time) {
        if (time > 60 * 60 * 1000) {
            return (time / (60 * 60 * 1000)) + "小时" + (time % (60 * 60 * 1000) / (60 * 1000)) + "分";
        } else {
            return (time / (60 * 1000)) + "分钟" + ((time % (60 * 1000)) / 1000) + "秒";
        }
    }

    private void checkSendGoodsState() { // 付款倒计时结束后重新检查担保状态
        // Unlike getGuaranteeDetail it does not call showData. It replaces data and extra, changes
        // the labels only for a closed service, and does not start a new countdown.
        ReGo.getGuaranteeDetail(guaranteeId).enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
            @Override
            public void response(GuaranteeDetailVo result) {
                super.response(result);
                data = result.getData();
                extra = result.getExtra();
                if (data == null || extra == null) return;
                int vouchState = data.getVouchState();
                if (vouchState == 2) {
                    tvTitle.setText("服务关闭");
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("支付失败~");
                } else if (vouchState == 0) {
                    // When the server still reports unpaid time left, the labels are left as they
                    // are.
                    countdownTime = data.getPayEndTime() - extra.getTime();
                    if (countdownTime <= 0) {
                        tvTitle.setText("服务关闭");
                        tvStatus.setText("服务关闭");
                        tvSubStatus.setText("支付失败~");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result intent without the payResult extra reads as 0 and is treated like 0 or 1: the
        // caller gets RESULT_OK and the detail reloads.
        if (requestCode == REQUEST_PAY_RESULT && data != null) {
            int payResult = data.getIntExtra("payResult", 0);
            if (payResult == 0 || payResult == 1) {
                setResult(RESULT_OK);
                getGuaranteeDetail();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result only for the call request code, and only once a dial dialog has been
        // created.
        if (requestCode == CALL_REQUEST_CODE && generalDialDialog != null) {
            generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

/*
 * Shows the sender's view of one guarantee deal: it fetches the deal by id and fills in the status
 * text, action buttons, shipping proof and item details. onCreate binds the views and calls
 * getGuaranteeDetail, whose callback stores data and extra in fields and calls showData. showData
 * resets the optional controls on every call, then picks what to show from vouchState,
 * sendGoodsState, returnState and delayedState. A GuaranteeStatusRefreshEvent repeats the same
 * fetch. While payment is awaited, a Timer counts down the server-supplied remaining time and,
 * once it runs out, refetches through checkSendGoodsState.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SingleOperateDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaranteeSenderStatusActivity extends BaseActivity {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.bt_upload)
    Button btUpload;
    @BindView(R.id.bt_delay)
    Button btDelay;
    @BindView(R.id.tv_apply_intervention)
    TextView tvApplyIntervention;
    @BindView(R.id.bt_refund)
    Button btRefund;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_need_back)
    TextView tvNeedBack;
    @BindView(R.id.tv_guarantee_amount)
    TextView tvGuaranteeAmount;

    /**
     * Formats the start and end of the guarantee period as year.month.day; one static instance is
     * shared by every instance of this screen.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /**
     * Passed to the dial dialog's show call; the permission result carrying it comes back through
     * onRequestPermissionsResult.
     */
    private static final int CALL_REQUEST_CODE = 10;

    private Context mContext;

    private PictureAdapter pictureAdapter;
    private PictureAdapter logisticsAdapter;

    /**
     * Latest detail payload, replaced by every fetch including checkSendGoodsState, and read later
     * by click handlers such as skipToBuyerStore.
     */
    private GuaranteeDetailVo.Data data;
    /**
     * Taken from the "guaranteeId" intent extra, 0 if absent, and sent with every request and to
     * every screen opened from here.
     */
    private long guaranteeId;

    /**
     * Non-null only while a payment countdown runs; showData, onDestroy and the expiring task
     * itself each cancel and clear it.
     */
    private Timer timer;
    /**
     * Milliseconds left to pay, computed from the server's own time in extra rather than the
     * device clock, then lowered by the timer task on its background thread.
     */
    private long countdownTime;

    private GuaranteeDetailVo.Extra extra;
    /**
     * -1 means no detail has been shown yet, and onViewClicked rejects clicks in that case; 1
     * means intervention was requested, which blocks every action except viewing the buyer and
     * calling.
     */
    private int interventionState = -1;
    private GeneralDialDialog2 generalDialDialog;
    /**
     * Buyer phone from the last showData; showGeneralDialDialog does nothing while it is empty.
     */
    private String phone;
    /**
     * Built lazily on first use and reused afterwards, so its listeners are set only once.
     */
    private SimpleConfirmDialog applyInterventionDialog;

    /**
     * Reloads the whole screen when a status change is posted; it runs on the main thread, so
     * showData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuaranteeStatusRefreshEvent event) {
        getGuaranteeDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers with the event bus so that onEvent can receive refresh events.
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its task can no longer update views or start a refetch once the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_guarantee_sender_status);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler find
        // their views.
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        mContext = this;

        guaranteeId = getIntent().getLongExtra("guaranteeId", 0);

        init();

        GuaranteeRules.init(mContext);

        // Runs after init so both adapters exist by the time showData fills them.
        getGuaranteeDetail();
    }

    /**
     * Sets up two read-only, browsable three-column picture grids: one for item photos and one for
     * shipping proof photos.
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

    private void getGuaranteeDetail() {
        ReGo.getGuaranteeDetail(guaranteeId).enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
            @Override
            public void response(GuaranteeDetailVo response) {
                super.response(response);
                data = response.getData();
                extra = response.getExtra();
                showData();
            }
        });
    }

    private void showData() {
        // Without both parts nothing is redrawn, so the previous content and interventionState
        // stay as they were.
        if (data == null || extra == null) {
            ToastUtil.show(mContext, "担保信息有误");
            return;
        }

        int vouchState = data.getVouchState();
        int sendGoodsState = data.getSendGoodsState();
        int delayedState = data.getDelayedState();
        int returnType = data.getReturnType();
        int returnState = data.getReturnState();
        interventionState = data.getInterventionState();

        // Each call first hides the optional controls and resets the sub-status colour, so
        // anything a previous state showed does not linger after a refresh.
        tvApplyIntervention.setVisibility(View.VISIBLE);

        llLogistics.setVisibility(View.GONE);
        btUpload.setVisibility(View.GONE);
        btDelay.setVisibility(View.GONE);
        btRefund.setVisibility(View.GONE);
        tvSubStatus.setTextColor(getResources().getColor(R.color.textSecondary));

        // Any old countdown is cancelled before the new state decides whether to start one, so a
        // refresh never leaves two timers running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Under vouchState 0 only sendGoodsState 0 changes the status text; any other value leaves
        // the title and status as they were.
        if (vouchState == 0) {
            if (sendGoodsState == 0) {
                tvApplyIntervention.setVisibility(View.GONE);

                // Example: payEndTime 10,000,000 and server time 6,400,000 leave 3,600,000 ms,
                // which getCountdownTime shows as 60分钟0秒 because it is not above one hour.
                countdownTime = data.getPayEndTime() - extra.getTime();
                Log.e("MMM", "" + countdownTime);

                if (countdownTime > 0) {
                    tvTitle.setText("等待收货方付款");
                    tvStatus.setText("等待收货方付款");
                    tvSubStatus.setTextColor(getResources().getColor(R.color.redFF4A));
                    tvSubStatus.setText("剩余" + getCountdownTime(countdownTime) + "自动关闭");

                    // The first tick comes after one second and then one every second, and each
                    // tick takes 1000 ms off countdownTime.
                    timer = new Timer();
                    // A new task is built each time because a TimerTask cannot be scheduled a
                    // second time.
                    timerTask = newTimerTask();
                    timer.schedule(timerTask, 1000, 1000);
                } else {
                    tvTitle.setText("服务关闭");
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("支付失败~");
                }
            }
        } else if (vouchState == 1) {
            // vouchState 1: sendGoodsState 1 offers the upload button, and 2 shows the shipping
            // details together with the delay button.
            if (sendGoodsState == 1) {
                tvTitle.setText("待发货");
                tvStatus.setText("待发货");
                tvSubStatus.setText("收货方已付款，请尽快发货哦~");
                btUpload.setVisibility(View.VISIBLE);
            } else if (sendGoodsState == 2) {
                tvTitle.setText("已发货");
                tvStatus.setText("已发货");
                tvSubStatus.setText("您的商品已发出~");
                llLogistics.setVisibility(View.VISIBLE);

                String sendGoodsExpressCompany = data.getSendGoodsExpressCompany();
                tvLogisticsCompany.setText(LibStr.isEmpty(sendGoodsExpressCompany) ? "" : sendGoodsExpressCompany);

                String sendGoodsExpressNo = data.getSendGoodsExpressNo();
                tvLogisticsNumber.setText(LibStr.isEmpty(sendGoodsExpressNo) ? "" : sendGoodsExpressNo);

                List<PictureAdapter.Picture> pictureList = new ArrayList<>();
                // Each shipping-proof entry is mapped to a Picture with its small, large, original
                // and watermark URLs, and the adapter's list is replaced in full.
                for (MultiPictureVo vo : data.getSendGoodsExpressPicturePaths()) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemoteThumbUrl(vo.getSmallUrl());
                    picture.setRemoteUrl(vo.getLargeUrl());
                    picture.setRemoteOriginUrl(vo.getUrl());
                    picture.setWatermarkUrl(vo.getWatermarkUrl());
                    pictureList.add(picture);
                }
                logisticsAdapter.setItems(pictureList);
                logisticsAdapter.notifyDataSetChanged();

                btDelay.setVisibility(View.VISIBLE);
            }
        } else if (vouchState == 2) {
            // vouchState 2 covers the closed and finished outcomes, told apart by sendGoodsState.
            if (sendGoodsState == 0) {
                tvTitle.setText("服务关闭");
                tvStatus.setText("服务关闭");
                tvSubStatus.setText("支付失败~");
            } else if (sendGoodsState == 1 || sendGoodsState == 2) {
                tvTitle.setText("服务完成");
                tvStatus.setText("服务完成");
                tvSubStatus.setText("您已同意收货方申请的退款~");
            } else if (sendGoodsState == 3) {
                tvTitle.setText("服务完成");
                tvStatus.setText("服务完成");
                tvSubStatus.setText("收货方已确认收货，服务完成~");
            }
        }

        // Any non-zero returnState shows the refund button, although the vouchState 2 block below
        // hides it again.
        if (returnState != 0) {
            btRefund.setVisibility(View.VISIBLE);
        }

        // The prompt is built and shown on every showData call while returnState is 1, so each
        // refresh shows it again.
        if (returnState == 1) {
            SingleOperateDialog singleOperateDialog = new SingleOperateDialog(mContext);
            singleOperateDialog.setContent("收货方申请退款，请立即处理");
            singleOperateDialog.setConfirm("查看退款申请");
            singleOperateDialog.setConfirmClickListener(v -> {
                skipToGuaranteeRefund();
                singleOperateDialog.dismiss();
            });
            singleOperateDialog.show();
        }

        String userId = BaseApplication.getInstance().getLoginUserId();
        String operator = String.valueOf(data.getDelayedApplyUserId());
        // This compares the logged-in user with whoever applied for the delay. The delay id is
        // turned into a string to match getLoginUserId.
        boolean currentUser = userId.equals(operator);

        // delayedState sets the delay button label: 0 offers to apply; 1 shows a prompt only to
        // the user who did not apply; 3 tells the applicant the request was rejected.
        if (delayedState == 0) {
            btDelay.setText("申请延时");
        } else if (delayedState == 1) {
            if (!currentUser) {
                SingleOperateDialog singleOperateDialog = new SingleOperateDialog(mContext);
                singleOperateDialog.setContent("收货方申请延时，请立即处理");
                singleOperateDialog.setConfirm("查看延时申请");
                singleOperateDialog.setConfirmClickListener(v -> {
                    skipToGuaranteeDelay();
                    singleOperateDialog.dismiss();
                });
                singleOperateDialog.show();
            }
            btDelay.setText("查看延时申请");
        } else if (delayedState == 2) {
            btDelay.setText("查看延时申请");
        } else if (delayedState == 3) {
            if (currentUser) {
                btDelay.setText("延时申请被拒绝，查看详情");
            } else {
                btDelay.setText("查看延时申请");
            }
        }

        // Runs after all the branches above so that any buttons they showed are hidden once the
        // deal has ended.
        if (vouchState == 2) {
            btUpload.setVisibility(View.GONE);
            btRefund.setVisibility(View.GONE);
            btDelay.setVisibility(View.GONE);
            tvApplyIntervention.setVisibility(View.GONE);
        }

        String userName = data.getBuyersUserName();
        tvReceiver.setText(LibStr.isEmpty(userName) ? "" : userName);
        // setFlags replaces the paint's existing flags with underline only; the underlined name
        // opens the buyer's store when tapped.
        tvReceiver.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        phone = data.getBuyersUserPhone();
        tvPhone.setText(LibStr.isEmpty(phone) ? "" : phone);

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        int quantity = data.getQuantity();
        String unit = data.getUnit();
        // Quantity and unit are joined with no space between them.
        tvQuantity.setText(quantity + unit);

        List<PictureAdapter.Picture> pictureList = new ArrayList<>();
        for (MultiPictureVo vo : data.getPicturePaths()) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteThumbUrl(vo.getSmallUrl());
            picture.setRemoteUrl(vo.getLargeUrl());
            picture.setRemoteOriginUrl(vo.getUrl());
            picture.setWatermarkUrl(vo.getWatermarkUrl());
            pictureList.add(picture);
        }
        pictureAdapter.setItems(pictureList);
        pictureAdapter.notifyDataSetChanged();

        long vouchStartTime = data.getVouchStartTime();
        long vouchEndTime = data.getVouchEndTime();
        // The long millisecond values go straight to format, since DateFormat treats a Number as
        // epoch milliseconds.
        tvDate.setText(SDF.format(vouchStartTime) + " - " + SDF.format(vouchEndTime));

        String vouchContent = data.getVouchContent();
        tvRemark.setText(LibStr.isEmpty(vouchContent) ? "" : vouchContent);

        int returnGoodsState = data.getReturnGoodsState();
        // Any non-zero returnGoodsState shows 是.
        tvNeedBack.setText(returnGoodsState == 0 ? "否" : "是");

        float amount = data.getAmount();
        tvGuaranteeAmount.setText(MoneyUtil.format(amount) + "元");
    }

    /**
     * Called by the countdown task when time runs out; it refetches but updates only the title and
     * status text, not the buttons or lists.
     */
    private void checkSendGoodsState() {
        ReGo.getGuaranteeDetail(guaranteeId).enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
            @Override
            public void response(GuaranteeDetailVo response) {
                super.response(response);
                data = response.getData();
                extra = response.getExtra();

                // Returns without any message, unlike the toast in showData.
                if (data == null || extra == null) {
                    return;
                }

                int vouchState = data.getVouchState();

                if (vouchState == 2) {
                    tvTitle.setText("服务关闭");
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("支付失败~");
                } else if (vouchState == 0) {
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

    @OnClick({R.id.tv_apply_intervention, R.id.tv_receiver, R.id.bt_upload, R.id.bt_refund, R.id.bt_delay, R.id.tv_call})
    public void onViewClicked(View view) {
        // Stays -1 until the first successful showData, so every button is inert until then.
        if (interventionState == -1) {
            ToastUtil.show(mContext, "数据加载中");
            return;
        }

        int id = view.getId();
        // Viewing the buyer and calling are handled before the intervention check, so both still
        // work after intervention is requested.
        if (id == R.id.tv_receiver) {
            skipToBuyerStore();
            return;
        } else if (id == R.id.tv_call) {
            showGeneralDialDialog();
            return;
        }

        if (interventionState == 1) {
            ToastUtil.show(mContext, "本次担保服务已申请平台介入，暂无法进行其他操作");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_apply_intervention:
                showApplyInterventionDialog();
                break;
            case R.id.bt_upload:
                skipToGuaranteeLogistics();
                break;
            case R.id.bt_refund:
                skipToGuaranteeRefund();
                break;
            case R.id.bt_delay:
                skipToGuaranteeDelay();
                break;
        }
    }

    /**
     * Asks for confirmation first, because once intervention is requested all other actions are
     * blocked.
     */
    private void showApplyInterventionDialog() {
        if (applyInterventionDialog == null) {
            applyInterventionDialog = new SimpleConfirmDialog(mContext);
            applyInterventionDialog.setContent("申请平台介入之后，所有功能不能继续操作，是否继续申请？");
            applyInterventionDialog.setNegativeButton("取消", v -> applyInterventionDialog.dismiss());
            applyInterventionDialog.setPositiveButton("确认申请", v -> {
                guaranteeApplyIntervention();
                applyInterventionDialog.dismiss();
            });
        }
        applyInterventionDialog.show();
    }

    /**
     * On success interventionState is set to 1 locally, without a refetch, so later clicks are
     * blocked at once; complete hides the dialog if it is still open.
     */
    private void guaranteeApplyIntervention() {
        ReGo.guaranteeApplyIntervention(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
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

    private void skipToBuyerStore() {
        if (data == null) {
            return;
        }

        long buyersUserId = data.getBuyersUserId();

        CheckStoreUtil.skip(this, buyersUserId);
    }

    private void showGeneralDialDialog() {
        if (LibStr.isEmpty(phone)) {
            return;
        }

        // A new dialog is built on every tap, and the field keeps the latest one so permission
        // results reach it.
        generalDialDialog = new GeneralDialDialog2(mContext);
        generalDialDialog.setPhone(phone);
        generalDialDialog.setTitle("拨打电话");
        generalDialDialog.setMessage(phone);

        generalDialDialog.show(this, CALL_REQUEST_CODE);
    }

    private void skipToGuaranteeLogistics() {
        Intent intent = new Intent(this, GuaranteeLogisticsActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        // Opens the logistics upload screen for this guarantee with isReturn set to false.
        intent.putExtra("isReturn", false);
        startActivity(intent);
    }

    private void skipToGuaranteeRefund() {
        Intent intent = new Intent(this, GuaranteeRefundActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        startActivity(intent);
    }

    private void skipToGuaranteeDelay() {
        Intent intent = new Intent(this, GuaranteeDelayActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        startActivity(intent);
    }

    /**
     * This builds a new task for the payment countdown each time one is scheduled. It is scheduled
     * from showData only when vouchState is 0, sendGoodsState is 0 and time remains.
     */
    private TimerTask timerTask;

    /**
     * run executes on the Timer's background thread, so it changes the view only through
     * runOnUiThread.
     */
    private TimerTask newTimerTask() {
        return new TimerTask() {
        @Override
        public void run() {
            // Example: 3,600,000 becomes 3,599,000 after the first tick, shown as 59分钟59秒.
            countdownTime -= 1000L;

            if (countdownTime > 0) {
                runOnUiThread(() -> tvSubStatus.setText(String.format("剩余%s自动关闭", getCountdownTime(countdownTime))));
            } else {
                // On expiry the task clears both fields itself, so showData and onDestroy later
                // find nothing to cancel.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }

                // The state is fetched again so the screen shows whether payment arrived before
                // closing.
                checkSendGoodsState();
            }
        }
        };
    }

    /**
     * Above one hour it returns hours and minutes, otherwise minutes and seconds. For example,
     * 5,430,000 gives 1小时30分, exactly 3,600,000 gives 60分钟0秒, and 90,500 gives 1分钟30秒.
     */
    private String getCountdownTime(long countdownTime) {
        if (countdownTime > 3600000L) {
            return countdownTime / 3600000L + "小时" + (countdownTime % 3600000L) / 60000L + "分";
        } else {
            return countdownTime / 60000L + "分钟" + (countdownTime % 60000L) / 1000L + "秒";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the dial dialog, which owns the call permission request
        // started with CALL_REQUEST_CODE, once the call button has created it.
        if (generalDialDialog != null) {
            generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

/*
 * Lets either party of a guarantee propose, accept or refuse a later end date, and ask for
 * platform intervention. onCreate reads the guarantee id from the intent and loads its detail. The
 * response fills data and extra, and showData then picks which panels and texts to show from the
 * delay state and from whether the logged-in user is the applicant and the buyer. Clicks do
 * nothing until that load sets interventionState, and nothing once intervention has been
 * requested. A successful apply or confirm request closes the screen, and posts a refresh event
 * unless it was a refusal.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.IDResultVo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GuaranteeDelayActivity extends BaseActivity {
    /**
     * Formats epoch-millisecond times as year.month.day for the original date text and the
     * extended date text.
     */
    private final static SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_original_date)
    TextView tvOriginalDate;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_apply_intervention)
    TextView tvApplyIntervention;
    @BindView(R.id.et_delay)
    EditText etDelay;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.bt_apply_cancel)
    Button btApplyCancel;
    @BindView(R.id.ll_delay)
    LinearLayout llDelay;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.bt_disagree)
    Button btDisagree;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.bt_again)
    Button btAgain;
    private Context mContext;
    private long guaranteeId;
    private GuaranteeDetailVo.Data data;
    private GuaranteeDetailVo.Extra extra;
    /**
     * Parsed from the input box in onViewClicked and sent by guaranteeDelayApply.
     */
    private int delayDay;
    /**
     * Set by the agree and disagree buttons just before guaranteeDelayConfirm, which reads it when
     * building the request and again in the response.
     */
    private boolean isAgree;
    /**
     * True when the viewer has already applied and is waiting for the other side. The apply panel
     * is still shown in that case, so this flag makes the apply button refuse a second request.
     */
    private boolean isConfirming = false;
    /**
     * Stays -1 until the detail loads, then holds the server's intervention state. A value of 1
     * blocks every click in onViewClicked, and a successful intervention request sets it to 1
     * locally.
     */
    private int interventionState = -1;
    private SimpleConfirmDialog applyInterventionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_delay);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;

        // Falls back to the field's current value, 0, when the intent carries no id.
        guaranteeId = getIntent().getLongExtra("guaranteeId", guaranteeId);

        getGuaranteeDetail();
    }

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

    private void showData() {
        // Nothing is shown until both parts of the response are present. interventionState then
        // stays -1, so every click just reports that data is loading.
        if (data == null || extra == null) return;

        String userId = BaseApplication.getInstance().getLoginUserId();
        long applyUserId = data.getDelayedApplyUserId();
        long buyerId = data.getBuyersUserId();
        // Ids are compared as strings because the login id is held as a String while the guarantee
        // carries longs.
        boolean isApplyUser = userId.equals(String.valueOf(applyUserId));
        boolean isBuyer = userId.equals(String.valueOf(buyerId));
        interventionState = data.getInterventionState();

        // Every panel and the confirming flag are first reset to hidden and false, so each state
        // below only turns on what it needs. A state outside 0 to 3 leaves only the original date
        // showing.
        llDelay.setVisibility(View.GONE);
        llApply.setVisibility(View.GONE);
        llAgree.setVisibility(View.GONE);
        btAgain.setVisibility(View.GONE);
        isConfirming = false;
        long vouchStartTime = data.getVouchStartTime();
        long vouchEndTime = data.getVouchEndTime();
        tvOriginalDate.setText(String.format("您的原始担保时间为（%s - %s）", SDF.format(vouchStartTime), SDF.format(vouchEndTime)));
        int delayedDay = data.getDelayedDay();
        int state = data.getDelayedState();
        // State 0 means no delay has been asked for yet, so the viewer gets the input box and the
        // apply button.
        if (state == 0) {
            tvTip.setText("是否双方协商后确定延长担保时间？");
            tvDelay.setText("延时时间");
            llDelay.setVisibility(View.VISIBLE);
            llApply.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            if (!isApplyUser) {
                if (isBuyer) {
                    tvTip.setText("发货方申请延时担保时间");
                } else {
                    tvTip.setText("收货方申请延时担保时间");
                }
                // While a request is pending the end date has not been extended yet, so the
                // proposed date is the end plus the requested days in milliseconds. For 3 days
                // that adds 3 × 86,400,000 = 259,200,000 ms.
                tvDelay.setText(String.format("延时时间至（%s）", SDF.format(vouchEndTime + delayedDay * 24L * 3600L * 1000L)));
                llAgree.setVisibility(View.VISIBLE);
            } else {
                // The applicant sees the apply panel again but cannot resend while the request is
                // still pending.
                isConfirming = true;
                if (isBuyer) {
                    tvTip.setText("等待发货方确认延时申请");
                } else {
                    tvTip.setText("等待收货方确认延时申请");
                }
                tvDelay.setText("延时时间");
                llDelay.setVisibility(View.VISIBLE);
                llApply.setVisibility(View.VISIBLE);
            }
        } else if (state == 2) {
            if (!isApplyUser) {
                if (isBuyer) {
                    tvTip.setText("您已同意发货方申请的延时担保时间");
                } else {
                    tvTip.setText("您已同意收货方申请的延时担保时间");
                }
            } else {
                if (isBuyer) {
                    tvTip.setText("发货方已同意您申请的延时担保时间");
                } else {
                    tvTip.setText("收货方已同意您申请的延时担保时间");
                }
            }
            tvDelay.setText(String.format("延时时间至（%s）", SDF.format(vouchEndTime)));
            // Once a delay is agreed, vouchEndTime already includes it, so the original end is
            // found by subtracting the delay. This replaces the text set before the state checks.
            tvOriginalDate.setText(String.format("您的原始担保时间为（%s - %s）", SDF.format(vouchStartTime), SDF.format(vouchEndTime - delayedDay * 24L * 3600L * 1000L)));
        } else if (state == 3) {
            if (!isApplyUser) {
                if (isBuyer) {
                    tvTip.setText("您已拒绝发货方申请的延时担保时间");
                } else {
                    tvTip.setText("您已拒绝收货方申请的延时担保时间");
                }
                tvDelay.setText(String.format("延时时间至（%s）", SDF.format(vouchEndTime)));
            } else {
                if (isBuyer) {
                    tvTip.setText("发货方已拒绝您申请的延时担保时间");
                } else {
                    tvTip.setText("收货方已拒绝您申请的延时担保时间");
                }
                tvDelay.setText(String.format("延时时间至（%s）", SDF.format(vouchEndTime)));
                // Only the applicant whose request was refused gets the button to try again.
                btAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.bt_again, R.id.bt_apply, R.id.bt_apply_cancel, R.id.bt_disagree, R.id.bt_agree, R.id.tv_apply_intervention})
    public void onViewClicked(View view) {
        // These checks run before the switch, so no button, cancel included, does anything before
        // the detail has loaded or after intervention was requested.
        if (interventionState == -1) {
            ToastUtil.show(mContext, "数据加载中");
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
            case R.id.bt_again:
                // Trying again sends no request: it clears the input and reopens the apply panel,
                // and isConfirming is already false from showData.
                btAgain.setVisibility(View.GONE);
                tvDelay.setText("延时时间");
                etDelay.setText("");
                llDelay.setVisibility(View.VISIBLE);
                llApply.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_apply_cancel:
                finish();
                break;
            case R.id.bt_apply:
                if (isConfirming) {
                    ToastUtil.show(mContext, "已申请延期，无法再次申请");
                    return;
                }
                String delayStr = etDelay.getText().toString();
                if (LibStr.isEmpty(delayStr)) {
                    ToastUtil.show(mContext, "请填写延时时间");
                    return;
                }
                // Text that is not a number, or a number too large for an int such as 99999999999,
                // throws here and shows the error toast instead of sending.
                try {
                    delayDay = Integer.parseInt(delayStr);
                } catch (NumberFormatException e) {
                    ToastUtil.show(mContext, "请填写正确的延时时间");
                    return;
                }
                guaranteeDelayApply();
                break;
            case R.id.bt_disagree:
                isAgree = false;
                guaranteeDelayConfirm();
                break;
            case R.id.bt_agree:
                isAgree = true;
                guaranteeDelayConfirm();
                break;
        }
    }

    private void showApplyInterventionDialog() {
        // The dialog is built once and reused on later taps.
        if (applyInterventionDialog == null) {
            applyInterventionDialog = new SimpleConfirmDialog(mContext);
            applyInterventionDialog.setContent("申请平台介入之后，所有功能不能继续操作，是否继续申请？");
            applyInterventionDialog.setNegativeButton("取消", view -> applyInterventionDialog.dismiss());
            applyInterventionDialog.setPositiveButton("确认申请", view -> {
                // The dialog closes as soon as the request starts, and complete closes it again
                // only if it is still showing.
                guaranteeApplyIntervention();
                applyInterventionDialog.dismiss();
            });
        }
        applyInterventionDialog.show();
    }

    private void guaranteeApplyIntervention() {
        ReGo.guaranteeApplyIntervention(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                // Setting the state locally blocks any further action without reloading the
                // detail.
                interventionState = 1;
            }

            @Override
            public void complete() {
                super.complete();
                if (applyInterventionDialog.isShowing()) applyInterventionDialog.dismiss();
            }
        });
    }

    /**
     * 申请担保时间延时
     */
    private void guaranteeDelayApply() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", guaranteeId);
        map.put("delayedDay", delayDay);
        // The flag is true here and false in guaranteeDelayConfirm. Apart from the map contents,
        // it is the only difference between the two calls.
        ReGo.guaranteeDelayApplyOrConfirm(map, true).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                ToastUtil.show(mContext, "发送成功");
                EventBus.getDefault().post(new GuaranteeStatusRefreshEvent());
                finish();
            }
        });
    }

    /**
     * 确认/拒绝延时时间
     */
    private void guaranteeDelayConfirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", guaranteeId);
        // Agree is sent as 1 and refuse as 2. This numbering differs from the delayedState read in
        // showData, where 2 means agreed and 3 means refused.
        map.put("state", isAgree ? 1 : 2);
        ReGo.guaranteeDelayApplyOrConfirm(map, false).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                // Only an agreement changes the end date, so only an agreement posts the refresh
                // event. A refusal just closes the screen.
                if (isAgree) {
                    ToastUtil.show(mContext, "延时时间已更新");
                    EventBus.getDefault().post(new GuaranteeStatusRefreshEvent());
                }
                finish();
            }
        });
    }
}

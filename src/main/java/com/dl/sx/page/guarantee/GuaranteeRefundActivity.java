/*
 * Shows a guarantee's refund. For an existing refund it is a status screen; for a receiver who has
 * not yet applied it is the application form. It also sends the follow-up actions to the server.
 * onCreate reads the guarantee id and two mode flags from the Intent, sets up the header and
 * starts a detail fetch. Each fetch response stores data and extra and calls showData, which hides
 * the action controls and then shows only those that match returnState, returnType and the
 * receiver flag. Clicks are gated by interventionState, which stays -1 until a detail arrives and
 * blocks every action once it is 1. Confirm calls fetch the detail again, and some actions post a
 * GuaranteeStatusRefreshEvent, which onEvent also answers with a fetch.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaranteeRefundActivity extends BaseActivity {

    private Context mContext;
    private GuaranteeDetailVo.Data data;
    private GuaranteeDetailVo.Extra extra;
    /**
     * Used only for the deadline line in showData, printing it as year-month-day.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private PictureAdapter pictureAdapter, logisticsAdapter;
    /**
     * Stays 0 if the Intent carries no guaranteeId, because onCreate passes the field itself as
     * the default.
     */
    private long guaranteeId;
    /**
     * Together with isReceiver this picks the mode. Only isDetail false with isReceiver true gives
     * the application form; every other pair gives the status view.
     */
    private boolean isDetail;
    private boolean isReceiver;
    /**
     * -1 until a detail arrives or the user picks an option. 1 matches the ll_refund row and 2 the
     * ll_refund_product row, and this value is what guaranteeRefundApply sends.
     */
    private int refundType = -1;
    /**
     * -1 is the not-yet-loaded sentinel checked by onViewClicked; 1 locks every action on this
     * screen.
     */
    private int interventionState = -1;
    /**
     * Built on first use by showApplyInterventionDialog and reused for later taps.
     */
    private SimpleConfirmDialog applyInterventionDialog;

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_guarantee_amount)
    TextView tvGuaranteeAmount;
    @BindView(R.id.tip_guarantee_amount)
    TextView tipGuaranteeAmount;
    @BindView(R.id.bt_disagree)
    Button btDisagree;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.iv_refund)
    ImageView ivRefund;
    @BindView(R.id.tip_multiplication)
    TextView tipMultiplication;
    @BindView(R.id.tip_rmb)
    TextView tipRmb;
    @BindView(R.id.ll_refund_product)
    LinearLayout llRefundProduct;
    @BindView(R.id.iv_refund_product)
    ImageView ivRefundProduct;
    @BindView(R.id.tip_refund_product)
    TextView tipRefundProduct;
    @BindView(R.id.tip_service)
    TextView tipService;
    @BindView(R.id.ff_rule)
    FrameLayout ffRule;
    @BindView(R.id.bt_service_confirm)
    Button btServiceConfirm;
    @BindView(R.id.bt_upload)
    Button btUpload;
    @BindView(R.id.tv_apply_intervention)
    TextView tvApplyIntervention;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuaranteeStatusRefreshEvent event) {
        getGuaranteeDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes this screen to refresh events, including the ones it posts itself after
        // confirming receipt or applying.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_guarantee_refund);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;
        // With no extra the id stays 0, so the fetch asks for guarantee 0.
        guaranteeId = getIntent().getLongExtra("guaranteeId", guaranteeId);
        // Defaults to true, so an Intent without the flag opens the status view rather than the
        // form.
        isDetail = getIntent().getBooleanExtra("isDetail", true);
        isReceiver = getIntent().getBooleanExtra("isReceiver", false);
        init();
        GuaranteeRules.init(mContext);
    }

    private void init() {
        // For example, isDetail false with isReceiver true gives the apply title, hides llStatus
        // and shows llService. isDetail false with isReceiver false still gets the detail title
        // and status section.
        tvTitle.setText((isDetail || !isReceiver) ? "退款详情" : "申请退款");
        llStatus.setVisibility((isDetail || !isReceiver) ? View.VISIBLE : View.GONE);
        llService.setVisibility((isDetail || !isReceiver) ? View.GONE : View.VISIBLE);
        logisticsAdapter = new PictureAdapter();
        logisticsAdapter.setEditable(false);
        logisticsAdapter.setEnableBrowse(true);
        rvLogistics.setAdapter(logisticsAdapter);
        // Three-column grid for the read-only return shipment photos, which can be tapped to
        // browse.
        rvLogistics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // interventionState stays -1 until this first response is shown, so taps made earlier only
        // show a loading toast.
        getGuaranteeDetail();
    }


    private void getGuaranteeDetail() {
        // Only the response callback is overridden, so data, extra and the view are replaced only
        // when a detail comes back.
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
        // Without both parts nothing is redrawn and interventionState keeps its old value, so on
        // first load clicks keep reporting loading.
        if (data == null || extra == null)
            return;
        // These controls are hidden on every redraw so a refetch after a state change does not
        // leave buttons from the earlier state. Each branch below shows again only what its state
        // needs.
        llLogistics.setVisibility(View.GONE);
        llAgree.setVisibility(View.GONE);
        btUpload.setVisibility(View.GONE);
        btConfirm.setVisibility(View.GONE);
        // Read before the mode split so the click gate works in both the status view and the form.
        interventionState = data.getInterventionState();
        if (isDetail) {
            int sendGoodsState = data.getSendGoodsState();
            int returnState = data.getReturnState();
            int returnType = data.getReturnType();
            // Receiver side: returnState 1 to 5 each set their own texts. Any other value leaves
            // the status texts as they were before this call.
            if (isReceiver) {
                //收货方
                if (returnState == 1) {
                    //待处理退款申请
                    tvStatus.setText("请等待发货方处理");
                    tvSubStatus.setText("您已成功发起退款申请，请耐心等待发货方处理~");
                } else if (returnState == 2) {
                    //待发货
                    tvStatus.setText("待发货");
                    tvSubStatus.setText("发货方已同意退款，请尽快把商品寄回~");
                    // Only at returnState 2 can the receiver open the logistics screen to ship the
                    // goods back.
                    btUpload.setVisibility(View.VISIBLE);
                } else if (returnState == 3) {
                    //已拒绝（关闭）
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("发货方已拒绝您申请的退款~");
                } else if (returnState == 4) {
                    //已发货
                    tvStatus.setText("已发货");
                    tvSubStatus.setText("您的商品已发货，请耐心等待~");
                    // Tracking details are filled only at returnState 4.
                    showLogisticsInfo();
                } else if (returnState == 5) {
                    //服务完成
                    tvStatus.setText("服务完成");
                    tvSubStatus.setText("发货方已同意您申请的退款~");
                }
            } else {
                //发货方
                if (returnState == 1) {
                    //待处理退款申请
                    tvStatus.setText("退款申请");
                    tvSubStatus.setText("收货方申请退款，请尽快处理~");
                    // Agree and disagree appear only while the application is still waiting, at
                    // returnState 1.
                    llAgree.setVisibility(View.VISIBLE);
                } else if (returnState == 2) {
                    // Sender at returnState 2: returnType 1 counts as finished only when
                    // sendGoodsState is 1, and returnType 2 means waiting for the receiver to
                    // ship. returnType 1 with any other sendGoodsState sets no text here.
                    if (sendGoodsState == 1 && returnType == 1) {
                        //已同意退款（完成）
                        tvStatus.setText("服务完成");
                        tvSubStatus.setText("您已同意收货方申请的退款~");
                    } else if (returnType == 2) {
                        //待发货
                        tvStatus.setText("等待收货方发货");
                        tvSubStatus.setText("请耐心等待收货方发货，不要着急哦~");
                    }
                } else if (returnState == 3) {
                    //已拒绝（关闭）
                    tvStatus.setText("服务关闭");
                    tvSubStatus.setText("您已拒绝收货方申请的退款~");
                } else if (returnState == 4) {
                    //待确认收货
                    tvStatus.setText("收货方已发货");
                    tvSubStatus.setText("收货方已发货，请耐心等待~");
                    showLogisticsInfo();
                    // Only at returnState 4 can the sender confirm receipt of the returned goods.
                    btConfirm.setVisibility(View.VISIBLE);
                } else if (returnState == 5) {
                    if (returnType == 1) {
                        tvStatus.setText("服务完成");
                        tvSubStatus.setText("您已同意收货方申请的退款~");
                    } else if (returnType == 2) {
                        tvStatus.setText("服务完成");
                        tvSubStatus.setText("您的商品已签收，服务完成~");
                    }
                }
            }
        } else {
            //申请退款
            int retType = data.getReturnType();
            // The form is preselected from the server's returnType. For example, 2 gives an
            // unselected ivRefund and a selected ivRefundProduct.
            refundType = retType;
            // With 0 the icons keep their current images and refundType stays 0, which
            // guaranteeRefundApply rejects just like -1.
            if (retType != 0) {
                ivRefund.setImageResource(retType == 1 ? R.drawable.radio_selected : R.drawable.radio_unselected);
                ivRefundProduct.setImageResource(refundType == 2 ? R.drawable.radio_selected : R.drawable.radio_unselected);
            }
        }
        List<MultiPictureVo> picList = data.getPicturePaths();
        // The cover uses the first picture's small URL. With an empty list the cover is left
        // untouched.
        if (picList.size() > 0) {
            SxGlide.load(mContext, ivCover, picList.get(0).getSmallUrl(), R.color.grey_err, R.color.grey_err);
        }
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        int quantity = data.getQuantity();
        String unit = data.getUnit();
        // Count and unit are joined with no separator; for example, 3 and 件 give 3件.
        tvQuantity.setText(quantity + unit);
        float amount = data.getAmount();
        tvGuaranteeAmount.setText(MoneyUtil.format(amount) + "元");
        // The deadline prints in the SDF pattern after the 截止日期 label.
        tvDate.setText("截止日期：" + SDF.format(data.getVouchEndTime()));
    }

    /**
     * Called from showData only after the null check, so data is set here.
     */
    private void showLogisticsInfo() {
        llLogistics.setVisibility(View.VISIBLE);
        String company = data.getReturnExpressCompany();
        tvLogisticsCompany.setText(LibStr.isEmpty(company) ? "" : company);
        String number = data.getReturnExpressNo();
        tvLogisticsNumber.setText(LibStr.isEmpty(number) ? "" : number);
        // A new list is built on each call and replaces the adapter's items, so repeated refetches
        // do not duplicate photos.
        List<PictureAdapter.Picture> pictureArrayList = new ArrayList<>();
        for (MultiPictureVo path : data.getReturnExpressPicturePaths()) {
            PictureAdapter.Picture p = new PictureAdapter.Picture();
            // Each returned photo keeps all its sizes: the small URL for the grid thumbnail, the
            // large and original URLs for browsing, and the watermark URL.
            p.setRemoteThumbUrl(path.getSmallUrl());
            p.setRemoteUrl(path.getLargeUrl());
            p.setRemoteOriginUrl(path.getUrl());
            p.setWatermarkUrl(path.getWatermarkUrl());
            pictureArrayList.add(p);
        }
        logisticsAdapter.setItems(pictureArrayList);
        logisticsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_agree, R.id.bt_disagree, R.id.ll_refund, R.id.ll_refund_product, R.id.bt_service_confirm, R.id.bt_upload, R.id.bt_confirm, R.id.tv_apply_intervention})
    public void onViewClicked(View view) {
        // The gate runs before the switch, so even the two option rows are blocked while loading
        // or after intervention. Any value other than -1 and 1 lets the click through.
        if (interventionState == -1) {
            ToastUtil.show(mContext, "数据加载中");
            return;
        } else if (interventionState == 1) {
            ToastUtil.show(mContext, "本次担保服务已申请平台介入，暂无法进行其他操作");
            return;
        }
        switch (view.getId()) {
            case R.id.bt_agree:
                //同意退款
                guaranteeRefundConfirm(1);
                break;
            case R.id.bt_disagree:
                //拒绝退款
                guaranteeRefundConfirm(2);
                break;
            case R.id.bt_confirm:
                //确认收货
                guaranteeReturnGoodsConfirm();
                break;
            case R.id.ll_refund:
                // Picking an option only changes local state and icons; nothing is sent until
                // bt_service_confirm.
                refundType = 1;
                ivRefund.setImageResource(R.drawable.radio_selected);
                ivRefundProduct.setImageResource(R.drawable.radio_unselected);
                break;
            case R.id.ll_refund_product:
                refundType = 2;
                ivRefund.setImageResource(R.drawable.radio_unselected);
                ivRefundProduct.setImageResource(R.drawable.radio_selected);
                break;
            case R.id.bt_service_confirm:
                //申请退款
                guaranteeRefundApply();
                break;
            case R.id.bt_upload:
                //在线发货
                skipToGuaranteeLogistics();
                break;
            case R.id.tv_apply_intervention:
                //申请平台介入
                showApplyInterventionDialog();
                break;
        }
    }

    private void showApplyInterventionDialog() {
        if (applyInterventionDialog == null) {
            applyInterventionDialog = new SimpleConfirmDialog(mContext);
            applyInterventionDialog.setContent("申请平台介入之后，所有功能不能继续操作，是否继续申请？");
            // Cancel only closes the dialog; the request is sent only from the positive button.
            applyInterventionDialog.setNegativeButton("取消", v -> applyInterventionDialog.dismiss());
            applyInterventionDialog.setPositiveButton("确认申请", v -> {
                guaranteeApplyIntervention();
                applyInterventionDialog.dismiss();
            });
        }
        applyInterventionDialog.show();
    }

    /**
     * 申请平台介入
     */
    private void guaranteeApplyIntervention() {
        // Once the call succeeds, interventionState is set to 1 locally, so later taps are refused
        // without a refetch. The status texts are not redrawn here.
        ReGo.guaranteeApplyIntervention(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                interventionState = 1;
            }

            @Override
            public void complete() {
                super.complete();
                // The positive button has usually closed the dialog already; the isShowing check
                // skips a second dismiss.
                if (applyInterventionDialog.isShowing())
                    applyInterventionDialog.dismiss();
            }
        });
    }


    /**
     * 同意、拒绝退款（发货方）
     *
     * @param confirm 1同意，2拒绝
     */
    private void guaranteeRefundConfirm(int confirm) {
        // confirm is 1 or 2, as set by bt_agree or bt_disagree. The refetch in complete lets
        // showData show the new returnState and hide the agree row.
        ReGo.guaranteeRefundConfirm(guaranteeId, confirm).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void complete() {
                super.complete();
                getGuaranteeDetail();
            }
        });
    }

    /**
     * 确认收货
     */
    private void guaranteeReturnGoodsConfirm() {
        ReGo.guaranteeReturnGoodsConfirm(guaranteeId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void complete() {
                super.complete();
                // The screen refetches directly and then also receives the event it posts, so it
                // is fetched a second time.
                getGuaranteeDetail();
                // Other subscribed screens also refresh after the receipt is confirmed.
                EventBus.getDefault().post(new GuaranteeStatusRefreshEvent());
            }
        });
    }

    /**
     * 申请退款（收货方）
     */
    private void guaranteeRefundApply() {
        // -1 means no detail or choice yet, and 0 means the server sent 0 and the user has not
        // chosen. Both stop the request.
        if (refundType == -1 || refundType == 0) {
            ToastUtil.show(mContext, "请选择服务类型");
            return;
        }
        ReGo.guaranteeRefundApply(guaranteeId, refundType).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                ToastUtil.show(mContext, "退款申请已提交");
                // The screen closes before the event is posted, so the refresh reaches the other
                // subscribed screens.
                finish();
                EventBus.getDefault().post(new GuaranteeStatusRefreshEvent());
            }
        });
    }

    /**
     * 在线发货
     */
    private void skipToGuaranteeLogistics() {
        Intent intent = new Intent(GuaranteeRefundActivity.this, GuaranteeLogisticsActivity.class);
        intent.putExtra("guaranteeId", guaranteeId);
        // Sends the same guarantee id with isReturn set to true. This screen stays open underneath
        // and shows the new state only after a refresh event or a later fetch.
        intent.putExtra("isReturn", true);
        startActivity(intent);
    }
}

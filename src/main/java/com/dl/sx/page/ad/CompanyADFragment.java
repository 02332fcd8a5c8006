/*
 * Collects a company promotion form and pays for it. When the view is created, it loads the
 * purchasable durations into a radio group, and the checked duration drives a server price
 * calculation. It also fetches the last submission to prefill the fields and the poster. Picking a
 * coupon or a new image updates the shared couponId, localPath and remotePath fields. Submitting
 * validates the inputs, uploads a locally picked image first when there is no remote path, then
 * posts the form for a trade id and hands that id to PayHelper; a PayedEvent later tells PayHelper
 * to show the result.
 */
package com.dl.sx.page.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.coupon.CouponSelectActivity;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.PayHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.AdvertLastInfoVo;
import com.dl.sx.vo.AmountCalculateVo;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.VirtualProductItem;
import com.dl.sx.vo.VirtualProductListVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyADFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before it, so any code using these views
     * must run after onCreateView.
     */
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.iv_product_cover)
    ImageView ivProductCover;
    @BindView(R.id.tv_demo)
    TextView tvDemo;
    @BindView(R.id.rg_recommend_time)
    RadioGroup rgRecommendTime;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_discount2)
    TextView tvDiscount2;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private MatisseHelper matisseHelper;
    /**
     * localPath is a picked file not yet uploaded; remotePath is the poster path on the server,
     * set from the last submission or after an upload. submitBegin uploads only when localPath is
     * set and remotePath is null.
     */
    private String localPath;
    private String remotePath;
    private AirplaneProgressDialog airplaneProgressDialog;
    private PayHelper payHelper;

    /**
     * Value given to the progress dialog when the upload finishes; RE_LOGO is 1, which equals the
     * dialog total of one upload.
     */
    private int logoIndex;

    private final static int RE_LOGO = 1;

    private Context mContext;

    /**
     * Id of the checked duration item; it stays 0 until a radio button is checked, and submit
     * rejects values of 0 or below.
     */
    private long advertProductId;
    private final static int REQUEST_COUPON = 256;
    /**
     * Sent with every price and trade request; the duration listener resets it to 0, and a coupon
     * result replaces it.
     */
    private long couponId;
    /**
     * Last total returned by getAdvertPrice, passed to the coupon picker.
     */
    private float totalAmount;

    @BindColor(R.color.grey99)
    ColorStateList grey;
    @BindColor(R.color.orangeFF9200)
    ColorStateList orange;
    @BindColor(R.color.redFF4A)
    ColorStateList red;

    /**
     * Set back to true at each submit and cleared by a failed upload, so the dialog's dismiss
     * listener then skips submitEnd.
     */
    private boolean isSubmit = true;//是否继续走完提交流程

    /**
     * Colors the counter by length: 0 is grey, 1 to 20 is secondary, 21 and over is red. This
     * matches the 20-character check on submit, so a 21-character name shows red and submit
     * refuses it.
     */
    @OnTextChanged(value = R.id.et_short_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameTextChanged(Editable editable) {
        if (editable.length() == 0) {
            tvLimitName.setTextColor(getResources().getColor(R.color.grey));
        } else if (editable.length() > 0 && editable.length() < 21) {
            tvLimitName.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitName.setTextColor(getResources().getColor(R.color.redFF4A));
        }
        tvLimitName.setText(getString(R.string.input_limit_20_, editable.length()));
    }

    /**
     * Same scheme as the name counter with a limit of 60: 1 to 60 is secondary, 61 and over is
     * red, in line with the submit check.
     */
    @OnTextChanged(value = R.id.et_business, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onBusinessTextChanged(Editable editable) {
        if (editable.length() == 0) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.grey));
        } else if (editable.length() > 0 && editable.length() < 61) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.redFF4A));
        }
        tvLimitBusiness.setText(getString(R.string.input_limit_60_, editable.length()));
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        payHelper.skipToResult();
    }

    public static CompanyADFragment newInstance(AdvertDetailVo.Data data) {
        Bundle args = new Bundle();
        CompanyADFragment fragment = new CompanyADFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mContext is cast to Activity in init, in the coupon launch and in the image callback, so the
     * host must be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_company_ad, container, false);
        // Binding here fills the @BindView and @BindColor fields and hooks up the @OnClick and
        // @OnTextChanged handlers that init and the callbacks rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Creates the helpers, starts two independent requests (the duration list and the last
     * submission) and turns the agreement text into a link. Both requests fill views, so this must
     * run after binding.
     */
    private void init() {
        payHelper = new PayHelper((Activity) mContext);

        matisseHelper = new MatisseHelper();
        // Only the first picked path is used. Clearing remotePath makes submit upload the new file
        // even when a poster was prefilled from the last submission.
        matisseHelper.setCallback(strings -> {
            remotePath = null;
            localPath = strings[0];
            SxGlide.load(((Activity) mContext), ivProductCover, localPath);
        });

        getAdvertProductList();

        String text = getString(R.string.click_to_pay_is_deemed_to_agree_to_the_service_agreement);
        // The orange color and the click span both run from the first occurrence of the agreement
        // title to the end of the text.
        int index = text.indexOf("推广服务协议");

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200));
        spannableString.setSpan(span, index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.extraHost + "/self-recommend-agreement.html");
                intent.putExtra("title", "推广服务协议");
                startActivity(intent);
            }
        };

        spannableString.setSpan(clickableSpan, index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        fillLastTimeInfo();
    }

    private void getAdvertProductList() {
        // Builds one styled RadioButton per returned item and tags each with its item, so the
        // checked-change listener can read the item's id back.
        ReGo.getVirtualProductList(2).enqueue(new ReCallBack<VirtualProductListVo>() {
            @Override
            public void response(VirtualProductListVo mData) {
                super.response(mData);
                List<VirtualProductItem> list = mData.getData();
                for (VirtualProductItem item : list) {
                    RadioButton radioButton = new RadioButton(mContext);
                    radioButton.setTag(item);

                    radioButton.setText(item.getName());
                    // Removing the button drawable hides the radio circle, so the selector
                    // background and text color show the checked state.
                    radioButton.setButtonDrawable(null);
                    radioButton.setBackground(getResources().getDrawable(R.drawable.sel_rb_recommend_time));
                    radioButton.setTextColor(getResources().getColorStateList(R.color.sel_rb_recommend_time_color));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    radioButton.setGravity(Gravity.CENTER);
                    // Each button is 80dp wide. Every button except the first gets a 4dp left
                    // margin, so gaps appear only between buttons.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    int index = list.indexOf(item);
                    if (index == 0) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(DensityUtil.dp2px(4), 0, 0, 0);
                    }
                    rgRecommendTime.addView(radioButton, params);
                }
                // A duration change resets couponId to 0 before repricing, so the new price
                // request carries no coupon.
                rgRecommendTime.setOnCheckedChangeListener((group, checkedId) -> {
                    RadioButton radioButton = group.findViewById(checkedId);
                    VirtualProductItem item = (VirtualProductItem) radioButton.getTag();
                    advertProductId = item.getId();
                    couponId = 0;
                    getAdvertPrice();
                });
                // The listener is set first, so checking the first child fires it and loads a
                // default price without user action. With an empty list nothing is checked and
                // advertProductId stays 0.
                if (rgRecommendTime.getChildCount() > 0)
                    rgRecommendTime.check(rgRecommendTime.getChildAt(0).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled pick, returns before either
        // helper sees it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both helpers are given every OK result; only the branch below is limited to
        // REQUEST_COUPON.
        matisseHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
        payHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON) {
            if (data != null) {
                // Replaces couponId with the picked coupon's id and reprices with it.
                CouponListVo.Data selectData = (CouponListVo.Data) data.getSerializableExtra("selectData");
                couponId = selectData.getId();
                getAdvertPrice();
            }
        }
    }

    @OnClick({R.id.iv_product_cover, R.id.tv_demo, R.id.ll_coupon, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_product_cover:
                matisseHelper.selectImage(getActivity(), 1);
                break;
            case R.id.tv_demo:
                Intent intent = new Intent(mContext, ADDemoActivity.class);
                intent.putExtra("type", Definition.ADVERT_POSITION_COMPANY);
                startActivity(intent);
                break;
            case R.id.ll_coupon:
                skipToCouponSelect();
                break;
            case R.id.btn_submit:
                // Checks stop at the first failure and show a toast: name (1–20 chars), business
                // scope (1–60), phone, address, an image, then a chosen duration.
                if (ClickUtils.isNotFastClick()) {
                    String shortName = etShortName.getText().toString();
                    if (LibStr.isEmpty(shortName)) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_enter_your_company_name));
                        return;
                    }
                    if (shortName.length() > 20) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_company_name_limit_20_characters));
                        return;
                    }
                    String business = etBusiness.getText().toString();
                    if (LibStr.isEmpty(business)) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_enter_business_scope));
                        return;
                    }
                    if (business.length() > 60) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_business_scope_limit_60_characters));
                        return;
                    }
                    String phone = etPhone.getText().toString();
                    if (LibStr.isEmpty(phone)) {
                        ToastUtil.show(mContext, "请填写您的电话号码");
                        return;
                    }
                    String address = etAddress.getText().toString();
                    if (LibStr.isEmpty(address)) {
                        ToastUtil.show(mContext, "请填写您的详细地址");
                        return;
                    }
                    // Either a freshly picked file or a poster path from the last submission
                    // passes this check.
                    if (localPath == null && remotePath == null) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_product_picture));
                        return;
                    }
                    if (advertProductId <= 0) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_recommend_time));
                        return;
                    }
                    submitBegin();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to price advertProductId with couponId. A transparent progress layer covers
     * the screen until complete() dismisses it.
     */
    private void getAdvertPrice() {
        showTransparentProgressLayer();
        ReGo.calculateCompanyAdvertAmount(advertProductId, couponId).enqueue(new ReCallBack<AmountCalculateVo>() {
            @Override
            public void response(AmountCalculateVo mData) {
                super.response(mData);
                AmountCalculateVo.Data data = mData.getData();

                int availableCouponCount = data.getAvailableCouponCount();
                // The coupon count shown here is overwritten below when a discount applies. For
                // example, with 2 coupons available and a discount of 5, the label ends up showing
                // "- ¥ " plus MoneyUtil.format(5) in orange.
                if (availableCouponCount > 0) {
                    tvDiscount.setTextColor(orange);
                    tvDiscount.setText(String.format("%s张可用", availableCouponCount));
                } else {
                    tvDiscount.setTextColor(grey);
                    tvDiscount.setText("暂无可用");
                }
                totalAmount = data.getTotalAmount();
                float discountAmount = data.getDiscountAmount();

                String couponDescription = data.getCouponDescription();
                tvDescription.setText(LibStr.isEmpty(couponDescription) ? "" : couponDescription);
                if (discountAmount > 0) {
                    tvDiscount.setText(String.format("- ¥ %s", MoneyUtil.format(discountAmount)));
                    tvDiscount.setTextColor(orange);
                    tvDiscount2.setVisibility(View.VISIBLE);
                    tvDiscount2.setText(String.format("已优惠:%s元", MoneyUtil.format(discountAmount)));
                } else {
                    // INVISIBLE rather than GONE keeps the hidden label's space in the layout.
                    tvDiscount2.setVisibility(View.INVISIBLE);
                }
                float payAmount = data.getPayAmount();
                tvPayPrice.setText(String.format("%s元", MoneyUtil.format(payAmount)));
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }

    /**
     * The request goes through the host activity, so Android delivers the result to the activity's
     * onActivityResult with REQUEST_COUPON. The current total and couponId go to the picker.
     */
    private void skipToCouponSelect() {
        Intent intent = new Intent(mContext, CouponSelectActivity.class);
        intent.putExtra("tradeType", 18);
        intent.putExtra("totalAmount",totalAmount);
        intent.putExtra("couponId",couponId);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_COUPON);
    }

    /**
     * Prefills the form from the previous company submission, and a null data object leaves it as
     * is. remotePath is taken from the response even when posterUrl is null; a non-null prior path
     * lets submit skip the upload.
     */
    private void fillLastTimeInfo() {
        ReGo.getAdvertLastInfo(Definition.ADVERT_POSITION_COMPANY).enqueue(new ReCallBack<AdvertLastInfoVo>() {
            @Override
            public void response(AdvertLastInfoVo mData) {
                super.response(mData);
                AdvertLastInfoVo.Data data = mData.getData();
                if (data == null) {
                    return;
                }
                String companyName = data.getCompanyName();
                etShortName.setText(LibStr.isEmpty(companyName) ? "" : companyName);
                String businessScope = data.getBusinessScope();
                etBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
                String weChatAccount = data.getWeChatAccount();
                etWechat.setText(LibStr.isEmpty(weChatAccount) ? "" : weChatAccount);
                String phone = data.getPhone();
                etPhone.setText(LibStr.isEmpty(phone) ? "" : phone);
                String address = data.getAddrInfo();
                etAddress.setText(LibStr.isEmpty(address) ? "" : address);
                String posterUrl = data.getPosterUrl();
                if (posterUrl != null) {
                    SxGlide.load(mContext, ivProductCover, posterUrl, R.color.grey_err, R.color.grey_err);
                }
                remotePath = data.getPosterPath();
            }

        });
    }

    /**
     * total counts pending uploads: 1 when only a local image exists, otherwise 0. With 0,
     * submitEnd runs at once. Otherwise the dialog shows, the upload callback advances its
     * progress, and the dismiss listener calls submitEnd unless isSubmit has been cleared.
     */
    private void submitBegin() {
        isSubmit = true;

        int total = 0;
        if (remotePath == null && localPath != null) {//logo
            total++;
        }
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        airplaneProgressDialog.setTotal(total);
        airplaneProgressDialog.setOnDismissListener(() -> {//进度框dismiss时
            if (!isSubmit) {//有异常不走了
                return;
            }
            submitEnd();
        });
        if (total > 0) {
            airplaneProgressDialog.show();
            if (localPath != null && remotePath == null) {//如果本地存在，远程不存在才上传
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setLocalPath(localPath)
                        .setSingleListener((outUrl, success) -> {
                            // A failed upload clears isSubmit for the rest of this attempt.
                            // remotePath takes outUrl either way, and setProgress(1) against a
                            // total of 1 marks the single upload done.
                            isSubmit = isSubmit && success;
                            logoIndex = RE_LOGO;
                            remotePath = outUrl;
                            Log.e("MMM", "logo -  1:100");
                            airplaneProgressDialog.setProgress(logoIndex);
                        })
                        .create()
                        .start();
            }
        } else {
            submitEnd();
        }
    }

    /**
     * Builds the trade request from the current field values, remotePath, the chosen duration and
     * coupon. Phone is added only when it is non-empty.
     */
    private void submitEnd() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", etShortName.getText().toString());
        map.put("business", etBusiness.getText().toString());
        String phone = etPhone.getText().toString();
        if(!LibStr.isEmpty(phone)) {
            map.put("phone", phone);
        }
        map.put("address", etAddress.getText().toString());
        map.put("posterUrl", remotePath);
        map.put("virtualProductId", advertProductId);
        map.put("couponId", couponId);

        ReGo.getCompanyAdvertTradeId(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo mData) {
                super.response(mData);
                // The returned trade id goes to payHelper.checkout with the same type code 18 that
                // the coupon picker receives.
                long tradeId = mData.getData().getId();
                payHelper.checkout(tradeId, 18);
            }

        });
    }

}

/*
 * Lets a user buy a timed promotion slot by collecting a company short name, business scope, logo,
 * duration and payment method, then creating an order and paying through Alipay or WeChat. The
 * slot arrives as a serialized argument. init builds one radio button per duration and recomputes
 * the total whenever the selection changes, and fillLastTimeInfo prefills the form from the
 * previous submission. Submitting validates the form and uploads a newly picked logo first;
 * submitEnd then posts the order and hands off to the chosen payment SDK. Both payment paths open
 * PayResultActivity with appOrderId, and a payResult of 0 or 1 coming back closes the host
 * activity with RESULT_OK.
 */
package com.dl.sx.page.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.ADLastTimeInfoVo;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.DurationItemVo;
import com.dl.sx.vo.FileVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.TofuVo;
import com.dl.sx.vo.WXPayVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TofuADFragment extends BaseFragment {
    /**
     * Request code given to MatisseHelper when picking the logo. It shares the value 1 with
     * SDK_PAY_FLAG, but one is an activity request code and the other a Handler message code, so
     * they never meet.
     */
    private static final int RE_LOGO = 1;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for PayResultActivity, which is started through the host activity.
     * onActivityResult checks it to decide whether to close the host.
     */
    private static final int REQUEST_PAY_RESULT = 7;

    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rg_recommend_time)
    RadioGroup rgRecommendTime;
    @BindView(R.id.tv_price_per_day)
    TextView tvPricePerDay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_demo)
    TextView tvDemo;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;

    /**
     * Server-side path of the logo. It is set by fillLastTimeInfo or by the upload, and cleared
     * when a new local image is picked so that submitBegin knows an upload is needed.
     */
    private String remoteLogoPath;
    private String localLogoPath;

    private MatisseHelper logoMediaManager;
    /**
     * Slot being bought, read from the "data" argument; init does nothing when it is absent.
     */
    private AdvertDetailVo.Data data;

    private int logoIndex;
    /**
     * Order id from the prepay response. Both payment paths read it when opening the result
     * screen, so it must be set before they fire.
     */
    private long appOrderId;

    private Context mContext;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Cleared by a failed upload, which stops the dismiss listener from going on to submitEnd.
     */
    private boolean isSubmit = true;
    /**
     * Chosen duration in days. It stays 0 until a duration is checked, and the submit validation
     * rejects 0.
     */
    private int day;
    /**
     * Daily price as delivered by the server; every display divides it by 100.
     */
    private double perPrice;

    /**
     * Carries the Alipay result from the pay thread back to the main thread before an activity is
     * started.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("appOrderId", appOrderId);
                    // The fragment may be detached by the time payment finishes, so the null check
                    // avoids starting anything without an activity.
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnTextChanged(value = R.id.et_short_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameTextChanged(Editable editable) {
        // Counter colours are grey when empty, secondary for 1 to 6 characters and red from 7 on,
        // matching the 6-character limit checked on submit.
        if (editable.length() == 0)
            tvLimitName.setTextColor(getResources().getColor(R.color.grey));
        else if (editable.length() > 0 && editable.length() < 7)
            tvLimitName.setTextColor(getResources().getColor(R.color.textSecondary));
        else
            tvLimitName.setTextColor(getResources().getColor(R.color.redFF4A));
        tvLimitName.setText(getString(R.string.input_limit_6_, editable.length()));
    }

    @OnTextChanged(value = R.id.et_business, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onBusinessTextChanged(Editable editable) {
        // Same colouring as the name field but with a 20-character limit: 1 to 20 is normal, and
        // 21 or more turns red.
        if (editable.length() == 0)
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.grey));
        else if (editable.length() > 0 && editable.length() < 21)
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.textSecondary));
        else
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.redFF4A));
        tvLimitBusiness.setText(getString(R.string.input_limit_20_, editable.length()));
    }

    /**
     * Closes the WeChat path, which has no direct callback here, by opening the result screen for
     * the current order. Events are delivered on the main thread while the fragment is registered,
     * from onStart until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
        }
    }


    /**
     * Passes the slot through the argument bundle so it survives fragment recreation; onCreateView
     * reads it back under the same "data" key.
     */
    public static TofuADFragment newInstance(AdvertDetailVo.Data data) {

        Bundle args = new Bundle();
        TofuADFragment fragment = new TofuADFragment();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views, intents and toasts, including from network callbacks after the
        // view is set up.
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
        // Registration happens in onStart through the base class; the check keeps unregister from
        // running for a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sx_fragment_tofu_ad, container, false);
        ButterKnife.bind(this, root);
        if (getArguments() != null) {
            data = (AdvertDetailVo.Data) getArguments().getSerializable("data");
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the views in onCreateView, which every step of init
        // relies on.
        init();
    }

    private void init() {
        if (data == null) return;
        logoMediaManager = new MatisseHelper();
        // A new pick replaces any remote logo, which forces an upload on the next submit; only the
        // first selected path is used.
        logoMediaManager.setCallback(paths -> {
            remoteLogoPath = null;
            localLogoPath = paths[0];
            Glide.with(ivLogo).load(localLogoPath).into(ivLogo);
        });
        // Shows the remaining stock; for example, a stock of 3 gives "剩余3位".
        tvLeft.setText("剩余" + data.getStock() + "位");
        perPrice = data.getPrice();
        // day is still 0 here, so this first shows a zero total. The real total appears once a
        // duration is checked below.
        tvPayPrice.setText(getString(R.string._yuan, MoneyUtil.format(day * perPrice / 100)));
        tvPricePerDay.setText(MoneyUtil.format(perPrice / 100) + "元/天");
        List<DurationItemVo> durationList = data.getDurationList();
        for (DurationItemVo durationItem : durationList) {
            RadioButton radioButton = new RadioButton(mContext);
            int day = durationItem.getDay();
            double discount = durationItem.getDiscount();
            radioButton.setTag(durationItem);
            // discount fraction (e.g. 0.85) shown as "8.5"; "10" means no discount
            discount = Math.round(discount * 10 * 10);
            // Traced: 0.85 becomes 85, giving "8" plus remainder 5, so "8.5". 0.9 gives 90 and
            // "9". 1.0 gives 100 and "10", which is shown without a discount label.
            String dis = (int) (discount / 10) + "";
            int remainder = (int) (discount % 10);
            if (remainder != 0) {
                dis += ("." + remainder);
            }
            if(dis.equals("10")){
                radioButton.setText(day + "天");
            }else {
                radioButton.setText(day + "天(" + dis + "折)");
            }
            radioButton.setButtonDrawable(null);
            radioButton.setBackground(getResources().getDrawable(R.drawable.sel_rb_recommend_time));
            radioButton.setTextColor(getResources().getColorStateList(R.color.sel_rb_recommend_time_color));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            radioButton.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DensityUtil.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first button gets no left margin and each later one a 4dp gap, so the fixed 80dp
            // buttons sit in a row.
            if (durationList.indexOf(durationItem) == 0)
                layoutParams.setMargins(0, 0, 0, 0);
            else
                layoutParams.setMargins(DensityUtil.dp2px(4), 0, 0, 0);
            rgRecommendTime.addView(radioButton, layoutParams);
        }
        // Recomputes the total from the tagged duration. With perPrice 500, 7 days and discount
        // 0.9, 7*500*0.9/100 gives 31.5 for formatting. A zero price leaves the earlier text in
        // place.
        rgRecommendTime.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton radioButton = radioGroup.findViewById(i);
            day = ((DurationItemVo) radioButton.getTag()).getDay();
            double discount = ((DurationItemVo) radioButton.getTag()).getDiscount();
            if (perPrice != 0)
                tvPayPrice.setText(getString(R.string._yuan, MoneyUtil.format(day * perPrice * discount / 100)));
        });
        // Checking the first duration fires the listener above, so day and the discounted total
        // are set without any user action.
        if (rgRecommendTime.getChildCount() > 0) {
            rgRecommendTime.check(rgRecommendTime.getChildAt(0).getId());
        }
        rbZhifubao.setChecked(true);
        String service_agreement = getString(R.string.click_to_pay_is_deemed_to_agree_to_the_service_agreement);
        // The phrase must appear in the agreement string; both the colour span and the click span
        // run from it to the end of the text.
        int start = service_agreement.indexOf("推广服务协议");
        SpannableString spannableString = new SpannableString(service_agreement);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200)), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Opens the agreement page under the app's extra host in the in-app web view.
                intent.putExtra("url", BaseApplication.extraHost + "/self-recommend-agreement.html");
                intent.putExtra("title", "推广服务协议");
                startActivity(intent);
            }
        }, start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        // Prefilling starts after the form is set up, and its asynchronous response may later
        // overwrite the text fields and the logo.
        fillLastTimeInfo();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, from the picker or from the payment screen, is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        // Every successful result goes to the picker helper first; the pay-result branch follows.
        logoMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY_RESULT) {
            if (data == null)
                return;
            else {
                // A payResult of 0 or 1 closes the host with RESULT_OK; other values leave the
                // host open.
                int result = data.getIntExtra("payResult", 0);
                if (result == 0 || result == 1) {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_logo, R.id.btn_submit, R.id.tv_demo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // The picked image comes back through onActivityResult under RE_LOGO and reaches
                // the callback set in init.
                logoMediaManager.selectImage(getActivity(), RE_LOGO);
                break;
            case R.id.btn_submit:
                // Checks run in form order and stop at the first failure with a toast; the lengths
                // mirror the counter limits of 6 and 20.
                String shortName = etShortName.getText().toString();
                if (LibStr.isEmpty(shortName)) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_please_enter_your_company_short_name));
                    return;
                }
                if (shortName.length() > 6) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_company_short_name_limit_6_characters));
                    return;
                }
                String business = etBusiness.getText().toString();
                if (LibStr.isEmpty(business)) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_please_enter_business_scope));
                    return;
                }
                if (business.length() > 20) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_business_scope_limit_20_characters));
                    return;
                }
                // Either a freshly picked image or a logo from the previous submission satisfies
                // this check.
                if (localLogoPath == null && remoteLogoPath == null) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_company_logo));
                    return;
                }
                if (day <= 0) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_recommend_time));
                    return;
                }
                // Alipay is checked in init, so this fails only if neither button is checked.
                if (!rbZhifubao.isChecked() && !rbWeixin.isChecked()) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_payment_method));
                    return;
                }
                submitBegin();
                break;
            case R.id.tv_demo:
                Intent intent = new Intent(mContext, ADDemoActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for the last submission of type 5 and fills the name, scope and logo from it; a null
     * data block leaves the form untouched. Reusing the stored path means no upload is needed
     * unless the user picks a new image.
     */
    private void fillLastTimeInfo() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("type", 5);
        ReGo.getRecommendLastTimeInfo(parms).enqueue(new ReCallBack<ADLastTimeInfoVo>() {
            @Override
            public void response(ADLastTimeInfoVo result) {
                super.response(result);
                ADLastTimeInfoVo.Data data = result.getData();
                if (data == null) {
                    return;
                }
                String companyShortName = data.getCompanyShortName();
                etShortName.setText(LibStr.isEmpty(companyShortName) ? "" : companyShortName);
                String companyBusinessScope = data.getCompanyBusinessScope();
                etBusiness.setText(LibStr.isEmpty(companyBusinessScope) ? "" : companyBusinessScope);
                FileVo companyLogo = data.getCompanyLogo();
                if (companyLogo != null) {
                    String url = companyLogo.getUrl();
                    Glide.with(mContext).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(ivLogo);
                    remoteLogoPath = companyLogo.getPath();
                }
            }
        });
    }

    /**
     * Only a local logo without a remote path needs uploading, so total is either 1 or 0.
     */
    private void submitBegin() {
        isSubmit = true;
        int total = 0;
        if (remoteLogoPath == null && localLogoPath != null)
            total = 1;
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        airplaneProgressDialog.setTotal(total);
        // On the upload path, submitEnd is reached only through this dismiss listener, and only
        // while isSubmit is still true.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submitEnd();
            }
        });
        if (total > 0) {
            airplaneProgressDialog.show();
            new OssHelper.Builder(mContext).setType("image/jpeg").setLocalPath(localLogoPath).setSingleListener((remotePath, result) -> {
                // A false result clears isSubmit, which keeps the dismiss listener from placing
                // the order.
                isSubmit = result && isSubmit;
                logoIndex = 1;
                remoteLogoPath = remotePath;
                Log.e("MMM", "logo -  1:100");
                // Progress 1 of a total of 1 marks the single upload as done.
                airplaneProgressDialog.setProgress(logoIndex);
            }).create().start();
        } else {
            // No upload is needed, so the order is placed straight away.
            submitEnd();
        }
    }

    private void submitEnd() {
        int payType = rbZhifubao.isChecked() ? 1 : 2;//1 支付宝 2微信
        String userId = BaseApplication.getInstance().getLoginUserId();
        Map<String, Object> params = new HashMap<>();
        // The order carries the slot id, the buyer id, the days and the pay type. The form content
        // travels as a TofuVo under dataJson, with the uploaded or reused logo path.
        params.put("positionId", data.getPositionId());
        params.put("masterId", userId);
        params.put("day", day);
        params.put("payType", payType);
        TofuVo tofuVo = new TofuVo();
        tofuVo.setCompanyName(etShortName.getText().toString());
        tofuVo.setBusinessScope(etBusiness.getText().toString());
        tofuVo.setLogoPath(remoteLogoPath);
        params.put("dataJson", tofuVo);
        if (payType == 1) {
            aliPay(params);
        } else {
            wxPay(params);
        }
    }

    /**
     * Creates the order, records its id, then runs the Alipay SDK call with the returned order
     * string.
     */
    private void aliPay(Map<String, Object> parms) {
        ReGo.advertCreate(parms).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo result) {
                super.response(result);
                AliPayVo.Data aliPayResponse = result.getData().getAliPrepayResp();
                appOrderId = result.getData().getAppOrderId();
                final String orderInfo = aliPayResponse.getOrderString();   // 订单信息
                // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new
                // thread and posts its result map to mHandler.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> payResult = alipay.payV2(orderInfo, true);
                    Log.i("msp", payResult.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = payResult;
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Creates the order, records its id, and fills a WeChat PayReq from the returned prepay
     * fields.
     */
    private void wxPay(Map<String, Object> parms) {
        ReGo.advertCreate(parms).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo result) {
                super.response(result);
                WXPayVo.Data wxPayResponse = result.getData().getWechatPrepayResp();
                appOrderId = result.getData().getAppOrderId();
                PayReq req = new PayReq();
                req.appId = wxPayResponse.getAppid();
                req.partnerId = wxPayResponse.getPartnerid();
                req.prepayId = wxPayResponse.getPrepayId();
                req.nonceStr = wxPayResponse.getNoncestr();
                req.timeStamp = String.valueOf(wxPayResponse.getTimestamp());
                req.packageValue = wxPayResponse.getPackageVal();
                req.sign = wxPayResponse.getSign();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                // The outcome is not returned to this call; onWxPayedevent opens the result screen
                // when a PayedEvent comes in.
                api.sendReq(req);
            }
        });
    }

}

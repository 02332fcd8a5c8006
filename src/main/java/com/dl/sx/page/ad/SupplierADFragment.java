/*
 * Sells a supplier promotion slot through a form. The slot name, remaining stock and per-day price
 * come from the AdvertDetailVo.Data passed in the arguments. The slot's durations become radio
 * buttons, and the name, business scope and logo are prefilled from the user's last submission.
 * Choosing a duration stores day and fetches the server price. Submit validates the form, uploads
 * a newly picked logo through OssHelper when needed, then calls advertCreate and hands the prepay
 * data to Alipay or WeChat. Both payment paths open PayResultActivity with appOrderId, and a
 * returned code of 0 or 1 finishes the host activity with RESULT_OK.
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
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.AdvertLastInfoVo;
import com.dl.sx.vo.AdvertPriceVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.DurationItemVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.SupplierVo;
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

/**
 * 供应商推广
 */
public class SupplierADFragment extends BaseFragment {
    /**
     * Message.what the Alipay worker thread uses to tag its result map for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Request code passed to the logo picker in onViewClicked.
     */
    private static final int RE_LOGO = 1;
    /**
     * Request code for PayResultActivity; it is the only code the switch in onActivityResult acts
     * on.
     */
    private static final int REQUEST_PAY_RESULT = 7;
    @BindView(R.id.tv_demo)
    TextView tvDemo;
    @BindView(R.id.tip_position)
    TextView tipPosition;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_price_per_day)
    TextView tvPricePerDay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.rg_recommend_time)
    RadioGroup rgRecommendTime;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Stored in onAttach and used for intents, toasts, the progress dialog and the radio buttons
     * built in init.
     */
    private Context mContext;
    /**
     * Selected duration in days. It stays 0 until a duration button is checked, and submit rejects
     * any value of 0 or less.
     */
    private int day;
    /**
     * Per-day slot price. It is divided by 100 before formatting, so a price of 1500 is formatted
     * from 15.0.
     */
    private double perPrice;
    /**
     * Order id set by the advertCreate response on both payment paths and passed to
     * PayResultActivity.
     */
    private long appOrderId;

    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment, normally
     * the main thread. This lets the Alipay result sent from the worker thread update the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // The result page receives only appOrderId and is opened for every Alipay
                    // outcome, without checking resultStatus.
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("appOrderId", appOrderId);
                    // Guards against the message arriving after the fragment has left its
                    // activity.
                    if (getActivity() != null) {
                        // The result page is started through the host activity rather than the
                        // fragment.
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Slot being bought, read from the arguments in onCreateView. When it is null, init returns at
     * once and the form stays unfilled.
     */
    private AdvertDetailVo.Data data = null;

    /**
     * Cleared when the logo upload reports failure, so the dialog's dismiss listener skips order
     * creation. submitBegin resets it to true on each attempt.
     */
    private boolean isSubmit = true;

    @OnTextChanged(value = R.id.et_short_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameTextChanged(Editable s) {
        // Counter colour is grey when empty, secondary for 1 to 6 characters and red from 7
        // onward, matching the 6-character check on submit. For example, 7 characters turn it red.
        if (s.length() == 0) {
            tvLimitName.setTextColor(getResources().getColor(R.color.grey));
        } else if (s.length() > 0 && s.length() < 7) {
            tvLimitName.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitName.setTextColor(getResources().getColor(R.color.redFF4A));
        }
        tvLimitName.setText(getString(R.string.input_limit_6_, s.length()));
    }

    @OnTextChanged(value = R.id.et_business, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onBusinessTextChanged(Editable s) {
        // Same scheme with a limit of 20, so the counter turns red from 21 characters.
        if (s.length() == 0) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.grey));
        } else if (s.length() > 0 && s.length() < 21) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.redFF4A));
        }
        tvLimitBusiness.setText(getString(R.string.input_limit_20_, s.length()));
    }


    /**
     * Opens the same result page as the Alipay handler whenever a PayedEvent is posted while the
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
    }


    /**
     * The slot travels in the arguments Bundle as a Serializable so it is restored with the
     * fragment, and onCreateView reads it back.
     */
    public static SupplierADFragment newInstance(AdvertDetailVo.Data data) {
        Bundle args = new Bundle();
        SupplierADFragment fragment = new SupplierADFragment();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again on every start through the BaseFragment helper; onDestroy undoes it.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_supplier_ad, container, false);
        // Binding must come before init so the bound views and the click and text listeners exist.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            data = (AdvertDetailVo.Data) getArguments().getSerializable("data");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        if (data == null) {
            return;
        }

        // The picker callback keeps only the first selected path and clears remoteLogoPath. This
        // forces the next submit to upload the new image.
        logoMediaManager = new MatisseHelper();
        logoMediaManager.setCallback(localPaths -> {
            remoteLogoPath = null;
            localLogoPath = localPaths[0];
            SxGlide.load(((Activity)mContext), ivLogo, localLogoPath);

        });

        tipPosition.setText(data.getName() + "");
        tvLeft.setText("剩余" + data.getStock() + "位");
        perPrice = data.getPrice();
        // day is still 0 here, so the total shows zero until the first duration is checked below
        // and getAdvertPrice replaces it.
        tvPayPrice.setText(getString(R.string._yuan, MoneyUtil.format(day * perPrice / 100)));
        tvPricePerDay.setText(MoneyUtil.format(perPrice / 100) + "元/天");

        List<DurationItemVo> list = data.getDurationList();
        for (DurationItemVo itemVo : list) {
            RadioButton rb = new RadioButton(mContext);
            int day = itemVo.getDay();
            double discount = itemVo.getDiscount();
            // The tag carries the DurationItemVo so the checked listener can read its day.
            rb.setTag(itemVo);
            // discount 0.85 is shown as "8.5折", full price as plain days
            String str = "";
            // Further examples: 1.0 gives 100, so str is "10" and the label is just "30天". 0.9
            // gives 90, so the label is "30天(9折)".
            int discountWhole = (int) (Math.round(discount * 100) / 10);
            int discountDecimal = (int) (Math.round(discount * 100) % 10);
            str += (discountWhole + "");
            if (discountDecimal != 0)
                str += ("." + discountDecimal);
            if (str.equals("10"))
                rb.setText(day + "天");
            else
                rb.setText(day + "天(" + str + "折)");
            rb.setButtonDrawable(null);
            rb.setBackground(getResources().getDrawable(R.drawable.sel_rb_recommend_time));
            rb.setTextColor(getResources().getColorStateList(R.color.sel_rb_recommend_time_color));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            rb.setGravity(Gravity.CENTER);
            // Each button is 80dp wide. The first has no left margin and each later one gets 4dp.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(DensityUtil.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (list.indexOf(itemVo) == 0)
                lp.setMargins(0, 0, 0, 0);
            else {
                lp.setMargins(DensityUtil.dp2px(4), 0, 0, 0);
            }
            // RadioGroup assigns a generated id to children added without one, which lets check()
            // and findViewById below address these buttons.
            rgRecommendTime.addView(rb, lp);
        }
        // Each change stores the new day and asks the server for the matching price.
        rgRecommendTime.setOnCheckedChangeListener((radioGroup, checkedRbId) -> {
            RadioButton rb = radioGroup.findViewById(checkedRbId);
            DurationItemVo itemVo = (DurationItemVo) rb.getTag();
            day = itemVo.getDay();
            getAdvertPrice();
        });
        // Checking the first button fires the listener above, so day and the price are set without
        // user input.
        if (rgRecommendTime.getChildCount() > 0)
            rgRecommendTime.check(rgRecommendTime.getChildAt(0).getId());

        // Alipay is preselected, so the payment-method check on submit normally passes.
        rbZhifubao.setChecked(true);
        String string = getString(R.string.click_to_pay_is_deemed_to_agree_to_the_service_agreement);
        int agreeIdx = string.indexOf("推广服务协议");
        SpannableString spannableString = new SpannableString(string);
        // The colour and click spans both run from the agreement title to the end of the text. A
        // tap opens the agreement page in WebViewActivity.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200)), agreeIdx, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.extraHost + "/self-recommend-agreement.html");
                intent.putExtra("title", "推广服务协议");
                startActivity(intent);
            }
        }, agreeIdx, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        // Runs last, after the widgets are set up, because its response fills the text fields and
        // the logo.
        fillLastTimeInfo();
    }

    private MatisseHelper logoMediaManager;

    private String localLogoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, whether they come from the picker or the result
        // page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Every OK result goes to the picker helper first, whose callback set in init handles a
        // chosen logo.
        logoMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PAY_RESULT:
                if (data != null) {
                    int result = data.getIntExtra("payResult", 0);
                    // A missing payResult extra reads as 0, so it also closes the host activity
                    // with RESULT_OK.
                    if (result == 0 || result == 1) {
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_logo, R.id.btn_submit, R.id.tv_demo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                logoMediaManager.selectImage(getActivity(), RE_LOGO);
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure with a toast: name present and
                // at most 6 characters, business scope present and at most 20, a logo, day above
                // 0, then a payment method.
                if (ClickUtils.isNotFastClick()) {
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
                    // Either a freshly picked local file or the path remembered from the last
                    // submission is enough.
                    if (localLogoPath == null && remoteLogoPath == null) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_company_logo));
                        return;
                    }
                    if (day <= 0) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_recommend_time));
                        return;
                    }
                    if (!rbZhifubao.isChecked() && !rbWeixin.isChecked()) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_payment_method));
                        return;
                    }

                    submitBegin();
                }
                break;
            case R.id.tv_demo:
                Intent intent = new Intent(mContext, ADDemoActivity.class);
                // Type 5 matches the advert type used for the price and last-info requests.
                intent.putExtra("type",5);
                startActivity(intent);
                break;
        }
    }

    private void getAdvertPrice() {
        // 5 is the advert type this form sells. The server's price string replaces the local
        // estimate shown in init.
        ReGo.getAdvertPrice(5, day).enqueue(new ReCallBack<AdvertPriceVo>() {
            @Override
            public void response(AdvertPriceVo bean) {
                super.response(bean);
                AdvertPriceVo.Data data = bean.getData();
                if (data != null) {
                    tvPayPrice.setText(String.format("%s元", data.getPrice()));
                }
            }
        });
    }

    private void fillLastTimeInfo() {
        // Loads the user's previous type-5 advert to prefill the form.
        ReGo.getAdvertLastInfo(5).enqueue(new ReCallBack<AdvertLastInfoVo>() {
            @Override
            public void response(AdvertLastInfoVo bean) {
                super.response(bean);
                AdvertLastInfoVo.Data data = bean.getData();
                if (data == null) {
                    return;
                }
                String companyName = data.getCompanyName();
                etShortName.setText(LibStr.isEmpty(companyName) ? "" : companyName);
                String businessScope = data.getBusinessScope();
                etBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
                String logoUrl = data.getLogoUrl();
                if (logoUrl != null) {
                    SxGlide.load(mContext, ivLogo, logoUrl, R.drawable.default_avatar, R.drawable.default_avatar);
                }
                // Keeping the server's logo path lets submit skip the upload when no new image is
                // picked.
                remoteLogoPath = data.getLogoPath();
            }
        });
    }

    private AirplaneProgressDialog airplaneProgressDialog;

    private void submitBegin() {
        isSubmit=true;
        // Uploads only when a new local image exists. For example, a prefilled remote path with no
        // new pick gives total 0, and submitEnd runs directly.
        boolean uploadLogo = remoteLogoPath == null && localLogoPath != null;
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);

        int total = 0;
        if (uploadLogo) {
            total += 1;
        }

        // total counts pending uploads, and with only the logo it is 0 or 1.
        airplaneProgressDialog.setTotal(total);
        // After an upload, order creation waits for the dialog to be dismissed and runs only if
        // isSubmit is still true.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if(isSubmit) {
                submitEnd();
            }
        });

        if (total > 0) {
            airplaneProgressDialog.show();
        } else {
            submitEnd();
            return;
        }

        if (uploadLogo) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setLocalPath(localLogoPath)
                    .setSingleListener((remotePath, success) -> {
                        // Once any upload fails, isSubmit stays false until the next submit.
                        isSubmit = isSubmit && success;
                        logoIndex = 1;
                        remoteLogoPath =remotePath;
                        Log.e("MMM", "logo - " + " " + logoIndex + ":" + 100);
                        // Progress 1 of a total of 1 reports the single upload to the dialog.
                        airplaneProgressDialog.setProgress(logoIndex);
                    })
                    .create().start();
        }
    }

    private int logoIndex;
    private String remoteLogoPath;

    private void submitEnd() {
        // 1 means Alipay and 2 means WeChat. Any state with Alipay unchecked sends 2.
        int payType = 1;
        if (rbZhifubao.isChecked()) {
            payType = 1;
        } else {
            payType = 2;
        }

        String userId = BaseApplication.getInstance().getLoginUserId();
        // The order body holds the slot id, the logged-in user as masterId, the days and the pay
        // type. The SupplierVo with the texts and uploaded logo path goes under dataJson.
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", data.getPositionId());
        map.put("masterId", userId);
        map.put("day", day);
        map.put("payType", payType);
        SupplierVo vo = new SupplierVo();
        vo.setCompanyName(etShortName.getText().toString());
        vo.setBusinessScope(etBusiness.getText().toString());
        vo.setLogoPath(remoteLogoPath);

        map.put("dataJson", vo);

        if (payType == 1) {
            aliPay(map);
        } else {
            wxPay(map);
        }

    }


    private void aliPay(Map<String, Object> map) {

        ReGo.advertCreate(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo bean) {
                super.response(bean);
                AliPayVo.Data data = bean.getData().getAliPrepayResp();
                appOrderId = bean.getData().getAppOrderId();
                final String orderInfo = data.getOrderString();   // 订单信息

                // payV2 blocks while the Alipay flow runs, so it is called on a new thread and its
                // result map is posted to mHandler.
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
        });
    }

    private void wxPay(Map<String, Object> map) {

        ReGo.advertCreate(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo bean) {
                super.response(bean);
                // Copies the server's WeChat prepay fields into PayReq, converting the timestamp
                // to a string.
                WXPayVo.Data data = bean.getData().getWechatPrepayResp();
                appOrderId = bean.getData().getAppOrderId();
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayId();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = String.valueOf(data.getTimestamp());
                request.packageValue = data.getPackageVal();
                request.sign = data.getSign();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // Nothing here waits for the payment outcome; onWxPayedevent opens the result page
                // when a PayedEvent arrives.
                msgApi.sendReq(request);
            }
        });
    }


}

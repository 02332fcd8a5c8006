/*
 * Collects the details for a paid advert position (company short name, business scope, one
 * picture, optional phone and WeChat account, a duration) and pays for it by Alipay, WeChat or
 * wallet balance. init builds the duration buttons from the AdvertDetailVo.Data passed through
 * newInstance, prefills the form from the last submission and asks whether wallet payment is
 * offered. Picking a duration sets day and fetches the price into payAmount. Submitting validates
 * the form, uploads a newly picked picture through OssHelper if needed, then creates the order for
 * the chosen pay type. Each payment path stores appOrderId. Alipay and WeChat lead to
 * PayResultActivity, and wallet payment finishes the host directly.
 */
package com.dl.sx.page.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.LinearLayout;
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
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.AdvertLastInfoVo;
import com.dl.sx.vo.AdvertPriceVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BalanceVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.DurationItemVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PacketConfigVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.TilesVo;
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
 * Host fragment for the advert form; the order of async callbacks (price, balance, last info,
 * upload) decides which values the later steps see.
 */
public class TilesADFragment extends BaseFragment {

    /**
     * Set in onAttach and used as the Context for dialogs, toasts, intents and image loading; init
     * casts it to Activity for the picker preview.
     */
    private Context mContext;
    @BindView(R.id.tv_demo)
    TextView tvDemo;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.ll_blank)
    LinearLayout llBlank;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Request code handed to MatisseHelper when the picker is opened; onActivityResult passes
     * every OK result on to the helper.
     */
    private static final int RE_PICTURE = 1;
    private MatisseHelper matisseHelper;
    /**
     * Path of a picture picked on the device and not yet uploaded; null when none is picked or
     * after delete.
     */
    private String localPath;
    /**
     * Server-side poster path sent as posterPath. It comes from the last submission or from a
     * finished upload, and is cleared whenever a new picture is picked, so a non-null value means
     * no upload is needed.
     */
    private String remotePath;
    @BindView(R.id.tip_position)
    TextView tipPosition;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_price_per_day)
    TextView tvPricePerDay;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_packet)
    RadioButton rbPacket;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rg_recommend_time)
    RadioGroup rgRecommendTime;

    /**
     * Position details read back from the arguments; init does nothing while this is null.
     */
    private AdvertDetailVo.Data data;
    /**
     * Chosen duration in days; 0 until a duration button is checked, and submit refuses to go on
     * while it is 0 or less.
     */
    private int day;
    /**
     * Per-day price from the position data; it is divided by 100 before display, e.g. 1500 shows
     * as MoneyUtil.format(15.0).
     */
    private double perPrice;
    /**
     * Message code for the Alipay result; handleMessage ignores messages with any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the thread that builds the fragment, so the Alipay result posted from the worker
     * thread is handled there and can start an activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // The status read below does not steer navigation: every SDK result opens
            // PayResultActivity with the stored appOrderId.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();

                // The request is started on the host activity with REQUEST_PAY_RESULT, the code
                // onActivityResult checks before finishing the host.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("appOrderId", appOrderId);
                if (getActivity() != null){
                    getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                }

            }
        }
    };
    /**
     * Request code for PayResultActivity, started from both the Alipay handler and the WeChat
     * event.
     */
    private static final int REQUEST_PAY_RESULT = 7;


    /**
     * Colours the counter by length: 0 is grey, 1 to 10 is the secondary colour, 11 and more is
     * red, which matches the submit check that rejects names over 10 characters.
     */
    @OnTextChanged(value = R.id.et_short_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameTextChanged(Editable text) {
        if (text.length() == 0) {
            tvLimitName.setTextColor(getResources().getColor(R.color.grey));
        } else if (text.length() > 0 && text.length() < 11) {
            tvLimitName.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitName.setTextColor(getResources().getColor(R.color.redFF4A));
        }

        tvLimitName.setText(getString(R.string.input_limit_10_, text.length()));
    }

    /**
     * Same counter rule for the business scope with a limit of 20: 21 characters and more turn the
     * counter red and are rejected on submit.
     */
    @OnTextChanged(value = R.id.et_business, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onBusinessTextChanged(Editable text) {
        if (text.length() == 0) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.grey));
        } else if (text.length() > 0 && text.length() < 21) {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitBusiness.setTextColor(getResources().getColor(R.color.redFF4A));
        }

        tvLimitBusiness.setText(getString(R.string.input_limit_20_, text.length()));
    }

    /**
     * Runs on the main thread when a PayedEvent is posted; it is the only place the WeChat path
     * reaches the result screen, since wxPay returns without waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event){
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
    }

    public TilesADFragment() {
    }

    /**
     * Stores the position data as a Serializable under "data"; onCreateView reads it back under
     * the same key.
     */
    public static TilesADFragment newInstance(AdvertDetailVo.Data data) {
        Bundle args = new Bundle();
        TilesADFragment fragment = new TilesADFragment();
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
        // Registration happens on every start; onDestroy unregisters only if still registered, so
        // a second unregister cannot occur.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_tiles_ad, container, false);
        ButterKnife.bind(this, view);

        // Without arguments data stays null and init leaves the form empty.
        if (getArguments() != null){
            data = (AdvertDetailVo.Data) getArguments().getSerializable("data");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Steps run in a fixed order: the picker callback, then the labels, then the duration buttons,
     * then the listener and the first check, then the agreement link and the remote requests.
     */
    private void init() {
        if (data == null)
            return;

        matisseHelper = new MatisseHelper();
        // A newly picked picture replaces any uploaded one: remotePath is cleared so submitBegin
        // uploads the new file.
        matisseHelper.setCallback(paths -> {
            remotePath = null;
            localPath = paths[0];
            llBlank.setVisibility(View.INVISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ivProduct.setVisibility(View.VISIBLE);
            SxGlide.load((Activity) mContext, ivProduct, localPath);
        });

        tipPosition.setText("" + data.getName());
        tvLeft.setText("剩余" + data.getStock() + "位");
        perPrice = data.getPrice();
        // On a fresh instance day is still 0, so this shows a zero total until getAdvertPrice
        // replaces it with the server price.
        tvPayPrice.setText(getString(R.string._yuan, MoneyUtil.format(day * perPrice / 100)));
        tvPricePerDay.setText(MoneyUtil.format(perPrice/100) + "元/天");

        List<DurationItemVo> durationList = data.getDurationList();
        // One RadioButton per duration item, each tagged with its DurationItemVo so the check
        // listener can read the day back.
        for (DurationItemVo durationItemVo : durationList) {

            RadioButton rb = new RadioButton(mContext);
            // This local day shadows the field; the field is only set by the check listener.
            int day = durationItemVo.getDay();
            double discount = durationItemVo.getDiscount();

            rb.setTag(durationItemVo);

            // The discount becomes a label in tenths. For example 0.85 gives 85, shown as "8.5",
            // and 0.8 gives 80, shown as "8" because the remainder is 0. A value of 1.0 gives "10"
            // and the label then shows only the day count.
            discount = Math.round(discount * 100);
            String sDiscount = "" + (int)(discount/10);
            int rem = (int)(discount % 10);
            if (rem != 0) {
                sDiscount = sDiscount + "." + rem;
            }

            if (sDiscount.equals("10")) {
                rb.setText(day + "天");
            } else {
                rb.setText(day + "天(" + sDiscount + "折)");
            }
            rb.setButtonDrawable(null);
            rb.setBackground(getResources().getDrawable(R.drawable.sel_rb_recommend_time));
            rb.setTextColor(getResources().getColorStateList(R.color.sel_rb_recommend_time_color));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            rb.setGravity(Gravity.CENTER);
            // Each button is 80dp wide; every button but the first gets a 4dp left margin. indexOf
            // returns the position of the first equal entry.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(DensityUtil.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
            int dex = durationList.indexOf(durationItemVo);
            if (dex == 0) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(DensityUtil.dp2px(4), 0, 0, 0);
            }
            rgRecommendTime.addView(rb, lp);
        }


        // Set before the first button is checked so that the initial check also sets day and loads
        // the price.
        rgRecommendTime.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton rb = group.findViewById(checkedId);
            DurationItemVo itemVo = (DurationItemVo) rb.getTag();
            day = itemVo.getDay();
            getAdvertPrice();
        });

        // The buttons were added without ids; RadioGroup gives each added child a generated id,
        // which lets check work by id here.
        if (rgRecommendTime.getChildCount() > 0) {
            rgRecommendTime.check(rgRecommendTime.getChildAt(0).getId());
        }

        // Alipay is preselected, so the payment-method check on submit passes unless the selection
        // changes.
        rbZhifubao.setChecked(true);

        String str = getString(R.string.click_to_pay_is_deemed_to_agree_to_the_service_agreement);
        // The string resource must contain this phrase, since a -1 start would make setSpan throw;
        // colour and link run from the phrase to the end of the text.
        int start = str.indexOf("推广服务协议");
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan fcc = new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200));
        spannableString.setSpan(fcc, start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan webSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.extraHost + "/self-recommend-agreement.html");
                intent.putExtra("title", "推广服务协议");
                startActivity(intent);
            }
        };
        spannableString.setSpan(webSpan, start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the agreement
        // page would not open.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        // Both requests run in parallel with the price request started by the first check.
        fillLastTimeInfo();

        getPacketConfig();
    }

    /**
     * Shows the wallet option only when the config reports isOpen as 1, and only then loads the
     * balance; a null config leaves the button as laid out.
     */
    private void getPacketConfig(){
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {
            @Override
            public void response(PacketConfigVo vo) {
                super.response(vo);

                PacketConfigVo.Data packetConfig = vo.getData();
                if (packetConfig == null)
                    return;

                boolean packetSwitch = packetConfig.getIsOpen() == 1;
                if (packetSwitch) {
                    rbPacket.setVisibility(View.VISIBLE);
                    getBalance();
                } else {
                    rbPacket.setVisibility(View.GONE);
                }



            }
        });
    }

    /**
     * Enables the wallet option only when the balance covers payAmount as it stands when this
     * response arrives, which is 0 if no price has come back yet. It is not re-run when the price
     * changes later.
     */
    private void getBalance(){
        ReGo.getBalance().enqueue(new ReCallBack<BalanceVo>() {
            @Override
            public void response(BalanceVo vo) {
                super.response(vo);

                rbPacket.setEnabled(vo.getData().getBalance() >= payAmount);
                rbPacket.setText(String.format("钱包支付（余额：%s元）", MoneyUtil.format(vo.getData().getBalance())));

            }
        });
    }

    /**
     * Any non-OK result is dropped before the picker or the payment code sees it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Every OK result goes through the picker helper first, which fills localPath through the
        // callback set in init.
        matisseHelper.onActivityResult(getActivity(), requestCode, resultCode, data);

        if (requestCode == REQUEST_PAY_RESULT && data != null){

            // A missing extra reads as 0; results 0 and 1 both mark the host as OK and close it,
            // and any other value leaves the form open.
            int payResult = data.getIntExtra("payResult", 0);
            if (payResult == 0 || payResult == 1){
                if (getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

            }
        }
    }

    /**
     * Price of the chosen duration as returned by getAdvertPrice; used for the balance check and
     * the wallet password dialog, and 0 until the first price response.
     */
    private double payAmount; // 支付金额
    @OnClick({R.id.iv_delete, R.id.tv_demo,  R.id.iv_product, R.id.btn_submit,  R.id.ll_blank})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_demo: {
                Intent intent = new Intent(mContext, ADDemoActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            }
            case R.id.iv_product:
            case R.id.ll_blank:
                matisseHelper.selectImage(getActivity(), RE_PICTURE);
                break;
            case R.id.iv_delete: {
                localPath = null;
                remotePath = null;
                llBlank.setVisibility(View.VISIBLE);
                ivProduct.setVisibility(View.INVISIBLE);
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.btn_submit: {
                // isNotFastClick drops repeated taps. The checks then run in order, and the first
                // failure shows its toast and stops without submitting.
                if (ClickUtils.isNotFastClick()) {
                    String shortName = etShortName.getText().toString();
                    if (LibStr.isEmpty(shortName)) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_enter_your_company_short_name));
                        return;
                    }
                    if (shortName.length() > 10) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_company_short_name_limit_10_characters));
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

                    // A picture counts as chosen if it is either picked locally or already on the
                    // server.
                    if (localPath == null && remotePath == null) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_product_display_picture));
                        return;
                    }

                    if (day <= 0) {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_recommend_time));
                        return;
                    }

                    if (rbZhifubao.isChecked() || rbWeixin.isChecked() || rbPacket.isChecked()) {

                    } else {
                        ToastUtil.show(mContext, mContext.getString(R.string.hint_please_select_payment_method));
                        return;
                    }

                    submitBegin();
                }

                break;
            }
        }
    }

    /**
     * Fetches the server price for the current day with type 6 and stores it in payAmount; the
     * value is shown as returned, without the /100 scaling applied to perPrice.
     */
    private void getAdvertPrice(){
        ReGo.getAdvertPrice(6, day).enqueue(new ReCallBack<AdvertPriceVo>() {
            @Override
            public void response(AdvertPriceVo vo) {
                super.response(vo);
                AdvertPriceVo.Data data = vo.getData();
                if (data == null)
                    return;

                payAmount = data.getPrice();
                tvPayPrice.setText(String.format("%s元", data.getPrice()));
            }
        });
    }

    /**
     * Prefills the form from the previous submission for type 6; empty values become empty text
     * and a null poster URL leaves the picture placeholder.
     */
    private void fillLastTimeInfo(){

        ReGo.getAdvertLastInfo(6).enqueue(new ReCallBack<AdvertLastInfoVo>() {
            @Override
            public void response(AdvertLastInfoVo vo) {
                super.response(vo);

                AdvertLastInfoVo.Data data = vo.getData();
                if (data == null)
                    return;

                String companyName = data.getCompanyName();
                etShortName.setText(LibStr.isEmpty(companyName) ? "" : companyName);
                String businessScope = data.getBusinessScope();
                etBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
                String posterUrl = data.getPosterUrl();
                if (posterUrl != null){
                    llBlank.setVisibility(View.INVISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivProduct.setVisibility(View.VISIBLE);
                    SxGlide.load(mContext, ivProduct, posterUrl, R.color.grey_err, R.color.grey_err);
                }

                String phone = data.getPhone();
                etPhone.setText(LibStr.isEmpty(phone) ? "" : phone);

                String weChatAccount = data.getWeChatAccount();
                etWechat.setText(LibStr.isEmpty(weChatAccount) ? "" : weChatAccount);

                // Storing the prior poster path lets a resubmission skip the upload unless a new
                // picture is picked.
                remotePath = data.getPosterPath();
            }
        });
    }

    /**
     * isSubmit starts each submission true and is turned false by a failed upload, so the dismiss
     * listener skips order creation.
     */
    private AirplaneProgressDialog airplaneProgressDialog;
    private boolean isSubmit = true;

    /**
     * Set to 1 once the single upload reports back and passed to the dialog as its progress.
     */
    private int pictureIndex;
    /**
     * At most one picture is uploaded, so the total is 0 or 1. With 0 the order is created at
     * once; with 1 it is created only after the progress dialog is dismissed, and only if the
     * upload succeeded.
     */
    private void submitBegin() {
        isSubmit = true;
        int pictureTotal = 0;
        // Example: a picked picture with no remote path gives 1; a prefilled poster with no new
        // pick gives 0.
        pictureTotal += (remotePath == null && localPath != null) ? 1 : 0;
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        airplaneProgressDialog.setTotal(pictureTotal);
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submitEnd();
            }
        });

        if (pictureTotal > 0) {
            airplaneProgressDialog.show();
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setLocalPath(localPath)
                    .setSingleListener((path, suc) -> {
                        // The uploaded path is stored as remotePath even when suc is false;
                        // isSubmit keeps the order from being created in that case.
                        isSubmit = isSubmit && suc;
                        pictureIndex = 1;
                        remotePath = path;
                        Log.e("MMM", "picture -  1:100");
                        airplaneProgressDialog.setProgress(pictureIndex);
                    }).create().start();
        } else {
            submitEnd();
        }
    }

    private long appOrderId;
    private void submitEnd() {

        // 1 = Alipay, 2 = WeChat, 3 = wallet
        int payType;
        if (rbZhifubao.isChecked()) {
            payType = 1;
        } else if (rbWeixin.isChecked()){
            payType = 2;
        } else {
            payType = 3;
        }

        // The order request carries the position id, the logged-in user id, the day count, the pay
        // type and the form contents as a TilesVo under dataJson.
        String masterId = BaseApplication.getInstance().getLoginUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("positionId", data.getPositionId());
        params.put("masterId", masterId);
        params.put("day", day);
        params.put("payType", payType);
        TilesVo tilesVo = new TilesVo();
        tilesVo.setCompanyName(etShortName.getText().toString());
        tilesVo.setBusinessScope(etBusiness.getText().toString());

        tilesVo.setPosterPath(remotePath);

        String wechat = etWechat.getText().toString();
        String phone = etPhone.getText().toString();

        // Phone and WeChat account are optional and are left unset in the TilesVo when empty.
        if (!LibStr.isEmpty(wechat)) {
            tilesVo.setWeChatAccount(wechat);
        }

        if (!LibStr.isEmpty(phone)) {
            tilesVo.setPhone(phone);
        }

        params.put("dataJson", tilesVo);

        if (payType == 1) {
            aliPay(params);
        } else if (payType == 2){
            wxPay(params);
        } else {
            packetPswCheck(params);
        }
    }

    /**
     * Creates the order, keeps its appOrderId for the result screen, then runs the Alipay SDK with
     * the returned order string.
     */
    private void aliPay(Map<String, Object> params){
        ReGo.advertCreate(params).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);

                Log.e("MMM", vo.toString());
                AliPayVo.Data aliPrepayResp = vo.getData().getAliPrepayResp();
                appOrderId = vo.getData().getAppOrderId();
                Log.e("Ok", "appOrderId:" + appOrderId);
                String orderString = aliPrepayResp.getOrderString();
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the payment UI ends; passing true asks the SDK to show
                    // its loading view.
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());

                    // The result map is handed to mHandler, which opens PayResultActivity on the
                    // handler's thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Creates the order, keeps its appOrderId and builds a PayReq from the prepay fields; the
     * outcome comes back later through onWxPayedevent, not here.
     */
    private void wxPay(Map<String, Object> params){
        ReGo.advertCreate(params).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);
                WXPayVo.Data wechatPrepayResp = vo.getData().getWechatPrepayResp();
                appOrderId = vo.getData().getAppOrderId();
                Log.e("Ok", "appOrderId:" + appOrderId);
                PayReq request = new PayReq();
                request.appId = wechatPrepayResp.getAppid();
                request.partnerId = wechatPrepayResp.getPartnerid();
                request.prepayId= wechatPrepayResp.getPrepayId();
                request.nonceStr= wechatPrepayResp.getNoncestr();
                // PayReq takes the timestamp as a string, so the numeric value is converted.
                request.timeStamp= String.valueOf(wechatPrepayResp.getTimestamp());
                request.packageValue = wechatPrepayResp.getPackageVal();
                request.sign= wechatPrepayResp.getSign();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                api.sendReq(request);
            }
        });
    }

    /**
     * Wallet payment runs as a chain: password check, then order creation in packetPay, then the
     * password dialog, then packetBalancePay with the new order id.
     */
    private void packetPswCheck(Map<String, Object> params){
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo vo) {
                super.response(vo);
                packetPay(params);
            }

            @Override
            public void failed(PacketCheckVo vo) {
                super.failed(vo);
                int code = vo.getCode();
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    private void packetPay(Map<String, Object> map){
        ReGo.advertCreate(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);
                // The id is stored before the dialog opens because packetBalancePay sends it as
                // orderId.
                appOrderId = vo.getData().getAppOrderId();
                showPswDialog();
            }
        });
    }

    private void showPswDialog() {
        // With no price loaded yet the dialog is not shown; the order already created is left
        // unpaid.
        if (payAmount == 0) {
            return;
        }

        PacketPswDialog packetPswDialog = new PacketPswDialog(mContext);
        // The double goes through its decimal string to a float, e.g. 15.5 becomes "15.5" and then
        // 15.5f.
        packetPswDialog.setAmount(Float.parseFloat(String.valueOf(payAmount)));
        packetPswDialog.setType("商圈首页自助广告推荐");
        // The dialog closes once the password is fully entered, and only then is the payment sent.
        packetPswDialog.setInputCompleteListener(pwd -> {
            packetPswDialog.dismiss();
            packetBalancePay(pwd);
        });

        packetPswDialog.show();
    }

    private void packetBalancePay(String pwd){
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", appOrderId);
        params.put("pwd", pwd);
        // The progress layer stays up for the whole request; complete hides it after either
        // outcome.
        showProgressLayer();

        ReGo.packetBalancePay(params).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "支付成功");

                // On success the host is marked OK and closed directly, without the result screen
                // used by the other pay types.
                if (getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

            }

            @Override
            public void failed(BoolVo vo) {
                // Codes 328, 326, 322 and 323 get their own message or action; any other failure
                // code gets the base failure handling.
                int code = vo.getCode();
                if (code == 328) {
                    ToastUtil.show(mContext, "支付金额不正确");
                } else if (code == 326) {
                    ToastUtil.show(mContext, "钱包支付异常");
                } else if (code == 322) {
                    ToastUtil.show(mContext, "支付密码错误");
                } else if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else {
                    super.failed(vo);
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }
}

/*
 * Runs the group-buy checkout screen: it loads the item's price breakdown and a shipping address,
 * lets the user change quantity and address, creates a group-buy order, then pays the deposit by
 * Alipay, WeChat or wallet balance. onCreate starts two requests: the default address, which falls
 * back to the first listed address, and a price calculation whose response feeds showData.
 * showData rebuilds the price views, the quantity input dialog and the pay dialog. The Pay button
 * creates the order once and stores groupPurchaseOrderId and appOrderId; choosing a method in the
 * pay dialog then calls groupPurchaseOrderPay, which branches by pay type. Alipay results come
 * back through mHandler and WeChat results through an EventBus PayedEvent; both open
 * PayResultActivity, whose result in onActivityResult finishes this screen, while the balance path
 * finishes it directly.
 */
package com.dl.sx.page.mall.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.GroupPurchaseInputDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.mall.AddressEditActivity;
import com.dl.sx.page.mall.SendToActivity;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.CompoundDrawableUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AddressVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GroupPurchaseConfrimVo;
import com.dl.sx.vo.GroupPurchaseCreateVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.dl.sx.widget.RoundImageView;
import com.dl.sx.widget.VerticalAlignTextSpan;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 拼团页面
 */
public class GroupPurchaseConfirmActivity extends BaseActivity implements GroupPurchaseInputDialog.ConfirmListener {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * used before setContentView and bind have run.
     */
    @BindView(R.id.tv_subscription)
    TextView tvSubscription;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_decrease)
    TextView tvDecrease;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.v_quantity)
    ConstraintLayout vQuantity;
    @BindView(R.id.v_address)
    ConstraintLayout vAddress;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;

    /**
     * Request code used when no address exists and AddressEditActivity is opened; a RESULT_OK
     * reply re-fetches the default address.
     */
    private static final int REQUEST_ADDRESS = 0x100;
    /**
     * Request code for picking an address in SendToActivity; RESULT_OK carries the chosen address
     * in extras, and RESULT_CANCELED triggers checkAddress to re-sync with the server list.
     */
    private static final int REQUEST_CHANGE = 0x101;
    /**
     * Shared by the Alipay handler and the WeChat event, so both payment routes return to the same
     * branch of onActivityResult.
     */
    private static final int REQUEST_PAY_RESULT = 7;

    /**
     * Stays 0 until groupPurchaseCreate succeeds; once it is nonzero, the Pay button only reopens
     * the pay dialog and the dialog's listener is allowed to start a payment.
     */
    private long groupPurchaseOrderId;
    /**
     * Read from the launching intent, defaulting to 0, and sent both to the price calculation and
     * as groupBuyId when the order is created.
     */
    private long groupPurchaseId;
    /**
     * Decides whether tapping the address block opens the address editor (false) or the address
     * picker (true).
     */
    private boolean hasAddress;
    /**
     * A value of 0 makes groupPurchaseCreate refuse with a toast, so an address must be resolved
     * before an order can be made.
     */
    private long addressId;
    /**
     * Set from the create response and then replaced by the pay response; it is the id sent to
     * balance payment and to PayResultActivity.
     */
    private long appOrderId;
    /**
     * Latest price-calculation data; null until the first response, and while it is null decrease
     * and add do nothing.
     */
    private GroupPurchaseConfrimVo.Data data;
    /**
     * Assigned only in showData, so it exists only after a price response that carried data; it is
     * recreated on every recalculation.
     */
    private MallPayDialog payDialog;
    private GroupPurchaseInputDialog inputDialog;
    private boolean showConfirmDialog = true;
    private Context mContext;

    /**
     * Completion signal for the WeChat route, delivered on the main thread; it shows the result
     * page for the current appOrderId and closes the pay dialog if it is still open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {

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
        // Registration happens here, on each start, so onWxPayedevent can receive the PayedEvent
        // posted after WeChat payment.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.activity_group_purchase_confirm);
        ButterKnife.bind(this);
        setTitle("团购结算");
        setStatusBarColor(R.color.white);
        mContext = this;
        // Falls back to 0 when the extra is missing, and that value is then sent to every request
        // for this group buy.
        groupPurchaseId = getIntent().getLongExtra("groupPurchaseId", 0);
        CompoundDrawableUtil.drawableStart(checkBox, 14, 14);

        // 请求默认地址
        getDefaultAddress();
        // 请求订单数据
        groupPurchasePriceCalculate(0);
    }


    /**
     * 团购创建价格计算
     */
    private void groupPurchasePriceCalculate(int quantity) {
        // onCreate passes 0 before any count is known; add, decrease and onConfirm pass the
        // displayed count, and each response re-runs showData.
        ReGo.groupPurchasePriceCalculate(groupPurchaseId, quantity).enqueue(new ReCallBack<GroupPurchaseConfrimVo>() {
            @Override
            public void response(GroupPurchaseConfrimVo response) {
                super.response(response);
                // Replaced even when the response carries no data; showData then skips all view
                // updates.
                data = response.getData();
                showData();
            }
        });
    }

    private void showData() {
        if (data != null) {
            SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
            int minSaleQuantity = data.getMinSaleQuantity();
            // The count is seeded with the minimum only while the text is empty, so later
            // recalculations keep the user's count: minimum 5 first shows 5, add makes it 6, and
            // the next response leaves 6.
            String quantityStr = tvQuantity.getText().toString();
            if (LibStr.isEmpty(quantityStr)) {
                tvQuantity.setText(String.valueOf(minSaleQuantity));
            }
            // A fresh input dialog is built on every response and wired back to onConfirm.
            inputDialog = new GroupPurchaseInputDialog(mContext);
            inputDialog.setConfirmListener(this);
            String unit = data.getUnit();
            tvUnit.setText(String.format("（单位：%s）", unit));
            float salePrice = data.getSalePrice();
            // Price, deposit and balance each go through setPriceSp, and the deposit text is later
            // parsed back by showPswDialog.
            setPriceSp(tvPrice, salePrice);
            float depositAmount = data.getDepositAmount();
            setPriceSp(tvSubscription, depositAmount);
            float balanceAmount = data.getBalanceAmount();
            setPriceSp(tvRemaining, balanceAmount);
            // The dialog is rebuilt with the latest deposit, so the amount it shows follows the
            // current quantity.
            payDialog = new MallPayDialog(this, depositAmount);
            payDialog.setOnPayMethodListener(payType -> {
                // Picking a method before an order exists is ignored, because the pay request
                // needs groupPurchaseOrderId.
                if (groupPurchaseOrderId != 0) {
                    groupPurchaseOrderPay(payType);
                }
            });
        }
    }

    /**
     * Abandon closes both dialogs and the screen, continue reopens the pay dialog, and cancelling
     * the dialog also finishes the screen.
     */
    private void showConfirmDialog() {
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要放弃本次付款吗？");
        dialog.hideContent();
        dialog.setNegativeButton("放弃", v -> {
            dialog.dismiss();
            payDialog.dismiss();
            finish();
        });
        dialog.setPositiveButton("继续付款", v -> {
            dialog.dismiss();
            payDialog.show();
        });
        dialog.setOnCancelListener(v -> {
            finish();
        });
        dialog.show();
    }

    /**
     * When the server returns a default address, it fills the address block and addressId;
     * otherwise the first address from the full list is tried.
     */
    private void getDefaultAddress() {
        ReGo.getMallDefaultAddress().enqueue(new ReCallBack<AddressVo>() {
            @Override
            public void response(AddressVo response) {
                super.response(response);
                AddressVo.Data data = response.getData();
                if (data != null) {
                    hasAddress = true;
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String contactName = data.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = data.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = data.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);

                    addressId = data.getId();
                } else {
                    // 无默认地址
                    // 请求地址列表
                    getMallAddressList();
                }
            }
        });
    }

    /**
     * Takes the first entry of the list; a null or empty list switches the block to the no-address
     * prompt and sets hasAddress to false, so the next tap opens the editor.
     */
    private void getMallAddressList() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo response) {
                super.response(response);
                List<AddressListVo.Data> data = response.getData();
                if (data != null && data.size() > 0) {
                    hasAddress = true;
                    AddressListVo.Data address = data.get(0);
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String contactName = address.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = address.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = address.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);

                    addressId = address.getId();
                } else {
                    hasAddress = false;
                    ivAddress.setImageResource(R.drawable.icon_fail);
                    tvReceiver.setText("还没有收货地址哦～");
                    tvReceiverPhone.setText("");
                    tvAddress.setText("快去填写你的收货地址吧");
                }
            }
        });
    }

    @OnClick({R.id.bt_pay, R.id.tv_add, R.id.tv_agreement, R.id.tv_decrease, R.id.tv_quantity, R.id.v_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // The first press creates the order, which then opens the pay dialog itself; later
                // presses reuse the same order.
                if (groupPurchaseOrderId != 0) {
                    showPayMethodDialog();
                } else {
                    groupPurchaseCreate();
                }
                break;
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(getBaseContext(), WebViewActivity.class);
                // The page URL is built from BaseApplication.apiHost, so it follows whichever host
                // the app is configured for.
                agreementIntent.putExtra("url", BaseApplication.apiHost + "/third_sdk.html");
                agreementIntent.putExtra("title", "第三方SDK目录");
                startActivity(agreementIntent);
                break;
            case R.id.tv_decrease:
                decrease();
                break;
            case R.id.tv_quantity:
                if (inputDialog != null) {
                    // inputDialog exists only after showData, which has already seeded the
                    // quantity text, so parseInt sees a number here.
                    inputDialog.show(Integer.parseInt(tvQuantity.getText().toString()));
                }
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.v_address:
                if (!hasAddress) {
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    startActivityForResult(intent, REQUEST_ADDRESS);
                } else {
                    Intent intent = new Intent(this, SendToActivity.class);
                    startActivityForResult(intent, REQUEST_CHANGE);
                }
                break;
            default:
        }
    }

    /**
     * Refuses to go below the minimum: with minimum 5, a shown 5 would become 4, which is below 5,
     * so only a toast appears; a shown 6 becomes 5 and is recalculated.
     */
    private void decrease() {
        if (data != null) {
            int minSaleQuantity = data.getMinSaleQuantity();
            int quantity = Integer.parseInt(tvQuantity.getText().toString());
            if (quantity - 1 < minSaleQuantity) {
                ToastUtil.show(mContext, "商品数量不能少于" + minSaleQuantity);
            } else {
                quantity -= 1;
                tvQuantity.setText(String.valueOf(quantity));
                groupPurchasePriceCalculate(quantity);
            }
        }
    }

    /**
     * No upper bound is checked here; the new count is sent straight to the price calculation.
     */
    private void add() {
        if (data != null) {
            int quantity = Integer.parseInt(tvQuantity.getText().toString());
            quantity += 1;
            tvQuantity.setText(String.valueOf(quantity));
            groupPurchasePriceCalculate(quantity);
        }
    }

    /**
     * 团购创建
     */
    private void groupPurchaseCreate() {
        String quantity = tvQuantity.getText().toString();
        if (LibStr.isEmpty(quantity)) {
            ToastUtil.show(mContext, "请填写商品数量");
            return;
        }
        if (addressId == 0) {
            ToastUtil.show(mContext, "请填写收货地址");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("groupBuyId", groupPurchaseId);
        requestMap.put("quantity", tvQuantity.getText().toString());
        requestMap.put("addressId", addressId);
        String remark = etRemark.getText().toString();
        if (!LibStr.isEmpty(remark)) {
            requestMap.put("remark", remark);
        }

        ReGo.groupPurchaseCreate(requestMap).enqueue(new ReCallBack<GroupPurchaseCreateVo>() {
            @Override
            public void response(GroupPurchaseCreateVo response) {
                super.response(response);
                GroupPurchaseCreateVo.Data data = response.getData();
                // Both ids are kept: groupPurchaseOrderId for the pay request and appOrderId for
                // the result page and balance payment.
                groupPurchaseOrderId = data.getGroupBuyOrderId();
                appOrderId = data.getAppOrderId();
                showPayMethodDialog();
            }
        });
    }

    private void showPayMethodDialog() {
        // Guards against calling show twice when the Pay button is pressed while the dialog is
        // already up.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * 团购订单支付
     *
     * @param payType 支付方式
     */
    private void groupPurchaseOrderPay(int payType) {
        Map<String, Object> paramMap = new HashMap<>();
        // 团购订单id
        paramMap.put("id", groupPurchaseOrderId);
        // 支付方式
        paramMap.put("payType", payType);
        ReGo.groupPurchaseOrderPay(paramMap).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo response) {
                super.response(response);
                // appOrderId is refreshed from the pay response before branching, so the result
                // page and balance payment use the id returned for this payment.
                appOrderId = response.getData().getAppOrderId();
                if (payType == 1) {  // 支付宝
                    aliPay(response.getData().getAliPrepayResp());
                } else if (payType == 2) { // 微信支付
                    wxPay(response.getData().getWechatPrepayResp());
                } else if (payType == 3) { // 余额支付
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * Balance payment first checks the wallet password state: success opens the password dialog,
     * codes 323 and 324 go to the PacketPswCheckUtil handlers, and any other code gets only the
     * base failure handling.
     */
    private void packetPswCheck() {
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo response) {
                super.response(response);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo data) {
                super.failed(data);
                int code = data.getCode();
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                }else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    /**
     * The pay dialog is closed first; the amount is recovered by stripping the currency prefix
     * that setPriceSp adds, and Float.parseFloat ignores the trailing space that setPriceSp
     * appends.
     */
    private void showPswDialog() {
        payDialog.dismiss();
        PacketPswDialog dialog = new PacketPswDialog(mContext);
        dialog.setAmount(Float.parseFloat(tvSubscription.getText().toString().replace("¥ ", "")));
        dialog.setType(tvName.getText().toString());
        dialog.setInputCompleteListener(input -> {
            dialog.dismiss();
            packetBalancePay(input);
        });
        dialog.show();
    }

    /**
     * A progress layer covers the request and is removed in complete. Success toasts, returns
     * RESULT_OK and finishes. Codes 328, 326 and 322 show their own toasts, 323 goes to the reset
     * helper, and only other codes reach super.failed.
     */
    private void packetBalancePay(String input) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", appOrderId);
        map.put("pwd", input);
        showProgressLayer();
        ReGo.packetBalancePay(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo response) {
                super.response(response);
                ToastUtil.show(mContext, "支付成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void failed(BoolVo data) {
                int code = data.getCode();
                if (code == 328) {
                    ToastUtil.show(mContext, "支付金额不正确");
                } else if (code == 326) {
                    ToastUtil.show(mContext, "钱包支付异常");
                } else if (code == 322) {
                    ToastUtil.show(mContext, "支付密码错误");
                } else if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else {
                    super.failed(data);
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
     * PayTask.payV2 returns only when the Alipay flow ends, so it runs on a new thread and posts
     * its result map to mHandler, which does the UI work on the main thread.
     */
    private void aliPay(AliPayVo.Data data) {
        String orderInfo = data.getOrderString();   // 订单信息
        // 必须异步调用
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

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat API; the
     * timestamp is converted to a string, and the outcome arrives later as a PayedEvent rather
     * than here.
     */
    private void wxPay(WXPayVo.Data dataBean) {
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayId();
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = String.valueOf(dataBean.getTimestamp());
        request.packageValue = dataBean.getPackageVal();
        request.sign = dataBean.getSign();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
        msgApi.sendReq(request);
    }

    /**
     * Tags messages that carry an Alipay result map, so handleMessage can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * A Handler built with no Looper argument binds to the thread creating the activity, the main
     * thread, so handleMessage can start activities and touch dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 支付结果以结果页查询为准
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("appOrderId", appOrderId);
                // The result page is opened whatever resultStatus says, and only when the activity
                // is still available.
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                }
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // 重新获取新添加的地址
                getDefaultAddress();
            } else if (requestCode == REQUEST_CHANGE) {
                if (data != null) {
                    // The id defaults to 0 when the extra is missing, which would make the next
                    // order attempt ask for an address.
                    addressId = data.getLongExtra("addressId", 0);
                    AddressListVo.Data address = (AddressListVo.Data) data.getSerializableExtra("address");
                    String contact = address.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contact) ? "" : contact);
                    String contactPhone = address.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = address.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
                }
            } else if (requestCode == REQUEST_PAY_RESULT) {
                if (data != null) {
                    int payResult = data.getIntExtra("payResult", 0);
                    // A missing payResult extra also reads as 0, so an OK reply without that extra
                    // also closes this screen with RESULT_OK.
                    if (payResult == 0 || payResult == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Returning from the picker without a choice still re-syncs, because addresses may
            // have been edited or deleted there.
            if (requestCode == REQUEST_CHANGE) {
                checkAddress();
            }
        }
    }

    /**
     * Like getMallAddressList, but it keeps the current addressId when it is still present; an
     * empty list shows the no-address prompt.
     */
    private void checkAddress() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo response) {
                super.response(response);
                List<AddressListVo.Data> data = response.getData();
                if (data != null && data.size() > 0) {
                    hasAddress = true;
                    boolean exists = false;
                    AddressListVo.Data address = data.get(0);
                    // This checks whether the current addressId still exists, and the user is
                    // warned if it does not. If it still exists, that address is shown again;
                    // otherwise the first address in the list replaces it.
                    for (AddressListVo.Data d : data) {
                        // Ids are compared as long values; a 0 addressId matches no server entry,
                        // so the toast is shown and the first address is used.
                        if (d.getId() == addressId) {
                            exists = true;
                            address = d;
                            break;
                        }
                    }
                    if (!exists) {
                        ToastUtil.show(mContext, "您的地址信息已修改，请重新确认");
                    }
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String contactName = address.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = address.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = address.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);

                    // From here addressId follows the earlier choice if it still exists, or the
                    // first listed address otherwise.
                    addressId = address.getId();
                } else {
                    hasAddress = false;
                    ivAddress.setImageResource(R.drawable.icon_fail);
                    tvReceiver.setText("还没有收货地址哦～");
                    tvReceiverPhone.setText("");
                    tvAddress.setText("快去填写你的收货地址吧");
                }
            }
        });

    }

    /**
     * Builds "¥ amount " with a trailing space: the vertical-align span covers everything except
     * that space, and only the currency sign is set to 12dip. For example "¥ 9.90 " has length 7,
     * so the first span covers 0 to 6 and the size span covers 0 to 1.
     */
    private void setPriceSp(TextView tv, float price) {
        SpannableString sp = new SpannableString("¥ " + MoneyUtil.format(price) + " ");
        sp.setSpan(new VerticalAlignTextSpan(), 0, sp.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * Called from the input dialog; unlike decrease, no minimum is checked here before the count
     * is shown and recalculated.
     */
    @Override
    public void onConfirm(int quantity) {
        tvQuantity.setText(String.valueOf(quantity));
        groupPurchasePriceCalculate(quantity);
    }
}

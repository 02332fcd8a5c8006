/*
 * Confirms and pays for a single SKU purchase. The goods, quantity, price and delivery fee come
 * from Intent extras, and the address comes from the server's default address or the first saved
 * address. Submitting creates a mall order and stores `mallOrderId`, then opens `payDialog`.
 * Picking a method there requests a prepay, which stores `appOrderId` and hands off to Alipay,
 * WeChat or a password-protected wallet payment. `showConfirmDialog` is shared by every payment
 * path and decides whether dismissing `payDialog` asks to abandon the payment. A pay method only
 * acts after an order has been created.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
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
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AddressVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.AmountVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GoodsSkuVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.dl.sx.widget.RoundImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * The `what` code for Alipay results posted by `aliPay`; it is the only case `mHandler` acts
     * on.
     */
    private final static int SDK_PAY_FLAG = 1;
    /**
     * Request codes that tell `onActivityResult` which screen returned: 256 after adding an
     * address, 257 after choosing an address, 7 from the pay result screen.
     */
    private static final int REQUEST_ADDRESS = 256;
    private static final int REQUEST_CHANGE = 257;
    private static final int REQUEST_PAY_RESULT = 7;

    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity2)
    TextView tvQuantity2;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubtotalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_address)
    ConstraintLayout vAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private Context mContext;
    /**
     * Read once from the Intent, with 0 when absent, which the delivery label shows as free
     * shipping.
     */
    private float deliveryCost;
    /**
     * Quantity ordered; 0 or negative blocks order creation.
     */
    private int size;
    /**
     * 0 means no SKU id, and `mallOrderCreate` rejects it.
     */
    private long skuId;
    /**
     * Id of the address shown on screen; 0 until an address loads, and `mallOrderCreate` rejects
     * 0.
     */
    private long addressId;
    /**
     * Unit sale price of the selected SKU, used for the locally computed pay amounts.
     */
    private float price;
    private String name;
    /**
     * Stays 0 until `mallOrderCreate` succeeds; the pay-method listener ignores picks while it is
     * 0.
     */
    private long mallOrderId;
    private MallPayDialog payDialog;
    /**
     * Set from the prepay response; the wallet payment sends this id as `orderId`, and the result
     * screen receives it too.
     */
    private long appOrderId;
    /**
     * Chooses the screen opened from the address row: the editor when false, the picker when true.
     */
    private boolean hasAddress = false;
    /**
     * Read by `payDialog`'s dismiss listener; each payment path sets it before dismissing the
     * dialog.
     */
    private boolean showConfirmDialog = true;

    /**
     * Alipay's payV2 blocks, so it runs on a worker thread and its result comes back here on the
     * main thread. Every outcome opens MallPayResultActivity, and that screen decides success; the
     * result status only decides whether closing the pay dialog asks to abandon the payment.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(mContext, MallPayResultActivity.class);
                    intent.putExtra("mallOrderId", mallOrderId);
                    intent.putExtra("appOrderId", appOrderId);
                    if (getActivity() != null)
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    // After a finished payment (9000) showConfirmDialog is cleared first so that
                    // the dismiss listener does not open the abandon-payment dialog; any other
                    // outcome still asks whether to abandon it.
                    if ("9000".equals(resultStatus)) showConfirmDialog = false;
                    // Dismissing fires the listener set in `init`, so the flag above must be
                    // settled before this call.
                    if (payDialog.isShowing()) payDialog.dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is needed for `onWxPayedevent` to receive `PayedEvent`.
        registerEventBus();
    }

    /**
     * A `PayedEvent` is handled like a finished Alipay payment: open the result screen, then clear
     * the flag before dismissing so no abandon prompt appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        Intent intent = new Intent(getActivity(), MallPayResultActivity.class);
        intent.putExtra("mallOrderId", mallOrderId);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
        showConfirmDialog = false;
        if (payDialog.isShowing()) payDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.sx_activity_order_confirm);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        setTitle("确认订单");
        mContext = this;
        // Only enqueues the request; its callback fills the address views later, independent of
        // `init`.
        getDefaultAddress();
        init();
    }

    private void init() {
        Intent intent = getIntent();

        String cover = intent.getStringExtra("cover");
        SxGlide.load(mContext, ivCover, cover, R.color.grey_err, R.color.grey_err);
        name = intent.getStringExtra("name");
        tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);
        deliveryCost = intent.getFloatExtra("deliveryCost", 0);
        // For example, a `deliveryCost` of 8 shows as express plus the formatted 8 yuan, while 0
        // shows the free-shipping text.
        tvDelivery.setText(deliveryCost == 0 ? "快递免邮" : ("快递" + MoneyUtil.format(deliveryCost) + "元"));
        size = intent.getIntExtra("size", 0);
        tvQuantity.setText(String.format("X%d", size));
        // `selectSku` must be present, since its price and id are read directly.
        GoodsSkuVo selectSku = (GoodsSkuVo) intent.getSerializableExtra("selectSku");
        price = selectSku.getSalePrice();
        tvPrice.setText(String.format("¥%s", MoneyUtil.format(price)));
        skuId = selectSku.getId();
        // Runs after `skuId` and `size` are set, because it sends both to the server.
        settleSpuPrice();
        String tags = intent.getStringExtra("tags");
        if (LibStr.isEmpty(tags)) {
            // INVISIBLE rather than GONE, so the row keeps its layout space when there are no
            // tags.
            tvSpec.setVisibility(View.INVISIBLE);
        } else {
            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setText(tags);
        }

        // The dialog amount is computed here, not taken from `settleSpuPrice`: price 12.5, size 2
        // and delivery 6 give 12.5 × 2 + 6 = 31.
        payDialog = new MallPayDialog(this, price * size + deliveryCost);
        // The dialog's own confirm option is turned off; the abandon prompt comes from this
        // activity's dismiss listener below.
        payDialog.setShowConfirmDialog(false);
        payDialog.setOnPayMethodListener(payMethod -> {
            if (mallOrderId != 0) mallOrderPay(payMethod);
        });
        payDialog.setOnDismissListener(dialog -> {
            if (showConfirmDialog) showConfirmDialog();
        });
    }

    /**
     * Asks whether to abandon the payment. Abandoning, or cancelling the prompt, opens the order
     * status screen for the created order and closes this screen. Continuing shows `payDialog`
     * again.
     */
    private void showConfirmDialog() {
        GeneralMallDialog meMallDialog = new GeneralMallDialog(mContext);
        meMallDialog.setTitle("确定要放弃本次付款吗？");
        meMallDialog.hideContent();
        meMallDialog.setNegativeButton("放弃", v -> {
            meMallDialog.dismiss();
            payDialog.dismiss();
            Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
            intent.putExtra("mallOrderId", mallOrderId);
            mContext.startActivity(intent);
            finish();
        });
        meMallDialog.setPositiveButton("继续付款", v -> {
            meMallDialog.dismiss();
            payDialog.show();
        });
        // Backing out of the prompt is treated the same as choosing to abandon.
        meMallDialog.setOnCancelListener(dialog -> {
            Intent intent = new Intent(mContext, OrderStatusNewActivity.class);
            intent.putExtra("mallOrderId", mallOrderId);
            mContext.startActivity(intent);
            finish();
        });
        meMallDialog.show();
    }

    private void settleSpuPrice() {
        // The server prices the SKU for the given quantity, and both subtotal and total show that
        // single amount.
        ReGo.settleSpuPrice(skuId, size).enqueue(new ReCallBack<AmountVo>() {

            @Override
            public void response(AmountVo response) {
                super.response(response);
                float amount = response.getData().getAmount();
                tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));
                tvTotalPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));
            }
        });
    }

    private void getDefaultAddress() {
        ReGo.getMallDefaultAddress().enqueue(new ReCallBack<AddressVo>() {

            @Override
            public void response(AddressVo response) {
                super.response(response);
                AddressVo.Data data = response.getData();
                // A null default address is not final: the full list is fetched, and its first
                // entry is used instead.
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
                } else getMallAddressList();
            }
        });
    }

    private void getMallAddressList() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {

            @Override
            public void response(AddressListVo response) {
                super.response(response);
                List<AddressListVo.Data> list = response.getData();
                // A null or empty list shows placeholder text and sets `hasAddress` false, so
                // tapping the row opens the address editor.
                if (list != null && list.size() > 0) {
                    hasAddress = true;
                    AddressListVo.Data data = list.get(0);
                    ivAddress.setImageResource(R.drawable.icon_address);
                    String contactName = data.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = data.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = data.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
                    addressId = data.getId();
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

    @OnClick({R.id.bt_submit, R.id.v_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_address:
                // Without an address the editor opens; with one, the picker opens. The results
                // come back as 256 and 257.
                if (!hasAddress) startActivityForResult(new Intent(this, AddressEditActivity.class),
                        REQUEST_ADDRESS);
                else startActivityForResult(new Intent(this, SendToActivity.class),
                        REQUEST_CHANGE);
                break;
            case R.id.bt_submit:
                mallOrderCreate();
                break;
        }
    }

    private void mallOrderCreate() {
        // Checks run in order and stop at the first failure, each with its own toast; no request
        // is sent.
        if (addressId == 0) {
            ToastUtil.show(mContext, "地址信息错误");
            return;
        }
        if (skuId == 0) {
            ToastUtil.show(mContext, "商品信息错误");
            return;
        }
        if (size == 0 || size < 0) {
            ToastUtil.show(mContext, "商品数量错误");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        param.put("addrId", addressId);
        param.put("quantity", size);
        String remark = etRemark.getText().toString();
        // The remark is sent as `note` only when not empty.
        if (!LibStr.isEmpty(remark)) param.put("note", remark);
        ReGo.mallOrderCreate(param).enqueue(new ReCallBack<IDResultVo>() {

            @Override
            public void response(IDResultVo response) {
                super.response(response);
                // Each successful submit replaces `mallOrderId` with the newly created order's id
                // before the pay dialog opens.
                mallOrderId = response.getData().getId();
                showPayMethodDialog();
            }
        });
    }

    private void showPayMethodDialog() {
        // Guard against showing the dialog twice when a second order response arrives while it is
        // open.
        if (!payDialog.isShowing()) {
            payDialog.show();
            payDialog.setShowConfirmDialog(false);
        }
    }

    /**
     * Requests a prepay for the created order. `payType` 1 goes to Alipay, 2 to WeChat and 3 to
     * the wallet check; any other value only stores `appOrderId`.
     */
    private void mallOrderPay(int payType) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", mallOrderId);
        param.put("payType", payType);
        ReGo.mallOrderPay(param).enqueue(new ReCallBack<PrepayVo>() {

            @Override
            public void response(PrepayVo response) {
                super.response(response);
                // Stored before dispatch, because the wallet payment and the result screen both
                // read it.
                appOrderId = response.getData().getAppOrderId();
                if (payType == 1) aliPay(response.getData().getAliPrepayResp());
                else if (payType == 2) wxPay(response.getData().getWechatPrepayResp());
                else if (payType == 3) packetPswCheck();
                //去钱包支付之前要先进行检查
            }
        });
    }

    private void packetPswCheck() {
        // Cleared before the check so that `showPswDialog` can dismiss `payDialog` without the
        // abandon prompt. If the check fails, the flag stays false.
        showConfirmDialog = false;
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {

            @Override
            public void response(PacketCheckVo response) {
                super.response(response);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo response) {
                // The base failure handling runs first for every code. Code 323 then forces a
                // password reset and 324 forces password setup; other codes get nothing more.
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

    private void showPswDialog() {
        // With the flag false, dismissing `payDialog` just hides it so the password dialog can
        // take its place.
        showConfirmDialog = false;
        payDialog.setShowConfirmDialog(false);
        payDialog.dismiss();
        PacketPswDialog packetPswDialog = new PacketPswDialog(mContext);
        // The amount shown is `price` × `size`.
        packetPswDialog.setAmount(price * size);
        packetPswDialog.setType(name);
        // Once the password is fully entered, the dialog closes and the wallet payment request is
        // sent.
        packetPswDialog.setInputCompleteListener(password -> {
            packetPswDialog.dismiss();
            packetBalancePay(password);
        });
        // Cancelling restores the flag and shows the abandon prompt directly. Since `payDialog` is
        // already dismissed, "continue" reopens it.
        packetPswDialog.setOnCancelListener(dialog -> {
            showConfirmDialog = true;
            payDialog.setShowConfirmDialog(false);
            showConfirmDialog();
        });
        packetPswDialog.show();
    }

    //零钱支付
    private void packetBalancePay(String password) {
        // The wallet payment uses `appOrderId` from the prepay step, not `mallOrderId`.
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", appOrderId);
        param.put("pwd", password);
        // Shown before the request; `complete()` hides it.
        showProgressLayer();
        ReGo.packetBalancePay(param).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo response) {
                super.response(response);
                ToastUtil.show(mContext, "支付成功");
                // A successful wallet payment ends this screen with `RESULT_OK` directly and does
                // not open `MallPayResultActivity`.
                setResult(RESULT_OK);
                finish();
            }

            // Failures map server codes to messages: 328 is a wrong amount, 326 is a wallet error,
            // 322 is a wrong password and 323 forces a password reset. Any other code gets the base
            // failure handling. The progress layer closes in complete() on both paths.
            @Override
            public void failed(BoolVo response) {
                int code = response.getCode();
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

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }

    private void aliPay(AliPayVo.Data orderInfo) {
        String orderInfoStr = orderInfo.getOrderString();
        // The runnable builds a new `Message` with `SDK_PAY_FLAG` and the raw result map, so
        // `mHandler` can unpack it on the main thread.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfoStr, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // A new thread is started for each payment attempt, and no reference to it is kept.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxPay(WXPayVo.Data response) {
        // Copies the server's prepay fields into the WeChat request one to one. The timestamp is
        // converted with `String.valueOf` because `PayReq.timeStamp` is a String.
        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getPartnerid();
        request.prepayId = response.getPrepayId();
        request.nonceStr = response.getNoncestr();
        request.timeStamp = String.valueOf(response.getTimestamp());
        request.packageValue = response.getPackageVal();
        request.sign = response.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Only hands the request to WeChat; nothing here waits for the outcome.
        api.sendReq(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` and `RESULT_CANCELED` are handled; any other result code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // A newly added address is picked up by reloading the default, falling back to the
                // first in the list.
                getDefaultAddress();
            } else if (requestCode == REQUEST_CHANGE) {
                if (data != null) {
                    addressId = data.getLongExtra("addressId", 0);
                    // When `data` is present, the `address` extra is assumed present too, since
                    // its getters are called without a null check.
                    AddressListVo.Data address = (AddressListVo.Data) data.getSerializableExtra("address");
                    String contactName = address.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = address.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = address.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
                }
            } else if (requestCode == REQUEST_PAY_RESULT) {
                if (data != null) {
                    // A missing `payResult` extra reads as 0, which, like 1, ends this screen with
                    // `RESULT_OK`. Any other value keeps the user here.
                    int payResult = data.getIntExtra("payResult", 0);
                    if (payResult == 0 || payResult == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            //检查地址修改
            if (requestCode == REQUEST_CHANGE) checkAddress();
        }
    }

    /**
     * Warns when the selected address no longer exists. In that case, the first address in the
     * list replaces the current selection; an existing selection is kept.
     */
    private void checkAddress() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {

            @Override
            public void response(AddressListVo response) {
                super.response(response);
                List<AddressListVo.Data> list = response.getData();
                if (list != null && list.size() > 0) {
                    hasAddress = true;
                    boolean isExists = false;
                    for (AddressListVo.Data data : list) {
                        // The match is by id only; the shown name, phone and text are not
                        // compared.
                        if (data.getId() == addressId) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        ToastUtil.show(mContext, "您的地址信息已修改，请重新确认");
                    } else return;
                    // Same fallback as `getMallAddressList`: the first entry becomes the selection
                    // and replaces `addressId`.
                    AddressListVo.Data data = list.get(0);
                    ivAddress.setImageResource(R.drawable.icon_address);
                    String contactName = data.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                    String contactPhone = data.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                    String detailAddress = data.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
                    addressId = data.getId();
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
}

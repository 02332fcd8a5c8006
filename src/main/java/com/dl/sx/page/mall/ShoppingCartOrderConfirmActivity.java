/*
 * Runs the checkout screen for selected shopping-cart lines: it reads the line ids and goods from
 * the launching Intent, asks the server for the amount to pay, loads a delivery address, and then
 * creates and pays a mall order. Submitting creates the order only once, because mallOrderId stays
 * set and later taps just reopen MallPayDialog. The chosen pay type goes to appOrderPay, which
 * fetches prepay data and branches to Alipay on a worker thread, to WeChat through its SDK, or to
 * wallet password entry. Alipay results come back through mHandler and WeChat results through a
 * PayedEvent; both open PayResultActivity, whose result can close this screen. The
 * showConfirmDialog flag decides whether dismissing the pay dialog asks the user to confirm
 * abandoning payment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AddressVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.AmountVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.CartVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function：确认订单
 */

public class ShoppingCartOrderConfirmActivity extends BaseActivity {
    /**
     * Request codes that route onActivityResult: adding a first address, picking another address,
     * and returning from the payment result screen.
     */
    private static final int REQUEST_ADDRESS = 0x100;
    private static final int REQUEST_CHANGE = 0x101;
    private static final int REQUEST_PAY_RESULT = 7;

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
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_quantity2)
    TextView tvQuantity2;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    @BindView(R.id.tip_subtotal_price)
    TextView tipSubtotalPrice;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubtotalPrice;
    @BindView(R.id.tip_total_price)
    TextView tipTotalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private Context mContext;
    /**
     * Decides what tapping the address area opens: the address editor when no address exists,
     * otherwise the address picker.
     */
    private boolean hasAddress = false;
    /**
     * Both lists are replaced by Intent extras in onCreate. createShoppingCartOrder pairs
     * settleIds by index with the adapter's note fields, so the two lists must be in the same
     * order.
     */
    private List<Long> settleIds = new ArrayList<>();
    private List<CartVo.Data> settleGoods = new ArrayList<>();
    private ShoppingCartOrderAdapter adapter;
    /**
     * Amount returned by the settle request; it is displayed and also handed to the pay and
     * password dialogs.
     */
    private float totalPrice;
    /**
     * Zero until the create-order call succeeds. Once set, submit only reopens the pay dialog, so
     * a second tap never posts another create request.
     */
    private long mallOrderId; // 商城订单id

    /**
     * Built only inside the settle response, because its constructor needs totalPrice.
     */
    private MallPayDialog payDialog;

    /**
     * Message.what tag used to recognise Alipay results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Id returned with the prepay data. It is used by the result screen and in the wallet payment
     * body, which is why it is kept apart from mallOrderId.
     */
    private long appOrderId;

    /**
     * Runs on the main thread while the subscriber is registered (registration happens in
     * onStart). It opens the result screen for appOrderId and closes the pay dialog if it is still
     * up.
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

    /**
     * Created on the main thread without an explicit Looper, so messages posted from the Alipay
     * worker thread are handled on the UI thread, where views and dialogs may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the map returned by PayTask.payV2 in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // resultStatus is not checked here; the result screen is opened with
                    // appOrderId in every case, and its reply is handled under REQUEST_PAY_RESULT.
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("appOrderId", appOrderId);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }
                    if (payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart rather than onCreate, so PayedEvent delivery follows the visible
        // lifecycle of the screen.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_shopping_cart_order_confirm);
        ButterKnife.bind(this);
        setTitle("确认订单");
        setStatusBarColor(R.color.white);
        mContext = this;

        // Extras must be Serializable lists under these keys; if either is absent the field
        // becomes null.
        settleIds = (List<Long>) getIntent().getSerializableExtra("settleIds");
        settleGoods = (List<CartVo.Data>) getIntent().getSerializableExtra("settleGoods");
        // The settle and address calls are asynchronous and fill the UI later; init runs
        // synchronously and binds the goods list right away.
        settleTotalPrice();
        getDefaultAddress();
        init();
    }

    private void init() {
        adapter = new ShoppingCartOrderAdapter(mContext);
        adapter.setItems(settleGoods);
        rvGoods.setAdapter(adapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));

        // Adds up quantities across lines, not line count; for example, lines with quantities 1
        // and 3 produce "共4件".
        int num = 0;
        for (CartVo.Data data : settleGoods) {
            num += data.getQuantity();
        }
        tvQuantity2.setText("共" + num + "件");
        tvTotalQuantity.setText("共" + num + "件");
    }

    /**
     * While true, dismissing the pay dialog pops the abandon-payment prompt. The wallet path
     * clears it so that closing the pay dialog for password entry does not prompt.
     */
    private boolean showConfirmDialog = true;

    /**
     * Abandon prompt: the negative button closes both dialogs and finishes the screen, the
     * positive button reshows the pay dialog, and cancelling the prompt also finishes the screen.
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
            // Reshowing means a later dismissal will prompt again as long as showConfirmDialog is
            // still true.
            payDialog.show();
        });
        dialog.setOnCancelListener(v -> {
            finish();
        });
        dialog.show();
    }

    @OnClick({R.id.bt_submit, R.id.v_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // 提交
                createShoppingCartOrder();
                break;
            case R.id.v_address:
                // 修改地址
                if (!hasAddress) {
                    Intent addAddress = new Intent(this, AddressEditActivity.class);
                    startActivityForResult(addAddress, REQUEST_ADDRESS);
                } else {
                    Intent address = new Intent(this, SendToActivity.class);
                    startActivityForResult(address, REQUEST_CHANGE);
                }
                break;
        }
    }


    /**
     * 获取商城购物车待结算总价
     */
    private void settleTotalPrice() {
        // The server computes the amount for the selected cart ids. The pay dialog is built in the
        // response because it needs that amount.
        ReGo.settleShoppingCart(settleIds, 1).enqueue(new ReCallBack<AmountVo>() {
            @Override
            public void response(AmountVo vo) {
                super.response(vo);
                AmountVo.Data data = vo.getData();
                totalPrice = data.getAmount();
                tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(totalPrice)));
                tvTotalPrice.setText(String.format("¥%s", MoneyUtil.format(totalPrice)));

                payDialog = new MallPayDialog(ShoppingCartOrderConfirmActivity.this, totalPrice);
                payDialog.setShowConfirmDialog(false);
                payDialog.setOnPayMethodListener(payType -> {
                    // A pay type is acted on only after an order exists; before that the selection
                    // is ignored.
                    if (mallOrderId != 0) {
                        appOrderPay(payType);
                    }
                });
                payDialog.setOnDismissListener(v -> {
                    // Fires on every dismissal of the pay dialog, including those caused by code,
                    // so each path that dismisses it on purpose first clears showConfirmDialog.
                    if (showConfirmDialog) {
                        showConfirmDialog();
                    }
                });
            }
        });
    }

    /**
     * One entry in the "shoppingIds" list of the create-order body, pairing a cart line id with
     * the buyer note typed for that line.
     */
    class ShoppingId {
        private long id;
        private String note;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * 订单生成
     */
    private void createShoppingCartOrder() {
        if (mallOrderId == 0) {
            // Zero means no address has been loaded or chosen yet, so the order is not created and
            // only a toast is shown.
            if (addressId != 0) {
                Map<String, Object> body = new HashMap<>();

                List<ShoppingId> list = new ArrayList<>();
                List<EditText> editTexts = adapter.getEditTexts();
                // Pairs index i of settleIds with the i-th note field from the adapter; for
                // example, ids [11, 12] with notes "" and "gift" give two entries in that order.
                for (int i = 0; i < settleIds.size(); i++) {
                    ShoppingId shoppingId = new ShoppingId();
                    shoppingId.setId(settleIds.get(i));
                    shoppingId.setNote(editTexts.get(i).getText().toString());
                    list.add(shoppingId);
                }

                body.put("shoppingIds", list);
                body.put("addrId", addressId);

                ReGo.createShoppingCartOrder(body).enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo vo) {
                        super.response(vo);
                        // The order id is stored before the dialog opens, so retries and pay-type
                        // choices all use this same order.
                        mallOrderId = vo.getData().getId();
                        showPayMethodDialog();
                    }
                });
            } else {
                ToastUtil.show(mContext, "地址信息错误");
            }
        } else {
            showPayMethodDialog();
        }
    }

    /**
     * 仅显示支付方式选择
     */
    private void showPayMethodDialog() {
        // The isShowing check stops repeated submit taps from calling show on a dialog that is
        // already open.
        if (!payDialog.isShowing()) {
            payDialog.show();
            payDialog.setShowConfirmDialog(false);
        }
    }

    /**
     * Sends the mall order id and the pay type, then branches on the same payType: 1 Alipay, 2
     * WeChat, 3 wallet. Any other value does nothing after the response arrives.
     */
    private void appOrderPay(int payType) {
        Map<String, Object> body = new HashMap<>();
        body.put("appOrderId", mallOrderId);
        body.put("payType", payType);
        ReGo.appOrderPay(body).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);
                PrepayVo.Data data = vo.getData();
                // Saved before branching, because every branch and the result screen read
                // appOrderId rather than mallOrderId.
                appOrderId = data.getAppOrderId();
                if (payType == 1) {
                    aliPay(data.getAliPrepayResp());
                } else if (payType == 2) {
                    wxPay(data.getWechatPrepayResp());
                } else if (payType == 3) {
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * passed back to the UI thread through mHandler.
     */
    private void aliPay(AliPayVo.Data data) {
        final String orderInfo = data.getOrderString();   // 订单信息

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
// 必须异步
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the prepay fields into a WeChat PayReq, turning the numeric timestamp into a String.
     * The method returns once the request is sent; completion is handled in onWxPayedevent.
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
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

    // 钱包密码设置检测
    private void packetPswCheck() {
        // The flag is cleared before the check so that the pay dialog dismissal in showPswDialog
        // does not trigger the abandon prompt.
        showConfirmDialog = false;
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo vo) {
                super.response(vo);
                // 弹出密码输入框
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo vo) {
                super.failed(vo);
                int code = vo.getCode();
                // Codes 323 and 324 are passed to the PacketPswCheckUtil helpers; any other
                // failure code gets only the base handling.
                if (code == 323) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                } else if (code == 324) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                }
            }
        });
    }

    //支付密码输入弹框
    private void showPswDialog() {
        // The flag must be cleared before dismiss, because the pay dialog's dismiss listener reads
        // it synchronously.
        showConfirmDialog = false;
        payDialog.setShowConfirmDialog(false);
        payDialog.dismiss();

        PacketPswDialog dialog = new PacketPswDialog(mContext);
        dialog.setAmount(totalPrice);
        dialog.setType("商城订单");
        // The password dialog is closed before the balance request, so a failed payment leaves
        // neither dialog open.
        dialog.setInputCompleteListener(password -> {
            dialog.dismiss();
            packetBalancePay(password);
        });
        dialog.setOnCancelListener(v -> {
            // Cancelling password entry restores the flag and shows the abandon prompt directly;
            // choosing to continue reopens the pay dialog, and a later dismissal prompts again.
            showConfirmDialog = true;
            payDialog.setShowConfirmDialog(false);
            showConfirmDialog();
        });
        dialog.show();
    }

    // 钱包支付
    private void packetBalancePay(String pwd) {
        // Charges appOrderId from the prepay step, not mallOrderId. The progress layer shown here
        // is removed in complete.
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", appOrderId);
        body.put("pwd", pwd);
        showProgressLayer();
        ReGo.packetBalancePay(body)
                .enqueue(new ReCallBack<BoolVo>() {
                    @Override
                    public void response(BoolVo vo) {
                        super.response(vo);
                        ToastUtil.show(mContext, "支付成功");
                        // A wallet payment succeeds without the result screen; RESULT_OK goes
                        // straight back to the caller.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void failed(BoolVo vo) {
                        // The listed codes get their own feedback; other failure codes get the base
                        // failure handling.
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
                        // Hides the progress layer shown before the request.
                        dismissProgressLayer();
                    }
                });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        // Fills the header and addressId from the default address; if the server returns no
        // default, it falls back to the first entry of the full list.
        ReGo.getMallDefaultAddress().enqueue(new ReCallBack<AddressVo>() {
            @Override
            public void response(AddressVo vo) {
                super.response(vo);
                AddressVo.Data data = vo.getData();
                if (data != null) {
                    hasAddress = true;
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String receiver = data.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(receiver) ? "" : receiver);

                    String receiverPhone = data.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(receiverPhone) ? "" : receiverPhone);

                    String address = data.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(address) ? "" : address);

                    // A non-zero addressId is what allows createShoppingCartOrder to proceed.
                    addressId = data.getId();
                } else {
                    getMallAddressList();
                }
            }
        });
    }

    /**
     * 获取商城收货地址列表
     */
    private void getMallAddressList() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo vo) {
                super.response(vo);
                List<AddressListVo.Data> data = vo.getData();
                // A non-empty list selects its first entry. An empty or null list shows the empty
                // state, and since hasAddress becomes false, the next tap opens the editor.
                if (data != null && data.size() > 0) {
                    hasAddress = true;
                    AddressListVo.Data item = data.get(0);
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String receiver = item.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(receiver) ? "" : receiver);

                    String receiverPhone = item.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(receiverPhone) ? "" : receiverPhone);

                    String address = item.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(address) ? "" : address);

                    addressId = item.getId();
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
     * Zero until an address is loaded or picked; createShoppingCartOrder refuses to run while it
     * is zero.
     */
    private long addressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // After a first address is added, the default is reloaded rather than read from
                // the returned Intent.
                getDefaultAddress();
            } else if (requestCode == REQUEST_CHANGE) {
                if (data != null) {
                    // The picker returns the id and a Serializable address under these keys; the
                    // views are updated only when an Intent comes back.
                    addressId = data.getLongExtra("addressId", 0);
                    AddressListVo.Data addressListVo = (AddressListVo.Data) data.getSerializableExtra("address");
                    String receiver = addressListVo.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(receiver) ? "" : receiver);

                    String receiverPhone = addressListVo.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(receiverPhone) ? "" : receiverPhone);

                    String address = addressListVo.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(address) ? "" : address);
                }
            } else if (requestCode == REQUEST_PAY_RESULT) {
                if (data != null) {
                    // A missing payResult reads as 0. A value of 0 or 1 closes this screen with
                    // RESULT_OK; any other value, for example 2, keeps it open, and submit then
                    // reopens the pay dialog for the same order.
                    int result = data.getIntExtra("payResult", 0);
                    if (result == 0 || result == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CHANGE) {
                // Leaving the picker without a choice still re-checks the current addressId
                // against the server list.
                checkAddress();
            }
        }
    }

    /**
     * 获取商城收货地址列表
     */
    private void checkAddress() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo vo) {
                super.response(vo);
                List<AddressListVo.Data> data = vo.getData();
                if (data != null && data.size() > 0) {
                    hasAddress = true;
                    boolean exist = false;
                    AddressListVo.Data chosen = null;
                    for (AddressListVo.Data item : data) {
                        if (item.getId() == addressId) {
                            exist = true;
                            chosen = item;
                            break;
                        }
                    }
                    if (!exist) {
                        ToastUtil.show(mContext, "您的地址信息已修改，请重新确认");
                    }

                    AddressListVo.Data item = exist ? chosen : data.get(0);
                    ivAddress.setImageResource(R.drawable.icon_address);

                    String receiver = item.getContactName();
                    tvReceiver.setText(LibStr.isEmpty(receiver) ? "" : receiver);

                    String receiverPhone = item.getContactPhone();
                    tvReceiverPhone.setText(LibStr.isEmpty(receiverPhone) ? "" : receiverPhone);

                    String address = item.getDetailAddress();
                    tvAddress.setText(LibStr.isEmpty(address) ? "" : address);

                    addressId = item.getId();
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

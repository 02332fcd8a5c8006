/*
 * Shows one mall order's detail screen and runs the actions its progress state allows: paying,
 * changing the address, refunding, confirming receipt, deleting, and copying the tracking or order
 * number. The order comes as a serialized intent extra or is fetched by id, and init then fills
 * the views and picks visible controls from progressState. Payment asks the server for a prepay
 * record, keeps its appOrderId, then branches to Alipay on a worker thread, the WeChat SDK, or a
 * wallet password flow. Other screens learn of changes through EventBus events.
 */
package com.dl.sx.page.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.AddressChangedEvent;
import com.dl.sx.event.MallBackHomeEvent;
import com.dl.sx.event.MallOrderDetailDeleteEvent;
import com.dl.sx.event.MallOrderRefreshEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallOrderItem;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.MallPayResultVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.dl.sx.widget.RoundImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ButterKnife-bound view fields below stay null until ButterKnife.bind runs in onCreate, so no
 * view may be touched before that call.
 */
public class OrderStatusNewActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;
    @BindView(R.id.bt_refund)
    Button btRefund;
    @BindView(R.id.bt_edit_address)
    Button btEditAddress;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tip_subtotal_price)
    TextView tipSubtotalPrice;
    @BindView(R.id.tv_subtotal_price)
    TextView tvSubtotalPrice;
    @BindView(R.id.group_trade_number)
    Group groupTradeNumber;
    @BindView(R.id.group_pay_time)
    Group groupPayTime;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_address)
    ConstraintLayout vAddress;
    @BindView(R.id.group_address)
    Group groupAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_out_trade_number)
    TextView tvOutTradeNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.cl_order_info)
    ConstraintLayout clOrderInfo;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tip_trade_number)
    TextView tipTradeNumber;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tip_address)
    TextView tipAddress;
    @BindView(R.id.tip_out_trade_number)
    TextView tipOutTradeNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tip_info)
    TextView tipInfo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tip_pay_time)
    TextView tipPayTime;
    @BindView(R.id.tip_create_time)
    TextView tipCreateTime;
    @BindView(R.id.tv_out_trade_copy)
    TextView tvOutTradeCopy;

    /**
     * Holds the activity itself so that lambdas and anonymous callbacks can pass a Context without
     * qualifying this.
     */
    private Context mContext;
    /**
     * The current order, replaced on every fetch and read by init, refund, delete, address update,
     * receipt confirmation and the wallet dialog.
     */
    private MallOrderListVo.Data data;
    /**
     * The two request codes only need to differ, so that onActivityResult can tell the address
     * picker's result from the pay result page's.
     */
    private static final int REQUEST_CHANGE = 257;
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * Sent as orderId when asking the server to prepay, and passed to the pay result page.
     */
    private long mallOrderId;
    /**
     * Created in init, so every pay path relies on init having run at least once.
     */
    private MallPayDialog payDialog;
    /**
     * Filled from the prepay response in mallOrderPay; wallet payment sends it as orderId, and the
     * pay result page gets it alongside mallOrderId.
     */
    private long appOrderId;
    /**
     * Set in onCreate or after a fetch; init maps the values 0 to 4 to sets of visible controls,
     * and any other value leaves the layout as inflated.
     */
    private int progressState;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Produces the date, two spaces, then hours, minutes and seconds; it is used only from init on
     * the main thread.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    /**
     * Built with the no-argument constructor, the Handler binds to the looper of the thread
     * creating the activity, so the Alipay worker thread can hand its result back here for UI
     * work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    payResult.getResultStatus();
                    // The final result is queried on the pay result page
                    Intent intent = new Intent(mContext, MallPayResultActivity.class);
                    // The result page needs both ids, and appOrderId must already hold the value
                    // stored by the latest mallOrderPay call.
                    intent.putExtra("mallOrderId", mallOrderId);
                    intent.putExtra("appOrderId", appOrderId);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }
                    // Closes the pay method dialog after launching the result page, if it is still
                    // open.
                    if (payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    break;
                }
            }
        }
    };

    /**
     * WeChat payment finishes outside this activity; when a PayedEvent arrives on the main thread
     * this opens the same result page as the Alipay path, with the ids stored by mallOrderPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        Intent intent = new Intent(getActivity(), MallPayResultActivity.class);
        intent.putExtra("mallOrderId", mallOrderId);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Closes this detail screen whenever a MallBackHomeEvent is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMallBackHomeEvent(MallBackHomeEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_order_status_new);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mContext = this;
        // The data extra wins: when present, its id replaces the mallOrderId extra and the views
        // fill at once; otherwise the id extra (0 if missing) is used to load the order, and the
        // info block is hidden until then.
        data = (MallOrderListVo.Data) getIntent().getSerializableExtra("data");
        mallOrderId = getIntent().getLongExtra("mallOrderId", 0);
        if (data != null) {
            clOrderInfo.setVisibility(View.VISIBLE);
            mallOrderId = data.getId();
            progressState = data.getProcessState();
            init();
        } else {
            clOrderInfo.setVisibility(View.INVISIBLE);
            getMallOrderDetail();
        }

    }

    /**
     * Loads the order by mallOrderId and runs init on success; confirmReceive calls it again to
     * redraw with the new state. Only response is overridden, so failures get ReCallBack's default
     * handling.
     */
    private void getMallOrderDetail() {
        ReGo.mallOrderDetail(mallOrderId).enqueue(new ReCallBack<MallPayResultVo>() {
            @Override
            public void response(MallPayResultVo vo) {
                super.response(vo);
                data = vo.getData();
                progressState = data.getProcessState();
                init();
            }
        });
    }

    private void init() {
        // A new pay dialog is built on each init, so a refetch picks up the current pay amount;
        // the chosen pay type goes straight to mallOrderPay.
        payDialog = new MallPayDialog(this, data.getPayAmount());
        payDialog.setOnPayMethodListener(payType -> {
            mallOrderPay(payType);
        });
        List<MallOrderItem> item = data.getItem();
        // Views are filled only when the order holds exactly one item; with a null list, no items
        // or several items, only the pay dialog is set up.
        if (item != null && item.size() == 1) {
            MallOrderItem mallOrderItem = item.get(0);
            String receiverContactName = data.getReceiverContactName();
            // An empty receiver name, phone or address shows as empty text rather than whatever
            // LibStr treats as empty.
            tvReceiver.setText(LibStr.isEmpty(receiverContactName) ? "" : receiverContactName);
            String receiverContactPhone = data.getReceiverContactPhone();
            tvReceiverPhone.setText(LibStr.isEmpty(receiverContactPhone) ? "" : receiverContactPhone);
            String receiverDetailAddress = data.getReceiverDetailAddress();
            tvAddress.setText(LibStr.isEmpty(receiverDetailAddress) ? "" : receiverDetailAddress);
            SxGlide.load(mContext, ivCover, mallOrderItem.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);
            String name = data.getName();
            tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);
            clGoods.setOnClickListener(v -> {
                skipToGoods(mallOrderItem);
            });
            // Attribute values are joined with four spaces and the result is trimmed, so the
            // values Red and XL give "Red    XL".
            StringBuilder specBuilder = new StringBuilder();
            List<GoodsParamJsonVo> attrList = mallOrderItem.getAttrList();
            for (GoodsParamJsonVo vo : attrList) {
                specBuilder.append(vo.getValue()).append("    ");
            }
            tvSpec.setText(specBuilder.toString().trim());
            float amount = mallOrderItem.getAmount();
            tvPrice.setText(String.format("¥%s", MoneyUtil.format(amount)));
            int quantity = mallOrderItem.getQuantity();
            // A quantity of 3 shows as X3.
            tvQuantity.setText(String.format("X%d", quantity));
            float payAmount = data.getPayAmount();
            tvSubtotalPrice.setText(String.format("¥%s", MoneyUtil.format(payAmount)));
            StringBuilder addressBuilder = new StringBuilder();
            // Full address line for the shipped, completed and closed states, joining name, phone,
            // province, city, district and detail address with commas and runs of spaces;
            // StringBuilder.append writes a null field as the text null.
            String text = addressBuilder.append(data.getReceiverContactName()).append("，").append(data.getReceiverContactPhone()).append("，").append(data.getProvinceName()).append("  ")
                    .append(data.getCityName()).append("  ")
                    .append(data.getDistrictName()).append("    ")
                    .append(data.getReceiverDetailAddress()).toString();
            tvAddress2.setText(text);
            String expressNo = data.getExpressNo();
            // An empty tracking number and an outTradeNo of 0 each show a fixed placeholder; the
            // copy handlers compare against these same strings, so a placeholder is never copied.
            tvTradeNumber.setText(LibStr.isEmpty(expressNo) ? "暂无运单号" : expressNo);
            long outTradeNo = data.getOutTradeNo();
            tvOutTradeNumber.setText(outTradeNo == 0 ? "暂无订单编号" : outTradeNo + "");
            // Both times are formatted whatever the state; the pay time row is then hidden for
            // states 0 and 1.
            tvCreateTime.setText(SDF.format(data.getCreateTime()));
            tvPayTime.setText(SDF.format(data.getPayTime()));

            // Each branch only turns on, or off, what its state needs: 2 shows refund and address
            // editing, 0 shows pay and address editing, 3 shows the status banner, tracking number
            // and confirm, 4 hides the bottom bar, and 1 shows delete. Views a branch does not
            // touch keep their earlier visibility, even after a refetch, so a new branch must set
            // every view it relies on.
            if (progressState == 2) {
                setTitle("待发货");
                vAddress.setVisibility(View.VISIBLE);
                clStatus.setVisibility(View.GONE);
                tipSubtotalPrice.setText("实付款：");
                btRefund.setVisibility(View.VISIBLE);
                clOrderInfo.setVisibility(View.VISIBLE);
                clBottom.setVisibility(View.VISIBLE);
                btEditAddress.setVisibility(View.VISIBLE);
            } else if (progressState == 0) {
                setTitle("待付款");
                vAddress.setVisibility(View.VISIBLE);
                clStatus.setVisibility(View.GONE);
                tipSubtotalPrice.setText("需付款：");
                btRefund.setVisibility(View.GONE);
                clOrderInfo.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.GONE);
                clBottom.setVisibility(View.VISIBLE);
                btEditAddress.setVisibility(View.VISIBLE);
                btPay.setVisibility(View.VISIBLE);
            } else if (progressState == 3) {
                setTitle("卖家已发货");
                vAddress.setVisibility(View.GONE);
                clStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("卖家已发货");
                tvSubStatus.setText("快去把好物推荐给你的小伙伴吧~");
                clOrderInfo.setVisibility(View.VISIBLE);
                groupAddress.setVisibility(View.VISIBLE);
                groupTradeNumber.setVisibility(View.VISIBLE);
                clBottom.setVisibility(View.VISIBLE);
                btConfirm.setVisibility(View.VISIBLE);
            } else if (progressState == 4) {
                setTitle("交易成功");
                vAddress.setVisibility(View.GONE);
                clStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("交易成功啦");
                tvSubStatus.setText("快去把好物推荐给你的小伙伴吧~");
                clOrderInfo.setVisibility(View.VISIBLE);
                groupAddress.setVisibility(View.VISIBLE);
                groupTradeNumber.setVisibility(View.VISIBLE);
                clBottom.setVisibility(View.GONE);
            } else if (progressState == 1) {
                setTitle("交易关闭");
                vAddress.setVisibility(View.GONE);
                clStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("交易已关闭");
                tvSubStatus.setText("交易已关闭，去看看其他的商品吧~");
                tipSubtotalPrice.setText("需付款：");
                clOrderInfo.setVisibility(View.VISIBLE);
                groupAddress.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.GONE);
                clBottom.setVisibility(View.VISIBLE);
                btDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves every clickable control; the address card and the edit button both open
     * the address picker.
     */
    @OnClick({R.id.bt_refund, R.id.bt_edit_address, R.id.tv_copy, R.id.bt_delete, R.id.bt_confirm, R.id.bt_pay, R.id.tv_out_trade_copy, R.id.v_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refund:
                //申请退款
                skipToRefund();
                break;
            case R.id.bt_edit_address:
            case R.id.v_address:
                //修改收货地址
                skipToSendTo();
                break;
            case R.id.bt_delete:
                //删除订单
                mallOrderDelete();
                break;
            case R.id.bt_confirm:
                //确认收货
                showConfirmReceiveDialog(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_RECEIVE, Definition.ORDER_COMPLETE});
                break;
            case R.id.bt_pay:
                //支付
                showPayMethodDialog();
                break;
            case R.id.tv_copy:
                //复制物流单号
                String content = tvTradeNumber.getText().toString();
                // Returns without copying when the label is empty or still shows the placeholder
                // set in init.
                if (LibStr.isEmpty(content) || content.equals("暂无运单号")) {
                    return;
                }
                copyContentToClipboard(content);
                break;
            case R.id.tv_out_trade_copy:
                //复制订单编号
                String orderNumber = tvOutTradeNumber.getText().toString();
                if (LibStr.isEmpty(orderNumber) || orderNumber.equals("暂无订单编号")) {
                    return;
                }
                copyContentToClipboard(orderNumber);
                break;
        }
    }

    /**
     * Asks first; only the positive button calls orderDelete, and the negative one just closes the
     * dialog.
     */
    private void mallOrderDelete() {
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要删除该订单吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            orderDelete();
        });
        dialog.show();
    }

    /**
     * On success it posts MallOrderDetailDeleteEvent carrying mallOrderId, then closes this
     * screen.
     */
    private void orderDelete() {
        ReGo.mallOrderDelete(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                MallOrderDetailDeleteEvent event = new MallOrderDetailDeleteEvent();
                event.setMallOrderId(OrderStatusNewActivity.this.mallOrderId);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    /**
     * Opens the goods page, passing the item's spuId as goodsId.
     */
    private void skipToGoods(MallOrderItem item) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", item.getSpuId());
        startActivity(intent);
    }

    /**
     * The whole order object is handed to the refund page as the data extra.
     */
    private void skipToRefund() {
        Intent intent = new Intent(this, RefundActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * The chosen address comes back to onActivityResult under REQUEST_CHANGE.
     */
    private void skipToSendTo() {
        Intent intent = new Intent(mContext, SendToActivity.class);
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGE) {
            if (data != null) {
                data.getLongExtra("addressId", 0);
                AddressListVo.Data address = (AddressListVo.Data) data.getSerializableExtra("address");
                Log.e("MMM", data.toString());
                if (this.data != null) {
                    mallOrderAddressUpdate(address);
                }
            }
        } else if (requestCode == REQUEST_PAY_RESULT) {
            MallOrderRefreshEvent event = new MallOrderRefreshEvent();
            event.setTypes(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_PAY, Definition.ORDER_WAIT_SEND});
            EventBus.getDefault().post(event);
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * The post code is sent only when it is non-empty. On success the receiver name, phone and
     * detail address labels are set from the chosen address, and AddressChangedEvent posts the
     * order id with that address.
     */
    private void mallOrderAddressUpdate(AddressListVo.Data address) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", data.getId());
        paramMap.put("receiverContactName", address.getContactName());
        paramMap.put("receiverContactPhone", address.getContactPhone());
        paramMap.put("receiverDetailAddress", address.getDetailAddress());
        paramMap.put("districtId", address.getDistrictId());
        String postCode = address.getPostCode();
        if (!LibStr.isEmpty(postCode)) {
            paramMap.put("receiverPostCode", postCode);
        }
        ReGo.mallOrderAddressUpdate(paramMap).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                String contactName = address.getContactName();
                tvReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
                String contactPhone = address.getContactPhone();
                tvReceiverPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
                String detailAddress = address.getDetailAddress();
                tvAddress.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
                //通知订单列表更新
                AddressChangedEvent event = new AddressChangedEvent();
                event.setOrderId(data.getId());
                event.setAddress(address);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The isShowing guard keeps repeated taps from showing the dialog twice.
     */
    private void showPayMethodDialog() {
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * Sends mallOrderId and the chosen type to get a prepay record, and stores appOrderId before
     * branching because every later payment step reads it; a pay type other than 1, 2 or 3 only
     * stores the id.
     */
    private void mallOrderPay(int payType) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", mallOrderId);
        param.put("payType", payType);
        ReGo.mallOrderPay(param).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo vo) {
                super.response(vo);
                appOrderId = vo.getData().getAppOrderId();
                if (payType == 1) {
                    //支付宝支付
                    aliPay(vo.getData().getAliPrepayResp());
                } else if (payType == 2) {
                    //微信支付
                    wxPay(vo.getData().getWechatPrepayResp());
                } else if (payType == 3) {
                    //余额支付
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * Checks the wallet password state on the server: success opens the password dialog, codes 323
     * and 324 hand off to PacketPswCheckUtil, and any other failure gets only the base handling.
     */
    private void packetPswCheck() {
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo vo) {
                super.response(vo);
                showPswDialog();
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

    /**
     * Turns the pay dialog's confirm flag off before dismissing it, and sets it back only if the
     * password dialog is cancelled, which then shows the abandon-payment prompt; a finished
     * password closes the dialog and pays.
     */
    private void showPswDialog() {
        payDialog.setShowConfirmDialog(false);
        payDialog.dismiss();
        PacketPswDialog dialog = new PacketPswDialog(mContext);
        dialog.setAmount(data.getPayAmount());
        dialog.setType(data.getName());
        dialog.setInputCompleteListener(psw -> {
            dialog.dismiss();
            //支付
            packetBalancePay(psw);
        });
        dialog.setOnCancelListener(dialog1 -> {
            payDialog.setShowConfirmDialog(true);
            showConfirmDialog();
        });
        dialog.show();
    }

    /**
     * The negative button only closes the prompt and leaves the order unpaid; the positive one
     * reopens the pay method dialog.
     */
    private void showConfirmDialog() {
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要放弃本次付款吗？");
        dialog.hideContent();
        dialog.setNegativeButton("放弃", v -> dialog.dismiss());
        dialog.setPositiveButton("继续付款", v -> {
            dialog.dismiss();
            payDialog.show();
        });
        dialog.show();
    }

    /**
     * Sends appOrderId from the prepay step, not mallOrderId, together with the password; the
     * progress layer shown before the request is hidden again in complete.
     */
    private void packetBalancePay(String psw) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", appOrderId);
        param.put("pwd", psw);
        showProgressLayer();
        ReGo.packetBalancePay(param).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "支付成功");
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                event.setTypes(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_PAY, Definition.ORDER_WAIT_SEND});
                EventBus.getDefault().post(event);
                // After a successful wallet payment, the screen closes right away instead of
                // opening the pay result page.
                finish();
            }

            @Override
            public void failed(BoolVo vo) {
                // Codes 328, 326 and 322 each get their own toast and 323 starts the password
                // reset flow, all without calling super.failed; any other code falls back to the
                // base handling.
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

    /**
     * payV2 runs on a new thread because it blocks until the Alipay flow returns; its result map
     * is posted to mHandler as SDK_PAY_FLAG so the follow-up runs on the main thread.
     */
    private void aliPay(AliPayVo.Data aliPrepayResp) {
        String orderString = aliPrepayResp.getOrderString();
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderString, true);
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
     * Copies the server's prepay fields into a PayReq field by field, turning the timestamp into a
     * string, and sends it through an IWXAPI; nothing waits for the outcome here, and the result
     * page is opened from onWxPayedevent.
     */
    private void wxPay(WXPayVo.Data wechatPrepayResp) {
        PayReq request = new PayReq();
        request.appId = wechatPrepayResp.getAppid();
        request.partnerId = wechatPrepayResp.getPartnerid();
        request.prepayId = wechatPrepayResp.getPrepayId();
        request.nonceStr = wechatPrepayResp.getNoncestr();
        request.timeStamp = String.valueOf(wechatPrepayResp.getTimestamp());
        request.packageValue = wechatPrepayResp.getPackageVal();
        request.sign = wechatPrepayResp.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

    /**
     * @function 功能说明：复制内容到剪切板
     */
    private void copyContentToClipboard(String content) {
        // Does nothing for empty content; otherwise it replaces the clipboard's primary clip and
        // shows a toast.
        if (!LibStr.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(OrderStatusNewActivity.this, "已复制");
        }
    }

    /**
     * @function 功能说明：弹出确认收货dialog
     */
    private void showConfirmReceiveDialog(int[] types) {
        // The negative button only closes the dialog; the positive one closes it and calls
        // confirmReceive with the given types.
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("您是否收到该订单商品？");
        dialog.hideContent();
        dialog.setNegativeButton("未收货", v -> dialog.dismiss());
        dialog.setPositiveButton("已收货", v -> {
            dialog.dismiss();
            confirmReceive(types);
        });
        dialog.show();
    }

    /**
     * On success it posts a refresh for the given list types and then fetches this order again, so
     * init runs with the new state.
     */
    private void confirmReceive(int[] types) {
        ReGo.mallOrderConfirm(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                //通知列表更新
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                event.setTypes(types);
                EventBus.getDefault().post(event);
                //再次获取当前订单详情
                getMallOrderDetail();
            }
        });
    }

}

/*
 * Shows one server-filtered, paged list of mall orders and carries out the row actions the adapter
 * reports back: changing the address, paying, cancelling, deleting and confirming receipt. Pages
 * load through getMallOrderList, using an offset that either restarts at 0 or equals the current
 * row count. Each finished action posts a MallOrderRefreshEvent with a list of types, and every
 * registered fragment whose type matches reloads its first page, this one included. Payment runs
 * from pay() to mallOrderPay, which picks the Alipay, WeChat or wallet-password path. The shared
 * fields data, mallOrderId, appOrderId and payDialog are set by the latest action and read later
 * by asynchronous callbacks, so a newer action overwrites what an older pending callback will see.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.AddressChangedEvent;
import com.dl.sx.event.MallOrderDetailDeleteEvent;
import com.dl.sx.event.MallOrderRefreshEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type Mall order fragment.
 */
public class MallOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        MallOrderAdapter.OrderOperateListener {
    /**
     * Request code for opening SendToActivity; onActivityResult uses it to pass the returned
     * address to mallOrderAddressUpdate.
     */
    private static final int REQUEST_CHANGE = 257;
    /**
     * Captured in onAttach and used for the adapter, dialogs, intents and toasts.
     */
    private Context mContext;
    /**
     * Request code for MallPayResultActivity; when it returns, onActivityResult posts a refresh
     * for the all, wait-pay and wait-send lists, whatever the result code.
     */
    private static final int REQUEST_PAY_RESULT = 7;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated; the event handlers check it for null because an event can arrive
     * before the view exists.
     */
    private MallOrderAdapter adapter;
    /**
     * Offset of the next page requested: 0 for a fresh load, otherwise the number of rows already
     * shown. getMallOrderList compares it with the value captured at request time to drop stale
     * responses.
     */
    private int offset = 0;
    // 支付宝支付结果
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order being paid, set in pay(). It is sent to the prepay request and given to the result
     * screen, and a value of 0 blocks payment.
     */
    private long mallOrderId;
    /**
     * Payment-side id taken from the prepay response. The wallet balance payment sends this id,
     * not mallOrderId, as orderId, and the result screen receives both ids.
     */
    private long appOrderId;
    /**
     * The Data.
     */
    private MallOrderListVo.Data data;
    /**
     * Filter read from the "type" argument, or -1 when that argument is absent. It is sent with
     * every list request and matched against MallOrderRefreshEvent types.
     */
    private int type;
    /**
     * Replaced on each pay(). The Alipay handler and the WeChat event dismiss it, and
     * showPswDialog hides it while the password is entered.
     */
    private MallPayDialog payDialog;
    private int position;

    /**
     * Built on the fragment's thread, so it receives on that thread the Alipay result that aliPay
     * posts from its background thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The result screen opens whatever the payResult status is. It checks the
                    // order itself from the two ids, and its return through REQUEST_PAY_RESULT
                    // triggers the list refresh.
                    Intent intent = new Intent(mContext, MallPayResultActivity.class);
                    intent.putExtra("mallOrderId", mallOrderId);
                    intent.putExtra("appOrderId", appOrderId);
                    // getActivity() is null if the fragment was detached while the pay thread ran;
                    // then no screen opens, but the dialog is still dismissed.
                    if (getActivity() != null) {
                        // 启动到支付结果页面
                        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
                    }
                    // Not null here, because aliPay is reached only after pay() has created the
                    // dialog.
                    if (payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * On wx payedevent.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        // A null payDialog means pay() never ran in this fragment instance, so the event is
        // ignored; only fragments that started a payment open the result screen.
        if (payDialog == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MallPayResultActivity.class);
        intent.putExtra("mallOrderId", mallOrderId);
        intent.putExtra("appOrderId", appOrderId);
        getActivity().startActivityForResult(intent, REQUEST_PAY_RESULT);
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * On address changed event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangedEvent(AddressChangedEvent event) {
        long orderId = event.getOrderId();
        AddressListVo.Data address = event.getAddress();
        if (adapter == null) {
            return;
        }
        // Only fragments of the all, wait-pay or wait-send type update their rows; fragments of
        // any other type ignore the event.
        if (this.type == Definition.ORDER_ALL || this.type == Definition.ORDER_WAIT_PAY || this.type == Definition.ORDER_WAIT_SEND) {
            List<MallOrderListVo.Data> items = adapter.getItems();
            MallOrderListVo.Data orderData = null;
            if (items != null && items.size() > 0) {
                // The loop does not break, so if two rows share the id, the last one is updated.
                for (MallOrderListVo.Data data : items) {
                    if (data.getId() == orderId) {
                        orderData = data;
                    }
                }
                // The address is patched into the row in place rather than reloaded, so paging and
                // scroll position stay as they are. The post code is overwritten only when the new
                // one is non-empty.
                if (orderData != null) {
                    orderData.setProvinceName(address.getProvinceName());
                    orderData.setCityName(address.getCityName());
                    orderData.setDistrictName(address.getDistrictName());

                    orderData.setProvinceId(address.getProvinceId());
                    orderData.setCityId(address.getCityId());
                    orderData.setDistrictId(address.getDistrictId());

                    orderData.setReceiverContactName(address.getContactName());
                    orderData.setReceiverContactPhone(address.getContactPhone());
                    orderData.setReceiverDetailAddress(address.getDetailAddress());
                    String postCode = address.getPostCode();
                    if (!LibStr.isEmpty(postCode)) {
                        orderData.setReceiverPostCode(postCode);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On order refresh event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(MallOrderRefreshEvent event) {
        int[] types = event.getTypes();
        // Any matching type resets the offset and reloads page 0. A type listed twice sends two
        // requests, and both are accepted because the offset stays 0.
        for (Integer type : types) {
            if (type == this.type) {
                offset = 0;
                getMallOrderList();
            }
        }
    }

    /**
     * On mall order detail delete event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMallOrderDetailDeleteEvent(MallOrderDetailDeleteEvent event) {
        // Removes the first row whose id matches; nothing changes if the order is not in this
        // list.
        long mallOrderId = event.getMallOrderId();

        if (adapter == null) {
            return;
        }
        List<MallOrderListVo.Data> items = adapter.getItems();
        int indexToRemove = -1;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MallOrderListVo.Data data = items.get(i);
                if (data.getId() == mallOrderId) {
                    indexToRemove = i;
                    break;
                }
            }
            if (indexToRemove != -1) {
                adapter.getItems().remove(indexToRemove);
                adapter.notifyItemRemoved(indexToRemove);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * New instance mall order fragment.
     *
     * @param type the type
     * @return the mall order fragment
     */
    public static MallOrderFragment newInstance(int type) {
        // The type is kept in the arguments so that it survives recreation of the fragment;
        // onViewCreated reads it back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MallOrderFragment fragment = new MallOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Called on each start but paired with unregisterEventBus only in onDestroy. The
        // subscribers here can therefore still receive events while the fragment is stopped, for
        // example while the address or result screen is on top.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_mall_order, container, false);
        // Fills rv and refreshLayout through the generated binding; onViewCreated needs them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument gives -1, and in that case the adapter is given true.
        type = getArguments().getInt("type", -1);
        adapter = new MallOrderAdapter(mContext, type == -1);
        adapter.setOrderOperateListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        getMallOrderList();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Gets mall order list.
     */
    private void getMallOrderList() {
        // A non-empty response replaces the rows when the offset is 0 and appends them otherwise.
        // An empty first page clears the rows and turns on the blank view, while an empty later
        // page leaves the list as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        // Example: a load-more is pending at offset 20 when pull-to-refresh sets the offset to 0.
        // The load-more response sees 20 != 0 and is discarded, so its rows are never added to the
        // fresh page.
        final int requestOffset = offset;
        map.put("type", type);
        ReGo.getMallOrderList(map).enqueue(new ReCallBack<MallOrderListVo>() {
            @Override
            public void response(MallOrderListVo mallOrderListVo) {
                super.response(mallOrderListVo);
                if (requestOffset != offset) {
                    return;
                }
                List<MallOrderListVo.Data> data = mallOrderListVo.getData();
                if (data != null && data.size() > 0) {
                    if (offset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (offset == 0) {
                        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                            adapter.getItems().clear();
                        }
                        adapter.setBlankViewEnabled(true);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void complete() {
                super.complete();
                // Both indicators are finished because the same request serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (adapter != null) {
            // The next page starts after the rows already shown; with 20 rows the offset becomes
            // 20. getItems() must not be null here.
            offset = adapter.getItems().size();
            getMallOrderList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offset = 0;
        getMallOrderList();
    }

    @Override
    public void changeAddress(MallOrderListVo.Data data, int position) {
        // The row is stored so that onActivityResult knows which order gets the new address.
        this.data = data;
        this.position = position;
        Intent intent = new Intent(mContext, SendToActivity.class);
        // 使用 startActivityForResult
        ((MallOrderActivity) mContext).startActivityForResult(intent, REQUEST_CHANGE);
    }

    @Override
    public void pay(MallOrderListVo.Data data, int i) {
        this.data = data;
        // These fields are read later by mallOrderPay, showPswDialog and the result screen, so
        // they must be set before the dialog can report a method.
        mallOrderId = data.getId();
        payDialog = new MallPayDialog(mContext, data.getPayAmount());
        // The method id chosen in the dialog becomes payType in mallOrderPay.
        payDialog.setOnPayMethodListener(methodId -> {
            if (mallOrderId != 0)
                mallOrderPay(methodId);
        });
        payDialog.show();
    }

    /**
     * Show confirm dialog.
     */
    private void showConfirmDialog() {
        // Shown when the password dialog is cancelled. "Continue" re-shows payDialog, which
        // showPswDialog had dismissed, and the negative button drops the payment.
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要放弃本次付款吗？");
        dialog.hideContent();
        dialog.setNegativeButton("放弃", view -> dialog.dismiss());
        dialog.setPositiveButton("继续付款", view -> {
            dialog.dismiss();
            payDialog.show();
        });
        dialog.show();
    }

    @Override
    public void cancel(MallOrderListVo.Data data, int[] types) {
        // The row is kept so that orderCancel, which runs only after the user confirms, knows
        // which order id to close.
        this.data = data;
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要取消该订单吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", view -> dialog.dismiss());
        dialog.setPositiveButton("确定", view -> {
            dialog.dismiss();
            orderCancel(types);
        });
        dialog.show();
    }

    @Override
    public void delete(MallOrderListVo.Data data, int position, int[] types) {
        // The position argument is not needed; orderDelete finds the row again by object in the
        // adapter's list.
        this.data = data;
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要删除该订单吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", view -> dialog.dismiss());
        dialog.setPositiveButton("确定", view -> {
            dialog.dismiss();
            orderDelete(types);
        });
        dialog.show();
    }


    @Override
    public void confirmReceive(MallOrderListVo.Data data, int position, int[] types) {
        // Only stores the row; the private overload with the same name sends the request after the
        // dialog is confirmed.
        this.data = data;
        showConfirmReceiveDialog(types);
    }

    /**
     * Show confirm receive dialog.
     *
     * @param types the types
     */
    private void showConfirmReceiveDialog(int[] types) {
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("您是否收到该订单商品？");
        dialog.hideContent();
        dialog.setNegativeButton("未收货", view -> dialog.dismiss());
        dialog.setPositiveButton("已收货", view -> {
            dialog.dismiss();
            confirmReceive(types);
        });
        dialog.show();
    }

    /**
     * Confirm receive.
     *
     * @param types the types
     */
    private void confirmReceive(int[] types) {
        // On success, every registered fragment whose type is in types reloads page 0, including
        // this one if it is listed.
        ReGo.mallOrderConfirm(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                event.setTypes(types);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Order cancel.
     *
     * @param types the types
     */
    private void orderCancel(int[] types) {
        // Closes the order using the row stored by cancel, then refreshes the given lists the same
        // way confirmReceive does.
        ReGo.mallOrderClose(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                event.setTypes(types);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Order delete.
     *
     * @param types the types
     */
    private void orderDelete(int[] types) {
        // The row is removed here at once, so the refresh goes only to the other types.
        ReGo.mallOrderDelete(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                // The index is looked up before the row is removed, so the notification uses the
                // row's old position.
                adapter.notifyItemRemoved(adapter.getItems().indexOf(data));
                adapter.getItems().remove(data);
                adapter.notifyDataSetChanged();
                Log.e("MMM", adapter.getItems().toString());
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                // Sized one less than types, so types must contain this fragment's type exactly
                // once. Example: types {A, B} in the A list give otherTypes {B}.
                int[] otherTypes = new int[types.length - 1];
                int index = 0;
                for (int i = 0; i < types.length; i++) {
                    if (types[i] != type) {
                        otherTypes[index] = types[i];
                        index++;
                    }
                }
                event.setTypes(otherTypes);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Mall order pay.
     *
     * @param payType the pay type
     */
    private void mallOrderPay(final int payType) {
        // The prepay response carries appOrderId and the data specific to the chosen payment
        // provider.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mallOrderId);
        map.put("payType", payType);
        ReGo.mallOrderPay(map).enqueue(new ReCallBack<PrepayVo>() {
            @Override
            public void response(PrepayVo prepayVo) {
                super.response(prepayVo);
                // Stored before branching, because the wallet payment and the result screen read
                // it later.
                appOrderId = prepayVo.getData().getAppOrderId();
                // 1 starts Alipay, 2 starts WeChat and 3 starts the wallet password check; any
                // other value only stores appOrderId.
                if (payType == 1) {
                    aliPay(prepayVo.getData().getAliPrepayResp());
                }
                if (payType == 2) {
                    wxPay(prepayVo.getData().getWechatPrepayResp());
                }
                if (payType == 3) {
                    packetPswCheck();
                }
            }
        });
    }

    /**
     * Packet psw check.
     */
    private void packetPswCheck() {
        // The password state is checked before the password is asked for. On success the password
        // dialog opens; otherwise codes 323 and 324 go to PacketPswCheckUtil handlers, and other
        // codes get only the base failure handling.
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo o) {
                super.response(o);
                showPswDialog();
            }

            @Override
            public void failed(PacketCheckVo packetCheckVo) {
                super.failed(packetCheckVo);
                int code = packetCheckVo.getCode();
                switch (code) {
                    case 323:
                        PacketPswCheckUtil.handleResetPsw323Force(mContext);
                        break;
                    case 324:
                        PacketPswCheckUtil.handleSetPsw324Force(mContext, "钱包支付须先设置密码");
                        break;
                }
            }
        });
    }

    /**
     * Show psw dialog.
     */
    private void showPswDialog() {
        // The pay dialog's confirm flag is turned off before it is dismissed and turned back on
        // only if the password dialog is cancelled.
        payDialog.setShowConfirmDialog(false);
        payDialog.dismiss();
        PacketPswDialog dialog = new PacketPswDialog(mContext);
        // The password dialog shows the amount and name of the row stored by pay().
        dialog.setAmount(data.getPayAmount());
        dialog.setType(data.getName());
        dialog.setInputCompleteListener(password -> {
            dialog.dismiss();
            // 调支付接口
            packetBalancePay(password);
        });
        // Cancelling restores the flag and asks whether to abandon the payment, which gives a way
        // back to payDialog.
        dialog.setOnCancelListener(dialog1 -> {
            payDialog.setShowConfirmDialog(true);
            showConfirmDialog();
        });
        dialog.show();
    }

    /**
     * Packet balance pay.
     *
     * @param password the password
     */
    private void packetBalancePay(String password) {
        Map<String, Object> map = new HashMap<>();
        // appOrderId comes from the preceding prepay response, so this runs only after
        // mallOrderPay has succeeded with payType 3.
        map.put("orderId", appOrderId);
        map.put("pwd", password);
        // Hidden again in complete(), so it goes away on success and on failure alike.
        showProgressLayer();
        ReGo.packetBalancePay(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo boolVo) {
                super.response(boolVo);
                ToastUtil.show(mContext, "支付成功");
                MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                // These are the same three lists that are refreshed when the result screen
                // returns.
                event.setTypes(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_PAY, Definition.ORDER_WAIT_SEND});
                EventBus.getDefault().post(event);
            }

            @Override
            public void failed(BoolVo boolVo) {
                // These codes get their own message; any other code gets the base failure handling.
                int code = boolVo.getCode();
                switch (code) {
                    case 328:
                        ToastUtil.show(mContext, "支付金额不正确");
                        break;
                    case 326:
                        ToastUtil.show(mContext, "钱包支付异常");
                        break;
                    case 322:
                        ToastUtil.show(mContext, "支付密码错误");
                        break;
                    case 323:
                        // Handled by the same helper as code 323 in packetPswCheck.
                        PacketPswCheckUtil.handleResetPsw323Force(mContext);
                        break;
                    default:
                        super.failed(boolVo);
                        break;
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
     * Ali pay.
     *
     * @param data the data
     */
    private void aliPay(AliPayVo.Data data) {
        // The order string from the prepay response is handed to the Alipay SDK unchanged.
        final String orderInfo = data.getOrderString();   // 订单信息

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
        // reaches mHandler under SDK_PAY_FLAG.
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
     * Wx pay.
     *
     * @param data the data
     */
    private void wxPay(WXPayVo.Data data) {
        // Copies the WeChat prepay fields into a PayReq, turning the timestamp into a string.
        // Nothing here waits for the outcome; onWxPayedevent reacts when a PayedEvent arrives.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayId();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.packageValue = data.getPackageVal();
        request.sign = data.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
        api.sendReq(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter data is the returned intent, while this.data is the row chosen in
        // changeAddress.
        if (requestCode == REQUEST_CHANGE) {
            if (data != null) {
                long addressId = data.getLongExtra("addressId", 0);
                AddressListVo.Data address = (AddressListVo.Data) data.getSerializableExtra("address");
                Log.e("MMM", data.toString());
                // Without a chosen row, the returned address is ignored.
                if (this.data != null) {
                    mallOrderAddressUpdate(address);
                }
            }
        } else if (requestCode == REQUEST_PAY_RESULT) {
            // The result code is not checked, so returning from the result screen always reloads
            // the three lists.
            MallOrderRefreshEvent event = new MallOrderRefreshEvent();
            event.setTypes(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_PAY, Definition.ORDER_WAIT_SEND});
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Mall order address update.
     *
     * @param address the address
     */
    private void mallOrderAddressUpdate(AddressListVo.Data address) {
        // Sends the receiver fields and the district id, and adds the post code only when it is
        // non-empty, matching how onAddressChangedEvent patches rows.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", data.getId());
        map.put("receiverContactName", address.getContactName());
        map.put("receiverContactPhone", address.getContactPhone());
        map.put("receiverDetailAddress", address.getDetailAddress());
        map.put("districtId", address.getDistrictId());
        String postCode = address.getPostCode();
        if (!LibStr.isEmpty(postCode)) {
            map.put("receiverPostCode", postCode);
        }
        ReGo.mallOrderAddressUpdate(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                // On success, every registered fragment of an eligible type patches the row
                // locally. data is read at callback time, so the id is that of whichever row was
                // stored last.
                AddressChangedEvent event = new AddressChangedEvent();
                event.setOrderId(data.getId());
                event.setAddress(address);
                EventBus.getDefault().post(event);
            }
        });
    }
}

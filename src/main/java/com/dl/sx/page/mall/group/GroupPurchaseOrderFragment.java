/*
 * Shows one tab of group-purchase orders filtered by a process-state type, loading them from the
 * server page by page into a RecyclerView with pull-to-refresh and load-more. A row's pay action
 * stores that row in data and position, shows a pay-method dialog, asks the server for a prepay,
 * and then starts Alipay on a worker thread, WeChat Pay, or a wallet-password flow. Payment
 * outcomes open PayResultActivity, and success leads to a GroupPurchaseOrderRefreshEvent on
 * EventBus. Each registered tab then either reloads its list from offset 0 or, on the visible
 * all-orders tab, re-fetches the chosen order's state. The data, position and appOrderId fields
 * are shared across these steps, so onPay or onDetail must run before the callbacks that read
 * them.
 */
package com.dl.sx.page.mall.group;

import android.app.Activity;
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
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.alipay.PayResult;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.dialog.MallPayDialog;
import com.dl.sx.dialog.PacketPswDialog;
import com.dl.sx.event.GroupPurchaseOrderDeleteEvent;
import com.dl.sx.event.GroupPurchaseOrderRefreshEvent;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.PayResultActivity;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.vo.AliPayVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.GroupPurchaseOrderDetailVo;
import com.dl.sx.vo.GroupPurchaseOrderListVo;
import com.dl.sx.vo.PacketCheckVo;
import com.dl.sx.vo.PrepayVo;
import com.dl.sx.vo.WXPayVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团订单
 */
public class GroupPurchaseOrderFragment extends BaseFragment implements GroupPurchaseOrderAdapter.Listener,
        OnRefreshLoadMoreListener {

    /**
     * Assigned by ButterKnife in onCreateView, so it is non-null from onViewCreated onward and
     * null again after the binding's unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private GroupPurchaseOrderAdapter adapter;
    private Context mContext;
    /**
     * Row last chosen through onPay or onDetail; the pay steps and the refresh handler read its
     * id, amount and name.
     */
    private GroupPurchaseOrderListVo.Data data;
    /**
     * Count of items already requested; 0 means a first page that replaces the list, anything
     * above 0 appends.
     */
    private int offset;//列表起始位置
    /**
     * processState filter sent with every list request and compared with the Constant order types
     * in the event handlers; stays 0 when no arguments are set.
     */
    private int type;//订单处理状态
    /**
     * Adapter index of the chosen row, used to remove or rebind that single row.
     */
    private int position;

    // 参团金额的支付方式
    private static final int REQUEST_PAY_RESULT = 7;
    /**
     * what code of the message the Alipay worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private MallPayDialog payDialog;
    /**
     * Set from the prepay response before any payment path starts; passed to PayResultActivity and
     * to the wallet payment request.
     */
    private long appOrderId;

    // 支付宝
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that creates the fragment,
            // so this runs there rather than on the Alipay worker thread and may touch the UI.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2; the result page is opened whatever the
                    // status is, and only appOrderId is passed on.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("appOrderId", appOrderId);
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_PAY_RESULT);
                    // payDialog was created in onPay before the payment began, so it is non-null
                    // here; it is closed only if still on screen.
                    if (payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        // payDialog is only created in onPay, so a tab where no payment began ignores the event.
        if (payDialog == null) {
            return;
        }
        // Same follow-up as the Alipay handler: open the result page for appOrderId with
        // REQUEST_PAY_RESULT and close the method dialog.
        Intent intent = new Intent(mContext, PayResultActivity.class);
        intent.putExtra("appOrderId", appOrderId);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PAY_RESULT);
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupPurchaseOrderDeleteEvent(GroupPurchaseOrderDeleteEvent event) {
        int[] types = event.getTypes();
        // Requires the host to be GroupPurchaseOrderActivity; the ViewPager index maps to a type
        // as 0 all, 1 wait pay, 2 already, 3 complete, 4 fail, and any other index keeps
        // ORDER_ALL.
        int currentItem = ((GroupPurchaseOrderActivity) mContext).vp.getCurrentItem();
        int currentType = Constant.ORDER_ALL;
        switch (currentItem) {
            case 0:
                currentType = Constant.ORDER_ALL;
                break;
            case 1:
                currentType = Constant.ORDER_WAIT_PAY;
                break;
            case 2:
                currentType = Constant.ORDER_ALREADY;
                break;
            case 3:
                currentType = Constant.ORDER_COMPLETE;
                break;
            case 4:
                currentType = Constant.ORDER_FAIL;
            default:
                break;
        }
        // For each event type equal to this tab's type: the visible tab removes its row in place,
        // and a hidden tab reloads from offset 0. Example: types {ORDER_ALL, ORDER_WAIT_PAY} with
        // the wait-pay tab visible; that tab drops the row at position and the all tab reloads.
        for(int t : types) {
            if (Integer.valueOf(t) ==  type) {
                if (type == currentType) {
                    adapter.getItems().remove(position);
                    adapter.notifyItemRemoved(position);
                    // A full redraw after the removal rebinds the rows that shifted up, so their
                    // positions match the list again.
                    adapter.notifyDataSetChanged();
                } else {
                    offset = 0;
                    getGroupPurchaseList();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupPurchaseOrderRefreshEvent(GroupPurchaseOrderRefreshEvent event) {
        int currentItem = ((GroupPurchaseOrderActivity) mContext).vp.getCurrentItem();
        int currentType = Constant.ORDER_ALL;
        switch (currentItem) {
            case 0:
                currentType = Constant.ORDER_ALL;
                break;
            case 1:
                currentType = Constant.ORDER_WAIT_PAY;
                break;
            case 2:
                currentType = Constant.ORDER_ALREADY;
                break;
            case 3:
                currentType = Constant.ORDER_COMPLETE;
                break;
            case 4:
                currentType = Constant.ORDER_FAIL;
            default:
                break;
        }
        // Only the all-orders tab, while it is the visible one, updates the chosen row in place;
        // every other tab, visible or not, reloads from offset 0. Example: paying from the all tab
        // refreshes one row there while the wait-pay tab refetches its first page.
        if (type == Constant.ORDER_ALL && currentType == Constant.ORDER_ALL) {
            ReGo.getGroupPurchaseOrderDetail(data.getId()).enqueue(new ReCallBack<GroupPurchaseOrderDetailVo>() {
                @Override
                public void response(final GroupPurchaseOrderDetailVo vo) {
                    super.response(vo);
                    GroupPurchaseOrderDetailVo.Data data = vo.getData();
                    // The local data is the detail record; the outer data is the list row, so
                    // copying processState into it and rebinding position updates the shown state
                    // without a reload.
                    GroupPurchaseOrderFragment.this.data.setProcessState(data.getProcessState());
                    adapter.notifyItemChanged(position);
                }
            });
        } else {
            offset = 0;
            getGroupPurchaseList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions begin here, so events posted before this fragment starts are not received.
        registerEventBus();
    }

    public static GroupPurchaseOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The type goes into the arguments so it survives fragment recreation; onViewCreated reads
        // it back.
        args.putInt("type", type);
        GroupPurchaseOrderFragment fragment = new GroupPurchaseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the host activity; the handlers cast it to Activity and to
        // GroupPurchaseOrderActivity.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group_purchase_order, container, false);
        // Binding must happen before onViewCreated uses rv and refreshLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new GroupPurchaseOrderAdapter(mContext);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // First load runs with offset 0, so its response replaces the adapter items.
        getGroupPurchaseList();
    }

    private void getGroupPurchaseList() {
        Map<String, Object> map = new HashMap<>();
        map.put("processState", type);
        map.put("offset", offset);
        // Captures the offset at send time; a response is dropped if offset changed meanwhile.
        // Example: load-more sends offset 20, then a refresh sets offset 0; the late page for 20
        // is ignored.
        final int requestOffset = offset;
        ReGo.getGroupPurchaseList(map).enqueue(new ReCallBack<GroupPurchaseOrderListVo>() {
            @Override
            public void response(final GroupPurchaseOrderListVo vo) {
                super.response(vo);
                if (requestOffset != offset) {
                    return;
                }
                List<GroupPurchaseOrderListVo.Data> data = vo.getData();
                if (data != null && data.size() > 0) {
                    // An empty page with offset above 0 means the end of the list and changes
                    // nothing; at offset 0 the previous items are cleared and the blank view is
                    // enabled.
                    if (offset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                    adapter.notifyDataSetChanged();
                } else if (offset == 0) {
                    adapter.setItems(new ArrayList<>());
                    adapter.setBlankViewEnabled(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Both are called whichever gesture started the request, so neither indicator
                // stays spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 参团金额的支付方式
     */
    @Override
    public void onPay(GroupPurchaseOrderListVo.Data data, int position) {
        // Remembered for groupPurchaseOrderPay, the wallet dialog and the later refresh event.
        this.data = data;
        this.position = position;
        payDialog = new MallPayDialog(mContext, data.getDepositAmount());
        // The dialog reports the chosen method; groupPurchaseOrderPay treats 1 as Alipay, 2 as
        // WeChat and 3 as wallet.
        payDialog.setOnPayMethodListener(payType -> groupPurchaseOrderPay(payType));
        payDialog.show();
    }

    private void groupPurchaseOrderPay(final int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payType", payType);
        // The server creates the payment for this order; appOrderId is saved before dispatching,
        // and a payType other than 1, 2 or 3 stops after saving it.
        ReGo.groupPurchaseOrderPay(map).enqueue(
                new ReCallBack<PrepayVo>() {
                    @Override
                    public void response(PrepayVo vo) {
                        super.response(vo);
                        appOrderId = vo.getData().getAppOrderId();
                        if (payType == 1) {
                            aliPay(vo.getData().getAliPrepayResp());
                        } else if (payType == 2) {
                            wxPay(vo.getData().getWechatPrepayResp());
                        } else if (payType == 3) {
                            packetPswCheck();
                        }
                    }
                });
    }

    //红包支付，校验是否已经设置密码
    private void packetPswCheck() {
        // A successful check opens the password dialog; codes 323 and 324 hand off to
        // PacketPswCheckUtil, and other codes get only the base failure handling.
        ReGo.packetPswCheck().enqueue(
                new ReCallBack<PacketCheckVo>() {
                    @Override
                    public void response(final PacketCheckVo vo) {
                        super.response(vo);
                        showPswDialog();
                    }

                    @Override
                    public void failed(PacketCheckVo vo) {
                        super.failed(vo);
                        switch (vo.getCode()) {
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

    //支付弹框
    private void showPswDialog() {
        // The method dialog closes before the password dialog opens.
        payDialog.dismiss();
        PacketPswDialog dialog = new PacketPswDialog(mContext);
        dialog.setAmount(data.getDepositAmount());
        dialog.setType(data.getName());
        // Called with the entered password; the dialog is closed before the payment request is
        // sent.
        dialog.setInputCompleteListener(psw -> {
            dialog.dismiss();
            packetBalancePay(psw);
        });

        dialog.show();
    }

    private void packetBalancePay(String psw) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", appOrderId);
        map.put("pwd", psw);
        // Shown here and hidden in complete, after success or a handled failure.
        showProgressLayer();
        ReGo.packetBalancePay(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "支付成功");
                // Wallet payment skips the result page; the refresh event alone updates the tabs.
                GroupPurchaseOrderRefreshEvent event = new GroupPurchaseOrderRefreshEvent();
                EventBus.getDefault().post(event);
            }

            @Override
            public void failed(BoolVo vo) {
                // Codes not listed get the base failure handling.
                switch (vo.getCode()) {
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
                        PacketPswCheckUtil.handleResetPsw323Force(mContext);
                        break;
                    default:
                        super.failed(vo);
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

    // 支付宝支付
    private void aliPay(AliPayVo.Data data) {
        // The prepay's order string is handed to PayTask unchanged.
        final String orderInfo = data.getOrderString();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay screen returns, which is why it runs on a worker
                // thread; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts the result to the main-thread handler, which opens the result page.
                mHandler.sendMessage(msg);
            }
        };
        // 必須異步調用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付
    private void wxPay(WXPayVo.Data info) {
        // Copies each prepay field into a PayReq, with the numeric timestamp turned into a string.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayId();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.packageValue = info.getPackageVal();
        req.sign = info.getSign();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // Sends the request to WeChat; this method gets no result back.
        msgApi.sendReq(req);
    }

    @Override
    public void onDetail(GroupPurchaseOrderListVo.Data data, int position) {
        this.data = data;
        // Stored so a later refresh event can re-fetch this order's state.
        this.position = position;
        Intent intent = new Intent(mContext, GroupPurchaseStatusActivity.class);
        intent.putExtra("groupPurchaseOrderId", data.getId());
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_PAY_RESULT posts a refresh; cancelled results change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY_RESULT:
                    GroupPurchaseOrderRefreshEvent event = new GroupPurchaseOrderRefreshEvent();
                    EventBus.getDefault().post(event);
                    break;
                default:
                    break;
            }
        }
    }

    private void transform() {
        if (data == null) {
            return;
        }
        ReGo.getGroupPurchaseOrderDetail(data.getId()).enqueue(new ReCallBack<GroupPurchaseOrderDetailVo>() {
            @Override
            public void response(final GroupPurchaseOrderDetailVo vo) {
                super.response(vo);
                GroupPurchaseOrderRefreshEvent event = new GroupPurchaseOrderRefreshEvent();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (adapter != null) {
            // The next page starts after the items held. Example: 20 rows shown gives offset 20.
            offset = adapter.getItems().size();
            getGroupPurchaseList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // offset 0 makes the response replace the list rather than append to it.
        offset = 0;
        getGroupPurchaseList();
    }
}

/*
 * Shows one filtered, paged list of orders for the order center and lets unpaid orders be paid. A
 * type argument set by newInstance selects the filter. onResume, pull-to-refresh and load-more all
 * go through getOrderCenterList, which keeps offset equal to the number of loaded rows so the next
 * request continues from there. Rows are bound by the inner Adapter, whose pay button hands the
 * order id to a PayHelper; the helper also receives activity results and the pay event delivered
 * through EventBus.
 */
package com.dl.sx.page.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PayHelper;
import com.dl.sx.vo.OrderCenterListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCenterFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private Adapter adapter;
    private int type;
    /**
     * Item count already shown; sent as the request's start position and reset to 0 to reload from
     * the top.
     */
    private int offset;
    private PayHelper payHelper;
    private Context mContext;

    /**
     * Registration starts in onStart and ends in onDestroy, so events posted while the fragment is
     * stopped but not yet destroyed still arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        payHelper.skipToResult();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so unregister runs only when a registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static OrderCenterFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderCenterFragment fragment = new OrderCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sx_fragment_mall_order, container, false);
        ButterKnife.bind(this, v);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The cast needs the host to be OrderCenterActivity; any other host throws
        // ClassCastException here.
        payHelper = new PayHelper((OrderCenterActivity) mContext);
        adapter = new Adapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from offset 0 and replaces the list, so returning to the page or
        // switching to its tab shows fresh data.
        type = getArguments().getInt("type");
        offset = 0;
        getOrderCenterList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getOrderCenterList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        getOrderCenterList();
    }

    private void getOrderCenterList() {
        // Type -1 becomes null, leaving the filter out; any other value is sent as the filter.
        ReGo.getOrderCenterList(type == -1 ? null : type, offset).enqueue(new ReCallBack<OrderCenterListVo>() {
            @Override
            public void response(OrderCenterListVo data) {
                super.response(data);
                List<OrderCenterListVo.Data> items = data.getData();
                // A non-empty first page replaces the list; a later page appends.
                if (items != null && items.size() > 0) { // 有订单数据
                    if (offset == 0) {
                        adapter.setItems(items);
                    } else {
                        adapter.addItems(items);
                    }
                    adapter.notifyDataSetChanged();
                } else { // 无订单数据
                    // An empty first page turns on the blank view and clears old rows; an empty
                    // later page changes nothing.
                    if (offset == 0) {
                        adapter.setBlankViewEnabled(true);
                        adapter.setItems(new ArrayList<OrderCenterListVo.Data>());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Example: 10 rows loaded, then 5 more, gives offset 15 for the next load-more.
                offset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();
                // Both are finished whichever gesture started the request, so neither spinner
                // stays on.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Binds order rows; items come from getOrderCenterList and pay actions go to the fragment's
     * PayHelper.
     */
    class Adapter extends SmartRecyclerAdapter<OrderCenterListVo.Data> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_order_center, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, final OrderCenterListVo.Data data, int positionInAdapter) {
            TextView tv_trade_name = (TextView) holder.find(R.id.tv_trade_name);
            TextView tv_state = (TextView) holder.find(R.id.tv_state);
            TextView tv_subject = (TextView) holder.find(R.id.tv_subject);
            TextView tv_payAmount = (TextView) holder.find(R.id.tv_payAmount);
            TextView tv_create_time = (TextView) holder.find(R.id.tv_create_time);
            TextView tv_pay_time = (TextView) holder.find(R.id.tv_pay_time);
            Group group_pay_time = (Group) holder.find(R.id.group_pay_time);
            TextView tv_pay = (TextView) holder.find(R.id.tv_pay);

            String tradeTypeName = data.getTradeTypeName();
            tv_trade_name.setText(TextUtils.isEmpty(tradeTypeName) ? "" : tradeTypeName);
            int payState = data.getPayState();
            tv_state.setText(payState == 0 ? "待付款" : "已付款");
            // Pay state 0 shows the pay button and hides the pay-time row; any other value does
            // the reverse.
            if (payState == 0) {
                group_pay_time.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
            } else {
                group_pay_time.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
            }
            String subject = data.getSubject();
            tv_subject.setText(TextUtils.isEmpty(subject) ? "" : subject);
            // The amount is formatted by MoneyUtil and given the suffix 元.
            tv_payAmount.setText(String.format("%s元", MoneyUtil.format(data.getPayAmount())));
            tv_create_time.setText(SDF.format(data.getCreateTime()));
            tv_pay_time.setText(SDF.format(data.getPayTime()));
            tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures this row's data, so each rebind installs a listener for the order
                    // now shown.
                    payHelper.checkout(data.getId(), false);
                }
            });
        }
    }

    /**
     * Shared by all rows for create and pay times, with the pattern year-month-day
     * hours:minutes:seconds.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before they reach PayHelper.
        if (resultCode != Activity.RESULT_OK) return;
        payHelper.onActivityResult(requestCode, resultCode, data);
    }
}

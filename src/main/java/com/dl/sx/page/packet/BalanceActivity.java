/*
 * Shows the wallet balance and a paged bill list, and gates withdrawal on the state of the payment
 * password. init fires three independent requests: a page of bills, the balance, and the password
 * check, whose outcome sets pswType. Pull-to-refresh and load-more move pageIndex and refetch the
 * list. A BalanceEvent reloads the balance and the first page, and a PacketPswEvent reruns the
 * password check. pswType is read when withdraw is tapped and is passed on to the settings screen.
 */
package com.dl.sx.page.packet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.BalanceEvent;
import com.dl.sx.event.PacketPswEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.PacketPswCheckUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.BalanceVo;
import com.dl.sx.vo.BillVo;
import com.dl.sx.vo.PacketCheckVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Always two decimals, so a balance of 12.5 shows as "12.50".
     */
    private static DecimalFormat DF = new DecimalFormat("0.00");
    /**
     * Turns bill creation timestamps into "yyyy-MM-dd HH:mm" text for each row.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Rows requested per page from getBillList.
     */
    private static final int PAGE_SIZE = 20;
    private Context mContext;
    @BindView(R.id.view_fit_status_bar)
    Space viewFitStatusBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;
    @BindView(R.id.bt_recharge)
    Button btRecharge;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BalanceAdapter adapter;
    /**
     * Zero-based page fetched by the next getBillList; page 0 replaces the list, any later page
     * appends to it.
     */
    private int pageIndex;
    /**
     * Set to 1 when the password check succeeds, 2 after failure code 323 and 0 after code 324;
     * any other failure code leaves the previous value.
     */
    private int pswType;
    private SimpleConfirmDialog simpleConfirmDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceEvent event) {
        // pageIndex is reset before getBillList because that call reads it when it builds its
        // request.
        getBalance();
        pageIndex = 0;
        getBillList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPacketPswEvent(PacketPswEvent event) {
        packetPswCheck();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The two @Subscribe handlers above receive events only after this registration.
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        mContext = this;

        // The Space is given the status bar's height, so the content below it starts under the
        // status bar.
        int stateBarHeight = StatusBarUtil.getStateBarHeight(this);
        viewFitStatusBar.setMinimumHeight(stateBarHeight);

        init();
    }

    private void init() {
        // The activity itself handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BalanceAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The three requests are independent, and their responses may arrive in any order.
        getBillList();
        getBalance();
        packetPswCheck();
    }

    private void getBillList() {
        Map<String, Object> m = new HashMap<>();
        // Fixed filters plus paging; for example, the second load-more asks for pageIndex 2 with
        // 20 rows.
        m.put("type", -1);
        m.put("payType", 3);
        m.put("orderType", -1);
        m.put("pageIndex", pageIndex);
        m.put("pageSize", PAGE_SIZE);
        final int requestedIndex = pageIndex;
        ReGo.getBillList(m).enqueue(new ReCallBack<BillVo>() {
            private boolean loaded;

            @Override
            public void response(BillVo resultVo) {
                super.response(resultVo);
                loaded = true;
                List<BillVo.Data> data = resultVo.getData();
                // A non-empty page 0 replaces the adapter items and later pages append. An empty
                // page 0 turns on the blank view, and an empty later page changes nothing.
                if (data.size() > 0) {
                    if (pageIndex == 0) {
                        adapter.setItems(data);
                    } else adapter.addItems(data);
                } else {
                    if (pageIndex == 0) {
                        adapter.setItems(data);
                        adapter.setBlankViewEnabled(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                // Both are called, so whichever of refresh or load-more started this request stops
                // its indicator.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void packetPswCheck() {
        ReGo.packetPswCheck().enqueue(new ReCallBack<PacketCheckVo>() {
            @Override
            public void response(PacketCheckVo resultVo) {
                super.response(resultVo);
                pswType = 1;
            }

            @Override
            public void failed(PacketCheckVo resultVo) {
                super.failed(resultVo);
                int code = resultVo.getCode();
                // Codes 323 and 324 each set pswType and hand off to PacketPswCheckUtil; other
                // failure codes get only the base handling.
                if (code == 323) {
                    pswType = 2;
                    PacketPswCheckUtil.handleResetPsw323(mContext);
                } else if (code == 324) {
                    pswType = 0;
                    PacketPswCheckUtil.handleSetPsw324(mContext);
                }
            }
        });
    }

    private void getBalance() {
        ReGo.getBalance().enqueue(new ReCallBack<BalanceVo>() {
            @Override
            public void response(BalanceVo resultVo) {
                super.response(resultVo);
                // Formatted through DF, so a balance of 0 shows as "0.00".
                tvBalance.setText(DF.format(resultVo.getData().getBalance()));
            }
        });
    }

    @OnClick({R.id.bt_withdraw, R.id.bt_recharge, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                skipToPacketSetting();
                break;
            case R.id.bt_withdraw:
                // pswType 0 and 2 route to the forced set and reset flows, and any other value
                // opens withdrawal as type 1. Recharge, below, has no such gate.
                if (pswType == 0) {
                    PacketPswCheckUtil.handleSetPsw324Force(mContext);
                }else if (pswType == 2) {
                    PacketPswCheckUtil.handleResetPsw323Force(mContext);
                }else {
                    skipToRechargeAndWithdraw(1);
                }
                break;
            case R.id.bt_recharge:
                skipToRechargeAndWithdraw(0);
                break;
        }
    }

    private void skipToRechargeAndWithdraw(int type) {
        Intent intent = new Intent(mContext, RechargeAndWithdrawActivity.class);
        // The receiver reads "type": 0 for recharge and 1 for withdrawal.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void skipToPacketSetting() {
        Intent intent = new Intent(mContext, PacketSettingActivity.class);
        // Passes the current pswType, so the settings screen sees the latest check result.
        intent.putExtra("pswType", pswType);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before fetching, so getBillList requests the next page and its response is
        // appended.
        pageIndex++;
        getBillList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 0 so the response replaces the whole list.
        pageIndex = 0;
        getBillList();
    }

    /**
     * Binds each BillVo.Data item to a recycler_balance_bill row, using the activity's formatters.
     */
    class BalanceAdapter extends SmartRecyclerAdapter<BillVo.Data> {

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_balance_bill, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, BillVo.Data item, int position) {
            TextView tvName = (TextView) holder.find(R.id.tv_name);
            TextView tvAmount = (TextView) holder.find(R.id.tv_amount);
            TextView tvCreateTime = (TextView) holder.find(R.id.tv_date);
            int orderType = item.getOrderType();
            String name = item.getName();
            // An empty name shows as blank text.
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
            // Type 2 is prefixed "+" and every other type "-". For example, type 2 with an amount
            // that MoneyUtil formats as 5.00 shows "+5.00元".
            tvAmount.setText(String.format("%s%s元", item.getType() == 2 ? "+" : "-", MoneyUtil.format(item.getAmount())));
            long createTime = item.getCreateTime();
            // SimpleDateFormat.format accepts the long as milliseconds since the epoch.
            tvCreateTime.setText(SDF.format(createTime));
        }
    }
}

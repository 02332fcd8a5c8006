/*
 * Lists the user's orders page by page with checkboxes, keeps a running total of the checked
 * orders, and sends the chosen order ids and total to InvoiceActivity. loadData fetches a page of
 * PAGE_SIZE for pageIndex and counts orders whose state is 1 and receipt id is 0 into all and
 * size. The adapter listener and the select-all box use those counters to keep the box and the
 * total in step with the adapter's check set. Refresh and a successful invoice result reset every
 * counter and reload from page 0.
 */
package com.dl.sx.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.CompoundDrawableUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.OrderListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private static final int PAGE_SIZE = 10;
    private int pageIndex = 0;
    //选中的个数
    private int size = 0;
    //总个数
    private int all = 0;
    //已选中个数
    private int setSize = 0;
    //之前选中的
    private int oldSetSize = 0;

    private OrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_order_list);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setStatusBarColor(R.color.white);
        init();
    }

    private void init() {
        CompoundDrawableUtil.drawableStart(checkBox, 18, 18);
        setTotalAmount(0);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new OrderAdapter(this);
        adapter.setBlankViewEnabled(true);
        rvOrder.setAdapter(adapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOrderListener(new OrderAdapter.OrderListener() {
            @Override
            public void unchecked(int position) {
                // Setting size to 1 before unchecking the select-all box makes onCheckedChanged
                // skip cancelAll, so the other checked rows stay checked.
                size = 1;
                //全选为false
                checkBox.setChecked(false);
                setSize = adapter.getCheckSet().size();
                // The total is recomputed only when the checked count has moved since the last
                // update.
                if (setSize != oldSetSize) {
                    setTotalAmount(getTotalAmount());
                    oldSetSize = setSize;
                }
            }

            @Override
            public void checked(int position) {
                // all counts the qualifying orders loaded so far, so checking the last of them
                // ticks the select-all box.
                if (adapter.getCheckSet().size() == all)
                    checkBox.setChecked(true);
                setSize = adapter.getCheckSet().size();
                if (setSize != oldSetSize) {
                    setTotalAmount(getTotalAmount());
                    oldSetSize = setSize;
                }
            }
        });

        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; it is rolled back if the request fails.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Counters and the check set are cleared before the reload so the page-0 response rebuilds
        // them from scratch.
        pageIndex = 0;
        all = 0;
        size = 0;
        adapter.cancelAll();
        oldSetSize = 0;
        setTotalAmount(0);
        loadData();
    }

    //获取订单
    private void loadData() {
        Map<String, Object> p = new HashMap<>();
        p.put("pageIndex", pageIndex);
        p.put("pageSize", PAGE_SIZE);
        // Captured so complete can tell whether pageIndex still belongs to this request.
        final int requestedPage = pageIndex;

        ReGo.getOrderList(p).enqueue(new ReCallBack<OrderListVo>() {
            private boolean loaded;

            @Override
            public void response(OrderListVo data) {
                super.response(data);
                // A null body leaves loaded false, so complete may roll back pageIndex.
                if (data == null) {
                    size = 0;
                    return;
                }
                loaded = true;
                List<OrderListVo.Data> items = data.getData();
                // Uses the current pageIndex rather than requestedPage, so page 0 replaces rows
                // and any later page appends.
                if (pageIndex == 0) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }
                if (items.size() > 0) {
                    for (OrderListVo.Data item : items) {
                        // Counted in both size and all; size above 0 later lets setChecked(false)
                        // run without clearing the checks.
                        if (item.getState() == 1 && item.getReceiptId() == 0) {
                            size++;
                            all++;
                        }
                    }
                    Log.e("MMM", "all:" + all);
                }
                if (size > 0) {
                    checkBox.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Rolls back only a failed load-more whose page has not changed since, for example
                // through a refresh; page 0 is never decremented.
                if (!loaded && requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnCheckedChanged(R.id.check_box)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking selects all and sets size to 0 so a later uncheck of the box clears everything;
        // an uncheck while size is non-zero, as set by the item listener or loadData, leaves the
        // checks alone.
        if (isChecked) {
            adapter.checkAll();
            size = 0;
            setTotalAmount(getTotalAmount());
        } else if (size == 0) {
            adapter.cancelAll();
            oldSetSize = 0;
            setTotalAmount(0);

        }
    }

    @OnClick(R.id.bt_apply)
    public void onViewClicked() {
        Set<Integer> items = adapter.getCheckSet();
        if (items.size() == 0) {
            ToastUtil.show(this, "请选择需要开票的订单");
            return;
        }
        List<OrderListVo.Data> list = adapter.getItems();

        // The check set holds adapter positions; each is turned into its order id and pay amount,
        // in the set's iteration order.
        long[] checkArray = new long[items.size()];
        long amount = 0;
        int index = 0;
        for (Integer i : items) {
            checkArray[index] = list.get(i).getId();
            amount += list.get(i).getPayAmount();

            index++;
        }
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("checkArray", checkArray);
        intent.putExtra("amount",amount);
        // Request code 0; a RESULT_OK reply resets and reloads in onActivityResult.
        startActivityForResult(intent,0);
    }

    private long getTotalAmount() {
        long amount = 0;
        Set<Integer> items = adapter.getCheckSet();
        List<OrderListVo.Data> list = adapter.getItems();
        // Sums pay amounts of the checked positions, in the same unit that setTotalAmount divides
        // by 100.
        for (Integer i : items) {
            amount += list.get(i).getPayAmount();
        }
        return amount;
    }

    private void setTotalAmount(long value) {
        // Example: 12345 is shown via MoneyUtil.format(123.45); the spans below colour and size
        // (18dp) everything from the first ¥ to the end.
        String format = getString(R.string.total_amount_, MoneyUtil.format(value / 100.0));
        int index = format.indexOf("¥");
        final SpannableString ss = new SpannableString(format);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF4A)), index, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), index, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalAmount.setText(ss);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results leave the list and the checks as they were.
        if(resultCode == RESULT_OK){
            pageIndex = 0;
            all = 0;
            size = 0;
            adapter.cancelAll();
            oldSetSize = 0;
            setTotalAmount(0);
            loadData();
        }
    }
}

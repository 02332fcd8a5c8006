/*
 * Lists the user's refund orders in pages of 10, with pull-to-refresh resetting to page 0 and
 * load-more asking for the next page. One request method serves both gestures and ends both
 * indicators when it completes. Through the adapter's operation callbacks only delete does
 * anything: it confirms with a dialog, then deletes the order on the server and removes its row.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallOrderListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the adapter callbacks, only delete has a body.
 */
public class MallRefundListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MallOrderAdapter.OrderOperateListener {

    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    private MallOrderAdapter adapter;

    /**
     * The order picked for deletion. delete stores it and orderDelete reads its id once the user
     * confirms.
     */
    private MallOrderListVo.Data data;

    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based page number; 0 means the first page.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_mall_refund_list);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        setTitle("我的退款");

        mContext = this;
        init();
    }

    private void init() {
        adapter = new MallOrderAdapter(mContext, false);
        adapter.setOrderOperateListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rvRefund.setAdapter(adapter);
        rvRefund.setLayoutManager(new LinearLayoutManager(mContext));
        getMallRefundList();
    }

    /**
     * type 5 selects refund orders. Page 0 replaces the list and later pages append to it. An
     * empty first page clears the list and shows the blank view, while an empty later page changes
     * nothing.
     */
    private void getMallRefundList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        map.put("type", Definition.ORDER_REFUND);
        ReGo.getMallOrderList(map).enqueue(new ReCallBack<MallOrderListVo>() {
            @Override
            public void response(MallOrderListVo response) {
                super.response(response);
                List<MallOrderListVo.Data> datas = response.getData();
                if (datas != null && datas.size() > 0) {
                    if (pageIndex == 0) {
                        adapter.setItems(datas);
                    } else {
                        adapter.addItems(datas);
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.getItems().clear();
                        adapter.setBlankViewEnabled(true);
                    }
                }
                // Called after every response, including an empty later page where the list did
                // not change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure() {
                super.failure();
                // A page that failed to load is asked for again by the next load-more.
                if (pageIndex > 0) pageIndex--;
            }

            @Override
            public void complete() {
                super.complete();
                // Both indicators are finished because this one request serves refresh and
                // load-more alike, and only one of them is active.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getMallRefundList();
    }

    /**
     * pageIndex moves forward before the request and is rolled back if the request fails, so a
     * failed page is asked for again next time.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getMallRefundList();
    }

    @Override
    public void cancel(MallOrderListVo.Data data, int[] remoteIds) {

    }

    /**
     * Nothing is deleted unless the user confirms. The stored data and the captured position are
     * used when the confirm button is tapped.
     */
    @Override
    public void delete(MallOrderListVo.Data data, int position, int[] remoteIds) {
        this.data = data;
        GeneralMallDialog dialog = new GeneralMallDialog(mContext);
        dialog.setTitle("确定要删除该订单吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", v1 -> {
            dialog.dismiss();
        });

        dialog.setPositiveButton("确定", v1 -> {
            dialog.dismiss();
            orderDelete(position);
        });
        dialog.show();
    }

    @Override
    public void pay(MallOrderListVo.Data data, int type) {

    }

    @Override
    public void changeAddress(MallOrderListVo.Data data, int type) {

    }

    @Override
    public void confirmReceive(MallOrderListVo.Data data, int type, int[] remoteIds) {

    }

    /**
     * On success the row is removed at the position captured when delete was tapped. The rows
     * after it are then marked changed so they are rebound. For example, if 4 items remain after
     * removing position 1, items 1 to 3 are rebound, a range of 4 - 1 = 3.
     */
    private void orderDelete(int position) {
        ReGo.mallOrderDelete(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                adapter.notifyItemRemoved(position);
                adapter.getItems().remove(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            }
        });
    }
}

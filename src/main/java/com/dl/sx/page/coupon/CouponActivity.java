/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more. offset holds how
 * many coupons are already shown: refresh resets it to 0 and replaces the list, while load-more
 * requests from the current offset and appends the result. Both gestures share getCouponList,
 * whose complete callback ends whichever loading indicator is running.
 */
package com.dl.sx.page.coupon;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.CouponListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private CouponAdapter adapter;
    /**
     * The start position for the next request; after each non-empty page it equals the adapter's
     * item count. Example: a first page of 10 gives 10, and a following page of 10 gives 20.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        setTitle("优惠券");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CouponAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The first load runs with offset still 0.
        getCouponList();
    }

    private void getCouponList() {
        ReGo.getCouponList(offset).enqueue(new ReCallBack<CouponListVo>() {
            @Override
            public void response(CouponListVo vo) {
                super.response(vo);
                List<CouponListVo.Data> list = vo.getData();
                if (list != null && list.size() > 0) {
                    // offset 0 means a first load or a refresh, so the page replaces the existing
                    // items instead of being appended.
                    if (offset == 0) {
                        adapter.setItems(list);
                    } else {
                        adapter.addItems(list);
                    }
                    offset = adapter.getItems().size();
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page after the first leaves the loaded items as they are; only an
                    // empty first page clears the list and turns on the blank view.
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                        adapter.setBlankViewEnabled(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Both are called because the same callback serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the fetch so that the response replaces the list rather than appending to
        // it.
        offset = 0;
        getCouponList();
    }
}

/*
 * Lists the user's own exchanges in a vertical list with pull-to-refresh and load-more paging.
 * Each resume starts again at page 0, the same as a refresh, and load-more moves forward one page.
 * All three share pageIndex with the list loader, which reads it when building the request and
 * again in the reply to decide whether to replace or append items. The loader also steps pageIndex
 * back when a load-more fails.
 */
package com.dl.sx.page.sign;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.CommodityExchangeVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的兑换
 */
public class MyExchangeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_my_exchange)
    RecyclerView rvMyExchange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based page number shared by resume, refresh, load-more and the list reply.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10;
    private MyExchangeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_my_exchange);
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new MyExchangeAdapter(this);
        rvMyExchange.setAdapter(adapter);
        rvMyExchange.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnDetailListener(item -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        // Reloads from the first page on each resume.
        pageIndex = 0;
        getExchangeList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Goes up before the request and is rolled back if the request fails.
        pageIndex = pageIndex + 1;
        getExchangeList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getExchangeList();
    }

    //获取兑换列表
    private void getExchangeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Kept so that complete() can compare the page that was asked for with the current page.
        final int requestedPage = pageIndex;
        ReGo.getMyCommodityList(map).enqueue(new ReCallBack<CommodityExchangeVo>() {
            // Set only when a reply is handled, and stays false if the request fails.
            private boolean loaded;

            @Override
            public void response(CommodityExchangeVo response) {
                super.response(response);
                loaded = true;
                List<CommodityExchangeVo.Data> data = response.getData();
                // An empty reply on any page turns on the blank view; on the first page it also
                // clears the items shown before.
                if (data != null && data.size() > 0) {
                    if (pageIndex == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.setItems(new ArrayList<>());
                    }
                    adapter.setBlankViewEnabled(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // For example, at page 1 a load-more asks for page 2 and fails; pageIndex is still
                // 2, so it goes back to 1. Page 0 is never rolled back, and a refresh in between
                // leaves 0 in place.
                if (!loaded && requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                // Both finish calls are made because complete() does not know which gesture
                // started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }
}

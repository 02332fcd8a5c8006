/*
 * Shows product search results for a keyword, with pull-to-refresh and load-more paging. The
 * keyword comes from the newInstance arguments, read in onViewCreated, or later from setKeyword,
 * which restarts from the first position. Every load goes through getProductList, which sends the
 * current offset and keyword. On response it replaces or appends the adapter's items and advances
 * offset by the number of non-ad records. A sequence counter shared by all requests lets only the
 * latest response touch the list.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private Context mContext;
    private ProductSearchAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Count of non-ad results already loaded and the start position of the next request. When it
     * is 0, the next response replaces the list instead of appending.
     */
    private int offset = 0;
    private String keyword;
    /**
     * Incremented for every request. A response is applied only while its captured value still
     * equals this field.
     */
    private int requestSeq = 0;

    /**
     * Resetting offset makes the response for the new keyword replace the current list rather than
     * append to it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        offset = 0;
        getProductList();
    }

    public static ProductSearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        ProductSearchFragment fragment = new ProductSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first request below, because every response writes
        // into it.
        adapter = new ProductSearchAdapter(mContext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword", null);
        }
        getProductList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the current offset, so it asks for the results after those already
        // shown.
        getProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offset = 0;
        getProductList();
    }

    private void getProductList() {
        Map<String, Object> params = new HashMap<>();
        // The request reads offset when it is built, and the response reads it again when it
        // arrives. A response from a request that a later one has superseded is ignored.
        final int seq = ++requestSeq;
        params.put("offset", offset);
        params.put("requestAd", 1);
        params.put("key", keyword);
        ReGo.searchProduct(params).enqueue(new ReCallBack<ProductListVo>() {
            @Override
            public void response(ProductListVo vo) {
                super.response(vo);
                if (seq != requestSeq) {
                    return;
                }
                // Stays 0 when no records come back, leaving offset unchanged so a later load-more
                // asks for the same position again.
                int limit = 0;
                List<ProductListVo.Data> records = vo.getData();
                if (null != records && records.size() > 0) {
                    // 偏移量为0时替换列表
                    if (offset == 0) {
                        adapter.setItems(records);
                        rv.scrollToPosition(0);
                    } else {
                        adapter.addItems(records);
                    }

                    // 计算广告数量
                    int adCount = 0;
                    for (ProductListVo.Data d : records) {
                        if (d.getAd() == 1) {
                            adCount++;
                        }
                    }

                    // 计算真实条目数量
                    limit = records.size() - adCount;
                } else {
                    // An empty first page clears old results and turns on the blank view. An empty
                    // later page leaves the list as it is.
                    if (offset == 0) {
                        if (adapter.getItems().size() > 0) {
                            adapter.getItems().clear();
                        }
                        adapter.setBlankViewEnabled(true);
                    }
                }
                adapter.notifyDataSetChanged();
                offset += limit;
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}

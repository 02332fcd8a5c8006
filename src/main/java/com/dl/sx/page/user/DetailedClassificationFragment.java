/*
 * Shows a two-pane product browser for one user: a category list on the left and the products of
 * the selected category on the right. init reads the user id, sets up both lists and the
 * pull-to-refresh listener, then loads the categories. The first category response selects the
 * first category and loads its products. Picking a category, refreshing, or loading more all go
 * through getProductList, which pages with productOffset and ends the refresh gestures in its complete()
 * hook.
 */
package com.dl.sx.page.user;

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
import com.dl.sx.vo.ProductSort;
import com.dl.sx.vo.ProductSortListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailedClassificationFragment extends BaseFragment {

    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.rv_v)
    RecyclerView rvV;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    /**
     * Makes a category response with items select its first entry and load that category's
     * products.
     */
    private boolean isFirst = true;
    private DetailedProductLeftAdapter leftAdapter;
    private DetailedProductAdapter adapter;
    /**
     * Paging offset for the category request. When it is 0, a response replaces the left list
     * instead of appending to it.
     */
    private int categoryOffset;
    /**
     * Paging offset for the product request. It is reset to 0 for a new category or a
     * pull-to-refresh, and set to the number of items shown after each response.
     */
    private int productOffset;
    /**
     * Category whose products are listed. It is set from the first category or from a tap in the
     * left list.
     */
    private long shopProductCategoryId;
    private long userId;
    /**
     * Counts product requests, so that only the reply to the latest one is applied.
     */
    private int productRequestSeq;

    public static DetailedClassificationFragment newInstance(long userId){
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        DetailedClassificationFragment fragment = new DetailedClassificationFragment();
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
        View view = inflater.inflate(R.layout.fragment_detailed_classification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Falls back to 0 when the argument is missing, for example when the fragment was not
        // created through newInstance.
        userId = getArguments().getLong("userId", 0);
        //侧边栏
        leftAdapter = new DetailedProductLeftAdapter(mContext);
        // Choosing a category resets productOffset, so the next response replaces the right-hand list
        // instead of appending to it.
        leftAdapter.setListener(shopProductCategoryId -> {
            this.shopProductCategoryId = shopProductCategoryId;
            productOffset = 0;
            getProductList();
        });
        rvH.setAdapter(leftAdapter);
        rvH.setLayoutManager(new LinearLayoutManager(mContext));
        //右侧商品
        adapter = new DetailedProductAdapter(mContext);
        // Turns on the adapter's blank view, used when the product list is empty.
        adapter.setBlankViewEnabled(true);
        rvV.setAdapter(adapter);
        rvV.setLayoutManager(new LinearLayoutManager(mContext));
        //下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                productOffset = 0;
                getProductList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps productOffset, so the request continues after the items already shown.
                getProductList();
            }
        });
        getProductCategoryList();
    }

    //获取左侧分类
    private void getProductCategoryList() {
        ReGo.getProductSortList(userId, categoryOffset).enqueue(new ReCallBack<ProductSortListVo>() {

            @Override
            public void response(ProductSortListVo vo) {
                super.response(vo);
                List<ProductSort> data = vo.getData();
                if (data != null && data.size() > 0) {
                    // The category id is taken from the first item before the list is set, so the
                    // product request uses that category.
                    if (isFirst) {
                        shopProductCategoryId = data.get(0).getId();
                        getProductList();
                    }
                    if (categoryOffset == 0) {
                        leftAdapter.setItems(data);
                    } else {
                        leftAdapter.addItems(data);
                    }
                } else {
                    // An empty first page clears the list. An empty later page keeps the items
                    // already shown.
                    if (categoryOffset == 0) {
                        leftAdapter.setItems(new ArrayList<>());
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取列表
    private void getProductList() {
        // The request sends the user, the category and productOffset as paging offset.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopProductCategoryId", shopProductCategoryId);
        map.put("offset", productOffset);
        final int seq = ++productRequestSeq;
        ReGo.getDetailedProductList(map).enqueue(new ReCallBack<ProductListVo>() {

            @Override
            public void response(ProductListVo vo) {
                super.response(vo);
                if (seq != productRequestSeq) {
                    return;
                }
                List<ProductListVo.Data> data = vo.getData();
                if (data != null && data.size() > 0) {
                    if (productOffset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                } else {
                    if (productOffset == 0) {
                        adapter.setItems(new ArrayList<>());
                    }
                }
                adapter.notifyDataSetChanged();
                // Example: a first page of 20 items sets productOffset to 20, and the next load-more
                // asks from 20. An empty later page leaves productOffset where it was.
                productOffset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();
                // Both are finished because a response may belong to either a pull-to-refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}

/*
 * Lets the user pick one of their own products from a two-column grid and returns its id, name and
 * cover url to the caller. Pages of PAGE_SIZE items are requested by pageIndex. Refresh resets to
 * page 0, and load-more moves to the next page before requesting. Each response replaces the list
 * for page 0 or appends to it otherwise, and complete() undoes the page step when a load-more
 * fails. The done button uses the adapter's selected position to build the result.
 */
package com.dl.sx.page.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择商品页面
 *
 */
public class ProductSelectActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_product)
    protected RecyclerView rvProduct;
    @BindView(R.id.btn_done)
    protected Button btnDone;

    private ProductAdapter productAdapter;
    /**
     * Zero-based page for the next request. response() reads its current value to choose between
     * replacing and appending.
     */
    private int pageIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_product_select);
        if (getWindow() != null) getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        productAdapter = new ProductAdapter();
        productAdapter.setEnableType(true);
        productAdapter.setEnableSelect(true);
        GridLayoutManager gridLayoutManager = productAdapter.createDefaultBlankEnableGridLayoutManager(getActivity(), 2);
        rvProduct.setLayoutManager(gridLayoutManager);
        rvProduct.setAdapter(productAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        fnRequestProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        fnRequestProductList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex goes up before the request; a failed load-more rolls it back in complete().
        pageIndex++;
        fnRequestProductList();
    }

    /**
     * 请求我的商品列表
     */
    private void fnRequestProductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", PAGE_SIZE);
        params.put("pageIndex", pageIndex);
        // Captured so complete() can tell whether pageIndex still belongs to this request.
        final int requestedPage = pageIndex;
        ReGo.getMyProductList(params).enqueue(new ReCallBack<ProductListVo>() {
            // Set only in response(), so it is still false when complete() runs after a failure.
            private boolean succeeded;

            @Override
            public void response(ProductListVo productListVo) {
                super.response(productListVo);
                succeeded = true;
                if (pageIndex == 0) {
                    productAdapter.setItems(productListVo.getData());
                } else {
                    productAdapter.addItems(productListVo.getData());
                }
                productAdapter.setBlankViewEnabled(true);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Example: pageIndex is 2, load-more makes it 3 and the request fails, so it goes
                // back to 2 and the next load-more asks for page 3 again. It is left alone if a
                // refresh has reset pageIndex to 0 in the meantime, or if the failed request was
                // for page 0.
                if (!succeeded && requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                dismissSilentLayer();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The loading layer shown here is dismissed in complete().
        showSilentLayer();
    }

    @OnClick(R.id.btn_done)
    public void onClick(View view) {
        // A negative position means nothing is selected, so the user is prompted and the screen
        // stays open.
        int position = productAdapter.getSelectedPosition();
        if (position < 0) {
            ToastUtil.show(getActivity(), getString(R.string.please_select_product));
            return;
        }
        // With an empty list, the screen closes without setting a result.
        if (0 < productAdapter.getItems().size()) {
            ProductListVo.Data product = productAdapter.getItems().get(position);
            Intent intent = new Intent();
            intent.putExtra("productId", product.getId());
            intent.putExtra("productName", product.getName());
            intent.putExtra("productCoverUrl", product.getCoverUrl());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}

/*
 * Lists the user's collected products in a two-column grid, with pull-to-refresh and paged
 * load-more, and lets each card be opened or toggled between collected and uncollected. Page loads
 * and collect or delete calls go through the network layer, and each shows a silent layer until
 * its callback completes. The adapter's collected state changes only after a server response or a
 * received collect event. Events are buffered per product through cacheEvent, and onResume calls
 * handleEvents. pageIndex is the shared cursor: refresh resets it, load-more raises it, and a
 * failed load-more moves it back.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.event.ProductCollectEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCollectionListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView rvProduct;

    /**
     * Page size sent with each request. pageIndex is zero-based: page 0 replaces the list and
     * later pages append to it.
     */
    private int pageSize = 20;
    private int pageIndex = 0;

    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_product_collection_list);
        setTitle(R.string.my_collection);
        setStatusBarColor(R.color.white);
        productAdapter = new ProductAdapter();
        productAdapter.setEnableType(true);
        productAdapter.setEnableCollect(true);
        GridLayoutManager glManager = productAdapter.createDefaultBlankEnableGridLayoutManager(this, 2);
        rvProduct.setLayoutManager(glManager);
        rvProduct.setAdapter(productAdapter);
        productAdapter.setListener(new ProductAdapter.Listener() {
            @Override
            public void onDetail(ProductListVo.Data item) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", item.getId());
                startActivity(intent);
            }

            @Override
            public void onCollect(ProductListVo.Data item) {
                // The adapter's current state decides which call is made, and that state changes
                // only when a response arrives.
                if(productAdapter.isCollected(item.getId())) {
                    fnDeleteCollection(item.getId());
                }else {
                    fnAddCollection(item.getId());
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Registered here so that posted ProductCollectEvent objects reach onProductCollectEvent,
        // which EventBus runs on the main thread.
        registerEventBus();
        fnRequestProductList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the base class can process events that cacheEvent left waiting.
        handleEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductCollectEvent(final ProductCollectEvent event) {
        // Under each product's "collect" key, a later event is expected to replace an earlier one
        // still waiting, so only the latest state of each product is applied.
        cacheEvent("collect" + event.getProductId(), () -> {
            if(event.isCollected()) {
                productAdapter.collect(event.getProductId());
            }else {
                productAdapter.unCollect(event.getProductId());
            }
            // The whole list is redrawn, because the product's row position is never looked up.
            productAdapter.notifyDataSetChanged();
        });
    }

    private void fnRequestProductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        // The page this request asked for, kept so that complete can tell whether pageIndex has
        // moved since.
        final int requestIndex = pageIndex;
        ReGo.getProductCollectionList(params).enqueue(new ReCallBack<ProductListVo>() {
            // Set by response. complete reads it to tell a load that returned data from one that
            // did not.
            private boolean loaded;

            @Override
            public void response(ProductListVo body) {
                super.response(body);
                loaded = true;
                // Reads the field at response time rather than requestIndex: page 0 replaces the
                // items and any other page appends.
                if(pageIndex == 0) {
                    productAdapter.setItems(body.getData());
                }else {
                    productAdapter.addItems(body.getData());
                }
                // The blank view is turned on only once data has arrived, so an empty list does
                // not show it before the first load ends.
                productAdapter.setBlankViewEnabled(true);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Rolls back only a failed load-more that is still current. Example: load-more
                // raises pageIndex from 2 to 3, the request fails, and this sets it back to 2. If
                // a refresh reset it to 0 in the meantime, 0 differs from 3 and the value is left
                // alone. Page 0 is never rolled back.
                if(!loaded && requestIndex > 0 && pageIndex == requestIndex) {
                    pageIndex = requestIndex - 1;
                }
                dismissSilentLayer();
                // Both are finished, because either gesture may have started this request.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        showSilentLayer();
    }

    private void fnAddCollection(final long productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        // Sent with every collect and uncollect call from this screen.
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_PRODUCT);
        ReGo.collectionCreate(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 body) {
                super.response(body);
                // The product is marked collected locally only after the server has answered.
                productAdapter.collect(productId);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    /**
     * Mirrors fnAddCollection with the delete endpoint, and marks the product uncollected only
     * when the response arrives.
     */
    private void fnDeleteCollection(final long productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_PRODUCT);
        ReGo.collectionDelete(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 body) {
                super.response(body);
                productAdapter.unCollect(productId);
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request. A failed load-more moves it back, so the next
        // attempt asks for the same page again.
        pageIndex++;
        fnRequestProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 0, so its response replaces all items.
        pageIndex = 0;
        fnRequestProductList();
    }
}

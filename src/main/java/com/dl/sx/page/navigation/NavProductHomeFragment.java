/*
 * Runs the product home screen: a banner carousel, a five-column category grid and a two-column
 * paged product list under a collapsing app bar. Banner and category data come from one request
 * made each time the view is created. The product list waits until the fragment is first resumed
 * while visible. List paging is driven by offset: pull-to-refresh and ProductRefreshEvent reset it
 * to 0 and replace the list, while load-more keeps it and appends. Each list response sets offset
 * to the adapter's item count, and completion stops both refresh indicators.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.navigation.textiles.TextilesChildProductAdapter;
import com.dl.sx.page.product.SearchEnterActivity;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.ProductHomeVo;
import com.dl.sx.vo.ProductListVo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航栏广场界面
 */
public class NavProductHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.view_search)
    LinearLayout viewSearch;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.view_fit_status_bar)
    ConstraintLayout viewFitStatusBar;
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    /**
     * Its Y position is the distance scrollToTop collapses the app bar by.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private Context mContext;

    private ProductCategoryAdapter categoryAdapter;
    private TextilesChildProductAdapter productAdapter;

    /**
     * Number of products already in productAdapter; 0 means the next response replaces the list
     * instead of appending.
     */
    private int offset;
    /**
     * Ensures onResume triggers the first product request only once per fragment instance.
     */
    private boolean isLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment that starts hidden does not request products until a later resume finds it
        // shown.
        if (!isLoaded && !isHidden()) {
            getProductList();
            isLoaded = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_home, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status bar height so its content starts below the status bar.
        int statusHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setPadding(0, statusHeight, 0, 0);

        // Slides advance every 5000 ms, and the observer ties the carousel to this fragment's
        // lifecycle.
        banner.setLoopTime(5000);
        banner.addBannerLifecycleObserver(this);
        categoryAdapter = new ProductCategoryAdapter(mContext);
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setLayoutManager(new GridLayoutManager(mContext, 5));

        productAdapter = new TextilesChildProductAdapter(mContext);
        rvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvProduct.setAdapter(productAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Starts paging from the first page before any list request is made.
        offset = 0;

        // Only header data is requested here; the product list is left to onResume and the refresh
        // callbacks.
        getProductHomeData();
    }

    private void getProductHomeData() {
        ReGo.getProductHomeData().enqueue(new ReCallBack<ProductHomeVo>() {
            @Override
            public void response(ProductHomeVo productHomeVo) {
                super.response(productHomeVo);
                // With no data, the banner and categories keep whatever state the layout gave
                // them.
                if (productHomeVo.getData() == null) return;
                ProductHomeVo.Data data = productHomeVo.getData();

                // banner
                if (data.getBanners().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(data.getBanners()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            holder.imageView.setAdjustViewBounds(true);
                            SxGlide.load(mContext, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            // Each slide forwards its own BannerVo to BannerHelper.skip on click.
                            holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, data));
                        }
                    }, true);
                } else {
                    banner.setVisibility(View.GONE);
                }

                // 分类
                if (data.getCategories() != null) {
                    List<ProductHomeVo.Data.Category> list = data.getCategories();
                    // A nameless-id "全部" entry is appended to the server list, so it is always the
                    // last cell; e.g. 9 categories become 10 cells, two full rows of 5.
                    ProductHomeVo.Data.Category all = new ProductHomeVo.Data.Category();
                    all.setName("全部");
                    list.add(all);
                    categoryAdapter.setItems(list);
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getProductList() {
        Map<String, Object> params = new HashMap<>();
        // The request sends the current offset, so a load-more after 20 items asks for items from
        // position 20 on.
        params.put("offset", offset);
        params.put("sort", 1);
        params.put("requestAd", 1);
        ReGo.getProductList(params).enqueue(new ReCallBack<ProductListVo>() {
            @Override
            public void response(ProductListVo productListVo) {
                super.response(productListVo);
                List<ProductListVo.Data> list = productListVo.getData();
                // Non-empty at offset 0 replaces the list and scrolls up; non-empty later appends;
                // empty at offset 0 clears and shows the blank view; empty later changes nothing.
                if (list != null && list.size() > 0) {   // 数据不空
                    //下拉刷新 or 上拉加载
                    if (offset == 0) {
                        productAdapter.setItems(list);
                        rvProduct.scrollToPosition(0);
                    } else {
                        productAdapter.addItems(list);
                    }
                } else if (offset == 0) {
                    if (productAdapter.getItems().size() > 0)
                        productAdapter.getItems().clear();
                    productAdapter.setBlankViewEnabled(true);
                }
                productAdapter.notifyDataSetChanged();
                // Next page starts after everything shown; e.g. 20 items plus a page of 20 gives
                // offset 40, and an empty last page leaves it unchanged.
                offset = productAdapter.getItems().size();
            }

            @Override
            public void failure() {
                super.failure();
            }

            @Override
            public void complete() {
                super.complete();
                // The callback can arrive after the views have been unbound, when this field is
                // null.
                if (smartRefreshLayout != null) {
                    // One callback serves both refresh and load-more, so both indicators are
                    // stopped.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void scrollToTop() {
        if (appbarLayout != null && rvProduct != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            // Only an AppBarLayout.Behavior can take the offset; otherwise nothing happens.
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -ll.getY());
                rvProduct.scrollToPosition(0);
            }
        }
    }

    /**
     * Delivered on the main thread because it updates the adapter and views; it reloads the first
     * page without touching banners or categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductRefreshEvent(ProductRefreshEvent event) {
        offset = 0;
        getProductList();
    }

    @OnClick({R.id.view_search, R.id.btn_create})
    public void onViewClicked(View view) {
        // Clicks before onAttach have no context to start an activity from.
        if (mContext == null) return;
        switch (view.getId()) {
            case R.id.view_search:
                startActivity(new Intent(mContext, SearchEnterActivity.class));
                break;
            case R.id.btn_create:
                startActivity(new Intent(mContext, ReleaseActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the current offset so the response is appended.
        getProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh only reloads the product list from the start; header data stays as first loaded.
        offset = 0;
        getProductList();
    }
}

/*
 * Shows a category's product feed, with an optional banner and a grid of subcategory shortcuts
 * above it. The host sets category ids, level, keyword mode, keywords and the home flag through
 * setters before the view is created. onViewCreated then loads the banner (only when home is set)
 * and the shortcut entries, and onResume makes the first product request once. Pull-to-refresh,
 * load-more and ProductRefreshEvent all end in getProductList, which pages on the shared offset
 * field: an offset of 0 replaces the list, any other value appends, and each response sets offset
 * to the number of items held. scrollToTop moves the view to the product list through the app bar
 * behavior.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.navigation.textiles.TextilesChildProductAdapter;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.ElementVo;
import com.dl.sx.vo.ProductListVo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 来自主页的折叠子布局
 */
public class ProductHomeChildFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_category2)
    RecyclerView rvCategory2;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * Query path for the element data, with the category id appended. For example, categoryId 5
     * gives "1/1?categoryId=5".
     */
    private static final String PREFIX = "1/1?categoryId=";
    /**
     * Maps a category id to a banner position id. getBannerData uses 24 for any category not
     * listed here.
     */
    private static final Map<Long, Long> bannerMap = new HashMap<>();

    static {
        bannerMap.put(0L, 24L);
        bannerMap.put(5L, 25L);
        bannerMap.put(113L, 26L);
        bannerMap.put(759L, 27L);
        bannerMap.put(122L, 28L);
        bannerMap.put(120L, 29L);
        bannerMap.put(704L, 30L);
        bannerMap.put(121L, 31L);
        bannerMap.put(119L, 32L);

        bannerMap.put(647L, 39L);
    }

    /**
     * Paging cursor holding the count of items already loaded. A value of 0 means a fresh load.
     */
    private int offset = 0;
    private long categoryId = 0;
    private long categoryId1;
    private long categoryId2;
    private long categoryId3;
    /**
     * Lets onResume request products only the first time.
     */
    private boolean isLoaded = false;
    private TextilesChildProductAdapter productAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Defaults to -1, so without setLevel the list filters by categoryId, sent under the
     * categoryId1 key.
     */
    private int level = -1;
    private boolean isKey;
    /**
     * setKeywords replaces this list and may pass null. It is sent only when isKey is true.
     */
    private List<String> keywords = new ArrayList<>();
    private boolean home;
    /**
     * The root view is kept across view recreation so onCreateView can reuse it.
     */
    private View view;
    /**
     * Set in onAttach and used by click handlers, adapters and image loads.
     */
    private Context mContext;

    public ProductHomeChildFragment() {
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryId1(long categoryId1) {
        this.categoryId1 = categoryId1;
    }

    public void setCategoryId2(long categoryId2) {
        this.categoryId2 = categoryId2;
    }

    public void setCategoryId3(long categoryId3) {
        this.categoryId3 = categoryId3;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIsKey(boolean anIsKey) {
        isKey = anIsKey;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    /**
     * Delivered on the main thread while the fragment is registered, and reloads the list from
     * offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductRefreshEvent(ProductRefreshEvent event) {
        refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start, but unregistering happens only in onDestroy.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated earlier. It may still be inside an old parent, so it is
        // detached first, because adding a view that already has a parent throws.
        if (view == null) {
            view = inflater.inflate(R.layout.sx_fragment_product_home_child, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        // Binding runs on every call so the fields point at the reused view's children.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("ProductHomeChild", this.toString() + "onViewCreated");
        // Only categoryId is restored from saved state. Values from the other setters are not
        // saved.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getLong("categoryId", 0L);
        }

        // 设置轮播图
        banner.setLoopTime(5000);
        // Ties the banner's autoplay to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        if (home) {
            getBannerData();
        }

        categoryAdapter = new CategoryAdapter(mContext);
        // The "全部" entry opens the full category screen with this fragment's category and keyword
        // mode. Any other entry opens a product list by name, with categoryId set to -1.
        categoryAdapter.setOnCategoryClickListener((categoryName, kws) -> {
            if (categoryName.equals("全部")) {
                Intent it = new Intent(mContext, ProductCategoryActivity.class);
                it.putExtra("categoryId", categoryId);
                it.putExtra("isKey", isKey);
                it.putExtra("keywords", (Serializable) kws);
                startActivity(it);
            } else {
                Intent it = new Intent(mContext, ProductListActivity.class);
                it.putExtra("categoryId", -1L);
                it.putExtra("categoryName", categoryName);
                it.putExtra("keywords", (Serializable) kws);
                startActivity(it);
            }
        });

        // Keyword mode fills rvCategory through getElementData; otherwise rvCategory2 is filled
        // through getCategoryData. Both share categoryAdapter and a five-column grid, and the list
        // not in use is hidden.
        if (isKey) {
            rvCategory.setVisibility(View.VISIBLE);
            rvCategory.setAdapter(categoryAdapter);
            rvCategory.setLayoutManager(new GridLayoutManager(mContext, 5));
            getElementData();
            rvCategory2.setVisibility(View.GONE);
        } else {
            rvCategory2.setVisibility(View.VISIBLE);
            rvCategory2.setAdapter(categoryAdapter);
            rvCategory2.setLayoutManager(new GridLayoutManager(mContext, 5));
            getCategoryData();
            rvCategory.setVisibility(View.GONE);
        }


        // 产品列表的适配器
        productAdapter = new TextilesChildProductAdapter(mContext);
        // The product grid shows two columns.
        GridLayoutManager manager = productAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2);
        productAdapter.setBlankViewEnabled(true);
        rvProduct.setLayoutManager(manager);
        rvProduct.setAdapter(productAdapter);

        // This fragment handles both pull-to-refresh and load-more.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 重置页码
        offset = 0;
    }

    /**
     * Requests the subentries of categoryId. If any come back, a "全部" entry is appended at the end
     * and the list is shown; for example, 4 entries become 5 with "全部" last. If none come back,
     * rvCategory2 is hidden.
     */
    private void getCategoryData() {
        ReGo.getElementData(PREFIX + categoryId)
                .enqueue(new ReCallBack<ElementVo>() {
                    @Override
                    public void response(ElementVo response) {
                        super.response(response);
                        List<ElementVo.Data> dataList = response.getData();
                        if (dataList != null && dataList.size() > 0) {
                            rvCategory2.setVisibility(View.VISIBLE);
                            ElementVo.Data data = new ElementVo.Data();
                            data.setName("全部");
                            dataList.add(data);
                            categoryAdapter.setItems(dataList);
                            categoryAdapter.notifyDataSetChanged();
                        } else {
                            rvCategory2.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Same request and handling as getCategoryData, except that it drives rvCategory.
     */
    private void getElementData() {
        ReGo.getElementData(PREFIX + categoryId)
                .enqueue(new ReCallBack<ElementVo>() {
                    @Override
                    public void response(ElementVo response) {
                        super.response(response);
                        List<ElementVo.Data> dataList = response.getData();
                        if (dataList != null && dataList.size() > 0) {
                            rvCategory.setVisibility(View.VISIBLE);
                            ElementVo.Data data = new ElementVo.Data();
                            data.setName("全部");
                            dataList.add(data);
                            categoryAdapter.setItems(dataList);
                            categoryAdapter.notifyDataSetChanged();
                        } else {
                            rvCategory.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once, and only while the fragment is not hidden. Later loads come from
        // refresh, load-more or the event.
        if (!isLoaded && !isHidden()) {
            getProductList();
            isLoaded = true;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getProductList();
    }

    /**
     * Resetting offset first makes the response replace the list instead of appending to it.
     */
    private void refresh() {
        offset = 0;
        getProductList();
    }

    /**
     * 获取banner
     */
    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        // Categories not in the map fall back to position 24. For example, categoryId 113 asks for
        // 26, and 9999 asks for 24.
        map.put("positionId", bannerMap.containsKey(categoryId) ? bannerMap.get(categoryId) : 24L);
        ReGo.bannerGet(map)
                .enqueue(new ReCallBack<BannerListVo>() {
                    @Override
                    public void response(BannerListVo response) {
                        super.response(response);
                        // An empty banner list hides the banner. Otherwise the adapter is replaced
                        // with the new images, and the true argument turns on looping.
                        if (response.getData().size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            banner.setAdapter(new BannerImageAdapter<BannerVo>(response.getData()) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                                    // Lets the image view resize to keep the poster's aspect
                                    // ratio.
                                    holder.imageView.setAdjustViewBounds(true);
                                    SxGlide.load(mContext, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                                    holder.itemView.setOnClickListener(view -> {
                                        // A tap passes the tapped banner item to
                                        // BannerHelper.skip.
                                        BannerHelper.skip(mContext, data);
                                    });
                                }
                            }, true);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getProductList() {
        Map<String, Object> params = new HashMap<>();
        // offset tells the server where to start. For example, after 20 items are shown, the next
        // load sends offset 20.
        params.put("offset", offset);
        if (isKey) {
            params.put("names", keywords);
        }
        // The level decides which id is sent. Levels 1, 2 and 3 send categoryId1, categoryId2 or
        // categoryId3. Any other level, including the default -1, sends categoryId under the
        // categoryId1 key.
        if (level == 1) {
            params.put("categoryId1", categoryId1);
        } else if (level == 2) {
            params.put("categoryId2", categoryId2);
        } else if (level == 3) {
            params.put("categoryId3", categoryId3);
        } else {
            params.put("categoryId1", categoryId);
        }

        // 请求广告位
        params.put("requestAd", 1);

        ReGo.getProductList(params)
                .enqueue(new ReCallBack<ProductListVo>() {
                    @Override
                    public void response(ProductListVo response) {
                        super.response(response);
                        List<ProductListVo.Data> dataList = response.getData();
                        if (dataList != null && dataList.size() > 0) {
                            // With offset 0 the items are replaced and the list scrolls to the
                            // top; otherwise the new page is appended.
                            if (offset == 0) {
                                productAdapter.setItems(dataList);
                                rvProduct.scrollToPosition(0);
                            } else {
                                productAdapter.addItems(dataList);
                            }
                        } else {
                            // An empty first page clears the old items and enables the blank view.
                            // An empty later page keeps whatever is already loaded.
                            if (offset == 0) {
                                if (productAdapter.getItems().size() > 0) {
                                    productAdapter.getItems().clear();
                                }
                                productAdapter.setBlankViewEnabled(true);
                            }
                        }
                        // After the notify, offset becomes the adapter's item count: 20 loaded
                        // plus 15 appended gives 35 for the next load. A failed request leaves
                        // offset unchanged.
                        productAdapter.notifyDataSetChanged();
                        // 记录页面
                        offset = productAdapter.getItems().size();
                    }

                    @Override
                    public void failure() {
                        super.failure();
                    }

                    @Override
                    public void complete() {
                        // Stops both the refresh and the load-more indicators after either
                        // outcome. The null check skips this when the layout field is not set.
                        super.complete();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 通过重置appbarlayout的偏移量来控制 内部recyclerview滑动到顶部。
     */
    void scrollToTop() {
        // Returns without doing anything when the views are not bound or the app bar's behavior is
        // not an AppBarLayout.Behavior.
        if (appBarLayout == null || rvProduct == null) {
            return;
        }
        // Sets the behavior offset to the negative of ll's y position, so ll at y 300 gives an
        // offset of -300. The product list then jumps to its first item.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (!(behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -ll.getY());
        rvProduct.scrollToPosition(0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only categoryId survives recreation, and onViewCreated reads it back.
        outState.putLong("categoryId", categoryId);
    }
}

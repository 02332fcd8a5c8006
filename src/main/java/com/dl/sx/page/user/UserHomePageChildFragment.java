/*
 * Shows one user's items in a RecyclerView inside a pull-to-refresh layout, as one of four list
 * kinds (supply, purchase, product or garment) chosen by the type argument given to newInstance.
 * onViewCreated reads the arguments, sets the adapter and layout manager for that kind, attaches a
 * refresh/load-more listener, and fires the first request. Each request builds a parameter map,
 * enqueues a ReGo call and shows the silent layer. On completion it hides that layer and ends both
 * the refresh and load-more animations. Supply and purchase lists page by pageIndex, product and
 * garment lists by item offset, and a refresh resets both counters so the next response replaces
 * the list rather than extending it.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.garment.GarmentAdapter;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseAdapter;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyAdapter;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.vo.GarmentVo;
import com.dl.sx.vo.ProductListVo;
import com.dl.sx.vo.PurchaseListVo;
import com.dl.sx.vo.SupplyListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class UserHomePageChildFragment extends BaseFragment {

    private static final String USER_ID_KEY = "userId";

    private static final String TYPE_KEY = "type";

    /**
     * Values of the type argument: 1 to 3 pick supply, purchase and product, and in the refresh
     * listener every other value falls through to the garment request.
     */
    private static final int SUPPLY_TYPE = 1;
    private static final int PURCHASE_TYPE = 2;
    private static final int PRODUCT_TYPE = 3;
    private static final int GARMENT_TYPE = 4;

    /**
     * Zero-based page number sent by the supply and purchase requests; load more raises it,
     * refresh sets it back to 0, and complete() lowers it again when a later page did not load.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 20;
    private static final long CATEGORY_ID = 0L;
    /**
     * Number of items already shown in the product or garment list, sent as the request offset so
     * the server continues after them; refresh sets it back to 0.
     */
    private int offset = 0;

    /**
     * Kept across onCreateView calls so the same view tree is reused when the fragment's view is
     * recreated.
     */
    private View view;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private SupplyAdapter supplyAdapter;
    private PurchaseAdapter purchaseAdapter;
    private UserHomeProductAdapter productAdapter;
    private GarmentAdapter garmentAdapter;
    private Context mContext;
    private long userId;

    public static UserHomePageChildFragment newInstance(long id, int type) {
        Bundle args = new Bundle();
        args.putLong(USER_ID_KEY, id);
        args.putInt(TYPE_KEY, type);
        UserHomePageChildFragment fragment = new UserHomePageChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.sx_fragment_user_home_page_child, container, false);
        }
        // A reused view may still be attached to its previous container; adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, not only the first inflate, so rv and refreshLayout always
        // point into the view that is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on the bundle that newInstance puts on the fragment.
        userId = bundle.getLong(USER_ID_KEY);
        int type = bundle.getInt(TYPE_KEY);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters go back to 0 so every request method treats the next response as
                // the first page and replaces its items.
                pageIndex = 0;
                offset = 0;
                if (type == SUPPLY_TYPE) {
                    fnRequestSupplyList();
                } else if (type == PURCHASE_TYPE) {
                    fnRequestPurchaseList();
                } else if (type == PRODUCT_TYPE) {
                    fnRequestProductList();
                } else {
                    getUserGarmentList();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only pageIndex moves here; the product and garment requests use the offset that
                // the previous response already advanced.
                pageIndex++;

                if (type == SUPPLY_TYPE) {
                    fnRequestSupplyList();
                } else if (type == PURCHASE_TYPE) {
                    fnRequestPurchaseList();
                } else if (type == PRODUCT_TYPE) {
                    fnRequestProductList();
                } else {
                    getUserGarmentList();
                }
            }
        });

        if (type == SUPPLY_TYPE) {
            // The screen width is passed to the adapter before any items are set.
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            supplyAdapter = new SupplyAdapter();
            supplyAdapter.setDisplayWidth(widthPixels);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(supplyAdapter);

            // Lets items draw into the RecyclerView's padding and outside their own bounds while
            // scrolling.
            rv.setClipToPadding(false);
            rv.setClipChildren(false);

            supplyAdapter.setListener(new SupplyAdapter.Listener() {
                @Override
                public void onShare(SupplyListVo.Data item) {
                    fnShare(item);
                }

                @Override
                public void onProductDetail(SupplyListVo.Data item) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("productId", item.getProductId());
                    startActivity(intent);
                }

                @Override
                public void onDetail(SupplyListVo.Data item) {

                }
            });
            fnRequestSupplyList();

        } else if (type == PURCHASE_TYPE) {
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            purchaseAdapter = new PurchaseAdapter();
            purchaseAdapter.setDisplayWidth(widthPixels);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(purchaseAdapter);

            rv.setClipToPadding(false);
            rv.setClipChildren(false);

            purchaseAdapter.setListener(item -> {
                Intent intent = new Intent(getActivity(), PurchaseDetailActivity.class);
                intent.putExtra("purchaseId", item.getId());
                startActivity(intent);
            });

            fnRequestPurchaseList();
        } else if (type == PRODUCT_TYPE) {
            productAdapter = new UserHomeProductAdapter(mContext);
            // Two-column grid obtained from the adapter's own helper rather than built here.
            GridLayoutManager layoutManager = productAdapter.createDefaultBlankEnableGridLayoutManager(getActivity(), 2);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(productAdapter);
            fnRequestProductList();
        } else if (type == GARMENT_TYPE) {
            garmentAdapter = new GarmentAdapter(mContext);
            garmentAdapter.setShowBorder(true);
            garmentAdapter.setShowCompany(false);
            GridLayoutManager layoutManager = garmentAdapter.createDefaultBlankEnableGridLayoutManager(getActivity(), 2);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(garmentAdapter);
            getUserGarmentList();
        }
    }


    private void fnRequestSupplyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageSize", PAGE_SIZE);
        map.put("pageIndex", pageIndex);
        map.put("categoryId", CATEGORY_ID);

        // The page number at send time, so complete() can tell whether pageIndex has moved since
        // this request left.
        final int requestedIndex = pageIndex;
        ReGo.getSupplyList(map).enqueue(new ReCallBack<SupplyListVo>() {
            // Set only when response() runs, so complete() can tell a delivered page from one that
            // was not delivered.
            private boolean loaded;

            @Override
            public void response(SupplyListVo vo) {
                super.response(vo);
                loaded = true;

                // Page 0 replaces the adapter's items and any later page appends to them.
                if (pageIndex == 0) {
                    supplyAdapter.setItems(vo.getData());
                } else {
                    supplyAdapter.addItems(vo.getData());
                }
                supplyAdapter.setBlankViewEnabled(true);
                supplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Rolls back a load-more that delivered nothing. For example, load more raises
                // pageIndex from 2 to 3 and the call fails, so loaded is false, requestedIndex is
                // 3 and pageIndex is still 3; pageIndex drops back to 2 and the next load more
                // asks for page 3 again. Page 0 is never rolled back, and nothing changes if
                // another refresh or load more has already moved pageIndex.
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }

                dismissSilentLayer();

                // Both are finished because the same method serves pull-to-refresh and load-more,
                // and this callback cannot tell which one started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

        showSilentLayer();
    }

    private void fnPostLike(SupplyListVo.Data item) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("moduleId", Definition.LIKE_MODULE_ID_SUPPLY);

        ReGo.like(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);

                item.setLikeId(1L);
                item.setLikeCount(item.getLikeCount() + 1);
                supplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();

                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }

    private void fnPostUnLike(SupplyListVo.Data item) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("moduleId", Definition.LIKE_MODULE_ID_SUPPLY);

        ReGo.dislike(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);

                item.setLikeId(0L);
                item.setLikeCount(item.getLikeCount() - 1);
                supplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();

                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }

    private void fnRequestPurchaseList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageSize", PAGE_SIZE);
        map.put("pageIndex", pageIndex);
        map.put("categoryId", CATEGORY_ID);

        // Same rollback bookkeeping as the supply request: the page number at send time and,
        // below, a flag set only by response().
        final int requestedIndex = pageIndex;
        ReGo.getPurchaseList(map).enqueue(new ReCallBack<PurchaseListVo>() {
            private boolean loaded;

            @Override
            public void response(PurchaseListVo vo) {
                super.response(vo);
                loaded = true;
                // Page 0 replaces the purchase items and later pages append to them.
                if (pageIndex == 0) {
                    purchaseAdapter.setItems(vo.getData());
                } else {
                    purchaseAdapter.addItems(vo.getData());
                }
                purchaseAdapter.setBlankViewEnabled(true);
                purchaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // A purchase page above 0 that did not load moves pageIndex back one step, but
                // only if no other request has changed it in the meantime.
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                dismissSilentLayer();

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

        showSilentLayer();
    }

    private void fnRequestProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Unlike the supply and purchase requests, no page size or category is sent here, only the
        // user and the offset.
        map.put("offset", offset);

        ReGo.getProductList(map).enqueue(new ReCallBack<ProductListVo>() {
            @Override
            public void response(ProductListVo vo) {
                super.response(vo);

                List<ProductListVo.Data> list = vo.getData();

                // A non-empty first page replaces the items and scrolls back to the top, and a
                // non-empty later page appends to them.
                if (null != list && list.size() > 0) {
                    if (offset == 0) {
                        productAdapter.setItems(list);
                        rv.scrollToPosition(0);
                    } else {
                        productAdapter.addItems(list);
                    }

                } else {
                    // An empty first page clears any items left from an earlier load and switches
                    // on the blank view; an empty later page leaves the list as it is.
                    if (offset == 0) {
                        if (productAdapter.getItems().size() > 0) {
                            productAdapter.getItems().clear();
                        }

                        productAdapter.setBlankViewEnabled(true);
                    }

                }
                productAdapter.notifyDataSetChanged();
                // The offset is recalculated from the adapter's total: after pages of 20 and 20 it
                // is 40, so the next load more asks for items from 40 on.
                offset = productAdapter.getItems().size();

            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

        showSilentLayer();
    }

    private void getUserGarmentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("offset", offset);
        map.put("pageSize", PAGE_SIZE);

        ReGo.getUserGarmentList(map).enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo vo) {
                super.response(vo);

                List<GarmentVo.Data> list = vo.getData();
                // An empty reply to the first request enables the blank view; an empty later reply
                // changes nothing and leaves the offset where it was.
                if (list.size() == 0) {
                    if (offset == 0) {
                        garmentAdapter.setBlankViewEnabled(true);
                    }
                } else {
                    if (offset == 0) {
                        garmentAdapter.setItems(list);
                        // The offset adds up the sizes of the pages received; for example, a first
                        // page of 20 gives 20, and a second page of 15 makes it 35.
                        offset = list.size();
                    } else {
                        garmentAdapter.addItems(list);
                        offset += list.size();
                    }
                }
                garmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

        showSilentLayer();
    }


    private void fnShare(SupplyListVo.Data data) {
        if (data != null) {
            // The share page link is built from the configured extra host and this supply item's
            // id.
            String url = BaseApplication.extraHost + "/share/supply/supply.html?id=" + data.getId();

            String picUrl = "";
            // The item's first picture becomes the thumbnail when it has any pictures.
            if (data.getPictureUrls() != null && data.getPictureUrls().size() > 0) {
                picUrl = data.getPictureUrls().get(0);
            }

            UMWeb umWeb = new UMWeb(url);
            // Both the remarks in the title and the user name in the description pass through
            // ShareDialog.regexMobile before they are shown.
            umWeb.setTitle("【纺织供应】" + ShareDialog.regexMobile(data.getRemarks()));
            umWeb.setThumb(new UMImage(getActivity(), picUrl));
            umWeb.setDescription("来自" + ShareDialog.regexMobile(data.getUserName()) + "供应信息");

            // The dialog is opened only while the fragment still has an activity.
            if (null != getActivity()) {
                new ShareDialog(getActivity(), umWeb).show();
            }

        }
    }


}

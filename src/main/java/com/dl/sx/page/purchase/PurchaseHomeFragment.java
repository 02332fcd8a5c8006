/*
 * Shows a purchase home screen: two auto-looping image banners and a recommended-supplier heading
 * come from one page request, and a paged list of purchase posts comes from a second request. Both
 * requests run together on the first resume, on pull-to-refresh, on scrollToTop and on a
 * PurchaseRefreshEvent, while load-more only advances pageIndex and fetches the list. The shared
 * pageIndex decides whether a list response replaces the items (0) or appends them, so it must be
 * set before getPurchaseList runs. A failed list request swaps the app bar and list for a child
 * NetErrorFragment, and the next successful list response swaps them back.
 */
package com.dl.sx.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.event.AssignmentRefreshEvent;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.event.CommentCreateEvent;
import com.dl.sx.event.ProcessingRefreshEvent;
import com.dl.sx.event.PurchaseRefreshEvent;
import com.dl.sx.event.SupplyRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.page.navigation.BusinessCircleAdapter;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.dl.sx.vo.PurchaseListVo;
import com.dl.sx.vo.PurchasePageVo2;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshLoadMoreListener itself, so smartRefreshLayout's pull and load-more gestures
 * arrive at onRefresh and onLoadMore below.
 */
public class PurchaseHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Passed to the dial dialog's show call; permission results are handed back to that dialog in
     * onRequestPermissionsResult.
     */
    private static final int CALL_REQUEST_CODE = 1;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.banner_top)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerTop;
    @BindView(R.id.banner_bottom)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerBottom;
    @BindView(R.id.view_banner_bottom)
    View viewBannerBottom;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.rv_supplier)
    RecyclerView rvSupplier;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    /**
     * Created in onViewCreated and holds BusinessCircleVo.Data items; the comment-event handler
     * looks rows up in it by position.
     */
    private BusinessCircleAdapter purchaseAdapter;

    /**
     * Never reassigned in this class, so every page request sends 0.
     */
    private long categoryId = 0;
    /**
     * Zero means the first page: a list response at 0 replaces the items, any other value appends.
     * For example, two load-more gestures after a refresh leave it at 2.
     */
    private int pageIndex = 0;
    /**
     * Set on the first onResume so later resumes do not reload; refreshes go through onRefresh and
     * the events instead.
     */
    private boolean isLoaded = false;

    /**
     * Captured in onAttach and used for the dialog, adapter, image loading, banner navigation and
     * toasts.
     */
    private Context mContext;

    private GeneralDialDialog2 dialDialog;
    private NetErrorFragment errorFragment;

    /**
     * Only comment events with module id 2 are handled. The row is found by matching its clothes
     * purchase item id to the event's master id; getItemPosition returns a negative value when
     * nothing matches, and the row is then skipped. On a match the purchase item's count goes up
     * by one (4 becomes 5) and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCreateEvent(CommentCreateEvent event) {
        if (event.getModuleId() == Definition.COMMENT_MODULE_ID_PURCHASE) {
            int itemPosition = purchaseAdapter.getItemPosition((data) -> data.getClothesPurchaseItem().getId() == event.getMasterId());
            if (itemPosition >= 0) {
                PurchaseListVo.Data purchaseItem = purchaseAdapter.getItems().get(itemPosition).getPurchaseItem();
                purchaseItem.setCommentCount(purchaseItem.getCommentCount() + 1);
                purchaseAdapter.notifyItemChanged(itemPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseRefreshEvent(PurchaseRefreshEvent event) {
        Log.e("MMM", "purchaseRefresh");
        // Reset before the requests so the list response replaces the items instead of appending.
        pageIndex = 0;
        getNavigationPurchasePage();
        getPurchaseList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when becoming visible and still attached to an activity, since the status bar call
        // needs that activity.
        if (isVisibleToUser && getActivity() != null) {
            StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens here on every start, and this class removes it only in onDestroy.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sx_fragment_purchase_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: every bound field used below is null until the views are bound.
        ButterKnife.bind(this, view);
        dialDialog = new GeneralDialDialog2(mContext);

        // Both banners get the same setup: a 5000 ms loop and a lifecycle observer that lets the
        // banner library start and stop looping with this fragment.
        bannerTop.setIntercept(false);
        bannerTop.setLoopTime(5000);
        bannerTop.addBannerLifecycleObserver(this);

        bannerBottom.setIntercept(false);
        bannerBottom.setLoopTime(5000);
        bannerBottom.addBannerLifecycleObserver(this);

        purchaseAdapter = new BusinessCircleAdapter(mContext);
        // When a listed company's call action is used, the dial dialog opens only if the company
        // has a phone number. The values 23 and masterId are passed to it as they are, and showing
        // it through this fragment with CALL_REQUEST_CODE lets the permission result come back
        // here.
        purchaseAdapter.setListener((company, masterId) -> {
            String phone = company.getPhone();
            if (!LibStr.isEmpty(phone)) {
                dialDialog.setTypeAndMasterId(23, masterId);
                dialDialog.setPhone(phone);
                dialDialog.setTitle("拨号");
                dialDialog.setMessage(phone);
                dialDialog.show(this, CALL_REQUEST_CODE);
            }
        });
        rvPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPurchase.setAdapter(purchaseAdapter);
        // Turning off clipping lets rows and their children draw into the list's padding.
        rvPurchase.setClipToPadding(false);
        rvPurchase.setClipChildren(false);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Sizes the error container to the screen height minus 121 dp. For example, a 2340 px
        // screen at density 3 loses 363 px, giving 1977 px.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = constraintNetError.getLayoutParams();
        layoutParams.height = dm.heightPixels - DensityUtil.dp2px(121);
        constraintNetError.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.view_recommend_supplier)
    void onClicked() {
        recommendSupplier();
    }

    /**
     * 获取首页
     */
    private void getNavigationPurchasePage() {
        // The category id and both supplier template bounds (1 and 1) are sent as they are. The
        // response fills the banners and decides whether the supplier section shows.
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("minSupplierTemplateId", 1);
        params.put("maxSupplierTemplateId", 1);
        ReGo.getNavigationPurchasePage(params).enqueue(new ReCallBack<PurchasePageVo2>() {
            @Override
            public void response(PurchasePageVo2 vo) {
                super.response(vo);
                // The top banner gets a new adapter on every page response; each image uses
                // grey_err as both placeholder and error image, and a tap hands that banner to
                // BannerHelper.skip.
                bannerTop.setAdapter(new BannerImageAdapter<BannerVo>(vo.getData().getTopBannerList()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerVo banner, int position, int size) {
                        SxGlide.load(mContext, holder.imageView, banner.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                        holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, banner));
                    }
                }, true);

                // With an empty bottom list the whole bottom banner area is hidden and its adapter
                // is left as it was, so an earlier adapter stays attached.
                if (vo.getData().getBottomBannerList().size() == 0) {
                    viewBannerBottom.setVisibility(View.GONE);
                } else {
                    viewBannerBottom.setVisibility(View.VISIBLE);
                    bannerBottom.setAdapter(new BannerImageAdapter<BannerVo>(vo.getData().getBottomBannerList()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo banner, int position, int size) {
                            SxGlide.load(mContext, holder.imageView, banner.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, banner));
                        }
                    }, true);
                }

                // Only visibility is decided here: the section shows when the list is non-null and
                // non-empty, and nothing in this class gives rvSupplier an adapter.
                if (vo.getData().getRecommendPurchase() != null && vo.getData().getRecommendPurchase().size() > 0) {
                    tvSupplier.setVisibility(View.VISIBLE);
                    rvSupplier.setVisibility(View.VISIBLE);
                } else { //没有值隐藏
                    tvSupplier.setVisibility(View.GONE);
                    rvSupplier.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getPurchaseList() {
        // type 2, maxDataLevel 1 and requestAd 1 are sent as they are, along with the current
        // pageIndex.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("pageIndex", pageIndex);
        params.put("maxDataLevel", 1);
        params.put("requestAd", 1);
        final int requestedIndex = pageIndex;
        ReGo.getBusinessCircleData(params).enqueue(new ReCallBack<BusinessCircleVo>() {
            private boolean loaded;

            @Override
            public void response(BusinessCircleVo vo) {
                super.response(vo);
                loaded = true;
                // A page asked for before a refresh reset pageIndex is stale and is dropped.
                if (requestedIndex > pageIndex) {
                    return;
                }
                if (pageIndex == 0) {
                    purchaseAdapter.setItems(vo.getData());
                } else {
                    purchaseAdapter.addItems(vo.getData());
                }

                purchaseAdapter.notifyDataSetChanged();
                //重试刷新数据成功取消错误页面显示
                if (errorFragment != null && errorFragment.isHidden() == false) {
                    hideNetError();
                }
            }

            @Override
            public void complete() {
                super.complete();
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                // Both indicators are stopped because this one request serves both the refresh and
                // the load-more gestures.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void failure() {
                super.failure();
                // Any failed list request, including a load-more, replaces the whole screen with
                // the error page.
                showNetError();
            }
        });
    }


    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // The bound fields are null before onViewCreated and after the bindings are cleared, so
        // the call does nothing then.
        if (appBarLayout != null && rvPurchase != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -ll.getY());
                rvPurchase.scrollToPosition(0);

                // The reload happens only when the app bar has an AppBarLayout.Behavior, and
                // pageIndex is reset first so the list is replaced.
                pageIndex = 0;
                getNavigationPurchasePage();
                getPurchaseList();
            }
        }
    }

    private void showNetError() {
        // getChildFragmentManager throws when the fragment is not attached, and a failure callback
        // can arrive after the fragment has been removed.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The first failure creates and adds the error fragment; later failures only show the same
        // instance again. Its retry button posts refresh events for other screens and starts
        // autoRefresh here, which leads to onRefresh.
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            errorFragment.setOnRefreshClickListener(() -> {
                EventBus.getDefault().post(new BusinessRefreshEvent());
                EventBus.getDefault().post(new SupplyRefreshEvent());

                smartRefreshLayout.autoRefresh();
                EventBus.getDefault().post(new AssignmentRefreshEvent());
                EventBus.getDefault().post(new ProcessingRefreshEvent());
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        appBarLayout.setVisibility(View.GONE);
        rvPurchase.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss does not throw if the state is already saved, which can happen
        // because network callbacks arrive at any time.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        appBarLayout.setVisibility(View.VISIBLE);
        rvPurchase.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 请求首页数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume; isLoaded then stays true for the life of this fragment
        // instance.
        if (!isLoaded) {
            getNavigationPurchasePage();
            getPurchaseList();
            isLoaded = true;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page and fetches only the list; the banners are not reloaded.
        pageIndex++;
        getPurchaseList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh reloads the banners and restarts the list from page 0.
        pageIndex = 0;
        getNavigationPurchasePage();
        getPurchaseList();
    }

    /**
     * 推荐广告
     */
    private void recommendSupplier() {
        // The value 5 is passed as it is. Only the first entry is used, and nothing happens when
        // the list is null or empty or that entry is null. The editor gets the entry's position id
        // as "type" and the whole entry as "data", and it opens only when stock is above 0;
        // otherwise a toast reports that not enough ad slots are left.
        ReGo.getAdvertDetailList(5)
                .enqueue(new ReCallBack<AdvertDetailVo>(){
                    @Override
                    public void response(AdvertDetailVo vo) {
                        super.response(vo);
                        if (vo.getData() == null || vo.getData().isEmpty()) {
                            return;
                        }
                        AdvertDetailVo.Data data = vo.getData().get(0);
                        if (data == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, ADEditActivity.class);
                        intent.putExtra("type", data.getPositionId());
                        intent.putExtra("data", data);
                        if (data.getStock() > 0) {
                            startActivityForResult(intent, 0);
                        } else {
                            ToastUtil.show(mContext, "剩余广告位不足");
                        }
                    }
                });
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dialog, which made the call-permission request with
        // CALL_REQUEST_CODE.
        dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

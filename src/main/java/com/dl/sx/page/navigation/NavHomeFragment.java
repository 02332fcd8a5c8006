/*
 * Drives the home tab: one network request fills the top and center banner carousels, a two-column
 * partner grid, a chat-room list and the main category list. A failed request swaps the content
 * for a child error fragment. Pull-to-refresh, the error fragment's retry and a HomeRefreshEvent
 * all lead to getNavigationHomePage, whose data goes through setHomePageData. A Timer created with
 * the view pages the partner grid every six seconds on the UI thread and is cancelled when the
 * view is destroyed. Shortcut clicks open other screens, and the dial dialog depends on this
 * fragment passing permission results on to it.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.ColorCardCenterActivity;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.event.DynamicAllRefreshEvent;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.MessageRefreshEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.ad.ADSelfServiceActivity;
import com.dl.sx.page.im.room.HotGroupActivity;
import com.dl.sx.page.industry.IndustrySearchActivity;
import com.dl.sx.page.mall.MallActivity;
import com.dl.sx.page.product.ProductHomeActivity;
import com.dl.sx.page.product.SearchEnterActivity;
import com.dl.sx.page.real.MultiRealAuthActivity;
import com.dl.sx.page.report.ReportListActivity;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DataGroup;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.HomeCompanyItemVo;
import com.dl.sx.vo.HomeItemVo;
import com.dl.sx.vo.HomePageVo5;
import com.dl.sx.vo.WxGroupVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavHomeFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Request code given to the dial dialog; onRequestPermissionsResult passes every result on to
     * that dialog, which can match it against this value.
     */
    private final static int CALL_REQUEST_CODE = 1;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;
    @BindView(R.id.view_fit_status_bar)
    Space viewFitStatusBar;
    @BindView(R.id.view_search_bar)
    TextView viewSearchBar;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.banner_top)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerTop;
    @BindView(R.id.tip_chat_room)
    TextView tipChatRoom;
    @BindView(R.id.tv_im_count)
    TextView tvImCount;
    @BindView(R.id.tv_more_room)
    TextView tvMoreRoom;
    @BindView(R.id.rv_chat_room)
    RecyclerView rvChatRoom;
    @BindView(R.id.banner_center)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerCenter;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Created once per view in onViewCreated and reused for every call tap; it must exist before
     * onRequestPermissionsResult runs.
     */
    private GeneralDialDialog2 dialDialog;

    /**
     * Phone number of the most recently tapped company; overwritten on each onCall, even when it
     * is empty.
     */
    private String contactPhone;
    private NavHomeAdapter homeAdapter;
    /**
     * Source of the pages shown in the partner grid; it stays null until a load brings bottom
     * banners, and while it is null the timer leaves the adapter alone.
     */
    private DataGroup<BannerVo> partnerDataGroup;
    private PartnerAdapter partnerAdapter;
    private WxGroupAdapter chatRoomAdapter;

    /**
     * Added lazily to constraint_net_error on the first failure and afterwards only shown or
     * hidden, so one instance lives per fragment.
     */
    private NetErrorFragment errorFragment;
    private Context mContext;
    /**
     * Created in onCreateView and cancelled and cleared in onDestroyView; its ticks skip paging
     * while the partner list holds two items or fewer.
     */
    private Timer partnerTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole attachment and used to build views, adapters, the dialog and intents,
        // all of which are created after onAttach.
        mContext = context;
    }

    /**
     * Delivered on the main thread; reloads the page and, only when the host is
     * NavigationActivity, also asks it to run checkSign.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeRefreshEvent event) {
        Log.e("MMM", "homeRefresh");
        getNavigationHomePage();
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationActivity) {
            ((NavigationActivity) activity).checkSign();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscription starts here and is dropped only in onDestroy, so events also arrive while
        // the fragment is stopped.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sx_fragment_home, container, false);
        ButterKnife.bind(this, root);
        // Rotates the partner banners two at a time; idles when there is nothing to rotate
        partnerTimer = new Timer();
        // First tick after 6000 ms, then every 6000 ms. TimerTask runs on the timer's own
        // background thread, so the paging work is posted to the UI thread.
        partnerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A null activity means the fragment is detached, so that tick is skipped.
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(() -> {
                    if (partnerDataGroup != null) {
                        // With two or fewer partners every item is already on screen, so paging
                        // would change nothing and the tick is skipped.
                        if (partnerDataGroup.getOriginalList().size() > 2) {
                            // Replaces the grid's two cells in place with the next two items from
                            // partnerDataGroup; the range starting at 0 with a count of 2 matches
                            // the two-item pages the grid is fed.
                            partnerAdapter.setItems(partnerDataGroup.next(2));
                            partnerAdapter.notifyItemRangeChanged(0, 2);
                        }
                    }
                });
            }
        }, 6000, 6000);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spacer height is the status bar plus 6 dp; for example a 72 px status bar at density 3
        // gives 72 + 18 = 90 px, so the content starts below the system bar.
        int statueBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setMinimumHeight(statueBarHeight + DensityUtil.dp2px(6));
        refreshLayout.setOnRefreshListener(this);
        dialDialog = new GeneralDialDialog2(mContext);

        // The top carousel flips every 5 s and the center one every 4 s; the lifecycle observers
        // tie their auto-play to this fragment's lifecycle.
        bannerTop.setLoopTime(5000);
        bannerTop.addBannerLifecycleObserver(this);
        bannerCenter.setLoopTime(4000);
        bannerCenter.addBannerLifecycleObserver(this);

        partnerAdapter = new PartnerAdapter();
        // Two columns, so each two-item page from partnerDataGroup fills exactly one row.
        rvPartner.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvPartner.setAdapter(partnerAdapter);
        partnerAdapter.setListener(vo -> BannerHelper.skip(mContext, vo));

        chatRoomAdapter = new WxGroupAdapter(mContext);
        rvChatRoom.setAdapter(chatRoomAdapter);
        rvChatRoom.setLayoutManager(new LinearLayoutManager(mContext));

        homeAdapter = new NavHomeAdapter(mContext);
        homeAdapter.setOnNavHomeListener(new NavHomeAdapter.OnNavHomeListener() {
            @Override
            public void onCall(HomeCompanyItemVo item) {
                contactPhone = item.getPhone();
                // The dialog opens only for a non-empty phone. Type 23 and the company id go to
                // the dialog with the number, and passing this fragment with CALL_REQUEST_CODE
                // routes the permission result back here.
                if (!LibStr.isEmpty(contactPhone)) {
                    dialDialog.setTypeAndMasterId(23, item.getId());
                    dialDialog.setPhone(contactPhone);
                    dialDialog.setTitle("拨号");
                    dialDialog.setMessage(contactPhone);
                    dialDialog.show(NavHomeFragment.this, CALL_REQUEST_CODE);
                }
            }

            @Override
            public void onDetail(HomeCompanyItemVo item) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 3);
                map.put("masterId", item.getId());
                // Tracking call with type 3 and the company id; its callback overrides nothing, so
                // the outcome is ignored and the navigation below does not wait for it.
                ReGo.trackCreate(map).enqueue(new ReCallBack<BaseVo2>() {
                });

                CheckStoreUtil.skip(mContext, item.getId());
            }

            @Override
            public void onMore(long categoryId) {
                Intent intent = new Intent(mContext, ProductHomeActivity.class);
                // Opens ProductHomeActivity for one category; the product shortcut opens it with
                // isKey set instead.
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
            }
        });
        rvHome.setAdapter(homeAdapter);
        rvHome.setLayoutManager(new LinearLayoutManager(mContext));
        rvHome.clearAnimation();
        // The listener returns false, so touches are never consumed here and still reach the list
        // and the enclosing scroll view.
        rvHome.setOnTouchListener((v, event) -> false);

        // First load for this view; later loads come from pull-to-refresh, the error retry or
        // HomeRefreshEvent.
        getNavigationHomePage();
    }

    @OnClick({R.id.view_search_bar, R.id.tv_release, R.id.tv_more_room,
            R.id.tv_nav_product, R.id.tv_nav_report, R.id.tv_nav_industry,
            R.id.tv_nav_auth, R.id.tv_nav_release, R.id.tv_nav_recommend, R.id.tv_nav_mall, R.id.tv_color_card_center})
    public void onViewClicked(View view) {
        // tv_release and tv_nav_release open the same screen. The recommend shortcut also sends a
        // type 36 tracking event before opening, without waiting for its result.
        switch (view.getId()) {
            case R.id.view_search_bar:
                startActivity(new Intent(mContext, SearchEnterActivity.class));
                break;
            case R.id.tv_release:
            case R.id.tv_nav_release:
                startActivity(new Intent(mContext, ReleaseActivity.class));
                break;
            case R.id.tv_more_room:
                startActivity(new Intent(mContext, HotGroupActivity.class));
                break;
            case R.id.tv_nav_product: {
                Intent intent = new Intent(mContext, ProductHomeActivity.class);
                intent.putExtra("isKey", true);
                startActivity(intent);
                break;
            }
            case R.id.tv_color_card_center:
                startActivity(new Intent(mContext, ColorCardCenterActivity.class));
                break;
            case R.id.tv_nav_auth:
                startActivity(new Intent(mContext, MultiRealAuthActivity.class));
                break;
            case R.id.tv_nav_report: {
                Intent intent = new Intent(mContext, ReportListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_nav_industry:
                startActivity(new Intent(mContext, IndustrySearchActivity.class));
                break;
            case R.id.tv_nav_recommend: {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 36);
                ReGo.trackCreate(map).enqueue(new ReCallBack<BaseVo2>() {
                });

                startActivity(new Intent(mContext, ADSelfServiceActivity.class));
                break;
            }
            case R.id.tv_nav_mall:
                startActivity(new Intent(mContext, MallActivity.class));
                break;
        }
    }

    private void getNavigationHomePage() {
        // A response whose data is null changes nothing on screen; complete stops the refresh
        // indicator, and failure swaps in the error view.
        ReGo.getNavigationHomePage().enqueue(new ReCallBack<HomePageVo5>() {
            @Override
            public void response(HomePageVo5 vo) {
                super.response(vo);
                HomePageVo5.Data data = vo.getData();
                if (data != null) {
                    setHomePageData(data);
                }
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.finishRefresh();
            }

            @Override
            public void failure() {
                super.failure();
                showNetError();
            }
        });
    }

    private void setHomePageData(HomePageVo5.Data data) {
        // The top banner is replaced only when its list is non-empty; an empty list keeps whatever
        // it showed before, and unlike the center banner it is never hidden.
        if (data.getBannerTop().size() > 0) {
            BannerImageAdapter<BannerVo> adapter = new BannerImageAdapter<BannerVo>(data.getBannerTop()) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                    SxGlide.load(mContext,holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                    holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, data));
                }
            };
            bannerTop.setAdapter(adapter, true);
        }
        if (data.getBannerCenter().size() > 0) {
            bannerCenter.setVisibility(View.VISIBLE);
            BannerImageAdapter<BannerVo> adapter = new BannerImageAdapter<BannerVo>(data.getBannerCenter()) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                    holder.imageView.setAdjustViewBounds(true);
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    SxGlide.load(mContext,holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                    holder.itemView.setOnClickListener(v -> BannerHelper.skip(mContext, data));
                }
            };
            bannerCenter.setAdapter(adapter, true);
        } else
            bannerCenter.setVisibility(View.GONE);

        // Each load that has bottom banners builds a fresh DataGroup, so paging starts again from
        // its first pair. For example, with five partners the grid first shows items one and two,
        // and the timer then asks for the next pairs.
        if (data.getBannerBottom().size() == 0) {
            rvPartner.setVisibility(View.GONE);
        } else {
            rvPartner.setVisibility(View.VISIBLE);
            partnerDataGroup = new DataGroup<>(data.getBannerBottom());
            partnerAdapter.setItems(partnerDataGroup.next(2));
            partnerAdapter.notifyDataSetChanged();
        }

        List<WxGroupVo> wxGroupItems = data.getWxGroupItems();
        // The chat-room header and list hide together for a null or empty list, but the adapter
        // still receives the list, null included.
        if (wxGroupItems == null || wxGroupItems.size() <= 0) {
            tipChatRoom.setVisibility(View.GONE);
            rvChatRoom.setVisibility(View.GONE);
        } else {
            tipChatRoom.setVisibility(View.VISIBLE);
            rvChatRoom.setVisibility(View.VISIBLE);
        }
        chatRoomAdapter.setItems(wxGroupItems);
        chatRoomAdapter.notifyDataSetChanged();

        List<HomeItemVo> items = data.getItems();
        homeAdapter.setItems(items);
        homeAdapter.notifyDataSetChanged();

        // Successful data clears the error screen only when it is currently showing.
        if (errorFragment != null && !errorFragment.isHidden()) {
            hideNetError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Partner paging stops with the view; the next onCreateView builds a new Timer.
        partnerTimer.cancel();
        partnerTimer = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded whatever its request code, so the dialog has to
        // pick out its own.
        dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and the error retry's autoRefresh both end here.
        getNavigationHomePage();
    }

    private void showNetError() {
        // Network failures can arrive after the fragment is detached, when the child fragment
        // manager cannot be used.
        if (!isAdded()) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            // Retry starts a refresh of this page through refreshLayout and posts refresh events
            // so other screens reload as well.
            errorFragment.setOnRefreshClickListener(() -> {
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(new DynamicAllRefreshEvent());
                EventBus.getDefault().post(new ProductRefreshEvent());
                EventBus.getDefault().post(new MessageRefreshEvent());
                EventBus.getDefault().post(new UserRefreshEvent());
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        clContent.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // Allowing state loss lets the swap go through even when the callback lands after the
        // activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        // Also works when no error fragment was ever added; in that case only the containers'
        // visibility changes.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        clContent.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    void scrollToTop() {
        // scrollView is null once the binding is unbound, so the check stops calls made after the
        // view is gone from failing.
        if (scrollView != null)
            scrollView.smoothScrollTo(0, 0);
    }
}

/*
 * Runs the mall home tab: it fetches the home-page slots and a paged list of recommended goods,
 * and shows both under one pull-to-refresh layout. Home items are sorted by positionId into four
 * lists. showData turns them into a top image banner, a left text banner with two right tiles, and
 * a bottom list. pageIndex is shared by load-more, refresh and MallRefreshEvent, and the recommend
 * reply reads it to choose between replacing the grid and appending to it. If the home request
 * fails, a child error fragment is shown, and showData hides it once data arrives. Every tap on a
 * slot goes through skipToMallGoods.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.MallRefreshEvent;
import com.dl.sx.event.MessageRefreshEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.Extra;
import com.dl.sx.vo.MallGoodsVo;
import com.dl.sx.vo.MallHomeVo;
import com.dl.sx.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so pulling down runs onRefresh and scrolling
 * past the end runs onLoadMore.
 */
public class NavMallHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.view_fit_status_bar)
    RelativeLayout viewFitStatusBar;
    @BindView(R.id.banner_top)
    Banner<MallHomeVo.Data, BannerImageAdapter<MallHomeVo.Data>> bannerTop;
    @BindView(R.id.banner_left)
    Banner<MallHomeVo.Data, BannerTxtAdapter<MallHomeVo.Data>> bannerLeft;
    @BindView(R.id.tip_right_top)
    TextView tipRightTop;
    @BindView(R.id.iv_right_top)
    RoundImageView ivRightTop;
    @BindView(R.id.v_trans_right_top)
    View vTransRightTop;
    @BindView(R.id.tip_right_bottom)
    TextView tipRightBottom;
    @BindView(R.id.iv_right_bottom)
    RoundImageView ivRightBottom;
    @BindView(R.id.v_trans_right_bottom)
    View vTransRightBottom;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    /**
     * Set in onAttach and used to start activities; skipToMallGoods returns early while it is
     * still null.
     */
    private Context mContext;

    private MallHomeRecommendAdapter recommendAdapter;

    /**
     * The four slot lists live as long as the fragment; getMallHomePage empties and refills them
     * on each successful reply, so a refresh does not pile up duplicates.
     */
    private List<MallHomeVo.Data> tops = new ArrayList<>();
    private List<MallHomeVo.Data> lefts = new ArrayList<>();
    private List<MallHomeVo.Data> rights = new ArrayList<>();
    private List<MallHomeVo.Data> bottoms = new ArrayList<>();

    private static final int PAGE_SIZE = 20;
    /**
     * Zero-based page of recommendations; 0 means the reply replaces the grid, and any higher
     * value means it appends.
     */
    private int pageIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts in onStart and is undone in onDestroy, so MallRefreshEvent is
        // received from the first start until the fragment is destroyed.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sx_fragment_mall_home, container, false);
        ButterKnife.bind(this, root);
        // 状态栏适配
        int stateBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setPadding(0, stateBarHeight, 0, 0);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 轮播
        bannerTop.setIntercept(false);
        // Each banner moves to its next slide every 5000 ms, and the lifecycle observer ties
        // autoplay to this fragment.
        bannerTop.setLoopTime(5000);
        bannerTop.addBannerLifecycleObserver(this);
        bannerLeft.setIntercept(false);
        bannerLeft.setLoopTime(5000);
        bannerLeft.addBannerLifecycleObserver(this);
        // 刷新、加载
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // 适配器
        recommendAdapter = new MallHomeRecommendAdapter(mContext);
        rvRecommend.setAdapter(recommendAdapter);
        // The recommend grid has two columns; its layout manager is built by the adapter's own
        // helper.
        GridLayoutManager gridLayoutManager = recommendAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2);
        rvRecommend.setLayoutManager(gridLayoutManager);

        // 获取首页数据
        getMallHomePage();
        // 获取推荐
        getMallGoodsRecommendList();
    }

    private void getMallHomePage() {
        ReGo.getMallHomePage()
                .enqueue(new ReCallBack<MallHomeVo>() {
                    @Override
                    public void response(MallHomeVo vo) {
                        super.response(vo);
                        List<MallHomeVo.Data> datas = vo.getData();
                        // An empty or missing reply hides the top banner and the left/right group
                        // but leaves rvBottom as it was, and it does not call showData.
                        if (datas != null && datas.size() > 0) {
                            if (tops.size() > 0) {
                                tops.clear();
                            }
                            if (lefts.size() > 0) {
                                lefts.clear();
                            }
                            if (rights.size() > 0) {
                                rights.clear();
                            }
                            if (bottoms.size() > 0) {
                                bottoms.clear();
                            }
                            // positionId 1 is the top banner, 2 the left banner, 3 the right tiles
                            // and 4 the bottom list; items with any other id are dropped.
                            for (MallHomeVo.Data obj : datas) {
                                if (obj.getPositionId() == 1) {
                                    tops.add(obj);
                                } else if (obj.getPositionId() == 2) {
                                    lefts.add(obj);
                                } else if (obj.getPositionId() == 3) {
                                    rights.add(obj);
                                } else if (obj.getPositionId() == 4) {
                                    bottoms.add(obj);
                                }
                            }
                            showData();
                        } else { // 无数据
                            bannerTop.setVisibility(View.GONE);
                            group.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure() {
                        super.failure();
                        // Only a failed home-page request shows the error view; a failed recommend
                        // request does not.
                        showNetError();
                    }
                });
    }

    private void getMallGoodsRecommendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // The page number is captured at request time so failure() can tell whether pageIndex has
        // moved since this call was made.
        final int requestedPage = pageIndex;

        ReGo.getMallGoodsRecommendList(map)
                .enqueue(new ReCallBack<MallGoodsVo>() {
                    @Override
                    public void response(MallGoodsVo vo) {
                        super.response(vo);
                        List<MallGoodsVo.Data> datas = vo.getData();
                        if (datas != null && datas.size() > 0) {
                            // Page 0 replaces the list and later pages append. A later page with
                            // no items changes nothing, but pageIndex has still gone up; an empty
                            // page 0 clears the list.
                            if (pageIndex == 0) { // 第一页
                                recommendAdapter.setItems(datas);
                            } else { // 增加数据
                                recommendAdapter.addItems(datas);
                            }
                        } else if (pageIndex == 0) {
                            recommendAdapter.getItems().clear();
                        }
                        // Notified on every reply, whether items were set, added or cleared.
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure() {
                        super.failure();
                        // Example: load-more moves pageIndex from 1 to 2, and page 2 fails, so it
                        // goes back to 1 and the next load-more asks for page 2 again. If a
                        // refresh reset it to 0 in the meantime, the check fails and 0 is kept;
                        // page 0 is never decremented.
                        if (requestedPage > 0 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Both indicators are finished on every outcome, because the same request
                        // serves both pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Created the first time showNetError runs, then only shown or hidden after that.
     */
    private NetErrorFragment errorFragment;

    private void showNetError() {
        // The reply can arrive after the fragment is detached, and the child fragment manager
        // cannot be used then.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            // Retry starts this layout's refresh, which calls onRefresh, and also posts refresh
            // events to the home, message and user pages.
            errorFragment.setOnRefreshClickListener(() -> {
                        refreshLayout.autoRefresh();
                        EventBus.getDefault().post(new HomeRefreshEvent());
                        EventBus.getDefault().post(new MessageRefreshEvent());
                        EventBus.getDefault().post(new UserRefreshEvent());
                    }
            );
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        constraintNetError.setVisibility(View.VISIBLE);
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, which a late network reply can hit.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    private void showData() {
        if (tops.size() > 0) {
            bannerTop.setVisibility(View.VISIBLE);
            // A new adapter is set on each call, so the banner always shows the current tops list.
            bannerTop.setAdapter(new BannerImageAdapter<MallHomeVo.Data>(tops) {
                @Override
                public void onBindView(BannerImageHolder holder, MallHomeVo.Data data, int position, int size) {
                    SxGlide.load(mContext, holder.imageView, data.getPictureUrl(), R.color.grey_err, R.color.grey_err);
                    holder.imageView.setOnClickListener(v -> skipToMallGoods(data));
                }
            });
        } else {
            bannerTop.setVisibility(View.GONE);
        }

        // The middle block needs at least one left item and at least two right items; only
        // rights[0] and rights[1] are used. Example: with rights of size 1, the whole group is
        // hidden.
        if (lefts.size() > 0 && rights.size() > 1) {
            group.setVisibility(View.VISIBLE);
            // 左侧
            bannerLeft.setAdapter(new BannerTxtAdapter<MallHomeVo.Data>(lefts) {
                @Override
                public void onBindView(BannerTxtHolder holder, MallHomeVo.Data data, int position, int size) {
                    String name = data.getName();
                    // An empty name hides the overlay and leaves the caption blank.
                    holder.vTrans.setVisibility(LibStr.isEmpty(name) ? View.GONE : View.VISIBLE);
                    holder.textView.setText(LibStr.isEmpty(name) ? "" : name);
                    SxGlide.load(mContext, holder.imageView, data.getPictureUrl(), R.color.grey_err, R.color.grey_err);
                    holder.imageView.setOnClickListener(v -> skipToMallGoods(data));
                }
            });
            // 右上
            MallHomeVo.Data topData = rights.get(0);
            String name = topData.getName();
            vTransRightTop.setVisibility(LibStr.isEmpty(name) ? View.GONE : View.VISIBLE);
            tipRightTop.setText(LibStr.isEmpty(name) ? "" : name);
            SxGlide.load(mContext, ivRightTop, topData.getPictureUrl(), R.color.grey_err, R.color.grey_err);
            ivRightTop.setOnClickListener(v -> skipToMallGoods(topData));
            // 右下
            MallHomeVo.Data bottomData = rights.get(1);
            name = bottomData.getName();
            vTransRightBottom.setVisibility(LibStr.isEmpty(name) ? View.GONE : View.VISIBLE);
            tipRightBottom.setText(LibStr.isEmpty(name) ? "" : name);
            SxGlide.load(mContext, ivRightBottom, bottomData.getPictureUrl(), R.color.grey_err, R.color.grey_err);
            ivRightBottom.setOnClickListener(v -> skipToMallGoods(bottomData));
        } else {
            group.setVisibility(View.GONE);
        }

        if (bottoms.size() > 0) {
            rvBottom.setVisibility(View.VISIBLE);
            // A fresh adapter and layout manager are set on each showData call.
            MallBottomAdapter adapter = new MallBottomAdapter(mContext);
            adapter.setItems(bottoms);
            adapter.setOnItemClickListener(data -> {
                skipToMallGoods(data);
            });
            rvBottom.setAdapter(adapter);
            rvBottom.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            rvBottom.setVisibility(View.GONE);
        }
        // The error view is hidden only when it exists and is showing, so a first load with no
        // error never creates a transaction.
        if (errorFragment != null && !errorFragment.isHidden()) {
            hideNetError();
        }
    }

    /**
     * An extra with a typeId takes priority over everything else. Otherwise type 1 opens a goods
     * detail by id, type 2 opens a category, type 3 opens a recommendation set, and type 4 follows
     * extra's URL. Any other type does nothing.
     */
    private void skipToMallGoods(MallHomeVo.Data data) {
        if (mContext == null) {
            return;
        }
        int type = data.getType();
        long id = data.getMasterId();
        String name = data.getName();
        Extra extra = data.getExtra();
        if (extra != null && extra.getTypeId() != null) {
            UnifiedSkip.skip(mContext, extra);
        } else if (type == 1) { // 商品
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", id);
            mContext.startActivity(intent);
        } else if (type == 2) { // 分类
            Intent intent = new Intent(mContext, MallGoodsActivity.class);
            intent.putExtra("categoryId", id);
            intent.putExtra("title", name);
            mContext.startActivity(intent);
        } else if (type == 3) { // 推荐
            Intent intent = new Intent(mContext, MallGoodsActivity.class);
            intent.putExtra("adviseId", id);
            intent.putExtra("title", name);
            mContext.startActivity(intent);
        } else if (type == 4) { // 链接跳转
            if (extra == null) {
                return;
            }
            String targetUrl = extra.getTargetUrl();
            if (LibStr.isEmpty(targetUrl)) {
                return;
            }
            // Matching is by substring anywhere in the URL. "external" or "browser" hands the URL
            // to the system viewer, "weixin" launches the release build of a WeChat mini program,
            // and anything else opens the in-app web view.
            if (targetUrl.contains("openwith=external") || targetUrl.contains("openwith=browser")) {
                Uri uri = Uri.parse(targetUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } else if (targetUrl.contains("openwith=weixin")) {
                IWXAPI wxAPI  = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxAPI.sendReq(req);
            } else {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", targetUrl);
                intent.putExtra("title", "详情");
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; failure() lowers it again if it is still
        // the same.
        pageIndex++;
        getMallGoodsRecommendList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the recommend reply replace the grid instead of appending to
        // it.
        pageIndex = 0;
        // 获取首页数据
        getMallHomePage();
        // 获取推荐
        getMallGoodsRecommendList();
    }

    public void scrollToTop() {

    }

    @OnClick(R.id.view_back)
    public void onViewClicked() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMallRefreshEvent(MallRefreshEvent event) {
        Log.e("MMM", "mallRefresh");
        // Like onRefresh, this resets pageIndex so the recommend reply replaces the list.
        pageIndex = 0;
        getMallHomePage();
        getMallGoodsRecommendList();
    }
}

/*
 * Shows the clothes-seeking home screen: a recommended grid on top and a paged grid below, both
 * filled from network calls inside a pull-to-refresh layout. init builds empty adapters for the
 * view, the first onResume starts both fetches, and later the refresh and load-more gestures come
 * back through onRefresh and onLoadMore. The paged list shares the offset field between requests
 * and responses. onRefresh resets it to 0 before fetching, and each non-empty response advances it
 * by the number of items received. A failed paged request swaps the content area for a child error
 * page whose retry button starts a refresh.
 */
package com.dl.sx.page.clothes.looking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.AssignmentRefreshEvent;
import com.dl.sx.event.ProcessingRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.ClothesReleaseActivity;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.LookingVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 找衣首页
 */
public class LookingHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.view_fit_status_bar)
    RelativeLayout viewFitStatusBar;
    @BindView(R.id.rv_looking)
    RecyclerView rvLooking;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tip_looking)
    TextView tipLooking;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    /**
     * Set in onAttach and used for inflation helpers, adapters, Glide and intents, so it is null
     * until the fragment is attached.
     */
    private Context mContext;
    /**
     * Guards the first fetch so it runs on the first onResume of each created view only. Later
     * reloads come from the pull gestures or the retry button on the error page.
     */
    private boolean isLoaded = false;
    /**
     * Number of items already loaded into the paged list, sent as the next request's offset; at 0
     * the next response replaces the list instead of appending to it.
     */
    private int offset = 0;// 找衣列表分页
    private final static int PAGE_SIZE = 20;
    private LookingAdapter adapter;
    private LookingRecommendAdapter recommendAdapter;// 推荐adapter
    /**
     * Created on the first failure and then kept, so later failures only show it again instead of
     * adding a second child fragment.
     */
    private NetErrorFragment errorFragment;// 无网络

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_looking_home, container, false);
        ButterKnife.bind(this, view);
        // Pads the top bar by the status bar height so its content sits below the system status
        // bar.
        int statusHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setPadding(0, statusHeight, 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // A recreated view gets new, empty adapters, so its first resume loads again.
        isLoaded = false;
        offset = 0;
        recommendAdapter = new LookingRecommendAdapter(mContext);
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setLayoutManager(recommendAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));

        adapter = new LookingAdapter(mContext);
        adapter.setItems(new ArrayList<>());
        rvLooking.setAdapter(adapter);
        rvLooking.setLayoutManager(adapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));
        rvLooking.setNestedScrollingEnabled(true);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            getRecommendLookingList();
            getLookingList();
            isLoaded = true;
        }
    }

    @OnClick({R.id.view_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_create:
                // 去发布
                Intent intent = new Intent(mContext, ClothesReleaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取推荐找衣列表
     */
    private void getRecommendLookingList() {
        ReGo.getRecommendLookingList().enqueue(new ReCallBack<LookingVo>() {
            @Override
            public void response(LookingVo vo) {
                super.response(vo);
                List<LookingVo.Data> dataList = vo.getData();
                // An empty recommendation list hides its title and grid, and also the paged list's
                // title tip, so the paged list then shows without a heading.
                if (dataList.size() == 0) {
                    tipRecommend.setVisibility(View.GONE);//  没有推荐
                    rvRecommend.setVisibility(View.GONE);
                    tipLooking.setVisibility(View.GONE);
                } else {
                    recommendAdapter.setItems(dataList);
                    recommendAdapter.notifyDataSetChanged();
                    tipRecommend.setVisibility(View.VISIBLE);//  有推荐
                    rvRecommend.setVisibility(View.VISIBLE);
                    tipLooking.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取找衣列表
     */
    private void getLookingList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageSize", PAGE_SIZE);
        param.put("offset", offset);
        ReGo.getLookingList(param).enqueue(new ReCallBack<LookingVo>() {
            @Override
            public void response(LookingVo vo) {
                super.response(vo);
                List<LookingVo.Data> dataList = vo.getData();
                // An empty page at offset 0 means there is nothing to show, so the list is cleared
                // and the adapter's blank view enabled; an empty page at a later offset leaves
                // both the list and the offset unchanged.
                if (dataList.size() == 0) {
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                        adapter.setBlankViewEnabled(true);
                    }
                } else {
                    // Example: the first page returns 20 items and offset becomes 20; a load-more
                    // that returns 7 appends them and offset becomes 27, which the next request
                    // sends.
                    if (offset == 0) {
                        adapter.setItems(dataList);
                        offset = dataList.size();// 第一页，重新设置offset
                    } else {
                        adapter.addItems(dataList);
                        offset = offset + dataList.size();
                    }
                }
                adapter.notifyDataSetChanged();
                // A success after an earlier failure brings the content back and hides the error
                // page.
                if (errorFragment != null && !errorFragment.isHidden()) {
                    hideNetError();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Ends both the refresh and the load-more animation, since this one request serves
                // both gestures; the binding's unbind sets refreshLayout to null, and this check
                // covers a reply that arrives after that.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void failure() {
                super.failure();
                // Only the paged request reacts to failure here; the recommendation call has no
                // failure handling.
                showNetError();
            }
        });
    }

    // 网络错误页以子Fragment的方式显示
    private void showNetError() {
        // Child fragment transactions need the fragment to be attached, so a reply that arrives
        // after detach is ignored.
        if (!isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            // autoRefresh starts the refresh animation and reaches onRefresh through the listener
            // set in init, which reloads both lists; the two events are posted for other
            // subscribers on the default bus.
            errorFragment.setOnRefreshClickListener(() -> {
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(new AssignmentRefreshEvent());
                EventBus.getDefault().post(new ProcessingRefreshEvent());
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        clContent.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the change go through even after the host has saved its
        // state, which a late network reply can run into.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        if (!isAdded()) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        clContent.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page from the current offset and leaves the recommendation grid as it
        // is.
        getLookingList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRecommendLookingList();// 推荐列表刷新
        // Resetting offset before the call makes the response replace the list instead of
        // appending to it.
        offset = 0; // 找衣列表刷新
        getLookingList();
    }
}

/*
 * Shows a paged, pull-to-refresh list of processing entries and swaps it for a child error
 * fragment when a load fails. The first load runs once from onResume. Later pages come from the
 * refresh layout's load-more callback, while pull-to-refresh and refresh events reset pageIndex to
 * 0 before reloading. pageIndex is the shared state: a non-empty response advances it, and a
 * response whose requested page no longer matches it is dropped. EventBus subscribers bump comment
 * counts and force reloads, and tapping an entry's phone opens a dial dialog whose permission
 * result is passed back to it.
 */
package com.dl.sx.page.clothes.processing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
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
import com.dl.sx.page.navigation.BusinessCircleAdapter;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.dl.sx.vo.ProcessingVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcessingHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.rv_processing)
    RecyclerView rvProcessing;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;
    /**
     * Root view kept across view recreation, so the layout is inflated only once for this fragment
     * instance.
     */
    private View view;
    private Context mContext;
    /**
     * Next page to request; 0 means the response replaces the list instead of appending to it.
     */
    private int pageIndex;
    /**
     * Never reset, so onResume triggers a load only the first time; later loads come from refresh,
     * load-more or events.
     */
    private boolean isLoaded = false;
    private NetErrorFragment errorFragment;
    private BusinessCircleAdapter adapter;
    private GeneralDialDialog2 dialDialog;
    /**
     * Passed to the dial dialog when it is shown, and paired with the permission result forwarded
     * at the end of the class.
     */
    private static final int CALL_REQUEST_CODE = 1;

    public static ProcessingHomeFragment newInstance() {
        return new ProcessingHomeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCreateEvent(CommentCreateEvent event) {
        // Only comments on the processing module matter; other modules' comment events are
        // ignored.
        if (event.getModuleId() == Definition.COMMENT_MODULE_ID_PROCESSING) {
            // A negative position means the commented entry is not among the pages loaded so far,
            // so nothing is updated.
            int itemPosition = adapter.getItemPosition(data -> data.getClothesSupplyItem().getId() == event.getMasterId());
            if (itemPosition >= 0) {
                ProcessingVo.Data clothesSupplyItem = adapter.getItems().get(itemPosition).getClothesSupplyItem();
                // The count is raised locally so the row shows the new comment without a refetch;
                // only that one row is redrawn.
                clothesSupplyItem.setCommentCount(clothesSupplyItem.getCommentCount() + 1);
                adapter.notifyItemChanged(itemPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessingRefreshEvent(ProcessingRefreshEvent event) {
        // Back to the first page, so the response replaces the list.
        pageIndex = 0;
        getProcessingList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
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
        // A reused root may still be attached to the previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        if (view == null) {
            view = inflater.inflate(R.layout.sx_fragment_processing_home, container, false);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Binding runs on every call so the fields point at the reused view again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        dialDialog = new GeneralDialDialog2(mContext);
        // The adapter survives view recreation, so the loaded items are kept when the view is
        // rebuilt.
        if (adapter == null) {
            adapter = new BusinessCircleAdapter(mContext);
        }
        adapter.setListener((company, masterId) -> {
            String phone = company.getPhone();
            // Entries without a phone number ignore the tap, so no dialog appears.
            if (!LibStr.isEmpty(phone)) {
                dialDialog.setTypeAndMasterId(23, masterId);
                dialDialog.setPhone(phone);
                dialDialog.setTitle("拨号");
                dialDialog.setMessage(phone);
                dialDialog.show(this, CALL_REQUEST_CODE);
            }
        });
        rvProcessing.setAdapter(adapter);
        rvProcessing.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh and load-more both come back to this fragment through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is deferred until the fragment is resumed and happens only once.
        if (!isLoaded) {
            getProcessingList();
            isLoaded = true;
        }
    }

    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", 7);
        ReGo.bannerGet(map).enqueue(new ReCallBack<BannerListVo>() {
            @Override
            public void response(BannerListVo vo) {
                super.response(vo);
                if (vo.getData().size() > 0) {
                    banner.setAdapter(new BannerImageAdapter<BannerVo>(vo.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                            SxGlide.load(mContext, holder.imageView, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);
                            holder.itemView.setOnClickListener(view -> BannerHelper.skip(mContext, data));
                        }
                    }, true);
                }
            }
        });
    }


    private void getProcessingList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        // Captured so that a late response is discarded. Example: a load-more for page 2 is in
        // flight, then a pull-to-refresh sets pageIndex to 0; the page-2 response then has 2 ≠ 0
        // and is dropped.
        final int requestedPage = pageIndex;
        map.put("pageIndex", pageIndex);
        map.put("requestAd", 1);
        ReGo.getBusinessCircleData(map).enqueue(new ReCallBack<BusinessCircleVo>() {
            @Override
            public void response(BusinessCircleVo vo) {
                super.response(vo);
                if (requestedPage != pageIndex) {
                    return;
                }
                List<BusinessCircleVo.Data> data = vo.getData();
                // On the first page an empty result clears the list and shows the blank view. On
                // later pages nothing changes and pageIndex stays put, so the next load-more asks
                // for the same page again.
                if (data.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.setItems(data);
                        adapter.setBlankViewEnabled(true);
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                    // Advanced only when data arrived, so it always names the page after the last
                    // one received.
                    pageIndex++;
                }
                // A full refresh is used because the list may have been replaced, not just
                // extended.
                adapter.notifyDataSetChanged();
                // A successful load also dismisses an error view left over from an earlier
                // failure.
                if (errorFragment != null && !errorFragment.isHidden()) {
                    hideNetError();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Both indicators are finished, so whichever gesture started the request stops
                // spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure() {
                super.failure();
                showNetError();
            }
        });
    }

    private void showNetError() {
        // Network callbacks can arrive after the fragment is detached, when
        // getChildFragmentManager would throw.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The error fragment is created and added to the error container only once; later failures
        // just show it again.
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            // Retry posts refresh events for the other sections and then auto-refreshes, which
            // reaches onRefresh and reloads page 0 here.
            errorFragment.setOnRefreshClickListener(() -> {
                EventBus.getDefault().post(new BusinessRefreshEvent());
                EventBus.getDefault().post(new SupplyRefreshEvent());
                EventBus.getDefault().post(new PurchaseRefreshEvent());
                EventBus.getDefault().post(new AssignmentRefreshEvent());
                refreshLayout.autoRefresh();
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        clContent.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // The commit allowing state loss lets this run even after the fragment's state has been
        // saved.
        transaction.commitAllowingStateLoss();

    }

    private void hideNetError() {
        // Same attachment guard as showNetError, since this is reached from a network response.
        if (!isAdded()) {
            return;
        }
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
        // Requests pageIndex as it stands, which is the page after the last non-empty response.
        getProcessingList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getProcessingList();
    }

    public void scrollToTop() {
        // May be called before the view or adapter exists, in which case it does nothing.
        if (rvProcessing != null && adapter != null) {
            rvProcessing.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dial dialog can handle the result of the permission request it made
        // with CALL_REQUEST_CODE.
        dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Shows a paged list of business-circle items in a RecyclerView under a pull-to-refresh layout,
 * and swaps in a child error fragment when a request fails. The first onResume loads page 0.
 * Pull-to-refresh and AssignmentRefreshEvent reset pageIndex to 0 and reload, while load-more asks
 * for pageIndex as it stands; pageIndex advances only when a non-empty page arrives. EventBus is
 * registered in onStart and unregistered in onDestroy, and comment events bump the matching row's
 * comment count. A row's call action opens a dial dialog, and permission results are forwarded to
 * that dialog.
 */
package com.dl.sx.page.clothes.assignment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.dl.sx.page.navigation.BusinessCircleAdapter;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.vo.AssignmentVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    Banner<BannerVo, BannerImageAdapter<BannerVo>> banner;
    @BindView(R.id.rv_assignment)
    RecyclerView rvAssignment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    private Context mContext;
    /**
     * Makes sure only the first onResume starts a load, so coming back to the screen does not
     * refetch or reset the list.
     */
    private boolean isLoaded = false;
    /**
     * Next page to request. Refresh sets it to 0, and each non-empty response adds one. For
     * example, after pages 0 and 1 have loaded it is 2, so the next load-more requests page 2.
     */
    private int pageIndex = 0;
    private BusinessCircleAdapter adapter;

    /**
     * Kept across view recreation, so onCreateView returns the same inflated tree instead of a
     * fresh one.
     */
    private View view;
    private NetErrorFragment errorFragment;

    private GeneralDialDialog2 dialDialog;
    /**
     * Passed to the dial dialog's show call, so the dialog can match the permission result that
     * onRequestPermissionsResult later hands back.
     */
    private static final int CALL_REQUEST_CODE = 1;

    public static AssignmentHomeFragment newInstance() {
        return new AssignmentHomeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCreateEvent(CommentCreateEvent event) {
        // Only comments in the assignment module apply. The adapter already exists here, because
        // init runs in onViewCreated before onStart registers for events.
        if (event.getModuleId() == Definition.COMMENT_MODULE_ID_ASSIGNMENT) {
            int itemPosition = adapter.getItemPosition(data -> data.getClothesPurchaseItem().getId() == event.getMasterId());
            // A negative position means no loaded row matches the event's master id, so the event
            // is ignored. The count is raised locally and only that row is redrawn, with no
            // refetch.
            if(itemPosition >= 0){
                BusinessCircleVo.Data data = adapter.getItems().get(itemPosition);
                AssignmentVo.Data clothesPurchaseItem = data.getClothesPurchaseItem();
                clothesPurchaseItem.setCommentCount(clothesPurchaseItem.getCommentCount() + 1);
                adapter.notifyItemChanged(itemPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentEvent(AssignmentRefreshEvent event) {
        // Resets to the first page so the response replaces the list instead of appending to it.
        pageIndex = 0;
        getAssignmentList();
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
        // The view is inflated only once and then reused.
        if (view == null) {
            view = inflater.inflate(R.layout.sx_fragment_assignment_home, container, false);
        }
        // A reused view may still be attached to the container it had before. A View can have only
        // one parent, and adding it again while attached throws IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so the annotated fields point at the current view tree.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        // The dialog is rebuilt on every onViewCreated. The adapter is created once so items
        // already loaded survive view recreation.
        dialDialog = new GeneralDialDialog2(mContext);

        if (adapter == null) adapter = new BusinessCircleAdapter(mContext);
        // Re-set on each init so the listener uses the dialog that was just built. A company with
        // an empty phone produces no dialog.
        adapter.setListener((company, masterId) -> {
            String phone = company.getPhone();

            if(!LibStr.isEmpty(phone)){
                dialDialog.setTypeAndMasterId(23,masterId);
                dialDialog.setPhone(phone);
                dialDialog.setTitle("拨号");
                dialDialog.setMessage(phone);
                dialDialog.show(AssignmentHomeFragment.this, CALL_REQUEST_CODE);
            }
        });
        rvAssignment.setAdapter(adapter);
        rvAssignment.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            getAssignmentList();
            isLoaded = true;
        }
    }

    /**
     * 获取业务列表数据
     */
    private void getAssignmentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        // Captures the page this request is for. If a refresh resets pageIndex to 0 while a page-2
        // load-more is in flight, the late page-2 response sees 2 != 0 and is dropped, so it
        // cannot append onto the refreshed list.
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
                // For an empty first page, the list is cleared and the blank view is shown. For an
                // empty later page, nothing changes and pageIndex is not advanced, so the next
                // load-more asks for the same page again.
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
                    pageIndex++;
                }

                adapter.notifyDataSetChanged();

                // The error panel is hidden only if it has been created and is showing.
                if (errorFragment != null) {
                    if (!errorFragment.isHidden()) {
                        hideNetError();
                    }
                }

            }

            @Override
            public void complete() {
                super.complete();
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
        // Fragment transactions need the fragment to be attached, and callbacks can arrive after
        // it has left.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The error fragment is added into the error container only once, and later failures just
        // show it again. Its retry posts refresh events to other screens and calls autoRefresh
        // here, which reaches onRefresh.
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            errorFragment.setOnRefreshClickListener(() -> {
                EventBus.getDefault().post(new BusinessRefreshEvent());
                EventBus.getDefault().post(new SupplyRefreshEvent());
                EventBus.getDefault().post(new PurchaseRefreshEvent());
                refreshLayout.autoRefresh();
                EventBus.getDefault().post(new ProcessingRefreshEvent());
            });

            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        clContent.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // Allows the commit even after the activity's state is saved, since network callbacks can
        // arrive at that point.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Mirrors showNetError: hides the child fragment if present and makes the content visible
     * again.
     */
    private void hideNetError() {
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

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        getAssignmentList();
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getAssignmentList();
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // Guards calls made before the view is bound or the adapter exists.
        if (rvAssignment != null && adapter != null) {
            rvAssignment.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        dialDialog.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

}

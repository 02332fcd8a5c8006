/*
 * Shows one paged feed of dynamic posts in a pull-to-refresh list, filtered by the integer type
 * passed through newInstance. Pull-down, the error view's retry and EventBus events all reset
 * pageIndex to 0 and call getDynamicList, while load-more advances it by one. getDynamicList
 * records the page it asked for, so its callback can drop late load-more results, replace or
 * append items, and undo the page step on failure. A network failure swaps the list for a child
 * NetErrorFragment, and a later successful reply swaps the list back. Tapping a phone number in
 * the adapter opens a dial dialog, and this fragment forwards the permission result to that
 * dialog.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.event.DynamicAllRefreshEvent;
import com.dl.sx.event.DynamicRefreshEvent;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.MessageRefreshEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.vo.DynamicListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicChildFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Request code given to the dial dialog along with this fragment, so the permission result
     * that returns through onRequestPermissionsResult can be matched to it.
     */
    private static final int CALL_REQUEST_CODE = 1;

    private Context mContext;
    private GeneralDialDialog2 dialDialog;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;

    private DynamicAdapter adapter;
    private NetErrorFragment errorFragment;

    /**
     * Feed filter read from the arguments in init, 0 when absent. A type-0 fragment also reacts to
     * every DynamicRefreshEvent.
     */
    private int type;
    /**
     * Page shown or being loaded: 0 for the first page, raised by each load-more and reset to 0 by
     * any refresh.
     */
    private int pageIndex;

    public DynamicChildFragment () {
    }

    public static DynamicChildFragment newInstance(int type) {
        // Keeping type in the arguments bundle lets init read it back after the system recreates
        // the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DynamicChildFragment fragment = new DynamicChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllRefreshEvent(DynamicAllRefreshEvent event) {
        pageIndex = 0;
        getDynamicList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicRefreshEvent event) {
        // Matches the event's type, or any type when this fragment's type is 0. For example, a
        // type-3 fragment ignores an event of type 5, while a type-0 fragment reloads for it.
        if (type == event.getType() || type == 0) {
            pageIndex = 0;
            getDynamicList();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_child, container, false);
        // Binding has to happen here because init, called from onViewCreated, uses rv and
        // refreshLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }

        // mContext was set in onAttach. The dialog is created before the adapter listener, so
        // onCall always finds it.
        dialDialog = new GeneralDialDialog2(mContext);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new DynamicAdapter(mContext);
        adapter.setListener(new DynamicAdapter.Listener() {
            @Override
            public void onCall(DynamicListVo.Data.AdvertUser user, long id) {
                String phone = user.getPhone();
                // Taps with an empty phone number open nothing.
                if (!LibStr.isEmpty(phone)) {
                    dialDialog.setTypeAndMasterId(23, id);
                    dialDialog.setPhone(phone);
                    dialDialog.setTitle("拨号");
                    dialDialog.setMessage(phone);
                    dialDialog.show(DynamicChildFragment.this, CALL_REQUEST_CODE);
                }
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Loads whatever pageIndex holds, which is 0 on a fresh fragment.
        getDynamicList();
    }

    private void showNetError() {
        // getChildFragmentManager throws when the fragment is not attached, so the method returns
        // early in that case.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The error fragment is created and added into the constraint_net_error container once.
        // Later calls only show it again.
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            // Retry posts refresh events for the home, product, message and user screens and for
            // all dynamic lists. It then calls autoRefresh, which runs this list's onRefresh.
            errorFragment.setOnRefreshClickListener(() -> {
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new DynamicAllRefreshEvent());
                EventBus.getDefault().post(new ProductRefreshEvent());
                EventBus.getDefault().post(new MessageRefreshEvent());
                EventBus.getDefault().post(new UserRefreshEvent());
                refreshLayout.autoRefresh();
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        rv.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the change go through even if the callback arrives after
        // the host saved its state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        // Like showNetError, this returns when detached. The only caller, in response(), runs it
        // only when errorFragment exists and is visible.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        rv.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    private void getDynamicList() {
        // pageIndex can change before the callback runs, so the requested page is captured here.
        final int requestPage = pageIndex;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("requestAd", 1);
        ReGo.getDynamicList(map).enqueue(new ReCallBack<DynamicListVo>() {
            @Override
            public void response(DynamicListVo vo) {
                super.response(vo);
                // A load-more overtaken by a refresh is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                List<DynamicListVo.Data> data = vo.getData();
                // Page 0 replaces the items and any later page appends to them. An empty page 0
                // turns on the adapter's blank view, while an empty later page adds nothing.
                if (data != null && data.size() > 0) {
                    if (requestPage == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                } else {
                    if (requestPage == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                }
                // A single full redraw covers every branch, including the blank-view case.
                adapter.notifyDataSetChanged();
                if (errorFragment != null && !errorFragment.isHidden()) {
                    hideNetError();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // The same request serves both pull-down and load-more, so both indicators are
                // ended here.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void failure() {
                super.failure();
                // Rolls back only if no refresh or later load-more has moved pageIndex in the
                // meantime. A load-more from 1 to 2 that fails returns pageIndex to 1, but if a
                // refresh has already set it to 0, it stays 0.
                if (requestPage > 0 && pageIndex == requestPage) {
                    pageIndex--;
                }
                showNetError();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is incremented before the request and rolled back on failure, so a failed
        // load-more requests the same page on the next attempt.
        pageIndex++;
        getDynamicList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes the page check in response drop any load-more still in flight.
        pageIndex = 0;
        getDynamicList();
    }

    public void scrollToTop() {
        // rv is null until the view is bound, so earlier calls from outside do nothing.
        if (rv != null) {
            rv.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dial dialog, which requested permissions under CALL_REQUEST_CODE, can
        // go on once they are answered.
        dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

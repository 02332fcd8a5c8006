/*
 * A single tab page of the garment home screen, showing a recommended grid and a paged wholesale
 * grid for one top-level category id passed in through its arguments. The first fetch of both
 * lists happens in onResume, at most once per created view. Pull-to-refresh reloads both lists and
 * restarts paging, while load-more fetches the next wholesale page. The offset field is shared by
 * every request and response, and it advances by the number of items each page returns.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GarmentVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarmentHomeChildFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tip_wholesale)
    TextView tipWholesale;
    @BindView(R.id.rv_wholesale)
    RecyclerView rvWholesale;

    private Context mContext;
    private GarmentRecommendAdapter recommendAdapter;
    private GarmentAdapter garmentAdapter;

    /**
     * The number of items asked for per wholesale request, sent as pageSize.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Guards onResume, so the first data fetch happens only once per created view and not on
     * every resume.
     */
    private boolean isLoaded = false;
    /**
     * The count of wholesale items already shown, sent as the next request's offset; zero means
     * the next response replaces the list instead of appending.
     */
    private int offset = 0;
    /**
     * -1 means no category filter, so the categoryTopId parameter is left out of the request.
     */
    private long categoryTopId = -1;

    /**
     * The id travels in the arguments Bundle, so it survives the fragment being recreated by the
     * framework.
     */
    public static GarmentHomeChildFragment newInstance(long categoryTopId) {
        Bundle args = new Bundle();
        args.putLong("categoryTopId", categoryTopId);
        GarmentHomeChildFragment fragment = new GarmentHomeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_garment_home_child, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, categoryTopId keeps its default of -1 and the list is unfiltered.
        if (getArguments() != null) {
            categoryTopId = getArguments().getLong("categoryTopId", -1);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Resetting isLoaded and offset here means a recreated view fetches from the first page again
     * on its next resume.
     */
    private void init() {
        isLoaded = false;
        offset = 0;
        recommendAdapter = new GarmentRecommendAdapter(mContext);
        rvRecommend.setAdapter(recommendAdapter);
        // Both grids have two columns.
        rvRecommend.setLayoutManager(recommendAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));

        garmentAdapter = new GarmentAdapter(mContext);
        rvWholesale.setAdapter(garmentAdapter);
        rvWholesale.setLayoutManager(garmentAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Combined with the parent pager resuming only the current page, this delays each tab's
        // first network call until the tab is first shown.
        if (!isLoaded) {
            getGarmentRecommendList();
            getGarmentList();
            isLoaded = true;
        }
    }

    private void getGarmentRecommendList() {
        ReGo.getGarmentRecommendList().enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo result) {
                super.response(result);
                List<GarmentVo.Data> data = result.getData();
                // Both tips are shown or hidden together, driven only by the recommend result, so
                // an empty recommend list also hides the wholesale tip.
                if (data.size() > 0) {
                    tipRecommend.setVisibility(View.VISIBLE);
                    tipWholesale.setVisibility(View.VISIBLE);
                    recommendAdapter.setItems(data);
                } else {
                    tipRecommend.setVisibility(View.GONE);
                    tipWholesale.setVisibility(View.GONE);
                    recommendAdapter.setItems(data);
                    recommendAdapter.setBlankViewEnabled(true);
                    recommendAdapter.createDefaultBlankEnableGridLayoutManager(mContext, 2);
                }
                recommendAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getGarmentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("pageSize", PAGE_SIZE);
        if (categoryTopId != -1) {
            params.put("categoryTopId", categoryTopId);
        }
        ReGo.getGarmentHomePageData(params).enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo result) {
                super.response(result);
                List<GarmentVo.Data> data = result.getData();
                // An empty page at offset 0 clears the list and shows the blank view. At a later
                // offset it means there is no more data, and the list is left as it is.
                if (data.size() == 0) {
                    if (offset == 0) {
                        garmentAdapter.setItems(data);
                        garmentAdapter.setBlankViewEnabled(true);
                    }
                } else {
                    // Trace: the first page returns 20 items, so offset becomes 20. The next
                    // load-more sends offset 20 and gets 7 items back, which are appended, so
                    // offset becomes 27.
                    if (offset == 0) {
                        garmentAdapter.setItems(data);
                        offset=data.size();
                    } else {
                        garmentAdapter.addItems(data);
                        offset += data.size();

                    }

                }
                garmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Skips finishing the indicators when the bound layout field is null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGarmentRecommendList();
        // The offset must be reset before getGarmentList, because the params map is built from
        // offset at call time; that makes the response replace the list.
        offset = 0;
        getGarmentList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the current offset. Nothing here prevents a load-more while a refresh is
        // still in flight.
        getGarmentList();
    }

}

/*
 * Screen with the user's point balance, a six-column grid of daily sign-in records, and a paged
 * list of point changes. The grid shows the first 12 records until it is expanded. onCreate binds
 * the views and starts three separate requests. Pull-to-refresh runs all three again from page
 * zero, and load-more fetches only the next detail page. Each request shows the silent layer after
 * it is enqueued and dismisses it in complete. pageIndex, dataList, shortList and isCollapsed are
 * shared between the network callbacks and the expand toggle.
 */
package com.dl.sx.page.sign;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.PointDetailVo;
import com.dl.sx.vo.SignPointsVo;
import com.dl.sx.vo.SignRecordVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.rv_point_detail)
    RecyclerView rvPointDetail;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.iv_expanded)
    ImageView ivExpanded;

    private SignAdapter signAdapter;
    private PointDetailAdapter detailAdapter;
    private List<SignRecordVo.Data> dataList;
    /**
     * The zero-based detail page most recently requested. Responses read it to choose between
     * replacing and appending.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 20;
    /**
     * 存放前12天的签到记录
     * */
    private List<SignRecordVo.Data> shortList;

    /**
     * The day value of the record marked as today. It keeps its old value if no record is marked.
     */
    private int signCount;
    /**
     * When true the grid shows shortList, otherwise all of dataList. Only onViewClicked changes
     * it.
     */
    private boolean isCollapsed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_point_detail);
        ButterKnife.bind(this);

        tvTitle.setText(R.string.point_detail);

        signAdapter = new SignAdapter(this);
        rvSign.setAdapter(signAdapter);
        // With six columns, the 12 collapsed records fill exactly two rows.
        rvSign.setLayoutManager(new GridLayoutManager(this,6));

        detailAdapter = new PointDetailAdapter(this);
        rvPointDetail.setAdapter(detailAdapter);
        rvPointDetail.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(this);

        getSignRecord();
        getPointNum();
        getPointDetail();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index advances before the request and is rolled back if the request fails.
        pageIndex = pageIndex + 1;
        getPointDetail();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads everything from page zero but leaves isCollapsed alone, and
        // getSignRecord shows the list that matches it.
        pageIndex = 0;
        getSignRecord();
        getPointNum();
        getPointDetail();
    }

    private void getPointDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Records the page this request asked for, because pageIndex may change before the
        // callback runs.
        final int requestPage = pageIndex;
        ReGo.getPointRecordList(map).enqueue(new ReCallBack<PointDetailVo>() {
            // Set only in response; complete reads it to decide whether to roll back the page
            // index.
            private boolean succeeded;

            @Override
            public void response(PointDetailVo vo) {
                super.response(vo);
                succeeded = true;
                List<PointDetailVo.Data> data = vo.getData();

                // Page zero replaces the items and turns on the blank view when the list is empty;
                // later pages append.
                if (pageIndex == 0) {
                    if (data.size() == 0)
                        detailAdapter.setBlankViewEnabled(true);
                    detailAdapter.setItems(data);
                } else {
                    detailAdapter.addItems(data);
                }

                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();

                // The index is rolled back only when this request failed, asked for a page above
                // zero, and no later load-more has moved the index. For example, load-more sets 3,
                // the request fails, and the index returns to 2, so the next load-more asks for 3
                // again. A failure on page zero leaves the index at 0.
                if (!succeeded && requestPage > 0 && pageIndex == requestPage) {
                    pageIndex = requestPage - 1;
                }
                dismissSilentLayer();
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // Each of the three requests pairs this call with one dismissSilentLayer in its complete.
        showSilentLayer();
    }

    private void getPointNum(){
        ReGo.getMyPoints().enqueue(new ReCallBack<SignPointsVo>() {
            @Override
            public void response(SignPointsVo vo) {
                super.response(vo);

                SignPointsVo.Data data = vo.getData();
                if (data != null) {
                    int points = data.getPoints();
                    // If data is null, the previous balance text stays on screen.
                    tvPointNum.setText(String.format("%d",points));
                }
            }

            @Override
            public void complete() {
                super.complete();

                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    private void getSignRecord(){
        ReGo.getSignRecord().enqueue(new ReCallBack<SignRecordVo>() {
            @Override
            public void response(SignRecordVo vo) {
                super.response(vo);

                dataList = vo.getData();
                if (dataList != null) {
                    for (SignRecordVo.Data d : dataList) {
                        // isToday == 1 marks today's record. Its day becomes the count passed to
                        // setToday, and state 1 marks it signed; only the first match is used.
                        if (d.getIsToday() == 1) {
                            signCount = d.getDay();
                            signAdapter.setSigned(d.getState() == 1);
                            break;
                        }
                    }

                    // subList takes at most 12 records, and it is a view into
                    // dataList rather than a copy.
                    shortList = dataList.subList(0, Math.min(12, dataList.size()));
                    // The adapter shows whichever list matches the current expanded state.
                    signAdapter.setToday(signCount);
                    signAdapter.setItems(isCollapsed ? shortList : dataList);
                    signAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();

                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    @OnClick(R.id.iv_expanded)
    public void onViewClicked() {
        // Rotating the arrow by 180 shows that the grid is expanded; rotation 0 restores the
        // collapsed look.
        if (isCollapsed){
            ivExpanded.setRotation(180);
            signAdapter.setItems(dataList);
            isCollapsed = false;
        } else {
            ivExpanded.setRotation(0);
            signAdapter.setItems(shortList);
            isCollapsed = true;
        }

        signAdapter.notifyDataSetChanged();
    }

}

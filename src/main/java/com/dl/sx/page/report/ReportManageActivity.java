/*
 * Shows the user's report management list, with paging, pull-to-refresh and load-more, through the
 * same offset scheme as the report list. It also reloads from the first page each time the screen
 * resumes, except for the first resume. In that case the load started in init is still in flight
 * or has just been made. isFirstLoad, cleared in the request's complete callback, tells the two
 * cases apart. A tap on the bottom button opens ReportAgreementActivity.
 */
package com.dl.sx.page.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ReportManageVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReportManageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private ReportManageAdapter adapter;
    /**
     * Number of items loaded; it is sent as the start of the next page and is reset to 0 before
     * any full reload.
     */
    private int offset;
    /**
     * Stays true until the first request completes, so the onResume that follows onCreate does not
     * send a second request.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onResume() {
        super.onResume();

        // For example, after coming back from another screen, the list reloads from offset 0 so
        // changed reports are shown.
        if (!isFirstLoad) {
            offset = 0;
            getReportManageList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;

        setContentView(R.layout.activity_report_manage);
        ButterKnife.bind(this);

        setTitle("举报管理");

        setStatusBarColor(R.color.white);

        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getReportManageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                getReportManageList();
            }
        });

        adapter = new ReportManageAdapter(this);
        adapter.setBlankViewEnabled(true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        getReportManageList();
    }

    private void getReportManageList() {
        ReGo.getReportManageList(offset).enqueue(new ReCallBack<ReportManageVo>() {

            @Override
            public void response(ReportManageVo data) {
                super.response(data);

                List<ReportManageVo.Data> dataList = data.getData();
                // A nonempty page replaces the list at offset 0 and is appended otherwise; the
                // adapter is refreshed only when its list changed.
                if (dataList != null && dataList.size() > 0) {
                    if (offset == 0) {
                        adapter.setItems(dataList);
                    } else {
                        adapter.addItems(dataList);
                    }
                    adapter.notifyDataSetChanged();
                } else if (offset == 0) {
                    adapter.setItems(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                // For example, after two pages of 20 and 5 items, offset is 25.
                offset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();

                // Cleared in complete instead of response, so later resumes reload whether or not
                // the first request returned data.
                isFirstLoad = false;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        startActivity(new Intent(this, ReportAgreementActivity.class));
    }
}

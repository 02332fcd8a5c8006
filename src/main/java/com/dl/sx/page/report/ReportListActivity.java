/*
 * Shows the latest reports as a paged list with pull-to-refresh and load-more. Loading starts in
 * init and again on each refresh or load-more gesture. All loads go through getReportList, which
 * asks the server for items from the current offset. The response then replaces the list when
 * offset is 0 and appends to it otherwise. After each response, offset is set to the number of
 * items the adapter holds, so the next page starts where the list ends.
 */
package com.dl.sx.page.report;

import android.content.Context;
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
import com.dl.sx.vo.ReportListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private Context mContext;
    private ReportListAdapter adapter;
    /**
     * Index of the next item to request; it equals the adapter's item count after each response.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;

        setContentView(R.layout.activity_report_list);
        ButterKnife.bind(this);

        setTitle("最新举报");

        setStatusBarColor(R.color.white);

        mContext = this;

        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getReportList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 before the request makes the response replace the list instead of
                // appending.
                offset = 0;
                getReportList();
            }
        });

        adapter = new ReportListAdapter(this);
        // Lets the adapter show its blank view when there are no items.
        adapter.setBlankViewEnabled(true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The first page loads with offset 0, the field's default value.
        getReportList();
    }

    private void getReportList() {
        ReGo.getReportList(offset).enqueue(new ReCallBack<ReportListVo>() {

            @Override
            public void response(ReportListVo data) {
                super.response(data);

                List<ReportListVo.Data> dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    // A first page of 20 items sets the list, and offset becomes 20; a load-more
                    // that returns 15 appends them, and offset becomes 35.
                    if (offset == 0) {
                        adapter.setItems(dataList);
                    } else {
                        adapter.addItems(dataList);
                    }
                } else if (offset == 0) {
                    adapter.setItems(new ArrayList<>());
                }
                adapter.notifyDataSetChanged();
                // An empty load-more keeps offset unchanged, so the next load-more asks for the
                // same position again.
                offset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();
                // Both indicators are stopped because complete cannot tell whether a refresh or a
                // load-more started the request.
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

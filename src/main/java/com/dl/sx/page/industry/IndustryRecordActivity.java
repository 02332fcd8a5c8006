/*
 * Shows a paged list of export records that the user can pull to refresh or scroll to load more.
 * onCreate binds the views, attaches the inner adapter and requests page 0. onRefresh resets
 * pageIndex to 0 and onLoadMore increments it, then both call getIndustryRecord, which sends
 * pageIndex and PAGE_SIZE to the server. The response replaces the list for page 0 and appends for
 * later pages. complete rolls pageIndex back when no response arrived and stops both refresh
 * indicators.
 */
package com.dl.sx.page.industry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.IndustryRecordVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 导出记录页
 */

public class IndustryRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Both view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class.
     */
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept for the inner adapter, which inflates its rows with it.
     */
    private Context mContext;
    /**
     * Zero-based page number shared by onRefresh, onLoadMore and the request callback; the value 0
     * means the result replaces the list instead of being appended.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10;
    private IndustryRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_industry_record);
        ButterKnife.bind(this);
        setTitle("导出记录");
        setStatusBarColor(R.color.white);

        mContext = this;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new IndustryRecordAdapter();
        rvRecord.setAdapter(adapter);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // First load runs with pageIndex still at 0, so it fills the list from scratch.
        getIndustryRecord();
    }

    private void getIndustryRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        ReGo.getIndustryRecord(params).enqueue(new ReCallBack<IndustryRecordVo>() {
            // Each request gets its own callback, so this flag tracks only that request and is
            // read later in complete.
            private boolean responded;

            @Override
            public void response(IndustryRecordVo data) {
                super.response(data);
                responded = true;
                List<IndustryRecordVo.Data> vos = data.getData();
                // On page 0 a non-empty result replaces the items; an empty result clears them and
                // turns on the adapter's blank view.
                if (pageIndex == 0) {
                    if (vos.size() > 0) {
                        adapter.setItems(vos);
                    } else {
                        adapter.setItems(vos);
                        adapter.setBlankViewEnabled(true);
                    }
                } else {
                    // Later pages append only when something came back; an empty page leaves the
                    // list and the advanced pageIndex unchanged.
                    if (vos.size() > 0) {
                        adapter.addItems(vos);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // If the request finished without a response, the earlier increment is undone so
                // the next load-more asks for the same page again, e.g. 1 becomes 2 in onLoadMore,
                // the call fails, and it returns to 1.
                if (!responded && pageIndex > 0) {
                    pageIndex--;
                }
                // Both are finished because the same request serves refresh and load-more, and
                // either indicator may be running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getIndustryRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getIndustryRecord();
    }

    class IndustryRecordAdapter extends SmartRecyclerAdapter<IndustryRecordVo.Data> {
        /**
         * One formatter per adapter; the pattern puts two spaces between the date and the time.
         */
        private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_industry_record, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, IndustryRecordVo.Data data, int position) {
            TextView tvKeyword = holder.find(R.id.tv_keyword);
            TextView tvIndustry = holder.find(R.id.tv_industry);
            TextView tvContact = holder.find(R.id.tv_contact);
            TextView tvArea = holder.find(R.id.tv_area);
            TextView tvRange = holder.find(R.id.tv_range);
            TextView tvDate = holder.find(R.id.tv_date);

            String condition = data.getCondition();
            // Values that LibStr treats as empty are shown as blank text, so a recycled row never
            // keeps text from an earlier record.
            tvKeyword.setText(LibStr.isEmpty(condition) ? "" : condition);
            String industry = data.getIndustry();
            tvIndustry.setText(LibStr.isEmpty(industry) ? "" : industry);
            String screen = data.getScreen();
            // The record's screen value is what fills the contact view.
            tvContact.setText(LibStr.isEmpty(screen) ? "" : screen);
            String address = data.getAddress();
            tvArea.setText(LibStr.isEmpty(address) ? "" : address);
            String exportRange = data.getExportRange();
            tvRange.setText(LibStr.isEmpty(exportRange) ? "" : exportRange);
            tvDate.setText(SDF.format(data.getCreateTime()));
        }
    }
}

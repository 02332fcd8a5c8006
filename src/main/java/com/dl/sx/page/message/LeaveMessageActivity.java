/*
 * Shows the user's leave-message reminders as a paged list with pull-to-refresh and load-more.
 * onCreate wires the adapter and the listener, then fetches page 0. onRefresh and onLoadMore
 * change the shared pageIndex before calling getLeaveMsgReminderList. Its response either replaces
 * or appends the adapter's items and then calls setLeaveMsgReminderRead. Each request shows the
 * silent layer and dismisses it when that request completes.
 */
package com.dl.sx.page.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.LeaveMsgVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留言消息列表
 */
public class LeaveMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page number sent to the server; 0 means the list is rebuilt rather than extended.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 20;
    private LeaveMessageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_leave_message);
        ButterKnife.bind(this);
        setTitle(R.string.leave_message);
        adapter = new LeaveMessageAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getLeaveMsgReminderList();
    }
    private void getLeaveMsgReminderList(){
        final int requestPage = pageIndex;
        Map<String,Object> params = new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",PAGE_SIZE);
        // The request uses the current pageIndex: after a refresh and two load-mores it asks for
        // pageIndex 2 with pageSize 20.
        ReGo.getLeaveMsgReminderList(params).enqueue(new ReCallBack<LeaveMsgVo>() {
            private boolean loaded;
            @Override
            public void response(LeaveMsgVo vo) {
                super.response(vo);
                if(requestPage != pageIndex){
                    return;
                }
                loaded = true;
                List<LeaveMsgVo.Data> list = vo.getData();
                // The first page replaces the adapter's items, and an empty first page also turns
                // on the adapter's blank view; later pages are appended.
                if(requestPage == 0){
                    if(list.size() == 0){
                        adapter.setBlankViewEnabled(true);
                    }
                    adapter.setItems(list);
                }else{
                    adapter.addItems(list);
                }
                adapter.notifyDataSetChanged();
                // Every successful page load, load-more pages included, sends a separate request
                // that marks the reminders as read.
                setLeaveMsgReminderRead();
            }
            @Override
            public void complete() {
                super.complete();
                if(!loaded && requestPage > 0 && requestPage == pageIndex){
                    pageIndex--;
                }
                dismissSilentLayer();
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more indicator also stops when the request fails.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        showSilentLayer();
    }
    private void setLeaveMsgReminderRead(){
        ReGo.setLeaveMsgReminderRead().enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getLeaveMsgReminderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the response handler replace the list instead of appending to it.
        pageIndex = 0;
        getLeaveMsgReminderList();
    }
}

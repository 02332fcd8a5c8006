/*
 * Shows a paged list of notices and refreshes it on demand. onCreate binds the views, installs the
 * adapter and requests page 0. Pull-to-refresh resets pageIndex to 0 and load-more increments it,
 * and both then call getNoticeList. That method sends pageIndex and PAGE_SIZE and applies the
 * reply: page 0 replaces the list, later pages append to it, and the notices are then marked read.
 * pageIndex is shared between the listeners and the request callbacks, so a reply for a page that
 * is no longer current is ignored, and a failed load-more rolls the index back.
 */
package com.dl.sx.page.message;

import android.content.Context;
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
import com.dl.sx.vo.NoticeVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    private Context mContext;
    private NoticeMessageAdapter adapter;
    private static final int PAGE_SIZE = 20;
    /**
     * Zero-based page of the latest request; only onLoadMore, onRefresh and the rollback in
     * complete change it.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_notice_message);
        ButterKnife.bind(this);
        setTitle(R.string.notice);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new NoticeMessageAdapter();
        rvNotice.setAdapter(adapter);
        rvNotice.setLayoutManager(new LinearLayoutManager(mContext));

       getNoticeList();
    }

    private void getNoticeList() {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", PAGE_SIZE);
        // Captured so the callback can detect a change while in flight: request page 2, user
        // refreshes to 0, and the page-2 reply is dropped.
        final int requestedIndex = pageIndex;
        ReGo.getNoticeList(paramMap).enqueue(new ReCallBack<NoticeVo>() {
            // Set only when this reply was applied; complete uses it to decide on the rollback.
            private boolean loaded;

            @Override
            public void response(NoticeVo response) {
                super.response(response);
                if (requestedIndex != pageIndex) {
                    return;
                }
                loaded = true;
                List<NoticeVo.Data> data = response.getData();
                // An empty first page enables the adapter's blank view.
                if (pageIndex == 0) {
                    if (data.size() == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                adapter.notifyDataSetChanged();
                // Every applied page triggers a separate mark-read request.
                setNoticeRead();
            }

            @Override
            public void complete() {
                super.complete();
                // Example: load-more moves pageIndex from 1 to 2; if that reply is never applied,
                // pageIndex goes back to 1, so the next load-more asks for page 2 again. Page 0 is
                // not rolled back, and a stale request leaves the index alone.
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                // Ends the loading layer and both the refresh and load-more animations, whichever
                // one started this request.
                dismissSilentLayer();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // Shown after enqueue; the matching dismiss happens in complete.
        showSilentLayer();
    }

    private void setNoticeRead() {
        ReGo.setNoticeRead().enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // Each mark-read request shows one layer and dismisses it in its own complete.
        showSilentLayer();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching; complete undoes this if the page does not load.
        pageIndex++;
        getNoticeList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getNoticeList();
    }
}

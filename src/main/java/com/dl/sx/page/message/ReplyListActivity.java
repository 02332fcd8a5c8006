/*
 * Shows the user's replies as a paged list. Each request sends pageIndex and a page size of 10.
 * Page 0 replaces the adapter contents and later pages append. Every successful page then marks
 * replies as read. Pull-to-refresh resets pageIndex to 0, load-more advances it first, and a
 * silent layer covers each request until its callback completes.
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
import com.dl.sx.vo.ReplyListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final int PAGE_SIZE = 10;//分页大小
    /**
     * Zero-based page number shared by the request and the response callback to decide replace
     * versus append.
     */
    private int pageIndex = 0;//页码

    private Context mContext;

    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ReplyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_reply_list);
        ButterKnife.bind(this);

        setTitle(R.string.reply_message);
        mContext = this;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ReplyListAdapter(this);
        rvReply.setAdapter(adapter);
        rvReply.setLayoutManager(new LinearLayoutManager(mContext));

        // First load runs with pageIndex 0, so its response replaces the list.
        getReplyList();

    }

    private void getReplyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        final int requestIndex = pageIndex;

        ReGo.getReplyList(map).enqueue(new ReCallBack<ReplyListVo>() {
            private boolean loaded;

            @Override
            public void response(ReplyListVo vo) {
                super.response(vo);
                if (requestIndex != pageIndex) {
                    return;
                }
                loaded = true;
                List<ReplyListVo.Data> data = vo.getData();
                // Only the first page can turn on the blank view, and only when it returns no
                // items.
                if (pageIndex == 0) {
                    if (data.size() == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                    adapter.setItems(data);
                } else {
                    adapter.addItems(data);
                }
                adapter.notifyDataSetChanged();
                // Each successful page triggers a separate mark-read request.
                setReplyRead();
            }

            @Override
            public void complete() {
                super.complete();
                if (!loaded && requestIndex > 0 && pageIndex == requestIndex) {
                    pageIndex--;
                }
                dismissSilentLayer();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // The layer is shown after enqueue; the call is asynchronous, so complete runs later and
        // dismisses it.
        showSilentLayer();
    }


    /**
     * Sends the mark-read call; its response is ignored and only complete is handled, to dismiss
     * the layer.
     */
    private void setReplyRead() {
        ReGo.setReplyRead().enqueue(new ReCallBack<BaseVo2>() {


            @Override
            public void complete() {
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increment happens before the fetch. Example: after the first page, load-more requests
        // pageIndex 1 with pageSize 10, and the response is appended.
        pageIndex++;
        getReplyList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the next response replace the items instead of appending.
        pageIndex = 0;
        getReplyList();
    }
}

/*
 * Shows a paged list of announcements with pull-to-refresh and load-more, and marks announcements
 * read after each page it accepts. pageIndex holds the page most recently asked for: onRefresh
 * resets it to 0 and onLoadMore increments it. Each request captures its own index, so a response
 * to an older request is ignored. Every request shows a silent layer, and its complete callback
 * dismisses the layer and ends both the refresh and load-more indicators, whether the call
 * succeeded or not.
 */
package com.dl.sx.page.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.AnnouncementVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementMessageActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    protected RecyclerView rv;

    private static final int PAGE_SIZE = 20;

    private AnnouncementMessageAdapter adapter;

    /**
     * The page last requested. Page 0 replaces the adapter's items, and any later page appends to
     * them.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.isDefaultTitle = true;
        this.setContentViewAndBindButter(R.layout.sx_activity_message_announcement);
        this.setTitle(R.string.announcement);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new AnnouncementMessageAdapter();
        adapter.setBlankViewEnabled(true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        this.getAnnouncementList();
    }

    private void getAnnouncementList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Captured so the callback can tell whether it is still current. For example, a load-more
        // for page 2 may still be pending when a refresh sets pageIndex to 0. The page 2 response
        // then sees 2 != 0 and is dropped.
        final int requestedIndex = pageIndex;
        ReGo.getAnnouncementList(map).enqueue(new ReCallBack<AnnouncementVo>() {
            private boolean succeeded;

            @Override
            public void response(AnnouncementVo announcementVo) {
                super.response(announcementVo);
                if (requestedIndex != pageIndex) {
                    return;
                }
                succeeded = true;

                List<AnnouncementVo.Data> datas = announcementVo.getData();
                if (pageIndex == 0) {
                    adapter.setItems(datas);
                } else {
                    adapter.addItems(datas);
                }
                adapter.notifyDataSetChanged();
                // Runs after each accepted page, whether it was the first page or a later one.
                setAnnouncementRead();
            }

            @Override
            public void complete() {
                super.complete();
                // Only a failed load-more that is still the latest request is undone. For example,
                // if page 3 fails while pageIndex is still 3, it goes back to 2. A failed page 0,
                // or a request superseded by a newer one, leaves pageIndex unchanged.
                if (!succeeded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                AnnouncementMessageActivity.this.dismissSilentLayer();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // Shown after the enqueue. complete runs later, on the callback, and dismisses it.
        this.showSilentLayer();
    }

    private void setAnnouncementRead() {
        ReGo.setAnnouncementRead().enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // This call shows its own layer, and its own complete dismisses it, separately from the
        // list request's layer.
        this.showSilentLayer();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request and is rolled back if it fails, so a retry
        // asks for the same page again.
        pageIndex++;
        getAnnouncementList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getAnnouncementList();
    }
}

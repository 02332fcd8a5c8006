/*
 * Lists exhibitions in pages of 20 with pull to refresh and load more, and opens ExpoEntryActivity
 * with the tapped exhibition's id. The refresh listener moves pageIndex, and each request captures
 * it as requestPage. The response uses the captured page to replace or append rows and to drop
 * stale load-more results. complete() restores pageIndex after a failed load more.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ExpoListActivity extends BaseActivity {
  protected @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
  protected @BindView(R.id.rv_expo) RecyclerView rvExpo;

  private ExpoAdapter expoAdapter;
  /**
   * Zero-based. Page 0 means the list is replaced rather than appended.
   */
  private int pageIndex = 0;
  private int pageSize = 20;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_expo_list);
    setTitle("展会");
    expoAdapter = new ExpoAdapter();
    rvExpo.setLayoutManager(new LinearLayoutManager(this));
    rvExpo.setAdapter(expoAdapter);
    expoAdapter.setListener(new ExpoAdapter.Listener() {
      @Override
      public void onOpenExpo(ExpoListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoEntryActivity.class);
        intent.putExtra("expoId", data.getId());
        startActivity(intent);
      }
    });
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request and restored on failure, so a failed page is
        // requested again by the next load more.
        pageIndex++;
        fnRequestExpoList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        fnRequestExpoList();
      }
    });
    fnRequestExpoList();
  }

  private void fnRequestExpoList() {
    // Captured before the map is built, so the params and both callbacks use the same page number.
    final int requestPage = pageIndex;
    Map<String, Object> params = new HashMap<>();
    params.put("pageIndex", requestPage);
    params.put("pageSize", pageSize);
    ReGo.getExpoList(params).enqueue(new ReCallBack<ExpoListVo>() {
      // Stays false when the request fails, which is how complete() tells a failed page from a
      // loaded one.
      private boolean succeeded;

      @Override
      public void response(ExpoListVo vo) {
        super.response(vo);
        succeeded = true;
        // The branch depends on the page the request was sent for; a load more overtaken by a
        // refresh is ignored.
        if (requestPage > pageIndex) {
          return;
        }
        // For example, after pages 0 and 1 load, the adapter holds both pages' rows in order. A
        // refresh then requests page 0 again, and that page replaces them.
        if (requestPage == 0) {
          expoAdapter.setItems((List) vo.getData());
        } else {
          expoAdapter.addItems((List) vo.getData());
        }
        expoAdapter.setBlankViewEnabled(true);
        expoAdapter.notifyDataSetChanged();
      }

      @Override
      public void complete() {
        super.complete();
        // Only a request that still matches pageIndex rolls back, so a refresh that reset
        // pageIndex to 0 in the meantime is left alone.
        if (!succeeded && requestPage > 0 && pageIndex == requestPage) {
          pageIndex--;
        }
        dismissSilentLayer();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
      }
    });
    showSilentLayer();
  }
}

/*
 * Shows one exhibition hall: its summary and poster, plus a paged booth list with pull to refresh
 * and load more, whose rows open a booth or a product page. onCreate reads the hall id, wires the
 * adapter and the refresh listener, then sends the hall request and the first booth-page request.
 * pageIndex is shared between the refresh listener and the booth request callbacks. Each request
 * captures pageIndex, so a late or failed response is matched to the page it asked for. Each
 * request shows the silent layer, and its own complete() dismisses it.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoBoothListVo;
import com.dl.sx.vo.ExpoHallDetailVo;
import com.dl.sx.vo.ExpoProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ExpoHallActivity extends BaseActivity {
  protected @BindView(R.id.iv_poster) ImageView ivPoster;
  protected @BindView(R.id.tv_summary) TextView tvSummary;
  protected @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
  protected @BindView(R.id.rv_booth) RecyclerView rvBooth;

  private BoothAdapter boothAdapter;
  /**
   * Zero-based page of the booth list last requested. Refresh resets it to 0 and load more
   * increments it.
   */
  private int pageIndex = 0;
  private int pageSize = 20;
  /**
   * Is 0 when the intent carries no expoHallId extra, and that 0 is then sent in both requests.
   */
  private long expoHallId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_expo_hall);
    setTitle("展馆详情");
    expoHallId = getIntent().getLongExtra("expoHallId", 0);
    boothAdapter = new BoothAdapter();
    rvBooth.setLayoutManager(new LinearLayoutManager(this));
    rvBooth.setAdapter(boothAdapter);
    boothAdapter.setListener(new BoothAdapter.Listener() {
      @Override
      public void onOpenBooth(ExpoBoothListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoBoothActivity.class);
        intent.putExtra("expoBoothId", data.getId());
        startActivity(intent);
      }

      @Override
      public void onOpenProduct(ExpoProductListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoProductActivity.class);
        intent.putExtra("expoProductId", data.getId());
        startActivity(intent);
      }
    });
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request; a failed load rolls it back in complete().
        pageIndex++;
        fnRequestBoothList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        fnRequestBoothList();
      }
    });
    fnRequestHall();
    // The hall detail and the first booth page are requested independently, and neither waits for
    // the other.
    fnRequestBoothList();
  }

  private void fnRequestHall() {
    ReGo.getExpoHallDetail(expoHallId).enqueue(new ReCallBack<ExpoHallDetailVo>() {
      @Override
      public void response(ExpoHallDetailVo vo) {
        super.response(vo);
        // getData() is used without a null check, so the response must carry hall data.
        tvSummary.setText(vo.getData().getSummary());
        Glide.with(ivPoster).load(vo.getData().getPosterUrl()).into(ivPoster);
      }

      @Override
      public void complete() {
        super.complete();
        dismissSilentLayer();
      }
    });
    showSilentLayer();
  }

  private void fnRequestBoothList() {
    Map<String, Object> params = new HashMap<>();
    params.put("expoHallId", expoHallId);
    // Captured so the callbacks compare against the page this request asked for, not against
    // pageIndex as it stands when they run.
    final int requestPageIndex = pageIndex;
    params.put("pageIndex", pageIndex);
    params.put("pageSize", pageSize);
    ReGo.getExpoBoothList(params).enqueue(new ReCallBack<ExpoBoothListVo>() {
      // Set only by response(), so complete() can tell a loaded page from a failed one.
      private boolean loaded;

      @Override
      public void response(ExpoBoothListVo vo) {
        super.response(vo);
        loaded = true;
        // The page is captured when the request is sent; a load more overtaken by a refresh is
        // dropped.
        if (requestPageIndex > pageIndex) {
          return;
        }
        // Page 0 replaces the rows and any later page appends. For example, page 1 arriving after
        // page 0 puts its rows after page 0's rows.
        if (requestPageIndex == 0) {
          boothAdapter.setItems((List) vo.getData());
        } else {
          boothAdapter.addItems((List) vo.getData());
        }
        // Turned on only once some response has arrived.
        boothAdapter.setBlankViewEnabled(true);
        boothAdapter.notifyDataSetChanged();
      }

      @Override
      public void complete() {
        super.complete();
        // For example, load more moves pageIndex from 0 to 1 and the request fails. loaded is
        // false, 1 > 0, and pageIndex is still 1, so it returns to 0 and the next load more asks
        // for page 1 again. If a refresh has already reset pageIndex, the equality fails and
        // nothing is rolled back.
        if (!loaded && requestPageIndex > 0 && pageIndex == requestPageIndex) {
          pageIndex--;
        }
        // Both finish calls are made whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        dismissSilentLayer();
      }
    });
    showSilentLayer();
  }
}

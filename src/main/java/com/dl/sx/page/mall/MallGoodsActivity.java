/*
 * Lists mall goods for either one advise entry or one first-level category, 20 per page, with pull
 * to refresh and load more. The intent's adviseId chooses the mode: any value other than -1
 * filters by advise, and -1 filters by categoryId. pageIndex is the only paging state. Refresh
 * resets it and load more advances it before the same request is sent, and the response handler
 * uses it to choose between replacing and appending items. The title starts from the intent and is
 * replaced by the name the server returns.
 */
package com.dl.sx.page.mall;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.MallGoodsVo;
import com.dl.sx.vo.StringVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
  private static final int PAGE_SIZE = 20;

  /**
   * Zero-based page number sent with each request; in the response handler, 0 also marks a fresh
   * list.
   */
  private int pageIndex;

  private long categoryIdLv1;

  private long adviseId;

  private MallGoodsAdapter adapter;

  @BindView(R.id.rv_goods)
  RecyclerView rvGoods;

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  public MallGoodsActivity() {
    this.pageIndex = 0;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_mall_goods);
    ButterKnife.bind(this);
    String str = getIntent().getStringExtra("title");
    str = LibStr.isEmpty(str) ? "" : str;
    setTitle(str);
    setStatusBarColor(R.color.white);
    // categoryId falls back to 1 when the extra is absent; adviseId falls back to -1, the value
    // meaning no advise filter.
    this.categoryIdLv1 = getIntent().getLongExtra("categoryId", 1);
    this.adviseId = getIntent().getLongExtra("adviseId", -1);
    init();
  }

  private void init() {
    this.adapter = new MallGoodsAdapter(this);
    this.rvGoods.setAdapter(adapter);
    this.rvGoods.setLayoutManager(new LinearLayoutManager(this));
    this.refreshLayout.setOnRefreshLoadMoreListener(this);
    // The list request and the title request start together and finish independently of each
    // other.
    getMallGoodsList();
    if (this.adviseId != -1) {
      getAdviseName();
    } else {
      getCategoryName();
    }
  }

  private void getAdviseName() {
    ReGo.getAdviseName(this.adviseId).enqueue(new ReCallBack<StringVo>() {
      public void response(StringVo stringVo) {
        super.response(stringVo);
        StringVo.Data data = stringVo.getData();
        if (data != null) {
          String str = data.getStr();
          // An empty name from the server leaves the title that came from the intent.
          if (!LibStr.isEmpty(str))
            MallGoodsActivity.this.setTitle(str);
        }
      }
    });
  }

  private void getCategoryName() {
    ReGo.getCategoryName(this.categoryIdLv1).enqueue(new ReCallBack<StringVo>() {
      public void response(StringVo stringVo) {
        super.response(stringVo);
        StringVo.Data data = stringVo.getData();
        if (data != null) {
          String str = data.getStr();
          if (!LibStr.isEmpty(str))
            MallGoodsActivity.this.setTitle(str);
        }
      }
    });
  }

  /**
   * Sends exactly one of adviseId or categoryIdLv1 as the filter. For example, after two
   * load-mores with adviseId -1 and categoryId 5, the params are pageIndex 2, pageSize 20 and
   * categoryIdLv1 5.
   */
  private void getMallGoodsList() {
    Map<String, Object> params = new HashMap();
    params.put("pageIndex", this.pageIndex);
    params.put("pageSize", PAGE_SIZE);
    if (this.adviseId != -1) {
      params.put("adviseId", this.adviseId);
    } else {
      params.put("categoryIdLv1", this.categoryIdLv1);
    }
    ReGo.getMallGoodsList(params).enqueue(new ReCallBack<MallGoodsVo>() {
      public void response(MallGoodsVo response) {
        super.response(response);
        List<MallGoodsVo.Data> list = response.getData();
        // On page 0 the adapter's items are replaced, or the blank view is turned on when nothing
        // came back. Later pages are appended, and an empty later page changes nothing.
        if (MallGoodsActivity.this.pageIndex == 0) {
          if (list != null && list.size() > 0) {
            MallGoodsActivity.this.adapter.setItems(list);
            MallGoodsActivity.this.adapter.notifyDataSetChanged();
          } else {
            MallGoodsActivity.this.adapter.setItems(new ArrayList<>());
            MallGoodsActivity.this.adapter.notifyDataSetChanged();
            MallGoodsActivity.this.adapter.setBlankViewEnabled(true);
          }
        } else if (list != null && list.size() > 0) {
          MallGoodsActivity.this.adapter.addItems(list);
          MallGoodsActivity.this.adapter.notifyDataSetChanged();
        }
      }

      // A page that failed to load is asked for again by the next load more.
      public void failure() {
        super.failure();
        if (MallGoodsActivity.this.pageIndex > 0) MallGoodsActivity.this.pageIndex--;
      }

      // Both indicators are stopped because the same request serves both refresh and load more.
      public void complete() {
        super.complete();
        MallGoodsActivity.this.refreshLayout.finishRefresh();
        MallGoodsActivity.this.refreshLayout.finishLoadMore();
      }
    });
  }

  public void onLoadMore(RefreshLayout refreshLayout) {
    this.pageIndex++;
    getMallGoodsList();
  }

  public void onRefresh(RefreshLayout refreshLayout) {
    this.pageIndex = 0;
    getMallGoodsList();
  }
}

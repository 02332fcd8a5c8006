/*
 * Shows the products of one category, or the results of a keyword search, in a two-column grid
 * with pull-to-refresh and load-more. The setters must be called before the view is created,
 * because onViewCreated reads categoryId to pick the request: -1 selects the keyword endpoint and
 * any other value the category endpoint. Both requests share the offset field. Refresh resets it
 * to 0, a response replaces the list when it is 0 and appends otherwise, and the offset then moves
 * forward.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

  /**
   * Position to request from next. A value of 0 means the next response replaces the list instead
   * of appending to it.
   */
  private int offset = 0;

  @BindView(R.id.smart_refresh_layout)
  protected SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.recycler_view)
  protected RecyclerView rvProduct;
  private long categoryId;
  private String categoryName;
  private List<String> keywords;

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  private ProductAdapter productAdapter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sx_fragment_product_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    productAdapter = new ProductAdapter();
    productAdapter.setEnableType(true);
    GridLayoutManager layoutManager = productAdapter.createDefaultBlankEnableGridLayoutManager(getActivity(), 2);
    rvProduct.setLayoutManager(layoutManager);
    rvProduct.setAdapter(productAdapter);

    // Tapping a product opens its detail page, passing its id as the productId extra.
    productAdapter.setListener(data -> {
      Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
      intent.putExtra("productId", data.getId());
      startActivity(intent);
    });

    smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    // The first load makes the same choice as refresh and load-more, with offset still at 0.
    if (categoryId != -1) {
      fnRequestProductList();
    } else {
      getProductList();
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    if (categoryId != -1) {
      fnRequestProductList();
    } else {
      getProductList();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Resetting before the request makes the response replace the list and scroll back to the top.
    offset = 0;
    if (categoryId != -1) {
      fnRequestProductList();
    } else {
      getProductList();
    }
  }

  private void fnRequestProductList() {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("offset", offset);
    paramMap.put("categoryId2", categoryId);
    // Each request asks for ad items to be mixed into the results; the category id is sent as
    // categoryId2.
    paramMap.put("requestAd", 1);

    ReGo.getProductList(paramMap).enqueue(new ReCallBack<ProductListVo>() {
      @Override
      public void response(ProductListVo vo) {
        super.response(vo);

        List<ProductListVo.Data> list = vo.getData();
        if (list != null && list.size() > 0) {
          if (offset == 0) {
            productAdapter.setItems(list);
            rvProduct.scrollToPosition(0);
          } else {
            productAdapter.addItems(list);
          }
        } else {
          if (offset == 0) {
            // An empty first page clears any earlier items and enables the blank view; an empty
            // later page leaves the list as it is.
            if (productAdapter.getItems().size() > 0) productAdapter.getItems().clear();
            productAdapter.setBlankViewEnabled(true);
          }
        }

        // The offset then becomes the full list size, ads included: two pages totalling 18 items
        // give an offset of 18.
        productAdapter.notifyDataSetChanged();
        // 重新计算offset
        offset = productAdapter.getItems().size();
      }

      @Override
      public void complete() {
        super.complete();

        // Closes the loading layer and ends both the load-more and the refresh animation,
        // whichever one started this request.
        dismissSilentLayer();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
      }
    });

    showSilentLayer();
  }

  private void getProductList() {
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("offset", offset);
    paramMap.put("requestAd", 1);
    // The keyword list is sent unchanged; it is null when the launching intent had no keywords
    // extra.
    paramMap.put("names", keywords);
    ReGo.getProductListV2(paramMap).enqueue(new ReCallBack<ProductListVo>() {
      @Override
      public void response(ProductListVo vo) {
        super.response(vo);

        // This ends as the count of non-ad items in the response, and only that count advances the
        // offset. For example, 10 items with 2 marked ad == 1 move the offset forward by 8.
        int adSize = 0;
        List<ProductListVo.Data> list = vo.getData();
        if (list != null && list.size() > 0) {
          if (offset == 0) {
            productAdapter.setItems(list);
            rvProduct.scrollToPosition(0);
          } else {
            productAdapter.addItems(list);
          }
          // 数据偏移量；和此次反馈的列表数据条数有关
          for (ProductListVo.Data data : list) {
            if (data.getAd() == 1) {
              adSize++;
            }
          }

          // 重新计算偏移量
          adSize = list.size() - adSize;
        } else {
          if (offset == 0) {
            if (productAdapter.getItems().size() > 0) productAdapter.getItems().clear();
            productAdapter.setBlankViewEnabled(true);
          }
        }

        productAdapter.notifyDataSetChanged();
        // 重新计算offset
        offset += adSize;
      }

      @Override
      public void complete() {
        super.complete();
        // No loading layer was shown for this request, so only the refresh and load-more
        // animations are ended.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
      }
    });
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }
}

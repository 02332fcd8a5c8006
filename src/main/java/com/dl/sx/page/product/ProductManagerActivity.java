/*
 * Lets the user manage their own products as a paged list with refresh, load-more, create, edit,
 * detail and delete. Pages of 20 are requested by pageIndex; page 0 replaces the list and later
 * pages append to it. Create and edit start ProductEditActivity for a result, and a RESULT_OK
 * reload starts again from page 0. Delete asks for confirmation through one reusable dialog, then
 * removes the item locally once the server call succeeds.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marked deprecated. Its behaviour depends on the recommend and scrollToBottom extras of the
 * launching intent.
 */
@Deprecated
public class ProductManagerActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_product)
    protected RecyclerView rvProduct;
    @BindView(R.id.btn_create)
    protected Button btnCreate;

    private ProductEditAdapter productEditAdapter;
    private GeneralAlertDialog<ProductListVo.Data> deleteDialog;
    /**
     * Zero-based page of the newest request. Load-more raises it; refresh and a RESULT_OK edit
     * result reset it to 0.
     */
    private int pageIndex = 0;
    private boolean recommend;
    private boolean scrollToBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;

        setContentView(R.layout.sx_activity_product_manager);
        setTitle(R.string.product_manage);
        setStatusBarColor(R.color.white);

        recommend = getIntent().getBooleanExtra("recommend", false);
        // Defaults to true when absent, while recommend defaults to false; both are passed on only
        // when creating a product.
        scrollToBottom = getIntent().getBooleanExtra("scrollToBottom", true);

        deleteDialog = new GeneralAlertDialog<>(this);
        deleteDialog.setNegativeButton(getString(R.string.cancel), (view) -> deleteDialog.dismiss());
        // The dialog carries the product it was shown for, so confirming deletes that product's
        // id.
        deleteDialog.setPositiveButton(getString(R.string.sure), (view) -> {
            deleteDialog.dismiss();
            fnDeleteProduct(deleteDialog.getData().getId());
        });

        productEditAdapter = new ProductEditAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productEditAdapter);

        productEditAdapter.setListener(new ProductEditAdapter.Listener() {
            @Override
            public void onDetail(ProductListVo.Data data) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", data.getId());
                startActivity(intent);
            }

            @Override
            public void onDelete(ProductListVo.Data data) {
                deleteDialog.setData(data);

                // Any nonzero recommend state picks the delete_title_recommending message instead
                // of delete_title.
                if (data.getRecommendState() == 0) {
                    deleteDialog.setMessage(getString(R.string.delete_title));
                } else {
                    deleteDialog.setMessage(getString(R.string.delete_title_recommending));
                }

                deleteDialog.show();
            }

            @Override
            public void onEdit(ProductListVo.Data data, boolean recommend) {
                Intent intent = new Intent(getActivity(), ProductEditActivity.class);
                intent.putExtra("productId", data.getId());
                intent.putExtra("recommend", recommend);
                startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        fnRequestProductList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        fnRequestProductList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex rises before the request and is lowered again when that load fails.
        pageIndex++;
        fnRequestProductList();
    }

    /**
     * Create and edit share this code, so a RESULT_OK from either one triggers the same reload.
     */
    private final int REQUEST_EDIT_PRODUCT = 1;

    @OnClick(R.id.btn_create)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), ProductEditActivity.class);
        intent.putExtra("recommend", recommend);
        intent.putExtra("scrollToBottom", scrollToBottom);
        startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_PRODUCT) {
                pageIndex = 0;
                fnRequestProductList();
            }
        }
    }

    private void fnRequestProductList() {
        Map<String, Object> paramMap = new HashMap<>();
        // Offset stays 0; paging is driven by pageIndex together with PAGE_SIZE 20.
        paramMap.put("offset", 0);
        paramMap.put("pageSize", PAGE_SIZE);
        paramMap.put("pageIndex", pageIndex);
        // Captured so that complete() can tell whether pageIndex still refers to this request.
        final int requestIndex = pageIndex;

        ReGo.getMyProductList(paramMap).enqueue(new ReCallBack<ProductListVo>() {
            private boolean loaded;

            @Override
            public void response(ProductListVo vo) {
                super.response(vo);
                loaded = true;

                // Page 0 replaces the items and, when the page is empty, also enables the blank
                // view; later pages append.
                if (pageIndex == 0) {
                    if (vo.getData().size() > 0) {
                        productEditAdapter.setItems(vo.getData());
                    } else {
                        productEditAdapter.setItems(vo.getData());
                        productEditAdapter.setBlankViewEnabled(true);
                    }
                } else {
                    productEditAdapter.addItems(vo.getData());
                }

                productEditAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();

                // Rolls back a failed load-more only if no other request has changed the index
                // since. If page 2 fails while pageIndex is still 2, it drops to 1, so the next
                // load-more asks for page 2 again. If a refresh has set it to 0 in between, it is
                // left alone.
                if (!loaded && requestIndex > 0 && pageIndex == requestIndex) {
                    pageIndex--;
                }
                // Closes the loading layer shown after queuing and ends whichever refresh or
                // load-more animation started the request.
                dismissSilentLayer();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        showSilentLayer();
    }

    private void fnDeleteProduct(long productId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", productId);

        ReGo.productDelete(paramMap).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);

                // Removes the deleted product from the adapter's items and sets the list back, so
                // the screen updates without another list request.
                List<ProductListVo.Data> list = productEditAdapter.getItems();

                int index = -1;
                // Takes the last matching index; when no item matches, nothing is removed.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == productId) {
                        index = i;
                    }
                }

                if (index >= 0) {
                    list.remove(index);
                }
                productEditAdapter.setItems(list);
                productEditAdapter.notifyDataSetChanged();

                // Deleting the last product switches the list to the blank view.
                if (list.size() == 0) {
                    productEditAdapter.setBlankViewEnabled(true);
                }
            }

            @Override
            public void complete() {
                super.complete();

                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }
}

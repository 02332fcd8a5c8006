/*
 * Lists the current user's purchases in pages of 20 and lets them be created, edited or deleted. A
 * shared pageIndex decides whether a response replaces the list (0) or appends to it; pull
 * refresh, a successful create or edit result, and a completed delete all reset it to 0 and
 * reload. Each request shows a blocking layer that is dismissed when the request completes.
 */
package com.dl.sx.page.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.PurchaseListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 采购管理
 */
public class PurchaseManagerActivity extends BaseActivity {

    @BindView(R.id.rv_purchase)
    protected RecyclerView rvPurchase;
    @BindView(R.id.btn_create)
    protected Button btnCreate;
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;

    private PurchaseEditAdapter purchaseEditAdapter;
    /**
     * Holds the purchase to delete: onDelete stores it with setData, and the confirm button reads
     * it back.
     */
    private GeneralAlertDialog<PurchaseListVo.Data> deleteDialog;

    /**
     * Sent with every list request, so each load-more fetches 20 more rows.
     */
    private int pageSize = 20;
    private int pageIndex = 0;

    /**
     * Separate codes for create and edit; onActivityResult reloads the same way for both.
     */
    private final int REQUEST_CREATE = 1;
    private final int REQUEST_UPDATE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_purchase_manager);
        setTitle(R.string.my_purchase);
        setStatusBarColor(R.color.white);

        deleteDialog = new GeneralAlertDialog<>(this);
        deleteDialog.setMessage(getString(R.string.delete_title));
        deleteDialog.setNegativeButton(getString(R.string.cancel), v -> deleteDialog.dismiss());
        // The dialog is dismissed first, then the stored purchase's id is deleted.
        deleteDialog.setPositiveButton(getString(R.string.sure), v -> {
            deleteDialog.dismiss();
            purchaseDelete(deleteDialog.getData().getId());
        });

        purchaseEditAdapter = new PurchaseEditAdapter();
        rvPurchase.setLayoutManager(new LinearLayoutManager(this));
        rvPurchase.setAdapter(purchaseEditAdapter);

        purchaseEditAdapter.setListener(new PurchaseEditAdapter.Listener() {
            @Override
            public void onEdit(PurchaseListVo.Data purchase) {
                Intent intent = new Intent(getActivity(), PurchaseEditActivity.class);
                // Only the id is passed, and the edit screen opens for REQUEST_UPDATE so that a
                // successful save reloads this list.
                intent.putExtra("purchaseId", purchase.getId());
                startActivityForResult(intent, REQUEST_UPDATE);
            }

            @Override
            public void onDelete(PurchaseListVo.Data purchase) {
                deleteDialog.setData(purchase);
                deleteDialog.show();
            }
        });

        // Load-more advances pageIndex before fetching, while refresh resets it to 0, so the
        // response handler knows whether to append or replace.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getPurchaseList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                getPurchaseList();
            }
        });

        btnCreate.setOnClickListener(v -> {
            // Opening the editor without a purchaseId starts a new purchase; the result comes back
            // as REQUEST_CREATE.
            startActivityForResult(new Intent(getActivity(), PurchaseEditActivity.class), REQUEST_CREATE);
        });

        // The first load runs with pageIndex 0, so its response fills the list.
        getPurchaseList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CREATE:
            case REQUEST_UPDATE:
                pageIndex = 0;
                getPurchaseList();
                break;
            default:
                break;
        }
    }

    private void getPurchaseList() {
        // The list is filtered to the current user's id from the application.
        String userId = BaseApplication.getInstance().getLoginUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        final int requestedIndex = pageIndex;
        ReGo.getPurchaseList(params).enqueue(new ReCallBack<PurchaseListVo>() {
            private boolean loaded;

            @Override
            public void response(PurchaseListVo vo) {
                super.response(vo);
                loaded = true;
                // Page 0 replaces the items; any other page appends. For example, pageIndex 2 adds
                // the third block of 20, rows 41 to 60.
                if (pageIndex == 0) {
                    purchaseEditAdapter.setItems(vo.getData());
                } else {
                    purchaseEditAdapter.addItems(vo.getData());
                }
                // The blank view is turned on only once a response has arrived.
                purchaseEditAdapter.setBlankViewEnabled(true);
                purchaseEditAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                if (!loaded && requestedIndex > 0 && pageIndex == requestedIndex) {
                    pageIndex--;
                }
                dismissSilentLayer();
                // Both indicators are stopped because the same request serves refresh and
                // load-more.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        showSilentLayer();
    }

    private void purchaseDelete(long id) {
        // On success the list is reloaded from page 0 so that the deleted row disappears;
        // otherwise the list stays unchanged and only the layer is dismissed.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ReGo.purchaseDelete(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                pageIndex = 0;
                getPurchaseList();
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

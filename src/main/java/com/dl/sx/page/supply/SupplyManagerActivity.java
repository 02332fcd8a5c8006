/*
 * Lists the logged-in user's supply entries in pages of 20 and lets the user create, edit and
 * delete them. Paging state lives in pageIndex. Pull-to-refresh, an OK result from the edit screen
 * and a delete response reset it to 0, and load-more increments it. fnRequestSupplyList sends the
 * current value, replaces the adapter's items when it is 0 and appends them otherwise. Create and
 * edit both open SupplyEditActivity under REQUEST_EDIT_SUPPLY. Deletion goes through a confirm
 * dialog that carries the chosen item as its data.
 */
package com.dl.sx.page.supply;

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
import com.dl.sx.vo.SupplyListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class SupplyManagerActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_supply)
    protected RecyclerView rvSupply;
    @BindView(R.id.btn_create)
    protected Button btnCreate;

    /**
     * One dialog is reused for every delete: setData stores the item that the positive button
     * later reads, so the item most recently passed to onDelete is the one deleted.
     */
    private GeneralAlertDialog<SupplyListVo.Data> deleteDialog;
    private SupplyEditAdapter supplyEditAdapter;

    /**
     * Sent with every list request; pageIndex is zero-based, so page 0 holds the first 20 items
     * and page 1 the next 20.
     */
    private int pageSize = 20;
    private int pageIndex = 0;

    private final int REQUEST_EDIT_SUPPLY = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;

        setContentView(R.layout.sx_activity_supply_manager);
        setTitle(R.string.my_supply);
        setStatusBarColor(R.color.white);

        // 删除弹窗
        deleteDialog = new GeneralAlertDialog<>(this);
        deleteDialog.setMessage("删除？");
        deleteDialog.setNegativeButton("取消", view -> deleteDialog.dismiss());
        deleteDialog.setPositiveButton("确定", view -> {
            // Dismisses first, then deletes using the id of the item that onDelete stored just
            // before show.
            deleteDialog.dismiss();
            fnDeleteSupply(deleteDialog.getData().getId());
        });

        // 供应数据
        supplyEditAdapter = new SupplyEditAdapter();
        rvSupply.setLayoutManager(new LinearLayoutManager(this));
        rvSupply.setAdapter(supplyEditAdapter);
        supplyEditAdapter.setListener(new SupplyEditAdapter.Listener() {
            @Override
            public void onEdit(SupplyListVo.Data data) {
                Intent intent = new Intent(getActivity(), SupplyEditActivity.class);
                // The supplyId extra marks an edit; the create button opens the same screen
                // without it.
                intent.putExtra("supplyId", data.getId());
                startActivityForResult(intent, REQUEST_EDIT_SUPPLY);
            }

            @Override
            public void onDelete(SupplyListVo.Data data) {
                deleteDialog.setData(data);
                deleteDialog.show();
            }
        });

        // 列表刷新
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if that page fails, complete() steps it back.
                pageIndex++;
                fnRequestSupplyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the response replace the list instead of appending to it.
                pageIndex = 0;
                fnRequestSupplyList();
            }
        });

        // 新建供应
        btnCreate.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SupplyEditActivity.class);
            startActivityForResult(intent, REQUEST_EDIT_SUPPLY);
        });

        fnRequestSupplyList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return from the edit screen leaves the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_EDIT_SUPPLY:
                // 新建或更改供应后刷新
                pageIndex = 0;
                fnRequestSupplyList();
                break;

            default:
                break;
        }
    }


    /**
     * 供应列表
     */
    private void fnRequestSupplyList() {
        String userId = BaseApplication.getInstance().getLoginUserId();

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        // Captures the page this call asked for, because pageIndex can change through a refresh or
        // another load-more before the callback runs; complete() compares the two.
        final int requestedIndex = pageIndex;

        ReGo.getSupplyList(params).enqueue(new ReCallBack<SupplyListVo>() {
            // Set only inside response, so complete() can tell a request that delivered data from
            // one that did not.
            private boolean received;

            @Override
            public void response(SupplyListVo supplyListVo) {
                super.response(supplyListVo);
                received = true;
                // Decides on pageIndex as it is when the reply arrives: page 0 replaces the list,
                // and any later page appends to it.
                if (pageIndex == 0) {
                    supplyEditAdapter.setItems(supplyListVo.getData());
                } else {
                    supplyEditAdapter.addItems(supplyListVo.getData());
                }
                // From the first reply on, the adapter is allowed to show its blank view.
                supplyEditAdapter.setBlankViewEnabled(true);
                supplyEditAdapter.notifyDataSetChanged();
            }


            @Override
            public void complete() {
                super.complete();
                // A failed load-more steps back so the same page is requested again next time.
                if (!received && requestedIndex > 0 && pageIndex == requestedIndex) {
                    // Example: load-more moves pageIndex from 2 to 3; if page 3 brings no response
                    // and nothing else changed pageIndex, it goes back to 2, and the next
                    // load-more asks for page 3 again.
                    pageIndex = requestedIndex - 1;
                }
                dismissSilentLayer();
                // Both finish calls run on every outcome, so whichever indicator the refresh
                // layout started is stopped.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Shown right after enqueuing; complete() dismisses it.
        showSilentLayer();
    }

    /**
     * 删除供应
     */
    private void fnDeleteSupply(long supplyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", supplyId);

        ReGo.supplyDelete(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo) {
                super.response(baseVo);
                // After a delete the list reloads from page 0, so the removed item disappears and
                // paging starts over.
                pageIndex = 0;
                fnRequestSupplyList();
            }


            @Override
            public void complete() {
                super.complete();
                // Only the delete's layer is dismissed here; the reload started in response shows
                // and dismisses its own.
                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }
}

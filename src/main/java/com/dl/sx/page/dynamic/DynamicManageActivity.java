/*
 * Shows a paged, pull-to-refresh list from ReGo.getDynamicManageList, where each entry can be
 * edited in DynamicReleaseActivity or deleted after a confirmation dialog. offset is the shared
 * paging cursor. A response appends when offset is above zero and replaces the list when it is
 * zero. Refresh, and a successful create or edit result, reset offset to zero before reloading.
 * The adapter's delete callback records the row position and gives the row data to the dialog, and
 * its positive button calls dynamicDelete, which removes that row once the server answers.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.vo.DynamicManageVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicManageActivity extends BaseActivity implements  OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_create)
    Button btnCreate;

    private Context mContext;
    private GeneralAlertDialog<DynamicDetailVo.Data> deleteDialog;
    private DynamicManageAdapter adapter;

    /**
     * Count of loaded items and start index of the next page request; zero means the next response
     * replaces the list.
     */
    private int offset;
    private final int REQUEST_CREATE = 1;
    private final int REQUEST_UPDATE = 2;
    /**
     * Written by the adapter's onDelete before the dialog opens and read when the delete succeeds,
     * so it refers to the row that was confirmed.
     */
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_dynamic_manage);
        ButterKnife.bind(this);
        setTitle("动态管理");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        deleteDialog = new GeneralAlertDialog<>(this);
        deleteDialog.setMessage(getString(R.string.delete_title));
        deleteDialog.setNegativeButton(getString(R.string.cancel), v -> deleteDialog.dismiss());
        deleteDialog.setPositiveButton(getString(R.string.sure), v -> {
            // The dialog is dismissed before the request starts, and the id comes from the data
            // stored by onDelete.
            deleteDialog.dismiss();
            dynamicDelete(deleteDialog.getData().getId());
        });

        adapter = new DynamicManageAdapter(this);
        adapter.setBlankViewEnabled(true);
        adapter.setListener(new DynamicManageAdapter.Listener() {
            @Override
            public void onDelete(DynamicDetailVo.Data data, int position) {
                deletePosition = position;
                deleteDialog.setData(data);
                deleteDialog.show();
            }

            @Override
            public void onEdit(DynamicDetailVo.Data data) {
                Intent intent = new Intent(mContext, DynamicReleaseActivity.class);
                intent.putExtra("dynamicId", data.getId());
                startActivityForResult(intent, REQUEST_UPDATE);
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        
        // First load runs with offset 0, so the response fills the list from scratch.
        getDynamicManageList();
    }

    private void getDynamicManageList() {
        ReGo.getDynamicManageList(offset).enqueue(new ReCallBack<DynamicManageVo>() {
            @Override
            public void response(DynamicManageVo obj) {
                super.response(obj);
                List<DynamicDetailVo.Data> data = obj.getData();
                if (data != null && data.size() > 0) {
                    // For example, with 10 items already shown, a page of 10 more is appended and
                    // offset becomes 20.
                    if (offset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                    // offset is derived from the adapter's real size rather than from a page size,
                    // so a short last page still leaves the cursor at the true count.
                    offset = adapter.getItems().size();
                } else {
                    // An empty first page clears the list; an empty later page leaves both the
                    // items and offset unchanged.
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // One request serves both refresh and load-more, so both indicators are stopped
                // whichever of them started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void dynamicDelete(long dynamicId) {
        ReGo.dynamicDelete(dynamicId).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 obj) {
                super.response(obj);
                // The cursor moves back by one so the next load does not skip the item that the
                // server shifts into the freed slot. For example, 20 loaded less 1 deleted means
                // the next page starts at 19.
                offset--;
                adapter.getItems().remove(deletePosition);
                adapter.notifyItemRemoved(deletePosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        // The progress layer is shown after the request is queued and hidden in complete.
        showProgressLayer();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDynamicManageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        offset = 0;
        getDynamicManageList();
    }

    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        Intent intent = new Intent(this, DynamicReleaseActivity.class);
        startActivityForResult(intent, REQUEST_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create or edit leaves the list untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CREATE || requestCode == REQUEST_UPDATE) {
            offset = 0;
            getDynamicManageList();
        }
    }
}

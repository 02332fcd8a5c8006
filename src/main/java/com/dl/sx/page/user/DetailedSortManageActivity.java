/*
 * Lists the shop's product groups page by page, lets the user add, rename and delete them, and can
 * act as a picker that returns the chosen groups. Loading is driven by offset, which is reset to
 * the number of rows held after each change, so the next load-more continues after them. When
 * opened with "select" or preselected ids, the confirm action returns the chosen ids, a joined
 * name string and the group objects. If product ids were also passed, it first assigns those
 * products to the chosen groups on the server and finishes on success. Rename and delete go
 * through DetailedProductSortTextEditActivity, with editPosition tying each result back to its
 * row.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleInputDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductSort;
import com.dl.sx.vo.ProductSortCreateVo;
import com.dl.sx.vo.ProductSortListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 店铺管理 -- 分组管理
 */
public class DetailedSortManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private Context mContext;
    private DetailedProductSortAdapter adapter;
    /**
     * Start index for the next page request; zero means the page replaces the list instead of
     * extending it.
     */
    private int offset;
    /**
     * Picker mode from the "select" extra; it also decides whether the confirm action is shown.
     */
    private boolean select;
    private List<Long> selectIds = new ArrayList<>();
    private List<Long> productIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_detailed_sort_manage);
        ButterKnife.bind(this);

        setTitle("分组管理");
        setStatusBarColor(R.color.white);
        setOperate("确定", R.color.purpleD1, 16);

        mContext = this;
        select = getIntent().getBooleanExtra("select", false);
        tvOperate.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        String title = getIntent().getStringExtra("title");
        if (!LibStr.isEmpty(title)) {
            setTitle(title);
        }

        // Both lists replace the empty initial lists and are null when the extras are missing,
        // which is why later uses check for null.
        selectIds = (List<Long>) getIntent().getSerializableExtra("selectIds");
        productIds = (List<Long>) getIntent().getSerializableExtra("productIds");
        // Preselected ids show the confirm action even when "select" was false.
        if (selectIds != null && selectIds.size() > 0) {
            tvOperate.setVisibility(View.VISIBLE);
        }

        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new DetailedProductSortAdapter(mContext);
        adapter.setSelect(select);
        adapter.setListener(new DetailedProductSortAdapter.Listener() {
            @Override
            public void onCheck() {
                adapter.getSelectList();
            }

            @Override
            public void onEdit(ProductSort sort, int position) {
                // Remembered so onActivityResult knows which row the returned result belongs to.
                editPosition = position;
                Intent intent = new Intent(mContext, DetailedProductSortTextEditActivity.class);
                intent.putExtra("data", sort);
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        getProductSortList();
    }

    /**
     * 获取分组列表
     */
    private void getProductSortList() {
        ReGo.getProductSortList(offset).enqueue(new ReCallBack<ProductSortListVo>() {
            @Override
            public void response(ProductSortListVo response) {
                super.response(response);
                List<ProductSort> list = response.getData();
                if(list != null && list.size()>0){
                    // Offset zero comes from the first load or from a pull-to-refresh, so the page
                    // replaces the rows; otherwise it is appended.
                    if(offset == 0){
                        adapter.setItems(list);
                    }else{
                        adapter.addItems(list);
                    }

                    // 设置选项
                    if(selectIds != null && selectIds.size()>0){
                        for(ProductSort sort : list){
                            if(selectIds.contains(sort.getId())){
                                adapter.getSelectList().add(sort);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                }else{
                    // An empty first page clears old rows; an empty later page leaves the list
                    // unchanged.
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Offset follows the row count. For example, a first page of 20 sets it to 20, and
                // a following page of 15 sets it to 35.
                offset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();
                // Both are finished because the same request serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @OnClick({R.id.tv_add, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                showInputDialog();
                break;
            case R.id.tv_operate:
                // 获取已选择的分组名称以及id
                List<Long> ids = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                List<ProductSort> list = adapter.getSelectList();
                for (ProductSort productSort : list) {
                    ids.add(productSort.getId());
                    builder.append(productSort.getName());
                    // Adds a full-width comma between names but not after the last one, so A, B
                    // and C become "A，B，C".
                    if (list.indexOf(productSort) != list.size() - 1) {
                        builder.append("，");
                    }
                }
                Intent intent = new Intent();
                // id
                intent.putExtra("categoryIds", (Serializable) ids);
                // 名称字符串
                intent.putExtra("categories", builder.toString());
                // 选择的分组的集合（包含名称和id）
                intent.putExtra("selectList", (Serializable) list);
                // The result is set before any server call, so it is delivered whenever the screen
                // later finishes.
                setResult(RESULT_OK, intent);

                // With product ids the screen stays open until the assignment succeeds; without
                // them it closes at once.
                if(productIds != null && productIds.size() > 0){
                    setProductSort(ids);
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * 设置分组
     */
    private void setProductSort(List<Long> categoryIds) {
        // Sends the product ids and the chosen group ids together in one request.
        Map<String, Object> param = new HashMap<>();
        param.put("productIds", productIds);
        param.put("categoryIds", categoryIds);
        ReGo.setProductSort(param).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 response) {
                super.response(response);
                ToastUtil.show(mContext, "设置分组成功");
                finish();
            }
        });
    }

    private void showInputDialog() {
        SimpleInputDialog simpleInputDialog = new SimpleInputDialog(mContext);
        simpleInputDialog.setContent("新建分组");
        simpleInputDialog.setHint("请填写分组名称");
        simpleInputDialog.setTvSureText("确定", R.color.purpleD1);
        simpleInputDialog.setConfirmListener(new SimpleInputDialog.ConfirmListener() {
            @Override
            public void onConfirm(String content) {
                // An empty name is refused with a toast, and the dialog stays open for another
                // try.
                if (LibStr.isEmpty(content)) {
                    ToastUtil.show(mContext, "请填写分组名称");
                    return;
                }

                // A map with only a name and no id is what this screen sends to create a group;
                // update below adds the id for renames.
                Map<String, Object> map = new HashMap<>();
                map.put("name", content);
                ReGo.productSortCreateOrUpdate(map).enqueue(new ReCallBack<ProductSortCreateVo>() {
                    @Override
                    public void response(ProductSortCreateVo response) {
                        super.response(response);
                        simpleInputDialog.dismiss();
                        ProductSort data = response.getData();
                        // The new group is appended, and offset is moved to the row count so a
                        // later load-more starts after the rows now held.
                        adapter.addItem(data);
                        offset = adapter.getItems().size();
                    }
                });
            }
        });
        simpleInputDialog.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getProductSortList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset so that the response handler replaces the rows.
        offset = 0;
        getProductSortList();
    }

    private static final int REQUEST_EDIT = 257;
    private int editPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_EDIT:
                if(data != null){
                    boolean delete = data.getBooleanExtra("delete", false);
                    if(delete){
                        // The edit screen has already deleted the group on the server. Here only
                        // the row at editPosition is removed, and offset drops to the new row
                        // count.
                        adapter.getItems().remove(editPosition);
                        adapter.notifyDataSetChanged();
                        offset = adapter.getItems().size();
                    }else{
                        ProductSort sort = (ProductSort) data.getSerializableExtra("data");
                        update(sort);
                    }
                }
                break;
        }
    }

    private void update(ProductSort sort) {
        if (sort == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // 修改状态更新
        adapter.getItems().remove(editPosition);
        adapter.getItems().add(editPosition, sort);
        adapter.notifyItemChanged(editPosition);

        // 服务器更新修改后的结果
        Map<String, Object> map = new HashMap<>();
        map.put("id", sort.getId());
        map.put("name", sort.getName());
        ReGo.productSortCreateOrUpdate(map).enqueue(new ReCallBack<ProductSortCreateVo>() {
            @Override
            public void response(ProductSortCreateVo response) {
                super.response(response);
            }
        });
    }
}

/*
 * Lists the garments of one category from getGarmentHomePageData, 20 at a time, filtered by two
 * category ids. The title and ids come from the Intent extras category, categoryTopParentId and
 * categoryParentId. Paging works as in the search screen: refresh resets offset to zero and
 * replaces the list, and load-more appends from the current offset. An empty first page here turns
 * on the adapter's blank view instead of clearing items.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GarmentVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服饰种类
 */
public class GarmentCategoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final int PAGE_SIZE = 20;

    private Context mContext;
    private GarmentAdapter adapter;

    @BindView(R.id.rv_garment)
    RecyclerView rvGarment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both ids are -1 when the extra is absent, and that value is sent unchanged.
     */
    private long categoryTopParentId;   //类别顶级ID
    private long categoryParentId;      //类别父ID
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.sx_activity_garment_category);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);

        mContext = this;

        String category = getIntent().getStringExtra("category");
        // A missing or empty category name leaves the title blank.
        setTitle(LibStr.isEmpty(category) ? "" : category);
        categoryTopParentId = getIntent().getLongExtra("categoryTopParentId", -1);
        categoryParentId = getIntent().getLongExtra("categoryParentId", -1);

        init();
    }

    private void init() {
        adapter = new GarmentAdapter(mContext);
        rvGarment.setAdapter(adapter);
        rvGarment.setLayoutManager(adapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        getGarmentList();
    }

    private void getGarmentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("pageSize", PAGE_SIZE);
        // Sent under the key categoryTopId.
        params.put("categoryTopId", categoryTopParentId);
        params.put("categoryParentId", categoryParentId);

        ReGo.getGarmentHomePageData(params).enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo resultVo) {
                super.response(resultVo);
                List<GarmentVo.Data> items = resultVo.getData();
                // An empty first page enables the blank view; an empty later page changes nothing
                // but the final notify.
                if (items.size() == 0) {
                    if (offset == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                } else if (offset == 0) {
                    adapter.setItems(items);
                    // Example: 20 items on the first page set offset to 20, and 8 more make it 28.
                    offset = items.size();
                } else {
                    adapter.addItems(items);
                    offset += items.size();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Guarded because the view binding's unbind sets this field to null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps offset, so the next page is requested.
        getGarmentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset so the response replaces the list.
        offset = 0;
        getGarmentList();
    }
}

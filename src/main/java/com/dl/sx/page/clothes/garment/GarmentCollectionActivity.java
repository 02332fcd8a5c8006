/*
 * Shows the user's collected garments in a two-column grid, loaded from getClothesCollectionList
 * in pages of 20. Each card's icon toggles collection. Add and delete show a silent layer while
 * their request runs and hide it in complete. On success they rewrite the item's collectionId in
 * place, so the icon redraws after notifyDataSetChanged. This class attaches no refresh listener
 * and loads the list only from init.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GarmentVo;
import com.dl.sx.vo.IDResultVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 款式收藏列表
 */
public class GarmentCollectionActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    private Context mContext;
    private GarmentAdapter adapter;

    @BindView(R.id.rv_collection)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as offset; zero means the response replaces the list.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.sx_activity_garment_collection);
        ButterKnife.bind(this);
        setTitle("我的收藏");
        setStatusBarColor(R.color.white);

        mContext = this;
        init();
    }

    private void init() {
        adapter = new GarmentAdapter(mContext);
        adapter.setShowCollection(true);
        // Example: an item with collectionId 12 is deleted, and one with 0 is added.
        adapter.setCollectionClickListener(item -> {
            if (item.getCollectionId() > 0) {
                fnDeleteCollection(item);
            } else {
                fnAddCollection(item);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(adapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));

        getClothesCollectionList();
    }

    private void getClothesCollectionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("pageSize", PAGE_SIZE);

        ReGo.getClothesCollectionList(params).enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo resultVo) {
                super.response(resultVo);
                List<GarmentVo.Data> items = resultVo.getData();
                // An empty first page enables the blank view; later empty pages leave the list as
                // it is.
                if (items.size() == 0) {
                    if (offset == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                } else if (offset == 0) {
                    adapter.setItems(items);
                    offset = items.size();
                } else {
                    adapter.addItems(items);
                    offset += items.size();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the garment id and the garment module id. The returned id becomes the item's
     * collectionId, so the next tap deletes it.
     */
    private void fnAddCollection(GarmentVo.Data item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_GARMENT);

        ReGo.collectionIdCreate(params).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo resultVo) {
                super.response(resultVo);
                // Example: a returned id of 37 makes collectionId 37, which is above zero, so the
                // selected icon shows.
                item.setCollectionId(resultVo.getData().getId());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                GarmentCollectionActivity.this.dismissSilentLayer();
            }
        });
        // Shown right after the request is queued; complete hides it.
        GarmentCollectionActivity.this.showSilentLayer();
    }

    private void fnDeleteCollection(GarmentVo.Data item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("moduleId", Definition.COLLECTION_MODULE_ID_GARMENT);

        ReGo.collectionDelete(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 resultVo) {
                super.response(resultVo);
                // Zero marks the item as not collected, so the icon reverts and the next tap adds
                // it again; the item stays in the list.
                item.setCollectionId(0L);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // Shown right after the request is queued; complete hides it.
        showSilentLayer();
    }
}

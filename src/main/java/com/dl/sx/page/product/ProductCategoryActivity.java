/*
 * Shows a two-pane category browser. A single server request loads the tree two levels deep; the
 * top categories fill the left list, and the selected left entry's children fill a three-column
 * right grid. Tapping a different left entry switches the grid to that entry's children. Tapping a
 * grid cell opens the product home screen filtered by that category and passes along the keyword
 * settings this screen was started with. The category id from the intent only decides which left
 * entry starts selected.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductCategoryListVo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoryActivity extends BaseActivity {

    @BindView(R.id.rv_category_left)
    protected RecyclerView rvCategoryLeft;
    @BindView(R.id.rv_category_right)
    protected RecyclerView rvCategoryRight;

    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;
    private long categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_product_category);
        setTitle(R.string.all_categories);
        setStatusBarColor(R.color.white);

        categoryId = getIntent().getLongExtra("categoryId", 0);
        // Captured by the grid listener below and forwarded unchanged to the next screen.
        boolean isKey = getIntent().getBooleanExtra("isKey", false);
        List<String> keywords = getIntent().getStringArrayListExtra("keywords");

        categoryLeftAdapter = new CategoryLeftAdapter();
        rvCategoryLeft.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryLeft.setAdapter(categoryLeftAdapter);
        // The grid adapter is created further down; this lambda reads it only on a tap, which
        // happens after onCreate has finished.
        categoryLeftAdapter.setListener((data, position) -> {
            // Re-tapping the entry that is already selected is ignored, so the grid is not
            // reloaded needlessly.
            if (categoryLeftAdapter.getSelectedPosition() != position) {
                categoryLeftAdapter.setSelectedPosition(position);
                categoryLeftAdapter.notifyDataSetChanged();

                categoryRightAdapter.setItems(data.getCategoryList());
                categoryRightAdapter.notifyDataSetChanged();
            }
        });

        categoryRightAdapter = new CategoryRightAdapter(this);
        rvCategoryRight.setLayoutManager(new GridLayoutManager(this, 3));
        rvCategoryRight.setAdapter(categoryRightAdapter);
        categoryRightAdapter.setListener((data, position) -> {
            Intent intent = new Intent(getActivity(), ProductHomeActivity.class);
            // The next screen's level is one more than the cell's own lv: a cell with lv 1 yields
            // level 2 and the extra categoryId2. Levels outside 1 to 3 get only the generic
            // extras.
            int lv = data.getLv() + 1;
            if (lv == 1) {
                intent.putExtra("categoryId1", data.getId());
            } else if (lv == 2) {
                intent.putExtra("categoryId2", data.getId());
            } else if (lv == 3) {
                intent.putExtra("categoryId3", data.getId());
            }
            intent.putExtra("level", lv);
            intent.putExtra("categoryId", data.getId());
            intent.putExtra("categoryName", data.getName());
            intent.putExtra("isKey", isKey);
            intent.putExtra("keywords", (Serializable) keywords);
            startActivity(intent);
        });

        getProductCategoryList();
    }

    private void getProductCategoryList() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", 0);
        param.put("lv", 0);
        param.put("deep", 2);
        ReGo.getProductCategoryList(param).enqueue(new ReCallBack<ProductCategoryListVo>() {
            @Override
            public void response(ProductCategoryListVo vo) {
                super.response(vo);
                // Falls back to the first entry when no top category matches the intent's id,
                // including the default 0.
                int leftIndex = 0;
                List<ProductCategoryListVo.Data> list = vo.getData();
                for(ProductCategoryListVo.Data data : list) {
                    if (data.getId() == categoryId) {
                        leftIndex = list.indexOf(data);
                    }
                }
                categoryLeftAdapter.setSelectedPosition(leftIndex);
                categoryLeftAdapter.setItems(list);
                categoryLeftAdapter.notifyDataSetChanged();
                // Guards the get call; an empty result leaves the grid untouched.
                if (list.size() > 0) {
                    categoryRightAdapter.setItems(list.get(leftIndex).getCategoryList());
                    categoryRightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // The loading layer is shown right after the request is queued and removed in complete,
        // which runs after the response callback.
        showSilentLayer();
    }
}

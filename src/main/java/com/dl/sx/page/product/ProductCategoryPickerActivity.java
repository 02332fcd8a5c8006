/*
 * Lets the user pick a category three levels deep (lv 0, 1, 2) and returns the choice to the
 * caller. One request loads the whole tree, which is kept as the root list and also flattened into
 * a map keyed by id; the map turns any entry into its path by following parent ids upward. The top
 * strip shows that path as a breadcrumb, and the lower list shows the entries of one level.
 * Picking an lv 2 entry ends the screen with the joined path name and the id. Both click handlers
 * need the map, so they depend on the response having arrived.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductCategoryListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoryPickerActivity extends BaseActivity {

    @BindView(R.id.rv_top)
    protected RecyclerView rvTop;
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;

    private ProductCategoryPickerTopAdapter pickerTopAdapter;
    private ProductCategoryPickerAdapter pickerAdapter;

    private long categoryId;
    private List<ProductCategoryListVo.Data> rootCategoryNestList;
    /**
     * Every category of the loaded tree, keyed by id; filled only in the response callback.
     */
    private Map<Long, ProductCategoryListVo.Data> categoryMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_product_category_picker);
        setTitle(R.string.category_selection);
        setStatusBarColor(R.color.white);

        categoryId = getIntent().getLongExtra("categoryId", 0L);

        pickerTopAdapter = new ProductCategoryPickerTopAdapter();
        rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTop.setAdapter(pickerTopAdapter);
        pickerTopAdapter.setListener((data, position) -> {
            if (data.getLv() < 2) {
                // Drops every breadcrumb after the tapped one; for example, tapping index 1 of a
                // three-item path leaves two items.
                for (int i = pickerTopAdapter.getItems().size() - 1; i > position; i--) {
                    pickerTopAdapter.getItems().remove(i);
                }
                pickerTopAdapter.notifyDataSetChanged();

                // The first breadcrumb shows the root list; any later one shows its siblings,
                // which are the children of its parent.
                if (position == 0) {
                    pickerAdapter.setItems(rootCategoryNestList);
                } else {
                    pickerAdapter.setItems(categoryMap.get(data.getParentId()).getCategoryList());
                }
                pickerAdapter.notifyDataSetChanged();
            }
        });

        pickerAdapter = new ProductCategoryPickerAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(pickerAdapter);
        pickerAdapter.setListener(new ProductCategoryPickerAdapter.Listener() {
            @Override
            public void onItemClick(ProductCategoryListVo.Data data) {
                List<ProductCategoryListVo.Data> items = new ArrayList<>();
                items.add(data);
                // Prepends parents until an lv 0 entry heads the list, so an lv 2 pick yields [lv
                // 0, lv 1, lv 2].
                while (items.get(0).getLv() > 0) {
                    items.add(0, categoryMap.get(items.get(0).getParentId()));
                }
                pickerTopAdapter.setItems(items);
                pickerTopAdapter.notifyDataSetChanged();

                if (data.getLv() < 2) {
                    pickerAdapter.setItems(data.getCategoryList());
                    pickerAdapter.notifyDataSetChanged();
                } else if (data.getLv() == 2) {
                    // Joins the path names; for example, A, B and C give "A - B - C".
                    String categoryName = "";
                    for (int i = 0; i < pickerTopAdapter.getItems().size(); i++) {
                        if (i > 0) {
                            categoryName += " - ";
                        }
                        categoryName += pickerTopAdapter.getItems().get(i).getName();
                    }

                    // Shadows the field; this is the picked id, not the one passed in.
                    long categoryId = data.getId();
                    Intent intent = new Intent();
                    intent.putExtra("categoryName", categoryName);
                    intent.putExtra("categoryId", categoryId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        getProductCategoryList();
    }

    private void getProductCategoryList() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", 0);
        param.put("lv", 0);
        param.put("deep", 3);
        ReGo.getProductCategoryList(param).enqueue(new ReCallBack<ProductCategoryListVo>() {
            @Override
            public void response(ProductCategoryListVo vo) {
                super.response(vo);
                rootCategoryNestList = vo.getData();
                categoryMap = new HashMap<>();
                fnBuildCategoryMap(vo.getData(), categoryMap);

                // With a preselected id, the breadcrumb shows its full path and the list shows its
                // siblings; otherwise the list starts at the root level.
                if (categoryId > 0) {
                    ProductCategoryListVo.Data data = categoryMap.get(categoryId);
                    List<ProductCategoryListVo.Data> items = new ArrayList<>();
                    items.add(data);
                    while (items.get(0).getLv() > 0) {
                        items.add(0, categoryMap.get(items.get(0).getParentId()));
                    }
                    pickerTopAdapter.setItems(items);
                    pickerTopAdapter.notifyDataSetChanged();
                    pickerAdapter.setItems(categoryMap.get(data.getParentId()).getCategoryList());
                    pickerAdapter.notifyDataSetChanged();
                } else {
                    pickerAdapter.setItems(vo.getData());
                    pickerAdapter.notifyDataSetChanged();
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

    /**
     * Walks the tree depth first, adding each entry and recursing into non-empty child lists; an
     * id seen twice keeps the later entry.
     */
    private void fnBuildCategoryMap(List<ProductCategoryListVo.Data> list, Map<Long, ProductCategoryListVo.Data> categoryMap) {
        for (ProductCategoryListVo.Data data : list) {
            categoryMap.put(data.getId(), data);
            if (data.getCategoryList() != null && data.getCategoryList().size() > 0) {
                fnBuildCategoryMap(data.getCategoryList(), categoryMap);
            }
        }
    }
}

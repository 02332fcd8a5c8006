/*
 * Shows a two-column grid of garments fetched page by page from getGarmentHomePageData, filtered
 * by name when the search box holds text. The keyboard search action, the search button and
 * pull-to-refresh all reset offset to zero and reload the first page. Load-more keeps offset, so
 * it fetches the page after what is shown. The shared offset decides whether a response replaces
 * the list or appends to it, and complete stops both the refresh and load-more indicators.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.GarmentVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索款式
 */
public class ClothesSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Sent as pageSize on every request.
     */
    private static final int PAGE_SIZE = 20;

    private Context mContext;
    private GarmentAdapter adapter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    TextView tvSearch;
    @BindView(R.id.rv_garment)
    RecyclerView rvGarment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of items already loaded, sent as offset so the server returns the next page; zero
     * means the next response replaces the list.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.sx_activity_clothes_search);
        // Must follow setContentView so the bound views exist; the fields stay null until then.
        ButterKnife.bind(this);
        setTitle(R.string.search);
        setStatusBarColor(R.color.white);

        mContext = this;
        init();
    }

    private void init() {
        adapter = new GarmentAdapter(mContext);
        rvGarment.setAdapter(adapter);
        // Two-column grid.
        rvGarment.setLayoutManager(adapter.createDefaultBlankEnableGridLayoutManager(mContext, 2));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // First load runs with an empty search box, so no name filter is sent.
        getGarmentList();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Reset so the result replaces the previous search's list instead of being appended to it.
        offset = 0;
        getGarmentList();
        return true;
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        offset = 0;
        getGarmentList();
    }

    /**
     * The name key is added only for non-empty text. Example: with offset 20 and the text "shirt",
     * it sends offset 20, pageSize 20 and name "shirt".
     */
    private void getGarmentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("pageSize", PAGE_SIZE);
        String key = etSearch.getText().toString();
        if (!LibStr.isEmpty(key)) {
            params.put("name", key);
        }

        ReGo.getGarmentHomePageData(params).enqueue(new ReCallBack<GarmentVo>() {
            @Override
            public void response(GarmentVo resultVo) {
                super.response(resultVo);
                List<GarmentVo.Data> items = resultVo.getData();
                // On the first page an empty result clears the old list so stale matches vanish;
                // on later pages the list is left as it is.
                if (items.size() == 0) {
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                    }
                } else if (offset == 0) {
                    adapter.setItems(items);
                    // Example: a first page of 20 sets offset to 20, and a following page of 5
                    // makes it 25.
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
        // offset is not touched, so this requests the page after the items already loaded.
        getGarmentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page, which replaces the list.
        offset = 0;
        getGarmentList();
    }
}

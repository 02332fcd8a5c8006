/*
 * Shows a paged, searchable list of color products fetched from the server, with a pull-to-refresh
 * layout that also loads more pages on scroll. Refreshing and searching reset offset to 0 so the
 * reply replaces the list, while load-more keeps offset at the current item count so the reply is
 * appended. Each request is tagged with a sequence number, and only the reply to the newest
 * request is applied. Two header images open the chromatism contrast and color search screens.
 */
package com.dl.sx.colormeter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.util.LibUtil;
import com.dl.sx.R;
import com.dl.sx.colormeter.adapter.ColorProductAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ColorProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ColorCardCenterActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_chromatism_contrast)
    ImageView ivChromatismContrast;
    @BindView(R.id.iv_color_search_device)
    ImageView ivColorSearchDevice;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    private Context mContext;
    private ColorProductAdapter adapter;

    /**
     * Start index for the next page, kept equal to the number of items shown; 0 means the next
     * reply replaces the list instead of appending.
     */
    private int offset;
    /**
     * Grows by one for every request sent, so a reply can tell whether it still belongs to the
     * latest request.
     */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_color_card_center);
        // Binding must come before init, which uses refreshLayout, rvResult and etSearch.
        ButterKnife.bind(this);
        setTitle("色卡中心");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();

    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ColorProductAdapter(this);
        rvResult.setAdapter(adapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));

        // The first load runs with offset still at its default of 0, so it fills the list with
        // setItems.
        getColorProductList();

    }

    private void getColorProductList() {
        String key = etSearch.getText().toString();
        // Turns whatever LibStr.isEmpty reports as empty into a plain empty string, so the query
        // always gets a non-null key.
        key = LibStr.isEmpty(key) ? "" : key;
        // Example: a search sends seq 1, then a quick refresh sends seq 2; if reply 1 arrives
        // late, 1 != 2 and it is ignored, so older results cannot overwrite the refreshed list.
        final int seq = ++requestSeq;
        ReGo.getColorProductList(offset, key).enqueue(new ReCallBack<ColorProductListVo>() {
            @Override
            public void response(ColorProductListVo vo) {
                super.response(vo);
                // A reply to a request that a newer search or refresh superseded is dropped.
                if (seq != requestSeq) {
                    return;
                }
                List<ColorProductListVo.Data> list = vo.getData();
                if (list != null && list.size() > 0) {
                    if (offset == 0) {
                        adapter.setItems(list);
                    } else {
                        adapter.addItems(list);
                    }

                    // Example: 20 items shown and a load-more reply of 10 gives offset 30, so the
                    // next page starts after the last shown row.
                    offset = adapter.getItems().size();
                } else {
                    // An empty first page shows the adapter's blank view; an empty later page
                    // leaves the list and offset unchanged, so the next load-more asks for the
                    // same offset again.
                    if (offset == 0) {
                        adapter.setBlankViewEnabled(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Both indicators are stopped because the callback does not know whether refresh
                // or load-more started the request, and this step is not gated by seq.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getColorProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request makes the reply replace the list rather than append to it.
        offset = 0;
        getColorProductList();
    }

    @OnClick({R.id.iv_chromatism_contrast, R.id.iv_color_search_device, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chromatism_contrast:
                startActivity(new Intent(this, ChromatismContrastActivity.class));
                break;
            case R.id.iv_color_search_device:
                startActivity(new Intent(this, ColorSearchActivity.class));
                break;
            case R.id.bt_search:
                // A new search starts from the first page so its results replace the previous
                // list.
                offset = 0;
                getColorProductList();
                LibUtil.hideSoftKeyboard(this);
                break;
        }
    }
}

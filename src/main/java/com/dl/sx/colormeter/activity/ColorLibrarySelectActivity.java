/*
 * Lets the user pick color cards from a paged, searchable list and hands the picks back to the
 * caller. Every load goes through getColorLibraries, which sends the current offset and search
 * text. Pull to refresh, the search button and the keyboard action reset offset to 0 and replace
 * the list, while load more appends starting at the current item count. A sequence counter lets
 * only the newest request's reply change the list. Preselected cards arrive, and the final
 * selection leaves, as the serializable selectList extra.
 */
package com.dl.sx.colormeter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.colormeter.adapter.ColorLibrarySelectAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ColorLibraryVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择色卡
 */
public class ColorLibrarySelectActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these views.
     */
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Context mContext;

    /**
     * Number of cards already listed, sent as the paging offset. It is 0 for a fresh list and
     * becomes the item count after each applied reply, so two pages of 20 move it from 0 to 20 to
     * 40.
     */
    private int offset;
    /**
     * Bumped once per request. A reply is applied only if the value it captured still equals this.
     */
    private int requestSeq;
    private ColorLibrarySelectAdapter adapter;

    /**
     * The intent extra replaces this in init and can leave it null. It is passed to the adapter
     * only when it is non-empty.
     */
    private List<ColorLibraryVo.Data> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_color_library_select);
        setStatusBarColor(R.color.white);
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        // Load more keeps the offset and appends. Refresh zeroes the offset so the reply replaces
        // the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getColorLibraries();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                getColorLibraries();
            }
        });
        adapter = new ColorLibrarySelectAdapter(mContext);
        adapter.setBlankViewEnabled(true);
        // Unchecked cast of the caller's preselection. A missing or empty extra leaves the
        // adapter's own selection alone.
        selectList = (List<ColorLibraryVo.Data>) getIntent().getSerializableExtra("selectList");
        if (selectList != null && selectList.size() > 0) {
            adapter.setSelectList(selectList);
        }
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load runs with offset 0 and an empty search field, so it requests the
        // unfiltered list.
        getColorLibraries();
        // Hides the keyboard and restarts the search from offset 0. Returning true consumes every
        // editor action, including unmatched key events.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // soft keyboard actions deliver no key event
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                offset = 0;
                getColorLibraries();
            }
            return true;
        });
    }

    private void getColorLibraries() {
        Map<String, Object> map = new HashMap();
        map.put("offset", offset);
        // Captured before the call, so the reply can tell whether a newer request was sent
        // meanwhile.
        final int seq = ++requestSeq;
        String text = etSearch.getText().toString();
        // With blank search text the name key is omitted and the server filter is not applied.
        if (!LibStr.isEmpty(text)) {
            map.put("name", text);
        }
        ReGo.getColorLibraries(map).enqueue(new ReCallBack<ColorLibraryVo>() {
            @Override
            public void response(ColorLibraryVo colorLibraryVo) {
                super.response(colorLibraryVo);
                // A stale reply is dropped before it can overwrite results or move the offset.
                if (seq != requestSeq) {
                    return;
                }
                List<ColorLibraryVo.Data> data = colorLibraryVo.getData();
                if (data != null && data.size() > 0) {
                    // Replies to requests superseded by a newer one are dropped above, so offset
                    // still matches the one this request was sent with.
                    if (offset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                } else {
                    // An empty first page clears the list. An empty later page keeps the list, so
                    // offset stays at the current count.
                    if (offset == 0) {
                        adapter.setItems(new ArrayList<>());
                    }
                }
                adapter.notifyDataSetChanged();
                // The next load more continues from here.
                offset = adapter.getItemCount();
            }

            @Override
            public void complete() {
                super.complete();
                // One callback serves both gestures, so both indicators are stopped whichever
                // started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.view_back, R.id.tv_search, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                offset = 0;
                getColorLibraries();
                break;
            case R.id.btn_sure:
                // Returns the adapter's selection with RESULT_OK. The cast requires the list the
                // adapter returns to be Serializable.
                List<ColorLibraryVo.Data> list = adapter.getSelectList();
                Intent intent = new Intent();
                intent.putExtra("selectList", ((Serializable) list));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

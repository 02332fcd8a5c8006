/*
 * Searches one user's products by name and shows the results in a paged list with pull-to-refresh
 * and load-more. A search tap, the keyboard action or a refresh resets offset to 0 and reads the
 * query from the edit box; load-more keeps the stored query and sends the current item count as
 * the offset. Each request gets a sequence number, and a response that is not the latest request's
 * is dropped, so a slow earlier reply cannot overwrite newer results. The refresh and load-more
 * indicators are stopped when a request completes.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dl.sx.vo.ProductListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货源搜索
 */
public class DetailedProductSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Context mContext;


    private long userId;
    /**
     * Number of items already shown; it is sent as the paging offset and 0 means a fresh search.
     */
    private int offset = 0;// 偏移量
    private String searchText = "";
    /**
     * Raised once per request; only the response whose number equals the current value is applied.
     */
    private int requestSeq = 0;
    private DetailedProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_product_search);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;
        // Defaults to 0 when the starting intent has no userId.
        userId = getIntent().getLongExtra("userId", 0);
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new DetailedProductAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        getDetailedProductList();
    }

    private void getDetailedProductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The query is read from the edit box only on a fresh search, so load-more keeps paging
        // the same query even if the user has typed something else since.
        if (offset == 0) {
            searchText = etSearch.getText().toString();
        }
        String search = searchText;
        if (!LibStr.isEmpty(search)) {
            params.put("name", search);
        }
        params.put("offset", offset);
        // Captured in the callback so that the response can tell whether a newer request was sent
        // after it.
        final int seq = ++requestSeq;
        ReGo.getDetailedProductList(params)
                .enqueue(new ReCallBack<ProductListVo>() {
                    @Override
                    public void response(ProductListVo response) {
                        super.response(response);
                        // For example, if a search is sent as 1 and a refresh as 2, the first
                        // reply finds requestSeq is 2 and is ignored.
                        if (seq != requestSeq) {
                            return;
                        }
                        List<ProductListVo.Data> data = response.getData();
                        if (data != null && data.size() > 0) {
                            if (offset == 0) {
                                adapter.setItems(data);
                            } else {
                                adapter.addItems(data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears the list and enables the blank view; an
                            // empty later page leaves the list as it is.
                            if (offset == 0) {
                                adapter.setBlankViewEnabled(true);
                                adapter.setItems(new ArrayList<>());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Taking the next offset from the item count means, for example, a first
                        // page of 20 items makes the next load-more send offset 20, and an empty
                        // later page leaves it unchanged.
                        offset = adapter.getItems().size();
                    }

                    @Override
                    public void complete() {
                        // Not guarded by the sequence check, so both indicators are stopped
                        // whichever request finishes, including a superseded one.
                        super.complete();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.tv_search, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);

                // A new search always starts from the first page.
                offset = 0;
                getDetailedProductList();
                break;
            case R.id.view_back:
                onBackPressed();
                break;
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 软键盘动作可能不带 KeyEvent
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            // A soft keyboard action may arrive with a null KeyEvent; for key events only
            // ACTION_DOWN searches, so one press of Enter does not search twice.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);

            offset = 0;
            getDetailedProductList();
        }
        // Returning true consumes the action for every actionId.
        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current offset and stored query to append the next page.
        getDetailedProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and rereads the query from the edit box.
        offset = 0;
        getDetailedProductList();
    }
}

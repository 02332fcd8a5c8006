/*
 * Search landing screen that shows recommended keywords and the user's search history as wrapping
 * tag lists, each loaded from the server. Every search, whether from a tag tap, the keyboard
 * action or the search button, goes through createSearchHistory. That method records the keyword
 * on the server; when the request completes, it reloads the history and opens SearchActivity with
 * the keyword, expecting a result. Coming back from SearchActivity reloads both lists. The clear
 * icon opens a confirm dialog; confirming clears the history on the server and empties the list on
 * screen.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.KeywordVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * 搜索主页
 *
 */
public class SearchEnterActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;

    /**
     * The only request code onActivityResult reacts to.
     */
    private static final int REQUEST_SEARCH = 0x100;

    /**
     * Recommended tags. historyAdapter is a separate instance of the same adapter class, filled by
     * its own request.
     */
    private KeywordAdapter keywordAdapter;
    private KeywordAdapter historyAdapter;

    private Context mContext;
    /**
     * Built once in init and reused for every clear request.
     */
    private SimpleConfirmDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_search_enter);
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        keywordAdapter = new KeywordAdapter(mContext);
        // Fills the editor with the tag, moves the cursor to the end, then searches with the tag
        // text directly rather than reading the editor back.
        keywordAdapter.setOnTagClickedListener(keyword -> {
            //点击标签跳转
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
            createSearchHistory(keyword);
        });
        rvRecommend.setAdapter(keywordAdapter);
        FlexboxLayoutManager recommendLayoutManager = new FlexboxLayoutManager(mContext);
        recommendLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        recommendLayoutManager.setFlexDirection(FlexDirection.ROW); // 主轴为水平方向，起点在左端
        recommendLayoutManager.setAlignItems(AlignItems.STRETCH); // 在交叉轴上拉伸
        recommendLayoutManager.setJustifyContent(JustifyContent.FLEX_START); //主轴的起点对齐。
        rvRecommend.setLayoutManager(recommendLayoutManager);
        // Sent after the adapter and layout manager are in place, so the response has somewhere to
        // put its items.
        getRecommendKeyword();
        historyAdapter = new KeywordAdapter(mContext);
        historyAdapter.setOnTagClickedListener(keyword -> {
            //点击标签跳转
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
            createSearchHistory(keyword);
        });
        rvHistory.setAdapter(historyAdapter);
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(mContext);
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        historyLayoutManager.setFlexDirection(FlexDirection.ROW); // 主轴为水平方向，起点在左端
        historyLayoutManager.setAlignItems(AlignItems.STRETCH); // 在交叉轴上拉伸
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START); //主轴的起点对齐。
        rvHistory.setLayoutManager(historyLayoutManager);
        getHistoryKeyword();
        deleteDialog = new SimpleConfirmDialog(mContext);
        deleteDialog.setContent("确定删除搜索历史记录吗？");
        deleteDialog.setNegativeButton("取消",v -> deleteDialog.dismiss());
        // Dismisses first, then asks the server to clear. The local list is emptied only in that
        // request's response.
        deleteDialog.setPositiveButton("确认",v->{
            deleteDialog.dismiss();
            clearHistoryKeyword();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A key event triggers only on key-down, so a single Enter press starts a single search;
            // an editor action without a key event triggers directly.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 0);
                // Always called; for empty text, createSearchHistory shows the toast and sends
                // nothing.
                createSearchHistory(etSearch.getText().toString());
            }
            return true;
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        // Both bound views share this method, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.tv_search:
                //点击搜索按钮
                createSearchHistory(etSearch.getText().toString());
                break;
            case R.id.iv_clear:
                if (deleteDialog != null) {
                    deleteDialog.show();
                }
                break;
        }
    }

    /**
     * 搜索推荐关键字
     */
    private void getRecommendKeyword() {
        ReGo.getRecommendKeyword(2).enqueue(new ReCallBack<KeywordVo>() {
            @Override
            public void response(KeywordVo data) {
                super.response(data);
                // A null or empty list hides the whole recommend section and leaves the adapter as
                // it was.
                List<KeywordVo.Data> items = data.getData();
                if (items != null && items.size() > 0) {
                    llRecommend.setVisibility(View.VISIBLE);
                    keywordAdapter.setItems(items);
                    keywordAdapter.notifyDataSetChanged();
                } else {
                    llRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取历史记录
     */
    private void getHistoryKeyword() {
        ReGo.getHistoryKeyword(2).enqueue(new ReCallBack<KeywordVo>() {
            @Override
            public void response(KeywordVo data) {
                super.response(data);
                // Same rule as the recommend list, applied to the history section.
                List<KeywordVo.Data> items = data.getData();
                if (items != null && items.size() > 0) {
                    clHistory.setVisibility(View.VISIBLE);
                    historyAdapter.setItems(items);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    clHistory.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 清除历史记录
     */
    private void clearHistoryKeyword() {
        ReGo.clearHistoryKeyword(2).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 data) {
                super.response(data);
                // Empties the list returned by getItems in place and then hides the section,
                // without reloading from the server.
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();
                clHistory.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建搜索历史
     */
    private void createSearchHistory(final String keyword) {
        // Empty text shows a toast, and then there is no request and no navigation.
        if (!LibStr.isEmpty(keyword)) {
            ReGo.createSearchHistory(2, keyword)
                    .enqueue(new ReCallBack<BaseVo2>() {
                        @Override
                        public void complete() {
                            // The history reload and the navigation wait for the create request to
                            // finish, so the reloaded list can include the new keyword.
                            super.complete();
                            getHistoryKeyword();//加载历史下面的关键字
                            //跳转搜索结果页面
                            Intent intent = new Intent(mContext, SearchActivity.class);
                            intent.putExtra("keyword", keyword);
                            // Started for a result so that onActivityResult refreshes both lists
                            // when the user comes back.
                            startActivityForResult(intent, REQUEST_SEARCH);
                        }
                    });
        } else {
            ToastUtil.show(mContext, "请输入搜索内容");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so any return from SearchActivity reloads both
        // lists.
        if (requestCode == REQUEST_SEARCH) {
            //刷新最新
            getRecommendKeyword();
            getHistoryKeyword();
        }
    }
}

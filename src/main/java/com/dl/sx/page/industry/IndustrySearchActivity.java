/*
 * Runs a search screen for industry data: the user types a keyword or taps one from a recommended
 * list or a history list. Both lists are fetched over the network into two KeywordAdapter
 * instances laid out in wrapping flex rows, and each list's block is hidden when its data is null
 * or empty. Each search goes through createSearchHistory, which records a non-empty keyword and
 * then refreshes history and opens IndustryResourcesActivity for a result; when that screen
 * returns, both lists are reloaded. Clearing history goes through a confirm dialog that is built
 * once and reused.
 */
package com.dl.sx.page.industry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.KeywordAdapter;
import com.dl.sx.vo.IndustryHotSearchVo;
import com.dl.sx.vo.KeywordVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class IndustrySearchActivity extends BaseActivity {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    TextView tvSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;

    /**
     * Holds this activity; it is set in onCreate before init runs, because the adapters, the
     * dialog and the intents all use it as their context.
     */
    private Context mContext;

    private KeywordAdapter historyAdapter;
    private KeywordAdapter keywordAdapter;

    private SimpleConfirmDialog confirmDialog;

    /**
     * Request code for the results screen; onActivityResult reloads the lists only when this code
     * comes back.
     */
    private static final int REQUEST_SEARCH = 0x100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.activity_industry_search);
        // Must follow setContentView so the bound views exist; init below uses them straight away.
        ButterKnife.bind(this);

        setTitle("行业数据");
        setStatusBarColor(R.color.white);

        mContext = this;
        // Runs after mContext is assigned, since every adapter created in init takes it.
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {

        keywordAdapter = new KeywordAdapter(mContext);
        // Tapping a recommended tag copies it into the search field, puts the cursor at its end
        // and then runs the same search path as the search button.
        keywordAdapter.setOnTagClickedListener(tag -> {

            etSearch.setText(tag);
            etSearch.setSelection(tag.length());

            //搜索
            createSearchHistory(tag);
        });

        rvRecommend.setAdapter(keywordAdapter);

        // Wrapping row layout, so tags of different widths flow left to right and break onto new
        // lines.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置侧轴方向上的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴方向上的对齐方式
        rvRecommend.setLayoutManager(flexboxLayoutManager);//把布局管理器设置给recycleview

        getRecommendKeyword();

        // A separate adapter instance from the recommended list, so each list keeps its own items
        // and click handling.
        historyAdapter = new KeywordAdapter(mContext);
        historyAdapter.setOnTagClickedListener(tag -> {

            etSearch.setText(tag);
            etSearch.setSelection(tag.length());

            //搜索
            createSearchHistory(tag);
        });

        rvHistory.setAdapter(historyAdapter);

        final FlexboxLayoutManager flexHistory = new FlexboxLayoutManager(mContext);
        flexHistory.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexHistory.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexHistory.setAlignItems(AlignItems.STRETCH);//设置侧轴方向上的对齐方式
        flexHistory.setJustifyContent(JustifyContent.FLEX_START);//设置主轴方向上的对齐方式
        rvHistory.setLayoutManager(flexHistory);//把布局管理器设置给recycleview

        getHistoryKeyword();

    }

    /**
     * 获取推荐标签
     */
    private void getRecommendKeyword() {
        // Each hot-search string becomes a KeywordVo.Data with only its key set, so both lists can
        // share the same adapter type; for example ["a","b"] becomes two tag items.
        ReGo.getIndustryHotSearchWords()
                .enqueue(new ReCallBack<IndustryHotSearchVo>() {
                    @Override
                    public void response(IndustryHotSearchVo vo) {
                        super.response(vo);
                        List<String> data = vo.getData();
                        // Null and empty results are treated the same way: the whole recommend
                        // block is hidden and the adapter keeps whatever items it had.
                        if (data != null && data.size() > 0) {
                            llRecommend.setVisibility(View.VISIBLE);
                            List<KeywordVo.Data> vos = new ArrayList<>();
                            for (String item : data) {
                                KeywordVo.Data keyword = new KeywordVo.Data();
                                keyword.setKey(item);
                                vos.add(keyword);
                            }

                            keywordAdapter.setItems(vos);
                            keywordAdapter.notifyDataSetChanged();

                        } else {
                            llRecommend.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 创建搜索历史
     */
    private void createSearchHistory(String keyword) {

        // When LibStr.isEmpty reports the keyword as empty, nothing is recorded, but history is
        // still refreshed and the results screen still opens with that keyword as hotTag.
        if (!LibStr.isEmpty(keyword)) {
            ReGo.createSearchHistory(1, keyword)
                    .enqueue(new ReCallBack<BaseVo2>() {
                        @Override
                        public void response(BaseVo2 vo) {
                            super.response(vo);

                        }

                        // The record response is not inspected; the history refresh and the launch
                        // sit in complete, after the record call finishes, so the refreshed list
                        // can already include the new keyword.
                        @Override
                        public void complete() {
                            super.complete();
                            getHistoryKeyword();

                            //搜索
                            Intent intent = new Intent(mContext, IndustryResourcesActivity.class);
                            // The results screen receives the keyword under the extra "hotTag";
                            // the empty-keyword branch below uses the same key.
                            intent.putExtra("hotTag", keyword);
                            startActivityForResult(intent, REQUEST_SEARCH);
                        }
                    });
        } else {

            getHistoryKeyword();

            //搜索
            Intent intent = new Intent(mContext, IndustryResourcesActivity.class);
            intent.putExtra("hotTag", keyword);
            startActivityForResult(intent, REQUEST_SEARCH);
        }
    }

    /**
     * 获取搜索历史
     */
    private void getHistoryKeyword() {
        ReGo.getHistoryKeyword(1)
                .enqueue(new ReCallBack<KeywordVo>() {
                    @Override
                    public void response(KeywordVo vo) {
                        super.response(vo);

                        // The server list goes to the adapter as is; on null or empty data only
                        // the block is hidden and the adapter's old items are not replaced.
                        List<KeywordVo.Data> data = vo.getData();
                        if (data != null && data.size() > 0) {
                            clHistory.setVisibility(View.VISIBLE);
                            historyAdapter.setItems(data);
                            historyAdapter.notifyDataSetChanged();
                        } else {
                            clHistory.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 清空历史搜索
     */
    private void clearHistoryKeyword() {


        ReGo.clearHistoryKeyword(1)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);

                        // Empties the adapter's current list locally instead of fetching history
                        // again, then hides the history block.
                        historyAdapter.getItems().clear();
                        historyAdapter.notifyDataSetChanged();
                        clHistory.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Both the search button and the clear icon arrive here, and the view id picks the action.
     */
    @OnClick({R.id.bt_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                //搜索
                createSearchHistory(etSearch.getText().toString());
                break;
            case R.id.iv_clear:

                // The dialog is created on the first clear tap and then reused; its positive
                // button dismisses it first and then sends the clear request.
                if (confirmDialog == null) {
                    confirmDialog = new SimpleConfirmDialog(mContext);
                    confirmDialog.setContent("确定删除搜索历史记录吗？");
                    confirmDialog.setNegativeButton("取消", v -> confirmDialog.dismiss());

                    confirmDialog.setPositiveButton("确定", v -> {
                        confirmDialog.dismiss();

                        //清空所有历史搜索
                        clearHistoryKeyword();
                    });
                }

                // Stops a second show call while the dialog is already on screen, for example
                // after a quick double tap.
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

                break;
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter key can report both a down and an up event; only a down event, or a
        // null event such as an IME action button sends, goes on to search, so one press triggers
        // one search. Returning true consumes the other events.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Hides the soft keyboard before the search opens the results screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        createSearchHistory(etSearch.getText().toString());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are ignored, so both lists reload whenever the results screen
        // started with REQUEST_SEARCH closes.
        if (requestCode == REQUEST_SEARCH) {

            getRecommendKeyword();
            getHistoryKeyword();
        }
    }
}

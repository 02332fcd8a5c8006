/*
 * Lets the user find near colours by typing a colour number and choosing one or more colour-card
 * libraries, then shows the results a page at a time. Views are bound in onCreateView, and init,
 * run from onViewCreated, sets up two adapters: a horizontal strip of chosen libraries and a
 * vertical result list. selectList, offset and both adapters are shared state. Every path that
 * changes the library choice refreshes the strip: the picker activity's result, a deleted chip, or
 * a ColorSelectSyncEvent2 from the bus. searchColor reads selectList and offset to build each
 * request. Changes made here are posted as ColorSelectSyncEvent so a listener for that type can
 * mirror them.
 */
package com.dl.sx.colormeter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.ColorLibrarySelectActivity;
import com.dl.sx.colormeter.adapter.ColorLibraryAdapter;
import com.dl.sx.colormeter.adapter.ColorSearchResultAdapter;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.ColorSelectSyncEvent;
import com.dl.sx.event.ColorSelectSyncEvent2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorLibraryVo;
import com.dl.sx.vo.ColorQueryVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 颜色搜索（手动搜索）
 */
public class ColorSearchCardFragment extends BaseFragment {

    /**
     * Request code for the library picker; onActivityResult only reads the returned list when this
     * code comes back.
     */
    private static final int REQUEST_COLOR_LIBRARY = 0x101;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_color_library)
    RecyclerView rvColorLibrary;
    @BindView(R.id.btn_color_library)
    Button btnColorLibrary;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    /**
     * In this fragment selectList is replaced by a new empty list whenever an incoming list is
     * null or empty, so it stays non-null and searchColor can call size() on it without a check.
     */
    private List<ColorLibraryVo.Data> selectList = new ArrayList<>();
    private ColorLibraryAdapter colorLibraryAdapter;
    private ColorSearchResultAdapter searchResultAdapter;
    /**
     * Index of the next result to ask for; reset to 0 for a fresh search and set to the adapter's
     * item count after each response.
     */
    private int offset;

    /**
     * Fires when a ColorSelectSyncEvent2 is posted, which this file never does, so it only mirrors
     * library changes from elsewhere. It refreshes the strip but does not start a search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColorSelectStncEvent2(ColorSelectSyncEvent2 event) {
        selectList = event.getSelectList();
        // A null or empty list hides the strip and is swapped for a fresh empty list, so the
        // adapter and searchColor never see null.
        if (selectList == null || selectList.size() <= 0) {
            selectList = new ArrayList<>();
            colorLibraryAdapter.setItems(selectList);
            rvColorLibrary.setVisibility(View.GONE);
        } else {
            rvColorLibrary.setVisibility(View.VISIBLE);
            colorLibraryAdapter.setItems(selectList);
        }
        colorLibraryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building adapters, intents and messages, which all need a Context.
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_search_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run after ButterKnife.bind, because it uses the bound RecyclerViews and the
        // refresh layout.
        init();
    }

    private void init() {
        colorLibraryAdapter = new ColorLibraryAdapter(mContext);
        // Deleting a chip removes that library from selectList. It then clears the results and
        // shows the select-library prompt when none are left, or restarts the search from offset 0
        // with the rest. Either way the new list is posted so the other screen stays in step.
        colorLibraryAdapter.setOnItemDeletedListener(position -> {
            colorLibraryAdapter.notifyItemRemoved(position);
            selectList.remove(position);
            colorLibraryAdapter.notifyDataSetChanged();
            if (selectList == null || selectList.size() <= 0) {
                rvColorLibrary.setVisibility(View.GONE);
                searchResultAdapter.setItems(new ArrayList<>());
                searchResultAdapter.notifyDataSetChanged();
                T.showNormal(mContext, "请选择色卡库");
            } else {
                offset = 0;
                searchColor();
            }

            ColorSelectSyncEvent event = new ColorSelectSyncEvent();
            event.setSelectList(selectList);
            EventBus.getDefault().post(event);
        });

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvColorLibrary.setAdapter(colorLibraryAdapter);
        rvColorLibrary.setLayoutManager(llm);

        searchResultAdapter = new ColorSearchResultAdapter(mContext);
        rvResult.setAdapter(searchResultAdapter);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));

        // Pulling to load more reuses the current offset, so the next page follows the rows
        // already shown.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> searchColor());
    }

    @OnClick({R.id.tv_search, R.id.btn_color_library})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // A tap on the search text always starts again from the first page.
                offset = 0;
                searchColor();
                break;

            case R.id.btn_color_library:
                Intent intent = new Intent(mContext, ColorLibrarySelectActivity.class);
                // The field is declared as List, so the cast is needed to pick putExtra's
                // Serializable overload; the picker gets the current choice to pre-select.
                intent.putExtra("selectList", (Serializable) selectList);
                startActivityForResult(intent, REQUEST_COLOR_LIBRARY);
                break;
        }
    }

    private void searchColor() {
        String name = etSearch.getText().toString();
        // Each early return still calls finishLoadMore, so a load-more started by the refresh
        // layout does not stay in its loading state.
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入潘通色号");
            refreshLayout.finishLoadMore();
            return;
        }

        if (selectList.size() == 0) {
            T.showNormal(mContext, "请选择色卡库");
            refreshLayout.finishLoadMore();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        List<Long> productIds = new ArrayList<>();
        for (ColorLibraryVo.Data item : selectList) {
            productIds.add(item.getId());
        }
        params.put("name", name);
        params.put("pattern", 1);
        // The ids of all chosen libraries go in one list, and pattern 1 is sent with the typed
        // name in this name-based search.
        params.put("productIds", productIds);
        params.put("offset", offset);
        showProgressLayer();
        ReGo.colorSearch(params).enqueue(new ReCallBack<ColorQueryVo>() {
            @Override
            public void response(ColorQueryVo vo) {
                super.response(vo);
                List<ColorQueryVo.Data> data = vo.getData();
                // An empty page at offset 0 clears the list and shows the no-match message. An
                // empty later page changes nothing, so load-more just stops adding rows.
                if (data == null || data.size() <= 0) {
                    if (offset == 0) {
                        searchResultAdapter.setItems(new ArrayList<>());
                        T.showNormal(mContext, "未找到接近色");
                    }
                } else {
                    // The first page replaces the list and later pages append. For example, a
                    // first page of 20 rows followed by 20 more leaves 40 rows.
                    if (offset == 0) {
                        searchResultAdapter.setItems(data);
                    } else {
                        searchResultAdapter.addItems(data);
                    }
                }
                searchResultAdapter.notifyDataSetChanged();
                // offset follows the rows on screen: after a first page of 20 rows it becomes 20,
                // and the next load-more asks from index 20.
                offset = searchResultAdapter.getItemCount();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves the current choice and results
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_COLOR_LIBRARY) {
            // The picker sends the full new choice back under the same "selectList" key used when
            // it was started.
            selectList = (List<ColorLibraryVo.Data>) data.getSerializableExtra("selectList");
            if (selectList == null || selectList.size() <= 0) {
                selectList = new ArrayList<>();
                colorLibraryAdapter.setItems(selectList);
                rvColorLibrary.setVisibility(View.GONE);
            } else {
                rvColorLibrary.setVisibility(View.VISIBLE);
                colorLibraryAdapter.setItems(selectList);
            }
            colorLibraryAdapter.notifyDataSetChanged();
            // The new choice is posted as ColorSelectSyncEvent. This fragment only subscribes to
            // ColorSelectSyncEvent2, so it does not receive its own post.
            ColorSelectSyncEvent event = new ColorSelectSyncEvent();
            event.setSelectList(selectList);
            EventBus.getDefault().post(event);

            // A new library set makes old pages invalid, so the search restarts from offset 0.
            offset = 0;
            searchColor();
        }
    }
}

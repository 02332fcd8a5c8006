/*
 * Lists exchangeable goods in a two-column grid with pull-to-refresh and load-more paging, and
 * shows a full-screen popup after a successful exchange. On each resume the page first fetches the
 * user's points, and only when that reply carries data does it reload the list from page 0.
 * Refresh, load-more and the points reply all call one list loader and share pageIndex with it.
 * The loader reads pageIndex when it builds the request and again in the reply, to decide whether
 * to replace or append items. Dismissing the success popup fetches the points again, which reloads
 * the list.
 */
package com.dl.sx.page.sign;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.CommodityExchangeVo;
import com.dl.sx.vo.SignPointsVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多兑换
 */
public class MoreExchangeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_more_exchange)
    RecyclerView rvMoreExchange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PointsMallAdapter adapter;
    /**
     * Zero-based page number shared by all list requests; refresh and each points reply with data
     * reset it to 0.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10;
    private int point;      //我的拓币
    /**
     * Null until the first exchange succeeds; each later success replaces it with a new window.
     */
    private PopupWindow exchangePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_more_exchange);
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new PointsMallAdapter(this);
        rvMoreExchange.setAdapter(adapter);
        rvMoreExchange.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), false);
        // Runs every time the page comes back to the front, so the points and the first list page
        // are fetched again each time.
        getPointNum();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request and is rolled back if the request fails,
        // so the next load-more asks for the same page again.
        pageIndex = pageIndex + 1;
        getCommodityExchangeList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getCommodityExchangeList();
    }

    //获取商品兑换的列表
    private void getCommodityExchangeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Records the page this request asked for, because pageIndex can change before the reply
        // arrives.
        final int requestedPage = pageIndex;
        ReGo.getCommodityList(map).enqueue(new ReCallBack<CommodityExchangeVo>() {
            // Set only when a reply is handled, so complete() can tell that a load failed.
            private boolean loaded;

            @Override
            public void response(CommodityExchangeVo response) {
                super.response(response);
                loaded = true;
                List<CommodityExchangeVo.Data> data = response.getData();
                // Only page 0 replaces the items; an empty first page clears them and shows the
                // blank view, while an empty later page appends nothing.
                if (pageIndex == 0) {
                    if (data != null && data.size() > 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.getItems().clear();
                        adapter.setBlankViewEnabled(true);
                    }
                } else {
                    adapter.addItems(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                // Rolls back only a failed load-more whose page is still current. For example,
                // pageIndex 2 goes to 3 and the request fails; complete sees loaded false and
                // pageIndex 3, and sets it back to 2. If a refresh in the meantime has reset
                // pageIndex to 0, nothing is rolled back.
                if (!loaded && requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    //获取用户的拓币
    private void getPointNum() {
        ReGo.getMyPoints().enqueue(new ReCallBack<SignPointsVo>() {
            @Override
            public void response(SignPointsVo response) {
                super.response(response);
                SignPointsVo.Data data = response.getData();
                if (data != null) {
                    point = data.getPoints();
                    // Each points reply restarts paging at 0, so the grid is replaced rather than
                    // added to.
                    pageIndex = 0;
                    getCommodityExchangeList();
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

    //兑换商品
    private void commodityExchangeCreate(long commodityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        ReGo.commodityExchangeCreate(map).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo response) {
                super.response(response);
                if (response.getData().getBool() == 1) {
                    showExchangePopup();
                } else {
                    ToastUtil.show(MoreExchangeActivity.this, "兑换失败");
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

    //显示兑换成功弹窗
    private void showExchangePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sx_popup_exchange, null);
        exchangePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the popup window reach past the screen bounds, so the full-screen overlay is not
        // clipped.
        exchangePopup.setClippingEnabled(false);
        exchangePopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        View viewBack = contentView.findViewById(R.id.view_back);
        viewBack.setOnClickListener(v -> {
            exchangePopup.dismiss();
        });

        // Any dismissal, by the back view or by the back key, refreshes the points and with them
        // the list.
        exchangePopup.setOnDismissListener(() -> getPointNum());
    }

    // 处理返回键
    @Override
    public void onBackPressed() {
        // The back key closes an open popup first, and leaves the page only when no popup is
        // showing.
        if (exchangePopup != null && exchangePopup.isShowing()) {
            exchangePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}

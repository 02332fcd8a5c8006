/*
 * Lists one user's products in a pull-to-refresh, paged list that can be ordered by new, hot or
 * price. Every fetch goes through getDetailedProductList, which sends the current userId, sort and
 * offset. On reply it replaces the adapter's items when offset is 0 and appends them otherwise,
 * then sets offset to the number of items now held. Tapping a sort tab or pulling to refresh
 * resets offset to 0 before fetching, while load-more keeps it. The adapter must exist before the
 * first fetch, so init creates it before requesting.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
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

public class DetailedProductFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_up_arrow)
    ImageView ivUpArrow;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments bundle in init; 0 when the argument is absent.
     */
    private long userId;
    private int sort;//0-新品,2-热门,4-价格升序，5-价格降序,默认为0
    /**
     * Start index of the next page. After each response it is recomputed from the adapter's item
     * count.
     */
    private int offset;
    /**
     * Counts product requests, so that only the reply to the latest one is applied.
     */
    private int requestSeq;
    private Context mContext;
    /**
     * Direction used when price is entered from another tab; it is flipped only by a tap while
     * price is already selected.
     */
    private boolean ascending = true;
    private DetailedProductAdapter adapter;

    /**
     * The user id travels in the arguments bundle, so it survives the fragment being recreated,
     * and init reads it back from there.
     */
    public static DetailedProductFragment newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        DetailedProductFragment fragment = new DetailedProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context kept for the adapter, the layout manager and the color lookups in the click
        // handler.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detailed_product, container, false);
        // Binding fills the @BindView fields and wires the @OnClick handler before init runs in
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        userId = getArguments().getLong("userId", 0);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new DetailedProductAdapter(mContext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        getDetailedProductList();
    }

    private void getDetailedProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("sort", sort);
        map.put("offset", offset);
        final int seq = ++requestSeq;
        ReGo.getDetailedProductList(map).enqueue(new ReCallBack<ProductListVo>() {
            @Override
            public void response(ProductListVo vo) {
                super.response(vo);
                if (seq != requestSeq) {
                    return;
                }
                List<ProductListVo.Data> data = vo.getData();
                if (data != null && data.size() > 0) {
                    // An empty reply on the first page switches the adapter to its blank view with
                    // an empty list. An empty reply while paging changes nothing, so offset stays
                    // where it was.
                    if (offset == 0) {
                        adapter.setItems(data);
                    } else {
                        adapter.addItems(data);
                    }
                    adapter.notifyDataSetChanged();
                } else if (offset == 0) {
                    adapter.setBlankViewEnabled(true);
                    adapter.setItems(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }
                // For example, a first page of 20 sets offset to 20, and a further 20 appended
                // sets it to 40.
                offset = adapter.getItems().size();
            }

            @Override
            public void complete() {
                super.complete();
                // Both finish calls run after every request, whether a refresh or a load-more
                // started it, so whichever indicator is showing stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.tv_new, R.id.tv_hot, R.id.rl_price})
    public void onViewClicked(View view) {
        // Each tab shows itself at size 19 in purpleD1 and resets the other texts to 16 in
        // purpleEB, then fetches again from offset 0.
        switch (view.getId()) {
            case R.id.tv_new:
                offset = 0;
                sort = 0;
                tvNew.setTextSize(19);
                tvNew.setTextColor(mContext.getResources().getColor(R.color.purpleD1));
                tvHot.setTextSize(16);
                tvHot.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                tvPrice.setTextSize(16);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                getDetailedProductList();
                break;
            case R.id.tv_hot:
                offset = 0;
                sort = 2;
                tvNew.setTextSize(16);
                tvNew.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                tvHot.setTextSize(19);
                tvHot.setTextColor(mContext.getResources().getColor(R.color.purpleD1));
                tvPrice.setTextSize(16);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                getDetailedProductList();
                break;
            case R.id.rl_price:
                offset = 0;
                tvNew.setTextSize(16);
                tvNew.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                tvHot.setTextSize(16);
                tvHot.setTextColor(mContext.getResources().getColor(R.color.purpleEB));
                // If the price text is still at its unselected size, price is being entered from
                // another tab: sort follows the current direction without flipping it. Otherwise
                // price was already selected and the tap flips the direction. For example, from
                // new one tap gives sort 4, a second gives 5 and sets ascending false, and a third
                // gives 4 again.
                if (tvPrice.getTextSize() == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, tvPrice.getResources().getDisplayMetrics()))  {
                    if (ascending) {
                        sort = 4;
                        ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                        ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleD1)));
                    } else {
                        sort = 5;
                        ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleD1)));
                        ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                    }
                } else {
                    if (ascending) {
                        sort = 5;
                        ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleD1)));
                        ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                        ascending = false;
                    } else {
                        sort = 4;
                        ivUpArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleEB)));
                        ivDownArrow.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.purpleD1)));
                        ascending = true;
                    }
                }
                // Setting size 19 here is what the next tap's size check reads to know that price
                // is already selected.
                tvPrice.setTextSize(19);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.purpleD1));
                getDetailedProductList();
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps offset, so the request continues after the items already shown and the reply is
        // appended.
        getDetailedProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting offset makes the reply replace the list instead of appending to it.
        offset = 0;
        getDetailedProductList();
    }
}

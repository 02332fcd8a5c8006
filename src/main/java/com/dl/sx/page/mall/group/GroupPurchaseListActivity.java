/*
 * Shows a paged, pull-to-refresh list of group-purchase offers and opens a detail screen when one
 * is tapped. onCreate binds the views and calls init, which wires the refresh layout and adapter
 * and loads the first page. onRefresh and onLoadMore reset or advance offset and fetch again. A
 * single response callback replaces the adapter's items when offset is zero and appends them
 * otherwise, so offset ties each request to how its result is merged.
 */
package com.dl.sx.page.mall.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GroupPurchaseListVo;
import com.dl.sx.widget.VerticalAlignTextSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GroupPurchaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private Adapter adapter;
    /**
     * Index of the first item to request. It is 0 for the first page and after a refresh, and the
     * count of items already shown for load-more.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.activity_group_purchase_list);
        // Binding must happen before init, because init uses rvGoods and refreshLayout right away.
        ButterKnife.bind(this);
        setTitle("团购");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new Adapter();
        // Lets the adapter show its blank view when the list has no items.
        adapter.setBlankViewEnabled(true);
        rvGoods.setAdapter(adapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        getGroupPurchaseList();
    }

    /**
     * Serves the first load, refresh and load-more alike; the current offset decides both the page
     * requested and how the result is merged.
     */
    private void getGroupPurchaseList() {
        ReGo.getGroupPurchaseList(offset)
                .enqueue(new ReCallBack<GroupPurchaseListVo>() {
                    @Override
                    public void response(GroupPurchaseListVo vo) {
                        super.response(vo);
                        List<GroupPurchaseListVo.Data> dataList = vo.getData();
                        // Offset is read when the response arrives. Zero means a fresh list, so
                        // the old items are replaced rather than kept.
                        if (GroupPurchaseListActivity.this.offset == 0) {
                            adapter.setItems(dataList);
                        } else {
                            adapter.addItems(dataList);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // One callback serves both gestures, so both indicators are stopped and
                        // whichever one is running ends.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With 20 items loaded, offset becomes 20, so the next request starts right after the last
        // item shown.
        offset = adapter.getItems().size();
        getGroupPurchaseList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the response replace the list instead of appending to it.
        offset = 0;
        getGroupPurchaseList();
    }




    /**
     * An inner class so rows can use the activity's mContext for inflating, image loading and
     * starting the detail screen.
     */
    class Adapter extends SmartRecyclerAdapter<GroupPurchaseListVo.Data> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_group_purchase_list, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, GroupPurchaseListVo.Data item, int position) {
            ImageView ivCover = holder.find(R.id.iv_cover);
            TextView tvName = holder.find(R.id.tv_name);
            TextView tvMarketPrice = holder.find(R.id.tv_market_price);
            TextView tvSalePrice = holder.find(R.id.tv_sale_price);
            TextView tvQuantity = holder.find(R.id.tv_quantity);

            // grey_err serves as both the placeholder and the error image for the cover.
            SxGlide.load(mContext, ivCover, item.getCoverUrl(), R.color.grey_err, R.color.grey_err);
            String name = item.getName();
            // An empty or missing name shows as a blank field.
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
            float marketPrice = item.getMarketPrice();
            tvMarketPrice.setText("¥ " + MoneyUtil.format(marketPrice));
            // Strike-through is added to the existing paint flags, and rows are recycled,
            // so it is set again on each bind.
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            float salePrice = item.getSalePrice();
            setPriceSp(tvSalePrice, salePrice);
            String description = item.getSaleDescription();
            tvQuantity.setText(LibStr.isEmpty(description) ? "" : description);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupPurchaseActivity.class);
                    // The detail screen receives the offer's id under the key "groupPurchaseId".
                    intent.putExtra("groupPurchaseId", item.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds a styled price: the yen sign, a space, the formatted amount and a trailing space.
     */
    private void setPriceSp(TextView tv, float price) {
        SpannableString sp = new SpannableString("¥ " + MoneyUtil.format(price) + " ");
        // The vertical-align span covers everything except the trailing space. If format returned
        // "9.90", the text "¥ 9.90 " has length 7, so the span covers indices 0 to 5.
        sp.setSpan(new VerticalAlignTextSpan(), 0, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only index 0, the yen sign, is drawn at 12dp, which makes it smaller next to the amount.
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }
}

/*
 * Shows product cards in a RecyclerView and opens a product's detail screen when one is tapped.
 * The constructor's type picks the card layout, and each bind fills in the cover image, name and
 * formatted price. When the recommend flag is set, a tap also sends a tracking request for that
 * product. The flag is read at tap time, so setRecommend affects later taps even on cards that are
 * already bound.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.HomeProductItemVo;

import java.util.HashMap;
import java.util.Map;

public class NavHomeSubAdapter extends SmartRecyclerAdapter<HomeProductItemVo> {

    private Context mContext;
    /**
     * Only 1 and 2 map to a layout in onCreateItemViewHolder.
     */
    private int type; // 1.固定数据样式, 2.轮播数据样式

    /**
     * Read inside the click listener rather than at bind time, so no rebind is needed after
     * setRecommend.
     */
    private boolean isRecommend;

    NavHomeSubAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, final int viewType) {
        if (type == 1) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_product_sub_fixed, null));
        } else if (type == 2) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_product_sub_scroll, parent, false));
        } else {
            return null;
        }
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final HomeProductItemVo vo, int position) {
        final ImageView ivCover = holder.find(R.id.iv_cover);
        final TextView tvRecommend = holder.find(R.id.tv_recommend);
        final TextView tvName = holder.find(R.id.tv_name);
        final TextView tvPrice = holder.find(R.id.tv_price);
        SxGlide.load(mContext, ivCover, vo.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        // The recommend label is hidden on every bind whatever the flag, so recycled holders never
        // keep a visible label.
        tvRecommend.setVisibility(View.GONE);
        tvName.setText(vo.getName());
        // Price and unit are combined by MoneyUtil into the single string shown.
        tvPrice.setText(MoneyUtil.productFormat(vo.getPrice(), vo.getUnit()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", vo.getId());
            mContext.startActivity(intent);

            // Tracking is sent only after the detail screen has been started, and only for
            // recommended lists.
            if (isRecommend) trackCreate(vo.getId());
        });
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    /**
     * Tracking request: type 2 plus the tapped product's id as masterId; the empty callback
     * ignores the result.
     */
    private void trackCreate(long masterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("masterId", masterId);
        ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>() {

        });
    }
}

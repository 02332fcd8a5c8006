/*
 * Renders "may like" product cards with a cover, a name, a formatted price and an ad label.
 * Tapping a card opens the product detail screen for that product's id. If the item is an ad, the
 * tap first queues a tracking request. That request carries the type given to the constructor and
 * the product id.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.MayLikeVo;

import java.util.HashMap;
import java.util.Map;

public class MayLikeAdapter extends SmartRecyclerAdapter<MayLikeVo.Data> {

    private Context context;
    /**
     * Passed unchanged as the "type" parameter of every tracking request from this adapter.
     */
    private int type;

    public MayLikeAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_may_like, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, MayLikeVo.Data data, int position) {
        ImageView coverImg = holder.find(R.id.iv_cover);
        TextView titleTv = holder.find(R.id.tv_title);
        TextView priceTv = holder.find(R.id.tv_price);
        TextView advertiseTv = holder.find(R.id.tv_advertise);

        SxGlide.load(coverImg, coverImg, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        String name = data.getName();
        titleTv.setText(LibStr.isEmpty(name) ? "" : name);
        // The price and unit are combined into one display string by MoneyUtil.productFormat.
        priceTv.setText(MoneyUtil.productFormat(data.getPrice(), data.getUnit()));

        long masterId = data.getId();
        // The detail Intent is built once per bind, and every tap on this card reuses it with the
        // same productId extra.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", masterId);

        holder.itemView.setOnClickListener(v -> {
            // Only items whose ad flag is exactly 1 are tracked; for example, an item with ad 1
            // and id 42 sends type and masterId 42 before the detail screen opens.
            if (data.getAd() == 1){
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("masterId", masterId);
                // The request is queued asynchronously with an empty callback, so its result is
                // ignored and navigation does not wait for it.
                ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>() {
                });
            }

            context.startActivity(intent);
        });

        // The ad label uses the same ad == 1 test as the tracking call; GONE removes its space
        // when the item is not an ad.
        advertiseTv.setVisibility(data.getAd()==1 ? View.VISIBLE : View.GONE);
    }
}

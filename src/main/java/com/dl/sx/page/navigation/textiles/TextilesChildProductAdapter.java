/*
 * Binds product list rows showing cover, name, price, view count, type badge, location and an ad
 * marker. A tap opens ProductDetailActivity for that product. When the row is an ad, the tap first
 * sends a tracking request, then navigates. Every view that shows or hides conditionally is set on
 * each bind, so recycled rows never keep another product's state.
 */
package com.dl.sx.page.navigation.textiles;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListVo;

import java.util.HashMap;
import java.util.Map;

public class TextilesChildProductAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {

    private Context mContext;
    /**
     * Built once per adapter and reused for every badge tint rather than created on each bind.
     */
    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);

    public TextilesChildProductAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_textiles_product_padding_4, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ProductListVo.Data data, int position) {
        ImageView iv_cover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvType = holder.find(R.id.tv_type);
        TextView tvAddress = holder.find(R.id.tv_address);
        TextView tvView = holder.find(R.id.tv_view);
        TextView tvAdvertise = holder.find(R.id.tv_advertise);
        int viewCount = data.getBrowseCount();
        // Only counts strictly above 10000 go through NumberUtil.format2. For example, 10000 shows
        // as "10000" while 10001 is formatted.
        tvView.setText(viewCount > 10000 ? NumberUtil.format2(viewCount) : String.valueOf(viewCount));
        SxGlide.load(mContext, iv_cover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(data.getName());
        tvPrice.setText(MoneyUtil.productFormat(data.getPrice(), data.getUnit()));
        holder.itemView.setOnClickListener(v -> {
            // Ad clicks are tracked as type 6, with the product id as masterId. The call is
            // enqueued with an empty callback, so navigation never waits for it and does not
            // depend on its outcome.
            if(data.getAd() == 1){
                Map<String, Object> params = new HashMap<>();
                params.put("type", 6);
                params.put("masterId", data.getId());
                ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>(){});
            }

            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", data.getId());
            mContext.startActivity(intent);
        });
        // Stock and sale products each get a tinted badge with its own label. Any other type hides
        // the badge; GONE also removes its space and clears a badge left on a recycled row.
        if (data.getType() == Definition.PRODUCT_TYPE_ID_STOCK) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(stockColorStateList);
            tvType.setText(tvType.getContext().getString(R.string.stock));
        } else if (data.getType() == Definition.PRODUCT_TYPE_ID_SALE) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(saleColorStateList);
            tvType.setText(tvType.getContext().getString(R.string.spot));
        } else {
            tvType.setVisibility(View.GONE);
        }

        String provinceName = data.getProvinceName();
        String cityName     = data.getCityName();
        // An empty province shows " - " whatever the city is. With province "A", an empty city
        // shows "A", and city "B" shows "A - B".
        tvAddress.setText(LibStr.isEmpty(provinceName)? " - ": provinceName + (LibStr.isEmpty(cityName)? "": " - "+ cityName));
        // The ad marker uses the same ad == 1 test as the click tracking, so only tracked rows are
        // marked.
        tvAdvertise.setVisibility(data.getAd() == 1 ? View.VISIBLE : View.GONE);
    }
}

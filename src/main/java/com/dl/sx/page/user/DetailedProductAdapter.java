/*
 * Shows a list of product summaries in a RecyclerView. Each row is inflated from one layout and
 * filled from a ProductListVo.Data record: cover image, name, formatted price, view count, a type
 * badge, a location line and an advertisement label. Tapping a row opens ProductDetailActivity for
 * that product id, and when the record is marked as an advertisement it first sends a tracking
 * request. The context passed in is used for inflation, image loading and starting the detail
 * screen.
 */
package com.dl.sx.page.user;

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

/**
 * 详情商品
 */
public class DetailedProductAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {

    /**
     * Fixed badge tints, created once and reused for every row: the first for type 2, the second
     * for type 1.
     */
    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);

    private Context mContext;

    public DetailedProductAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_detailed_product, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductListVo.Data data, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvType = holder.find(R.id.tv_type);
        TextView tvAddress = holder.find(R.id.tv_address);
        TextView tvView = holder.find(R.id.tv_view);
        TextView tvAdvertise = holder.find(R.id.tv_advertise);

        int browseCount = data.getBrowseCount();
        // Counts above 10000 go through NumberUtil.format2; 10000 and below appear as plain
        // digits, so 9876 shows as "9876".
        tvView.setText(browseCount > 10000 ? NumberUtil.format2(browseCount) : String.valueOf(browseCount));
        SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(data.getName());
        tvPrice.setText(MoneyUtil.productFormat(data.getPrice(), data.getUnit()));
        // The listener is set again on every bind, so a recycled row always captures its current
        // record.
        holder.itemView.setOnClickListener(v -> {
            if (data.getAd() == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 7);
                map.put("masterId", data.getId());
                // The tracking call's result is ignored, and the detail screen opens without
                // waiting for it.
                ReGo.trackCreate(map).enqueue(new ReCallBack<BaseVo2>() {});
            }
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", data.getId());
            mContext.startActivity(intent);
        });
        tvType.setVisibility(View.VISIBLE);
        // Type 2 shows the stock label and type 1 the spot label. Any other value hides the badge,
        // and this must be done explicitly because recycled rows keep their earlier visibility.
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
        String cityName = data.getCityName();
        // A province with a city gives "province - city", a province alone gives just the
        // province, and an empty province gives " - " whatever the city is.
        tvAddress.setText(!LibStr.isEmpty(provinceName) ?
                (provinceName + (LibStr.isEmpty(cityName) ? "" : " - " + cityName)) :
                " - ");
        // The advertisement label follows the same ad flag that triggers tracking on tap.
        tvAdvertise.setVisibility(data.getAd() == 1 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Renders product search results as list rows and opens the product detail screen when a row is
 * tapped. Each bind fills one row from a ProductListVo.Data: cover, name, price, view count,
 * location and type tag. Rows flagged as ads also show an ad label, and tapping one sends a
 * tracking request before navigating. The two tint lists are built once and shared by every row.
 * The context given to the constructor both inflates rows and starts the detail activity.
 */
package com.dl.sx.page.product;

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
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListVo;

import java.util.HashMap;
import java.util.Map;

public class ProductSearchAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {


    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);
    /**
     * Context from the constructor, used for inflating, image loading and startActivity, so it
     * must be one that can launch an activity.
     */
    private Context mContext;

    public ProductSearchAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.recycler_product_search, parent, false);
        return new SmartViewHolder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductListVo.Data data, int position) {
        ImageView iv = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvType = holder.find(R.id.tv_type);
        TextView tvAddress = holder.find(R.id.tv_address);
        TextView tvView = holder.find(R.id.tv_view);
        TextView tvAdvertise = holder.find(R.id.tv_advertise);
        int browseCount = data.getBrowseCount();
        String browseCountStr = String.valueOf(browseCount);

        // Only counts strictly above 10000 are reformatted. 9999 and 10000 both print as plain
        // digits, while 10001 goes through NumberUtil.format2.
        if (browseCount > 10000) {
            browseCountStr = NumberUtil.format2(browseCount);
        }
        tvView.setText(browseCountStr);
        SxGlide.load(mContext, iv, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(data.getName());
        tvPrice.setText(MoneyUtil.productFormat(data.getPrice(), data.getUnit()));

        // The listener is replaced on every bind, so a recycled row always acts on the data it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // 广告商品点击进行广告上报
            if (data.getAd() == 1) {
                Map<String, Object> adParams = new HashMap<>();
                adParams.put("type", 7);
                adParams.put("masterId", data.getId());
                // The report is fire-and-forget: the empty callback ignores the outcome, and
                // navigation below goes ahead without waiting for it.
                ReGo.trackCreate(adParams).enqueue(new ReCallBack<BaseVo2>() {
                });
            }
            Intent intentView = new Intent(mContext, ProductDetailActivity.class);
            intentView.putExtra("productId", data.getId());
            mContext.startActivity(intentView);
        });

        // Rows are recycled, so visibility is reset before the type test. Any type other than the
        // two known ids ends up hidden in the else branch.
        tvType.setVisibility(View.VISIBLE);

        if (data.getType() == Definition.PRODUCT_TYPE_ID_STOCK) { // 期货
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(stockColorStateList);
            tvType.setText(tvType.getContext().getString(R.string.stock));
        } else if (data.getType() == Definition.PRODUCT_TYPE_ID_SALE) { //现货
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(saleColorStateList);
            tvType.setText(tvType.getContext().getString(R.string.spot));
        } else {
            tvType.setVisibility(View.GONE);
        }

        String provinceName = data.getProvinceName();
        String cityName = data.getCityName();
        // Province and city give "Province - City", and a province alone gives just the province.
        // An empty province gives " - " even when a city is present.
        String address = "";
        if (!LibStr.isEmpty(provinceName)) {
            address = provinceName;
            if (!LibStr.isEmpty(cityName)) {
                address += " - " + cityName;
            }
        } else {
            address = " - ";
        }
        tvAddress.setText(address);
        // This uses the same getAd() == 1 test as the click handler, so the label appears exactly
        // on the rows whose clicks are reported.
        tvAdvertise.setVisibility(data.getAd() == 1 ? View.VISIBLE : View.GONE);
    }
}

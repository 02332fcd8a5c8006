/*
 * Binds product list rows: the cover image, the name, the price formatted with its unit, and a
 * type tag. The tag is tinted and labelled for the stock and sale types and hidden for any other
 * type. Tapping a row opens ProductDetailActivity with the product's id.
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

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListVo;

public class UserHomeProductAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {
    private Context mContext;

    /**
     * Both tint lists are built once per adapter and reused on every bind.
     */
    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);

    public UserHomeProductAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_user_product, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ProductListVo.Data data, int i) {
        ImageView ivCover = smartViewHolder.find(R.id.iv_cover);
        TextView tvName = smartViewHolder.find(R.id.tv_name);
        TextView tvPrice = smartViewHolder.find(R.id.tv_price);
        TextView tvType = smartViewHolder.find(R.id.tv_type);

        SxGlide.load(mContext, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(data.getName());
        // MoneyUtil.productFormat combines price and unit into a single string.
        tvPrice.setText(MoneyUtil.productFormat(data.getPrice(),data.getUnit()));

        if (data.getType() == Definition.PRODUCT_TYPE_ID_STOCK) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(stockColorStateList);
            // The stock type uses R.string.stock, and the sale type below uses R.string.spot.
            tvType.setText(tvType.getContext().getString(R.string.stock));
        } else if (data.getType() == Definition.PRODUCT_TYPE_ID_SALE) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(saleColorStateList);
            tvType.setText(tvType.getContext().getString(R.string.spot));
        } else {
            // Rows are recycled, so without GONE a row that once showed a tag would keep it for an
            // item of another type.
            tvType.setVisibility(View.GONE);
        }

        // The listener is set again on each bind and captures this row's item id.
        smartViewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", data.getId());
            mContext.startActivity(intent);
        });
    }
}

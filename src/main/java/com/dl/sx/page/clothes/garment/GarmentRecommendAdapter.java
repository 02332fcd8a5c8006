/*
 * Adapter that turns each GarmentVo.Data item into a recommended-garment card. It inflates the
 * card layout, then fills in the cover image, minimum batch quantity, name, price and company
 * short name. Tapping a card opens GarmentDetailActivity with the item's id under the "garmentId"
 * extra. A grey rounded border can be switched on through setShowBorder.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.GarmentVo;

/**
 * 常规推荐款adapter
 */

public class GarmentRecommendAdapter extends SmartRecyclerAdapter<GarmentVo.Data> {
    private Context mContext;
    /**
     * Read on every bind, so it must be set before rows are bound for those rows to get the
     * border.
     */
    private boolean showBorder = false;

    public GarmentRecommendAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_garment_recommend,viewGroup,false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, GarmentVo.Data data, int i) {
        ConstraintLayout clContent = viewHolder.find(R.id.cl_content);
        ImageView ivCover = viewHolder.find(R.id.iv_cover);
        TextView tvQuantity = viewHolder.find(R.id.tv_quantity);
        TextView tvName = viewHolder.find(R.id.tv_name);
        TextView tvPrice = viewHolder.find(R.id.tv_price);
        TextView tvCompany = viewHolder.find(R.id.tv_company);

        // Only adds the border; when the flag is false the background is not touched here.
        if(showBorder) {
            clContent.setBackground(mContext.getResources().getDrawable(R.drawable.border_grey_r4));
        }

        Glide.with(mContext).load(data.getTitleTopPictureUrl()).placeholder(R.color.grey_err).error(R.color.grey_err).into(ivCover);
        // Formats the minimum batch quantity into the label; for example, 50 gives 起批量：50件.
        tvQuantity.setText(String.format("起批量：%d件",data.getStartUpQuantity()));
        String name = data.getName();
        // An empty name is shown as an empty string.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        tvPrice.setText(MoneyUtil.format(data.getPrice()));
        String shortName = data.getShortName();
        if (LibStr.isEmpty(shortName)) {
            // INVISIBLE rather than GONE keeps the company line's space, so cards are the same
            // height with or without a short name.
            tvCompany.setVisibility(View.INVISIBLE);
        } else {
            tvCompany.setText(shortName);
            tvCompany.setVisibility(View.VISIBLE);
        }

        // The lambda captures this row's data, so rebinding a recycled holder replaces the
        // listener with one for the new item.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,GarmentDetailActivity.class);
            intent.putExtra("garmentId",data.getId());
            mContext.startActivity(intent);
        });
    }

    public void setShowBorder(boolean showBorder){
        this.showBorder = showBorder;
    }
}

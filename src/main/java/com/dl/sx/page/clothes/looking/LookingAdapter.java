/*
 * Adapter for the style-search request list. For each LookingVo.Data item it inflates a row and
 * shows the cover picture, the style requirements joined into one line, the name, the needed count
 * and an intention price range. Tapping a row opens LookingDetailActivity with the item's id under
 * the "lookingId" extra.
 */
package com.dl.sx.page.clothes.looking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.LookingVo;

import java.util.List;

/**
 * 找款列表adapter
 */

public class LookingAdapter extends SmartRecyclerAdapter<LookingVo.Data> {
    private Context mContext;

    public LookingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_looking,viewGroup,false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, LookingVo.Data data, int i) {
        ImageView ivCover = viewHolder.find(R.id.iv_cover);
        TextView tvRequirement = viewHolder.find(R.id.tv_requirement);
        TextView tvName = viewHolder.find(R.id.tv_name);
        TextView tvAmount = viewHolder.find(R.id.tv_amount);
        TextView tvPrice = viewHolder.find(R.id.tv_price);

        Glide.with(mContext)
                .load(data.getTopPictureUrl())
                .placeholder(R.color.grey_err)
                .error(R.color.grey_err)
                .into(ivCover);

        // Builds the "找款要求：" prefix followed by the requirements separated by full-width commas.
        // For example, ["A","B","C"] gives 找款要求：A，B，C, and an empty list leaves only the prefix.
        List<String> styleAsk = data.getStyleAsk();
        StringBuilder requirementSb = new StringBuilder("找款要求：");
        if (styleAsk.size() > 0) {
            requirementSb.append(styleAsk.get(0));
            // Starting at index 1 puts a separator only between items, never before the first or
            // after the last.
            for (int j=1; j<styleAsk.size(); j++){
                requirementSb.append("，").append(styleAsk.get(j));
            }
        }
        // setText takes the builder directly as a CharSequence.
        tvRequirement.setText(requirementSb);
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        tvAmount.setText(String.format("数量：%d件", data.getNeedCount()));
        double priceMin = data.getIntentionPriceMin();
        double priceMax = data.getIntentionPriceMax();
        // Both bounds go through the same MoneyUtil formatting and are always shown as min~max,
        // even when the two are equal.
        tvPrice.setText(MoneyUtil.format(priceMin) + "~" + MoneyUtil.format(priceMax));

        // Each bind replaces the row's listener, so a recycled view opens the item it currently
        // shows.
        viewHolder.itemView.setOnClickListener(v -> {
            skipToDetail(data);
        });
    }

    /**
     * 跳转到详情页
     */
    private void skipToDetail(LookingVo.Data data) {
        // Starts the activity from the context the adapter was built with.
        Intent intent = new Intent(mContext, LookingDetailActivity.class);
        intent.putExtra("lookingId", data.getId());
        mContext.startActivity(intent);
    }
}

/*
 * Binds each recommended item to a grid cell showing its cover image, joined style requirements,
 * name, needed count and price range, and opens LookingDetailActivity for that item when the cell
 * is tapped. Items arrive through setItems on the inherited SmartRecyclerAdapter; this class only
 * inflates and fills the cells.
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
 * 找衣推荐列表adapter
 */
public class LookingRecommendAdapter extends SmartRecyclerAdapter<LookingVo.Data> {
    private Context mContext;

    public LookingRecommendAdapter(Context context){
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_looking_recommend, parent, false);
        return  new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, LookingVo.Data item, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvRequirement = holder.find(R.id.tv_requirement);// 找衣要求
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvAmount = holder.find(R.id.tv_amount);
        TextView tvPrice = holder.find(R.id.tv_price);

        // The grey colour shows while the image loads and stays if loading fails.
        Glide.with(mContext)
                .load(item.getTopPictureUrl())
                .placeholder(R.color.grey_err)
                .error(R.color.grey_err)
                .into(ivCover);

        List<String> styleAsk = item.getStyleAsk();
        // Requirements follow the label, separated by a full-width comma: ["A", "B", "C"] gives
        // "找款要求：A，B，C", and an empty list leaves only the label.
        StringBuilder builderStyleAsk = new StringBuilder("找款要求：");
        if (styleAsk.size() > 0){
            // 默认取第一个的值
            builderStyleAsk.append(styleAsk.get(0));
        }
        for (int i = 1; i < styleAsk.size(); i++){
            builderStyleAsk.append("，").append(styleAsk.get(i));
        }
        tvRequirement.setText(builderStyleAsk);

        String name = item.getName();
        // An empty name is shown as an empty string so a recycled cell does not keep the previous
        // item's name.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        // The count goes through %d, so a needCount of 50 shows as "数量：50件".
        tvAmount.setText(String.format("数量：%d件", item.getNeedCount()));

        double min = item.getIntentionPriceMin();
        double max = item.getIntentionPriceMax();
        // Both bounds go through MoneyUtil.format and are joined with "~", shown even when min
        // equals max.
        tvPrice.setText(MoneyUtil.format(min) + "~" + MoneyUtil.format(max));

        holder.itemView.setOnClickListener(view -> {
            skipToDetail(item);
        });
    }

    private void skipToDetail(LookingVo.Data data){
        Intent intent = new Intent(mContext, LookingDetailActivity.class);
        // The detail screen gets the item's id under the key "lookingId".
        intent.putExtra("lookingId", data.getId());
        mContext.startActivity(intent);
    }
}

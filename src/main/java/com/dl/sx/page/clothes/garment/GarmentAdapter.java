/*
 * Renders GarmentVo.Data items as cards through SmartRecyclerAdapter, which holds the item list.
 * Three flags control whether cards get a grey border, show the company short name and show a
 * collection icon. Taps on the icon go to a CollectionClickListener. Tapping a card opens
 * GarmentDetailActivity with the garment id. Flags are read at bind time, so they must be set
 * before the list is shown or followed by a notifyDataSetChanged.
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
 * 服饰列表适配器
 */
public class GarmentAdapter extends SmartRecyclerAdapter<GarmentVo.Data> {

    /**
     * Used to inflate item views, load images with Glide and start the detail screen.
     */
    private Context mContext;

    private boolean showBorder = false;
    private boolean showCompany = true;
    private boolean showCollection = false;
    /**
     * Required whenever showCollection is true, because the icon's click handler calls it
     * directly.
     */
    private CollectionClickListener collectionClickListener;

    public GarmentAdapter(Context context) {
        this.mContext = context;
    }

    public void setShowBorder(boolean show) {
        this.showBorder = show;
    }

    public void setShowCompany(boolean show) {
        this.showCompany = show;
    }

    public void setShowCollection(boolean show) {
        this.showCollection = show;
    }

    public void setCollectionClickListener(CollectionClickListener collectionClickListener) {
        this.collectionClickListener = collectionClickListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_garment, parent, false);

        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final GarmentVo.Data item, int position) {
        ConstraintLayout clContent = holder.find(R.id.cl_content);
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvQuantity = holder.find(R.id.tv_quantity);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvCompany = holder.find(R.id.tv_company);
        ImageView ivCollection = holder.find(R.id.iv_collection);

        // The border is applied only when the flag is set; otherwise the layout's own background
        // stays.
        if (showBorder) {
            clContent.setBackground(mContext.getResources().getDrawable(R.drawable.border_grey_r4));
        }

        //加载封面图片
        Glide.with(mContext)
                .load(item.getTitleTopPictureUrl())
                .placeholder(R.color.grey_err)
                .error(R.color.grey_err)
                .into(ivCover);

        // Example: a start-up quantity of 50 shows 起批量：50件.
        tvQuantity.setText(String.format("起批量：%d件", item.getStartUpQuantity()));

        String name = item.getName();
        // A null or empty name shows as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        tvPrice.setText(MoneyUtil.format(item.getPrice()));

        String company = item.getShortName();
        // INVISIBLE keeps the line's space so cards stay the same height when one company is
        // missing; GONE removes the line when companies are hidden for the whole list.
        if (showCompany) {
            if (LibStr.isEmpty(company)) {
                tvCompany.setVisibility(View.INVISIBLE);
            } else {
                tvCompany.setText(company);
                tvCompany.setVisibility(View.VISIBLE);
            }
        } else {
            tvCompany.setVisibility(View.GONE);
        }

        if (showCollection) {
            ivCollection.setVisibility(View.VISIBLE);
            // A collectionId above zero marks the item as collected and shows the selected icon;
            // zero or less shows the default one.
            ivCollection.setImageResource(item.getCollectionId() > 0 ? R.drawable.icon_collect_select : R.drawable.icon_collect_default);
            // Reassigned on every bind so a recycled view acts on its current item.
            ivCollection.setOnClickListener(v -> collectionClickListener.onCollectionClicked(item));
        } else {
            ivCollection.setVisibility(View.GONE);
        }

        // The garment id is passed under the extra key garmentId.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GarmentDetailActivity.class);
            intent.putExtra("garmentId", item.getId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Receives the tapped item so the host decides whether to add or remove it.
     */
    interface CollectionClickListener {
        void onCollectionClicked(GarmentVo.Data item);
    }
}

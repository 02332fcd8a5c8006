/*
 * Binds product rows for an editable list: each row shows a cover, name, price, view count, a type
 * badge, and either a recommend button or the current recommendation details. Clicks on delete,
 * edit, recommend and the row itself all go to one Listener, which is supplied through
 * setListener. A row click also raises the item's browse count locally and redraws that row, so
 * the new count shows without reloading.
 */
package com.dl.sx.page.product;

import android.content.Context;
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
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListVo;

public class ProductEditAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {

    /**
     * Both tints are built once per adapter and reused for every badge instead of being created on
     * each bind.
     */
    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);
    /**
     * The click handlers call this directly, so it has to be set before any row can be tapped.
     */
    private ProductEditAdapter.Listener listener;

    public void setListener(ProductEditAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_product_edit, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ProductListVo.Data data, final int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvDelete = holder.find(R.id.tv_delete);
        TextView tvEdit = holder.find(R.id.tv_edit);
        TextView tvType = holder.find(R.id.tv_type);
        TextView tvView = holder.find(R.id.tv_view);
        View viewRecommend = holder.find(R.id.view_recommend);
        TextView tvRecommend = holder.find(R.id.tv_recommend);
        TextView tvStatus = holder.find(R.id.tv_status);
        TextView tvPosition = holder.find(R.id.tv_position);
        TextView tvTime = holder.find(R.id.tv_time);

        tvView.setText(String.valueOf(data.getBrowseCount()));
        Context context = holder.itemView.getContext();
        SxGlide.load(context, ivCover, data.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(data.getName());
        tvPrice.setText(MoneyUtil.productFormat(data.getPrice(), data.getUnit()));

        // Only the two known type ids get a badge. Any other type hides the badge, which also
        // clears a badge left on a recycled row.
        if (data.getType() == Definition.PRODUCT_TYPE_ID_STOCK) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(stockColorStateList);
            tvType.setText(context.getString(R.string.stock));
        } else if (data.getType() == Definition.PRODUCT_TYPE_ID_SALE) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(saleColorStateList);
            tvType.setText(context.getString(R.string.spot));
        } else {
            tvType.setVisibility(View.GONE);
        }

        // A state of 0 shows the recommend action and hides the details block. Any other value
        // hides the action and fills in the status, position and remaining-time lines.
        if (data.getRecommendState() == 0) {
            viewRecommend.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.VISIBLE);
        } else {
            viewRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setVisibility(View.GONE);

            tvStatus.setText(context.getString(R.string.recommending));
            tvPosition.setText(context.getString(R.string.recommend_position_, data.getRecommendPosition()));
            tvTime.setText(context.getString(R.string.remaining_time_, data.getEndTimeStr()));
        }

        tvDelete.setClickable(true);
        // Each lambda captures this row's data, so the listener receives the item that was bound
        // at bind time.
        tvDelete.setOnClickListener(v -> listener.onDelete(data));

        tvEdit.setClickable(true);
        // A plain edit passes false, while the recommend button reuses onEdit with true.
        tvEdit.setOnClickListener(v -> listener.onEdit(data, false));

        tvRecommend.setOnClickListener(v -> listener.onEdit(data, true));

        // Increments the count on the item itself and rebinds this position so tvView shows the
        // new value, for example 12 becomes 13.
        holder.itemView.setOnClickListener(v -> {
            listener.onDetail(data);
            data.setBrowseCount(data.getBrowseCount() + 1);
            notifyItemChanged(position);
        });
    }

    /**
     * Row callbacks. The onEdit flag tells a recommend request (true) from an ordinary edit
     * (false).
     */
    public interface Listener {

        void onEdit(ProductListVo.Data data, boolean isRecommend);

        void onDelete(ProductListVo.Data data);

        void onDetail(ProductListVo.Data data);

    }

}

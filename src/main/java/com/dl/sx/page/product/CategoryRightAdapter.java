/*
 * Shows sub-categories as tiles with a name and a poster image loaded from its URL. A tap passes
 * the item and its bind-time position to the caller's listener.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductCategoryListVo;

public class CategoryRightAdapter extends SmartRecyclerAdapter<ProductCategoryListVo.Data> {

    /**
     * Used as the context for image loading; inflation uses the parent's context instead.
     */
    private Context mContext;
    private Listener listener;

    public CategoryRightAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_category_right, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductCategoryListVo.Data data, int position) {
        TextView nameTv = holder.find(R.id.tv_name);
        ImageView coverImg = holder.find(R.id.iv_cover);

        nameTv.setText(data.getName());
        // The same grey_err color stands in for the image while it loads and when the load fails.
        SxGlide.load(mContext, coverImg, data.getPosterUrl(), R.color.grey_err, R.color.grey_err);

        // The listener set through setListener is called directly, with no check here.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(data, position));

    }

    public interface Listener {
        void onItemClick(ProductCategoryListVo.Data item, int position);
    }
}

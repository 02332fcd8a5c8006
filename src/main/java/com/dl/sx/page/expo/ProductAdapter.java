/*
 * Shows expo products as rows with a name and a cover image, and passes a tapped row's product
 * record to a Listener. Each bind sets the text, loads the cover through Glide into the row's
 * ImageView, and replaces the row's click listener.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ExpoProductListVo;

/**
 * 产品适配器
 */
@Deprecated
public class ProductAdapter extends SmartRecyclerAdapter<ExpoProductListVo.Data> {

    public static interface Listener {

        void onOpenProduct(ExpoProductListVo.Data data);
    }


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_expo_product, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ExpoProductListVo.Data data,
                                        int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);

        tvName.setText(data.getName());
        Glide.with(ivCover).load(data.getCoverUrl()).into(ivCover);

        // The listener field is read when the row is tapped, and data is the record from this
        // bind, so a recycled row reports its current product.
        holder.itemView.setOnClickListener(v -> listener.onOpenProduct(data));
    }
}

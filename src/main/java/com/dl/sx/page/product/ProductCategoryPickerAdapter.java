/*
 * Shows product categories as a list of one-line text rows and passes the tapped row's category
 * object to one registered listener. Each bind sets the row's name and attaches a new click
 * handler that carries that row's item.
 */
package com.dl.sx.page.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductCategoryListVo;

public class ProductCategoryPickerAdapter extends SmartRecyclerAdapter<ProductCategoryListVo.Data> {

    /**
     * Must be set through setListener before any row is tapped, because the click handler calls it
     * directly.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_text_line, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductCategoryListVo.Data item, int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        tvName.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(item);
        });
    }

    public interface Listener {
        void onItemClick(ProductCategoryListVo.Data data);
    }
}

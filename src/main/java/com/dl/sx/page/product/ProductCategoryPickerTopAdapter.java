/*
 * Shows the chosen categories as a row of larger text items. While the list holds two items or
 * fewer, one extra trailing slot is added that prompts the user to choose. Tapping a real item
 * reports both the category and its position to the listener, and the prompt slot takes no taps. A
 * separate root category list is held for callers through its getter and setter.
 */
package com.dl.sx.page.product;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductCategoryListVo;

import java.util.List;

public class ProductCategoryPickerTopAdapter extends SmartRecyclerAdapter<ProductCategoryListVo.Data> {

    private Listener listener;

    private List<ProductCategoryListVo.Data> rootCategoryList;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<ProductCategoryListVo.Data> getRootCategoryList() {
        return rootCategoryList;
    }

    public void setRootCategoryList(List<ProductCategoryListVo.Data> rootCategoryList) {
        this.rootCategoryList = rootCategoryList;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_text, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductCategoryListVo.Data item, int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // the extra trailing slot is a "please choose" placeholder
        if(position > getItems().size() - 1) {
            tvName.setText(R.string.please_choose);
            // The prompt uses an opaque ARGB accent color, and its click handler is removed so
            // that a recycled view that was once a real item stops firing.
            tvName.setTextColor(0xffe24a4b);
            holder.itemView.setOnClickListener(null);
        } else {
            tvName.setText(item.getName());
            // The normal color has to be set again here, because a recycled view may still carry
            // the prompt's color.
            tvName.setTextColor(0xff333333);
            holder.itemView.setOnClickListener(v -> {
                listener.onItemClick(item, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with two items the count becomes three, and position 2 is bound as the prompt
        // slot. With three items no slot is added, so the prompt appears only while two or fewer
        // items are shown.
        if(getItems().size() <= 2) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    public interface Listener {
        void onItemClick(ProductCategoryListVo.Data data, int position);
    }
}

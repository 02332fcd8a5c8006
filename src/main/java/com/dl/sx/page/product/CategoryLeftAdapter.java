/*
 * Lists category names in a left-hand column and highlights the row at selectedPosition with a
 * white background and orange text. Other rows are grey on light grey. A tap only reports the item
 * and position to the listener. The caller has to update the selection with setSelectedPosition
 * and refresh the list for the highlight to move.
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

public class CategoryLeftAdapter extends SmartRecyclerAdapter<ProductCategoryListVo.Data> {

    private static final int colorBgNormal = 0xffF7F7F7;
    private static final int colorBgFocus = 0xffffffff;
    private static final int colorTextNormal = 0xff333333;
    private static final int colorTextFocus = 0xffff9200;

    private Listener listener;
    /**
     * Defaults to 0, so the first row is highlighted until the caller changes it.
     */
    private int selectedPosition = 0;

    public CategoryLeftAdapter() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows already on screen keep their old colors until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_category_left, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductCategoryListVo.Data data, int position) {
        TextView nameTv = holder.find(R.id.tv_name);

        nameTv.setText(data.getName());
        // Both branches set text and background colors because holders are reused; without the
        // else, a recycled row could keep the highlight.
        if (position == selectedPosition) {
            nameTv.setTextColor(colorTextFocus);
            nameTv.setBackgroundColor(colorBgFocus);
        } else {
            nameTv.setTextColor(colorTextNormal);
            nameTv.setBackgroundColor(colorBgNormal);
        }

        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(data, position));
    }

    public interface Listener {
        void onItemClick(ProductCategoryListVo.Data item, int position);
    }
}

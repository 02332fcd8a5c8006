/*
 * Lists the user's product categories with an edit icon on each row and, when select is on, a
 * checkbox whose ticks are gathered in selectList. Tick changes that alter the list size call
 * onCheck, and the edit icon passes the category and its position to onEdit. The caller may pass
 * in its own selection list and read it back, and addItem appends a new category to the shown
 * list.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductSort;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源（商品）分类管理
 */
public class DetailedProductSortAdapter extends SmartRecyclerAdapter<ProductSort> {
    private Listener listener;

    private Context mContext;
    /**
     * Ticked categories; membership uses the category class's equals through contains and remove.
     */
    private List<ProductSort> selectList = new ArrayList<>();
    private boolean select;// 是否显示选择框

    DetailedProductSortAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list itself, so ticks change the caller's list directly.
     */
    void setSelectList(List<ProductSort> selectList) {
        this.selectList = selectList;
    }

    List<ProductSort> getSelectList() {
        return selectList;
    }

    /**
     * Only updates the flag; visible rows show the change after the caller notifies the adapter.
     */
    void setSelect(boolean select) {
        this.select = select;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_product_sort, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ProductSort productSort, int position) {
        TextView tv = smartViewHolder.find(R.id.tv_name);
        CheckBox checkBox = smartViewHolder.find(R.id.check_box);
        ImageView iv = smartViewHolder.find(R.id.iv_edit);

        String name = productSort.getName();
        tv.setText(LibStr.isEmpty(name) ? "" : name);

        // With selection off the checkbox is INVISIBLE, so its space stays and the name does not
        // shift.
        if (select) {
            checkBox.setVisibility(View.VISIBLE);
            // Attached before the state is restored below, so restoring a recycled row's tick does
            // not touch the previous category; the size check then keeps that restore from firing
            // onCheck.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int size = selectList.size();
                if (isChecked) {
                    if (!selectList.contains(productSort)) {
                        selectList.add(productSort);
                    }
                } else {
                    selectList.remove(productSort);
                }
                // onCheck fires only when an add or remove really changed the list; a repeated
                // tick is skipped by the contains check.
                if (size != selectList.size()) {
                    listener.onCheck();
                }
            });
            if (selectList.contains(productSort)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.INVISIBLE);
        }
        // The position is the one bound with this row, so it reflects the list as it was at bind
        // time.
        iv.setOnClickListener(v ->
                listener.onEdit(productSort, position));
    }

    /**
     * Appends to the list returned by getItems and then notifies, so the new row is bound and
     * shown at the end.
     */
    void addItem(ProductSort data) { // 在末尾添加一项
        List<ProductSort> items = getItems();
        items.add(data);
        notifyItemInserted(getItemCount() - 1);
        notifyDataSetChanged();
    }

    public interface Listener {
        void onEdit(ProductSort productSort, int position);

        void onCheck();
    }
}

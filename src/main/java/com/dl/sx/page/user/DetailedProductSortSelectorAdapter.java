/*
 * Shows product categories as selectable chips where at most one is chosen: the chosen row is
 * drawn in purple and the rest in grey. A tap on an unchosen row selects it and reports its id and
 * name to the Listener; a tap on the chosen row clears the choice and reports id 0 with a null
 * name.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ProductSort;

/**
 * 商品分类选择列表适配器
 */
public class DetailedProductSortSelectorAdapter extends SmartRecyclerAdapter<ProductSort> {
    private Context mContext;
    private Listener listener;
    /**
     * -1 means nothing is chosen, so at first every row is drawn grey.
     */
    private int selectIndex = -1;

    public DetailedProductSortSelectorAdapter(Context context) {
        mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_detailed_product_sort, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ProductSort productSort, int position) {
        TextView tvName = smartViewHolder.find(R.id.tv_name);
        String name = productSort.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        if (selectIndex == position) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.purpleD1));
            tvName.setBackgroundResource(R.drawable.shape_purple_trans_r8);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            tvName.setBackgroundResource(R.drawable.shape_grey_r8);
        }
        smartViewHolder.itemView.setOnClickListener(v -> {
            // Tapping the chosen row again clears the choice, so the Listener must accept id 0 and
            // a null name as "no category".
            if (position == selectIndex) {
                selectIndex = -1;
                listener.onClicked(0,null);
            } else {
                selectIndex = position;
                listener.onClicked(productSort.getId(),productSort.getName());
            }
        });
    }

    public interface Listener {
        void onClicked(long id, String name);
    }
}

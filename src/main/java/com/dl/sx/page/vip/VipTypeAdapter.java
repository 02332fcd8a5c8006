/*
 * Shows VIP product options as a single-choice list, with each row showing its name, formatted
 * sale price and description. The adapter keeps the selected row index, which starts at the first
 * row. A tap stores that row's position, reports the row's item to the listener, and rebinds every
 * row so that only the new selection looks selected.
 */
package com.dl.sx.page.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.VirtualProductItem;

public class VipTypeAdapter extends SmartRecyclerAdapter<VirtualProductItem> {

    private Context mContext;
    /**
     * Starts at 0, so the first item shows as selected before any tap. It is not reset when the
     * data changes.
     */
    private int selectPosition = 0;
    private OnCheckedListener onCheckedListener;

    public VipTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setOnCheckedListener(OnCheckedListener listener) {
        onCheckedListener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_vip_type, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final VirtualProductItem data, final int position) {
        TextView tv_radio = (TextView) holder.find(R.id.tv_radio);
        TextView tv_price = (TextView) holder.find(R.id.tv_price);
        TextView tv_description = (TextView) holder.find(R.id.tv_description);

        String name = data.getName();
        tv_radio.setText(LibStr.isEmpty(name) ? "" : name);

        tv_price.setText(MoneyUtil.format(data.getSalePrice()));

        String desc = data.getDescription();
        tv_description.setText(LibStr.isEmpty(desc) ? "" : desc);

        // The selected row shows its radio as selected with a black price. Every other row shows
        // it unselected with an orange price, and both branches set the color because rows are
        // recycled.
        if (position == selectPosition) {
            tv_radio.setSelected(true);
            tv_price.setTextColor(mContext.getResources().getColor(R.color.black1E1F));
        }else {
            tv_radio.setSelected(false);
            tv_price.setTextColor(mContext.getResources().getColor(R.color.orangeFEA5));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound. notifyDataSetChanged then rebinds
                // all rows, which clears the old selection's styling.
                selectPosition = position;
                onCheckedListener.onChecked(data);
                notifyDataSetChanged();
            }
        });
    }

    interface OnCheckedListener {
        void onChecked(VirtualProductItem data);
    }
}

/*
 * Binds each point record to a row: the remark, the point change, and the creation time. The time
 * arrives as a string and is shown unchanged.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.PointDetailVo;

public class PointDetailAdapter extends SmartRecyclerAdapter<PointDetailVo.Data> {

    private Context context;

    /**
     * Package-private, so only this package can create the adapter.
     */
    PointDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_point_detail,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, PointDetailVo.Data item, int position) {
        TextView tvItem = holder.find(R.id.tv_item);
        TextView tvPointCrease = holder.find(R.id.tv_point_crease);
        TextView tvDate = holder.find(R.id.tv_date);

        String remark = item.getRemark();
        int points = item.getPoints();
        String createTime = item.getCreateTime();

        tvItem.setText(remark);
        // Positive points use point_add; zero and negative points use point_minus. The raw value
        // is passed in either case, so -20 reaches the format string as -20.
        if (points > 0) {
            tvPointCrease.setText(context.getString(R.string.point_add,points));
        } else {
            tvPointCrease.setText(context.getString(R.string.point_minus,points));
        }
        tvDate.setText(createTime);
    }
}

/*
 * Binds each key/value parameter of a color detail into a row with a key label, a value label and
 * a divider line.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ColorDetailVo;

public class ColorDetailParamAdapter extends SmartRecyclerAdapter<ColorDetailVo.Data.ParamsBean>
{
    private Context mContext;

    public ColorDetailParamAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType)
    {
        // Passing parent with attachToRoot false applies the row's layout params without adding
        // the row to parent here.
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_detail_params, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorDetailVo.Data.ParamsBean bean, int position)
    {
        TextView tvKey = holder.find(R.id.tv_key);
        TextView tvValue =  holder.find(R.id.tv_value);
        View vLine = holder.find(R.id.v_line);

        String key = bean.getKey();
        // Keys that LibStr.isEmpty does not report as empty get a full-width colon appended;
        // otherwise the label is blank.
        tvKey.setText(LibStr.isEmpty(key) ? "" : key + "：");

        String value = bean.getValue();
        tvValue.setText(LibStr.isEmpty(value) ? "" : value);

        // Every row except the last shows the divider. With three items, positions 0 and 1 show it
        // and position 2 hides it. INVISIBLE, unlike GONE, keeps the line's space.
        if (position != getItemCount() - 1)
            vLine.setVisibility(View.VISIBLE);
        else
            vLine.setVisibility(View.INVISIBLE);

    }
}

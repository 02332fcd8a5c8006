/*
 * Crumb-list adapter for the area picker. A null entry shows placeholder text meaning "please
 * select", and the entry at cursor is drawn in orange while the rest are black.
 */
package com.dl.sx.page.receipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.RecyclerViewAdapter;
import com.eltelor.androidlib.widget.rv.RecyclerViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.AreaRecordVo;

public class AreaCrumbAdapter extends RecyclerViewAdapter<AreaRecordVo.RECORDSBean> {

    /**
     * Position to highlight. setCursor alone does not redraw, so callers follow it with
     * notifyDataSetChanged.
     */
    private int cursor = 0;
    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.sx_recycler_text, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AreaRecordVo.RECORDSBean data, int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        if (data != null) {
            tvName.setText(data.getName());
        } else {
            tvName.setText("请选择");
        }

        // Both branches set a color, so a recycled row never keeps the highlight from an earlier
        // position.
        if (position == this.cursor) {
            tvName.setTextColor(0xFFFF9200);
        } else {
            tvName.setTextColor(0xFF000000);
        }

        holder.itemView.setOnClickListener(v -> {
            getOnItemClickListener().clicked(v, data, position);
        });
    }
}

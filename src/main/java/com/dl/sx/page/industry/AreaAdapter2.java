/*
 * Shows one text row per area record at this level and tints the row whose id matches the stored
 * selection with the accent colour, all others with the primary text colour. Clicks go to the item
 * listener held by the base adapter, together with the record and its position.
 */
package com.dl.sx.page.industry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltelor.androidlib.widget.rv.RecyclerViewAdapter;
import com.eltelor.androidlib.widget.rv.RecyclerViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.AreaRecordVo;

/**
 * 当前这一级的地区，一行一个，已选的那个用强调色；点击报告该地区和位置。
 */
public class AreaAdapter2 extends RecyclerViewAdapter<AreaRecordVo.RECORDSBean> {
    /**
     * 这一级已选的地区，null 表示没选
     */
    private AreaRecordVo.RECORDSBean selectData;

    /**
     * 只记下已选地区，调用方刷新列表后才显示
     */
    public void setSelectData(AreaRecordVo.RECORDSBean selectData) {
        this.selectData = selectData;
    }

    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return inflater.inflate(R.layout.sx_recycler_text_line, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AreaRecordVo.RECORDSBean data, int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        tvName.setText(data.getName());
        // Rows are matched by id, not by object identity. With a selected id of 5, any row whose
        // id is 5 is tinted. A null selection or a null selected id tints no row.
        boolean selected = selectData != null && selectData.getId() != null && selectData.getId().equals(data.getId());
        tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), selected ? R.color.sxd_accent : R.color.sxd_text_primary));

        holder.itemView.setOnClickListener(v -> getOnItemClickListener().clicked(v, data, position));
    }
}

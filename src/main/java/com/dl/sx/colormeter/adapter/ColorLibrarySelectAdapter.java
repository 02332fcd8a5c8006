/*
 * Shows colour libraries as rows that can each be toggled, for picking several at once. The chosen
 * items live in selectList, which callers can seed with setSelectList and read back with
 * getSelectList. Binding marks a row as selected when its id matches any entry in selectList. A
 * tap adds or removes that entry and restyles the row in place without a rebind. Matching is by
 * id, not by object identity.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ColorLibraryVo;

import java.util.ArrayList;
import java.util.List;

public class ColorLibrarySelectAdapter extends SmartRecyclerAdapter<ColorLibraryVo.Data> {
    private Context mContext;

    public ColorLibrarySelectAdapter(Context context) {
        mContext = context;
    }

    /**
     * After setSelectList this holds the caller's list instance, so taps change that same list.
     */
    private List<ColorLibraryVo.Data> selectList = new ArrayList<>();

    public void setSelectList(List<ColorLibraryVo.Data> selectList) {
        this.selectList = selectList;
    }

    public List<ColorLibraryVo.Data> getSelectList() {
        return selectList;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_library_select, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorLibraryVo.Data data, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvRemark = holder.find(R.id.tv_remark);
        Group group = holder.find(R.id.group);

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        String remark = data.getRemark();
        // Hiding the Group hides every view the layout assigns to it, not only the remark text.
        if (LibStr.isEmpty(remark)) {
            group.setVisibility(View.GONE);
        } else {
            tvRemark.setText(remark);
            group.setVisibility(View.VISIBLE);
        }

        long id = data.getId();
        // Scans selectList by id and stops at the first match. For example, id 7 against entries
        // with ids [3, 7] stops at the second entry with isSelected true.
        boolean isSelected = false;
        for (ColorLibraryVo.Data d : selectList) {
            isSelected = id == d.getId();
            if (isSelected) {
                break;
            }
        }
        // Both branches set the selected state and the text colours explicitly, because a recycled
        // row may still carry the opposite styling.
        if (isSelected) {
            Log.e("MMM",data.getName());
            holder.itemView.setSelected(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setSelected(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.grey99));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected flag was set during binding or by an earlier tap, and it
                // decides whether this tap removes the item or adds it.
                boolean isSelected = holder.itemView.isSelected();
                if (isSelected) {
                    // Looks the entry up by id because the stored object may be a different
                    // instance from this row's data.
                    int index = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        if (data.getId() == selectList.get(i).getId()) {
                            index = i;
                            break;
                        }
                    }
                    selectList.remove(index);
                    holder.itemView.setSelected(false);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tvRemark.setTextColor(mContext.getResources().getColor(R.color.grey99));
                } else {
                    // Adds this row's data object itself, so getSelectList returns the items as
                    // they were bound.
                    selectList.add(data);
                    holder.itemView.setSelected(true);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvRemark.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
    }
}

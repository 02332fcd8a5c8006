/*
 * Renders a list of tabs where the row at selectedIndex is highlighted with larger black text and
 * a visible underline bar whose width follows the name length. Clicks go to the base adapter's
 * item click listener with the tab and its position.
 */
package com.dl.sx.page;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.tool.LibDimension;
import com.eltelor.androidlib.widget.rv.RecyclerViewAdapter;
import com.eltelor.androidlib.widget.rv.RecyclerViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.TabVo;

public class TabAdapter extends RecyclerViewAdapter<TabVo> {
    // 默认不选中
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * This only stores the index and does not refresh the list; rows restyle when they are next
     * bound.
     */
    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View onCreateItemView(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {
        return inflater.inflate(R.layout.sx_recycler_tab, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final TabVo data, final int position) {
        TextView tvName = holder.find(R.id.tv_name);
        View viewBar = holder.find(R.id.view_bar);

        String name = data.getName();
        tvName.setText(name);
        if (selectedIndex == position) {
            viewBar.setVisibility(View.VISIBLE);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvName.setTextColor(Color.BLACK);
        } else {
            // INVISIBLE rather than GONE keeps the bar's layout space in unselected rows.
            viewBar.setVisibility(View.INVISIBLE);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setTextColor(Color.LTGRAY);
        }

        int width;
        // Bar width steps with name length: up to 2 characters gives 20dp, 3 to 5 characters gives
        // 32dp, and anything longer gives 48dp. A 4-character name, for example, gets 32dp.
        if (name.length() <= 2) {
            width = LibDimension.dp2px(viewBar.getContext(), 20);
        } else if (name.length() <= 5) {
            width = LibDimension.dp2px(viewBar.getContext(), 32);
        } else {
            width = LibDimension.dp2px(viewBar.getContext(), 48);
        }

        // The layout params are changed in place, and the new width applies on the row's next
        // layout pass.
        viewBar.getLayoutParams().width = width;

        holder.itemView.setOnClickListener(v ->
                getOnItemClickListener().clicked(v, data, position));
    }


}

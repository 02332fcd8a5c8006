/*
 * Single-choice list adapter that holds one selected index. Binding checks only the button at that
 * index. A tap records its position and redraws the whole list, so the previous choice unchecks.
 */
package com.dl.sx.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

/**
 * 单选列表（如发布时选类目）：点哪项就只选中哪项。selectedPosition 为 -1 表示还没选。
 */
public class RadioAdapter extends SmartRecyclerAdapter<RadioAdapter.Data> {
    /**
     * -1 means nothing is checked; an index past the end also leaves every row unchecked.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 只记下位置，调用方刷新列表后才显示
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_radio, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Data data, int position) {
        RadioButton rbName = holder.find(R.id.rb_name);
        rbName.setText(data.getName());
        // Every row is bound from selectedPosition, so a row reused by the RecyclerView never
        // keeps a stale checked state.
        rbName.setChecked(position == selectedPosition);
        rbName.setOnClickListener(v -> {
            // This is the position captured at bind time. Rebinding every row after each change
            // keeps each captured value current.
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * One option with an id and a name. The name is the label that is shown, and the caller reads
     * the id back through the selected position.
     */
    public static class Data {
        private long id;
        private String name;

        public Data(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

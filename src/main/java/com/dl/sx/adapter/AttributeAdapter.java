/*
 * Shows name and value pairs in a list: each Data item is bound into an inflated row, with its
 * name followed by a full-width colon and its value in a second text view beside it.
 */
package com.dl.sx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

public class AttributeAdapter extends SmartRecyclerAdapter<AttributeAdapter.Data> {

    public static class Data {
        private String name;
        private String value;

        public Data(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_attr, parent, false);
        return new SmartViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, Data data, final int position) {
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvValue = holder.find(R.id.tv_value);

        // The full-width colon is added here, so names should be passed without their own
        // separator; a null name prints as "null：" through string concatenation.
        tvName.setText(data.getName() + "：");
        tvValue.setText(data.getValue());
    }
}

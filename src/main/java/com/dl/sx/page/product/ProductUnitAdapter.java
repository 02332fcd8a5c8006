/*
 * Lists product unit names as centered text rows and passes the tapped name to a Listener. The
 * click handler calls listener directly, so setListener must be called before rows can be clicked.
 */
package com.dl.sx.page.product;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;

/**
 * 商品单位
 *
 */

public class ProductUnitAdapter extends SmartRecyclerAdapter<String> {
    /**
     * Receives the unit string of the tapped row.
     */
    public interface Listener {
        void onItemClick(String s);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_text_line, parent, false);
        return new SmartViewHolder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String s, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        tvName.setGravity(Gravity.CENTER);
        tvName.setText(s);

        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(s);
        });
    }
}

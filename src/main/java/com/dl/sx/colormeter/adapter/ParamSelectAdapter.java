/*
 * Lists colour parameters by name and hands the tapped ColorParam to the registered listener. The
 * adapter keeps no selection state of its own, so the listener decides what a tap does.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ColorParam;

public class ParamSelectAdapter extends SmartRecyclerAdapter<ColorParam> {
    private Context mContext;

    public ParamSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only one listener is held; each call to the setter replaces the previous one.
     */
    private OnParamSelectListener onParamSelectListener;
    public void setOnParamSelectListener(OnParamSelectListener onParamSelectListener) {
        this.onParamSelectListener = onParamSelectListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_param_select, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorParam data, int position) {
        TextView tvName = holder.find(R.id.tv_name);

        String name = data.getName();
        // A name LibStr treats as empty is shown as blank, so a recycled row does not keep its old
        // text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        holder.itemView.setOnClickListener(v -> {
            // Passes the bound item object itself, so the listener receives the same instance held
            // in the adapter's items.
            onParamSelectListener.onSelected(data);
        });
    }

    public interface OnParamSelectListener {
        void onSelected(ColorParam data);
    }
}

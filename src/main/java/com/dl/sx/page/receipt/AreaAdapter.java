/*
 * Body-list adapter for the area picker: each row shows one record's name and reports a tap, with
 * that record and its position, to the listener set on the adapter.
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

public class AreaAdapter extends RecyclerViewAdapter<AreaRecordVo.RECORDSBean> {

    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.sx_recycler_text_line, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AreaRecordVo.RECORDSBean data, int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        tvName.setText(data.getName());

        // The listener is read at click time, so a listener set after binding still receives later
        // taps.
        holder.itemView.setOnClickListener(v -> getOnItemClickListener().clicked(v, data, position));
    }
}

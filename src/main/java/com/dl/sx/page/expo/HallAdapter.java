/*
 * Shows expo halls as rows with a name and a slim poster image, and reports row taps through a
 * Listener. Every row is inflated from one layout, and onBindItemViewHolder fills it from each
 * hall record.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ExpoHallListVo;

/**
 * 厅适配器
 */
@Deprecated
public class HallAdapter extends SmartRecyclerAdapter<ExpoHallListVo.Data> {

    /**
     * Callback for a tapped hall row. It receives the record bound to that row.
     */
    public static interface Listener {

        void onOpenHall(ExpoHallListVo.Data data);
    }


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params set on the row's root in
        // XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_expo_hall, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ExpoHallListVo.Data data,
                                        int position) {
        ImageView ivPoster = holder.find(R.id.iv_poster);
        TextView tvName = holder.find(R.id.tv_name);

        tvName.setText(data.getName());
        Glide.with(ivPoster).load(data.getSlimPosterUrl()).into(ivPoster);

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set later still takes effect. data comes from this bind, so a recycled row reports its
        // current hall.
        holder.itemView.setOnClickListener(v -> listener.onOpenHall(data));
    }
}

/*
 * Shows partner banners as image rows. Each row loads the banner's poster URL with Glide, and a
 * tap on the row hands that `BannerVo` to a `Listener`. The host must call `setListener` before
 * rows can be tapped, because the click handler calls it directly.
 */
package com.dl.sx.page.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.BannerVo;

public class PartnerAdapter extends SmartRecyclerAdapter<BannerVo> {

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_home_partner, parent, false);
        return new SmartViewHolder(rootView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, BannerVo data, int position) {
        ImageView iv = holder.find(R.id.iv);
        // The `grey_err` color is shown both while loading and when the load fails. The row
        // therefore never shows a stale image from a recycled view.
        Glide.with(iv)
                .load(data.getPosterUrl())
                .placeholder(R.color.grey_err)
                .error(R.color.grey_err)
                .into(iv);

        // The lambda captures this row's `data`, so a recycled holder reports whichever banner was
        // bound to it last.
        holder.itemView.setOnClickListener(view -> listener.onDetail(data));
    }

    public interface Listener {

        void onDetail(BannerVo banner);

    }
}

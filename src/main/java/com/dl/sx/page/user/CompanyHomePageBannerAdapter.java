/*
 * Supplies banner pages from a list of image address strings: each page is a full-size,
 * center-cropped ImageView, and Glide loads that page's string into it.
 */
package com.dl.sx.page.user;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页banner
 */
public class CompanyHomePageBannerAdapter extends BannerAdapter<String, SmartViewHolder> {

    public CompanyHomePageBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public SmartViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code with no layout file, with MATCH_PARENT so the image fills the banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SmartViewHolder(imageView);
    }

    @Override
    public void onBindView(SmartViewHolder holder, String data, int position, int size) {
        // Glide.with(view) ties the load to that view's lifecycle, and loading into a reused
        // ImageView replaces any earlier load on it.
        Glide.with(holder.itemView)
                .load(data).into((ImageView) holder.itemView);
    }
}

/*
 * Base for text banners: it inflates banner_mall_left into a BannerTxtHolder for every view type.
 * Subclasses must supply onBindView to fill the holder's image, overlay and text views.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dl.sx.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerTxtAdapter<T> extends BannerAdapter<T, BannerTxtHolder> {

    public BannerTxtAdapter(List<T> datas) {
        super(datas);
    }


    @Override
    public BannerTxtHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.banner_mall_left, parent, false);
        return new BannerTxtHolder(view);
    }
}

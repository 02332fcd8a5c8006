/*
 * Binds each company search result to a recommendation row showing an avatar, the name, an
 * optional ad badge and the main business. Tapping the row opens the company's store page by its
 * id.
 */
package com.dl.sx.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CompanySearchVo;

public class SimpleRecommendAdapter extends SmartRecyclerAdapter<CompanySearchVo.Data> {
    private Context mContext;

    public SimpleRecommendAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_simple_recommend, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final CompanySearchVo.Data data, int position) {
        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvAd = holder.find(R.id.tv_ad);
        TextView tvBusiness = holder.find(R.id.tv_business);

        SxGlide.load(mContext, ivAvatar, data.getPhotoUrl(), R.color.grey_err, R.color.grey_err);

        String name = data.getName();
        // Every branch calls setText, so a recycled row never keeps text from its previous item.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        // The ad badge shows only when getAd() is exactly 1. Any other value hides it with GONE,
        // which frees its space.
        tvAd.setVisibility(data.getAd() == 1 ? View.VISIBLE : View.GONE);

        String business = data.getBusiness();
        // The label prefix is added only when a business is present; an empty or missing business
        // leaves the line blank rather than showing the prefix alone.
        tvBusiness.setText(LibStr.isEmpty(business) ? "" : "主营：" + business);

        holder.itemView.setOnClickListener(v -> CheckStoreUtil.skip(mContext, data.getId()));
    }
}

/*
 * Binds a compact booth row showing the company name, a business-scope line with a fixed label in
 * front, and a logo loaded through Glide. A tap anywhere on the row passes that row's data to the
 * single listener the caller sets through setListener.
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
import com.dl.sx.vo.ExpoBoothListVo;

@Deprecated
public class SlimBoothAdapter extends SmartRecyclerAdapter<ExpoBoothListVo.Data> {

    public interface Listener {
        /**
         * 打开展台
         *
         * @param data 展台
         */
        void onOpenBooth(ExpoBoothListVo.Data data);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params declared on the
        // layout's root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_expo_booth_slim, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ExpoBoothListVo.Data dataSource, int position) {
        ImageView ivLogo = holder.find(R.id.iv_logo);
        TextView tvCompany = holder.find(R.id.tv_company);
        TextView tvBusinessScope = holder.find(R.id.tv_business_scope);

        // 显示数据
        tvCompany.setText(dataSource.getCompany());
        // The label is joined by plain string concatenation, so a null scope shows up as the text
        // "null" after the label.
        tvBusinessScope.setText("主营业务：" + dataSource.getBusinessScope());
        Glide.with(ivLogo).load(dataSource.getLogoUrl()).into(ivLogo);
        // A new click listener is attached on every bind, so a recycled view opens the booth it
        // now shows. The listener field must be set before the first tap.
        holder.itemView.setOnClickListener(v -> listener.onOpenBooth(dataSource));
    }
}

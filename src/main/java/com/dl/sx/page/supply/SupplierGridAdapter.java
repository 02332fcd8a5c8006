/*
 * Binds supplier advert entries into grid cells in a RecyclerView. Each TofuAdvertListVo's nested
 * data supplies the logo, poster, company name and business scope, and a tap on a cell is passed
 * to a listener with the whole model.
 */
package com.dl.sx.page.supply;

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
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.TofuAdvertListVo;

public class SupplierGridAdapter extends SmartRecyclerAdapter<TofuAdvertListVo> {
    private Context mContext;

    public SupplierGridAdapter(Context context) {
        mContext = context;
    }

    /**
     * Must be set before any cell is tapped; the click handler calls it without a null check.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.sx_recycler_supplier_grid_in_supply, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(final SmartViewHolder holder, final TofuAdvertListVo model, int position) {
        ImageView imgLogo = holder.find(R.id.iv_logo);
        ImageView imgPoster = holder.find(R.id.iv_poster);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvBusiness = holder.find(R.id.tv_business);

        // The nested data object is read without a null check, so every model needs one.
        TofuAdvertListVo.Tofu dataJson = model.getDataJson();

        // A grey colour is used both while loading and on failure, for logo and poster alike.
        SxGlide.load(mContext, imgLogo,
                dataJson.getLogoUrl(),
                R.color.grey_err, R.color.grey_err);
        SxGlide.load(mContext, imgPoster,
                dataJson.getPosterUrl(),
                R.color.grey_err, R.color.grey_err);

        String name = dataJson.getCompanyName();
        // An empty or missing name shows as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        // The scope is not checked, so a null value is formatted as the text "null" after the
        // label.
        tvBusiness.setText(String.format("主营：%s", dataJson.getBusinessScope()));

        holder.itemView.setOnClickListener(v -> {
            listener.onDetail(model);
        });
    }

    public interface Listener {
        void onDetail(TofuAdvertListVo model);
    }
}

/*
 * Shows supplier adverts as list rows and forwards row taps to a Listener. Each row is tinted from
 * three color arrays that are read once from resources. The colors cycle every four rows by
 * position, and the text and logo come from the supplier object embedded in each advert.
 */
package com.dl.sx.page.purchase;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.SupplierAdvertListVo;

public class SupplierAdapter extends SmartRecyclerAdapter<SupplierAdvertListVo> {
    private Context context;
    /**
     * These arrays are loaded once in the constructor and indexed with position % 4, so each must
     * hold at least four entries or binding throws.
     */
    private int[] backgroundColors;
    private int[] nameColors;
    private int[] businessColors;

    private Listener listener;

    SupplierAdapter(Context context) {
        this.context = context;
        backgroundColors = context.getResources().getIntArray(R.array.purchaseSupplierBackground);
        nameColors = context.getResources().getIntArray(R.array.purchaseSupplierName);
        businessColors = context.getResources().getIntArray(R.array.purchaseSupplierBusiness);
    }

    /**
     * Must be set before the first row is tapped, because the click handler calls it directly.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_supplier_in_purchase, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final SupplierAdvertListVo data, int position) {
        ConstraintLayout cl = holder.find(R.id.cl);
        ImageView ivLog = holder.find(R.id.iv_logo);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvBusinessScope = holder.find(R.id.tv_business_scope);
        // Cycles the palette: position 5 gives 5 % 4 = 1, so row 5 takes the second background,
        // name and business colors, the same as row 1.
        int index = position % 4;
        // A tint recolors the layout's existing background drawable instead of replacing it.
        cl.setBackgroundTintList(ColorStateList.valueOf(backgroundColors[index]));
        tvName.setTextColor(nameColors[index]);
        tvBusinessScope.setTextColor(businessColors[index]);
        SupplierAdvertListVo.Supplier supplier = data.getDataJson();
        tvName.setText(supplier.getCompanyName());
        tvBusinessScope.setText(context.getString(R.string.business_format, supplier.getBusinessScope()));

        SxGlide.load(context, ivLog, supplier.getLogoUrl(), R.color.grey_err, R.color.grey_err);

        // The lambda captures this row's data, so the listener receives the advert that was bound
        // here, not one looked up later by position.
        holder.itemView.setOnClickListener(v -> listener.onDetail(data));

    }

    public interface Listener {
        void onDetail(SupplierAdvertListVo data);
    }
}

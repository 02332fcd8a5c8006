/*
 * Binds tile-supplier adverts into row cells of a RecyclerView. Each row shows a poster, name and
 * business, and a phone line with a call action only when a phone number exists. Taps on the row
 * or the call label go to a listener. A WeChat label, its value and a copy label are looked up,
 * but nothing is bound to them.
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
import com.dl.sx.vo.TilesAdvertListVo;

public class SupplierRowAdapter extends SmartRecyclerAdapter<TilesAdvertListVo> {
    private Context mContext;

    public SupplierRowAdapter(Context context) {
        mContext = context;
    }

    /**
     * Must be set before rows are tapped, since both click handlers call it without a null check.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.sx_recycler_supplier_row_in_supply, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(final SmartViewHolder holder, final TilesAdvertListVo model, int position) {
        ImageView imgPoster = holder.find(R.id.iv_poster);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvBusiness = holder.find(R.id.tv_business);
        TextView tipPhone = holder.find(R.id.tip_phone);
        TextView tvPhone = holder.find(R.id.tv_phone);
        TextView tvCall = holder.find(R.id.tv_call);
        TextView tipWechat = holder.find(R.id.tip_wechat);
        TextView tvWechat = holder.find(R.id.tv_wechat);
        TextView tvCopy = holder.find(R.id.tv_copy);

        SxGlide.load(mContext, imgPoster,
                model.getPosterUrl(),
                R.color.grey_err, R.color.grey_err);

        String name = model.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        // The business value is not checked; a null prints as "null" after the label.
        tvBusiness.setText(String.format("主营：%s", model.getBusiness()));

        String phone = model.getPhone();
        // With no phone, the label, the number and the call action are all hidden. Otherwise all
        // three show again, which undoes a hide left over from a recycled row.
        if (LibStr.isEmpty(phone)) {
            tipPhone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvCall.setVisibility(View.GONE);

        } else {
            tipPhone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);

            tvCall.setVisibility(View.VISIBLE);
        }
        // The listener is attached whether or not the call label is visible. It passes the phone
        // captured for this row.
        tvCall.setOnClickListener(v -> {
            listener.onCall(phone);
        });

        holder.itemView.setOnClickListener(v -> {
            listener.onDetail(model);
        });
    }

    /**
     * Row taps report the whole model, and call taps report only the phone string.
     */
    public interface Listener {
        void onDetail(TilesAdvertListVo model);
        void onCall(String phone);
    }
}

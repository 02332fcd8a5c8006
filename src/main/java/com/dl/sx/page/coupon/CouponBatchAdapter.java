/*
 * Binds coupon batches to recycler_coupon_dialog rows that show the name, a
 * spend-threshold-and-discount line and the expiry date. The receive button reports the batch's id
 * through Listener, which the hosting screen supplies with setListener.
 */
package com.dl.sx.page.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.CouponBatchVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponBatchAdapter extends SmartRecyclerAdapter<CouponBatchVo.Data> {

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    private Listener listener;

    private Context mContext;

    public CouponBatchAdapter(Context context) {
        mContext = context;
    }

    public interface Listener {
        /**
         * Receives the id of the item whose receive button was tapped.
         */
        void onClick(long couponId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_coupon_dialog, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, CouponBatchVo.Data item, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvRequirement = holder.find(R.id.tv_requirement);
        TextView tvDate = holder.find(R.id.tv_date);
        Button bt = holder.find(R.id.bt_receive);
        String name = item.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        float totalAmount = item.getTotalAmount();
        float discountAmount = item.getDiscountAmount();
        // Both amounts go through MoneyUtil.format and fill the template with the threshold first,
        // then the discount.
        tvRequirement.setText(String.format("满%s减%s", MoneyUtil.format(totalAmount), MoneyUtil.format(discountAmount)));
        long expireTime = item.getExpireTime();
        // The newline puts the date under its label; expireTime is read as epoch milliseconds.
        tvDate.setText(String.format("有效期至\n%s", SDF.format(expireTime)));
        // setListener must be called before any tap. The field is read at click time, so a
        // listener set after binding still takes effect.
        bt.setOnClickListener(v -> listener.onClick(item.getId()));
    }
}

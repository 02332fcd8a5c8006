/*
 * Binds coupon rows for a RecyclerView picker in one of two modes fixed at construction. In the
 * available mode each row shows a radio state, and tapping a row stores its position, redraws the
 * list so only that row looks selected, then passes the coupon and position to the listener. In
 * the unavailable mode rows are disabled, an overlay view is shown and the remark carries a red
 * reason label.
 */
package com.dl.sx.page.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.CouponListVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponSelectAdapter extends SmartRecyclerAdapter<CouponListVo.Data> {
    private boolean available;
    /**
     * -1 matches no position, so no row is selected until setSelectIndex or a tap sets one.
     */
    private int selectIndex = -1;
    /**
     * One formatter is shared by every instance and renders expiry as four-digit year, month and
     * day joined by dots.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    private Listener listener;
    private Context mContext;

    public CouponSelectAdapter(Context context, boolean available) {
        mContext = context;
        this.available = available;
    }

    /**
     * Must be set before a row is tapped in the available mode, since the click handler calls it
     * directly.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; the rows show it after the next bind or refresh.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_coupon_select, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(final SmartViewHolder holder, final CouponListVo.Data data, final int position) {
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        TextView tvDate = (TextView) holder.find(R.id.tv_date);
        TextView tvFaceValue = (TextView) holder.find(R.id.tv_face_value);
        TextView tvRequirement = (TextView) holder.find(R.id.tv_requirement);
        TextView tvRadio = (TextView) holder.find(R.id.tv_radio);
        View vTrans = holder.find(R.id.v_trans);
        TextView tvRemark = (TextView) holder.find(R.id.tv_remark);

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        tvDate.setText(String.format("有效期至%s", SDF.format(data.getExpireTime())));
        tvFaceValue.setText(MoneyUtil.format(data.getDiscountAmount()));
        tvRequirement.setText(String.format("满%s元可用", MoneyUtil.format(data.getTotalAmount())));

        String remark = data.getDescription();

        if (available) {
            tvRadio.setEnabled(true);
            tvRadio.setSelected(selectIndex == position);
            holder.itemView.setOnClickListener(v -> {
                selectIndex = position;
                // A full refresh is needed so the previously selected row also rebinds and clears
                // its selected state.
                notifyDataSetChanged();
                listener.onSelected(data, selectIndex);
            });
            tvRemark.setText(String.format("规则：%s", remark));
            // INVISIBLE hides the overlay but keeps its layout space.
            vTrans.setVisibility(View.INVISIBLE);
        } else {
            tvRadio.setEnabled(false);
            SpannableString spannable = new SpannableString("不可用原因：" + remark);
            // Color only the six-character prefix
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.redFF63)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRemark.setText(spannable);
            vTrans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the tapped coupon and its adapter position.
     */
    public interface Listener {
        void onSelected(CouponListVo.Data data, int position);
    }
}

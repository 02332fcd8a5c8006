/*
 * Binds each exchange record to one row of the exchange history list. A row shows the cover image,
 * title, point cost, a struck-through money value, the exchange date, and a status block whose
 * parts appear according to the record's state. The context given to the constructor inflates the
 * rows and resolves the colours. A host registers an OnDetailListener through setOnDetailListener,
 * and a click on a row passes that record's id to it.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.graphics.Paint;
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
import com.dl.sx.vo.CommodityExchangeVo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyExchangeAdapter extends SmartRecyclerAdapter<CommodityExchangeVo.Data> {

    private Context context;
    private OnDetailListener onDetailListener;
    /**
     * Static, so every adapter instance shares this one formatter. It keeps only the date part in
     * the device locale, so the time of day is not shown.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public MyExchangeAdapter(Context context) {
        this.context = context;
    }

    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_my_exchange,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, CommodityExchangeVo.Data item, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvTitle = holder.find(R.id.tv_title);
        TextView tvPointCost = holder.find(R.id.tv_point_cost);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvWriteOffTime = holder.find(R.id.tv_write_off_time);
        TextView tvExchangeTime = holder.find(R.id.tv_exchange_time);
        TextView tvExchangeState = holder.find(R.id.tv_exchange_state);
        TextView tvReason = holder.find(R.id.tv_reason);

        /*
         * 设置各项内容
         * */
        SxGlide.load(ivCover, ivCover, item.getSlimPosterPathUrl(),R.color.grey_err, R.color.grey_err);
        String title = item.getTitle();
        tvTitle.setText(LibStr.isEmpty(title) ? "" : title);
        // For example, 500 points gives "500积分兑换".
        tvPointCost.setText(String.format("%d积分兑换",item.getPoints()));
        double price = item.getPrice();
        // The "#.00" pattern always gives two decimals but no leading zero below one: 12.5 becomes
        // "12.50" and 0.5 becomes ".50".
        tvPrice.setText(String.format("(价值¥%s)",new DecimalFormat("#.00").format(price)));
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置横线
        long exchangeTime = item.getCreateTime();
        // createTime is taken as epoch milliseconds. It is boxed to a Long, which
        // DateFormat.format(Object) accepts.
        tvExchangeTime.setText(String.format("兑换时间：%s",SDF.format(exchangeTime)));

        /*
         * 这里是处理兑换状态的
         * */
        int state = item.getState();
        // State 0 is pending and 1 is success; every other value, negatives included, falls into
        // the failure branch. Each branch sets the visibility of both the reason and the write-off
        // views because holders are reused, so a row must not keep the visibility left by a
        // previous record.
        if (state == 0){
            tvExchangeState.setText("处理中...");
            tvExchangeState.setTextColor(context.getResources().getColor(R.color.textSecondary));
            tvReason.setVisibility(View.GONE);
            tvWriteOffTime.setVisibility(View.GONE);
        } else if (state == 1) {
            tvExchangeState.setText("兑换成功");
            tvExchangeState.setTextColor(context.getResources().getColor(R.color.blue54));
            tvReason.setVisibility(View.GONE);
            tvWriteOffTime.setVisibility(View.VISIBLE);
        } else {
            tvExchangeState.setText("兑换失败");
            tvExchangeState.setTextColor(context.getResources().getColor(R.color.red));
            tvReason.setVisibility(View.VISIBLE);
            String remarkStr = item.getRemark();
            // A null or empty remark leaves only the prefix text.
            tvReason.setText(String.format("* 兑换失败原因：%s",LibStr.isEmpty(remarkStr) ? "" : remarkStr));
            tvWriteOffTime.setVisibility(View.VISIBLE);
        }

        long id = item.getId();
        // The listener field is read when the row is clicked, not when it is bound. Each bind
        // replaces the click handler, so a reused holder reports its current record's id.
        holder.itemView.setOnClickListener(v -> onDetailListener.onDetail(id));
    }

    /**
     * Package-private, so only types in this package can implement it.
     */
    interface OnDetailListener {
        void onDetail(long id);
    }
}

/*
 * Shows exchangeable items as recycler rows, each with a cover image, title, price and point cost.
 * Each bound row captures its item's id. Both a tap on the row and a tap on its exchange button
 * open ExchangeDetailActivity with that id under the extra "id".
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CommodityExchangeVo;

import java.text.DecimalFormat;

public class PointsMallAdapter extends SmartRecyclerAdapter<CommodityExchangeVo.Data> {

    private Context context;

    public PointsMallAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params, and the recycler attaches the row itself.
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_exchange, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, CommodityExchangeVo.Data item, int position) {
        ImageView ivCover = ((ImageView) holder.find(R.id.iv_cover));
        TextView tvTitle = ((TextView) holder.find(R.id.tv_title));
        TextView tvPrice = ((TextView) holder.find(R.id.tv_price));
        TextView tvPointCost = ((TextView) holder.find(R.id.tv_point_cost));
        Button btExchange = ((Button) holder.find(R.id.bt_exchange));

        // A null or empty title shows as blank text, so an item without a title cannot display
        // stale text from a recycled row.
        tvTitle.setText(LibStr.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The "#.00" pattern always prints two decimals but may drop the leading zero, e.g. 12.5
        // gives "(价值¥12.50)" and 0.5 gives "(价值¥.50)".
        tvPrice.setText(String.format("(价值¥%s)", new DecimalFormat("#.00").format(item.getPrice())));
        SxGlide.load(ivCover, ivCover, item.getSlimPosterPathUrl(), R.color.grey_err, R.color.grey_err);
        // The points are printed as an integer with the suffix, e.g. 300 becomes "300积分".
        tvPointCost.setText(String.format("%d积分", item.getPoints()));

        // 给数据绑定id
        final long id = item.getId();
        holder.itemView.setOnClickListener(v ->{
            Intent intent = new Intent(context, ExchangeDetailActivity.class);
            intent.putExtra("id",id);
            context.startActivity(intent);
        });
        // The exchange button does the same as a tap on the row, so both paths open the same
        // detail screen for this id.
        btExchange.setOnClickListener(v ->{
            Intent intent = new Intent(context, ExchangeDetailActivity.class);
            intent.putExtra("id",id);
            context.startActivity(intent);
        });
    }
}

/*
 * Binds group-purchase orders into rows, showing the cover, name, quantity with unit, and price.
 * The row's processing state decides the status text, which funds line is shown (deposit, balance
 * or refund) and whether a pay button appears. Taps are passed to a Listener: pay goes to onPay,
 * and both the row and the detail button go to onDetail.
 */
package com.dl.sx.page.mall.group;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GroupPurchaseOrderListVo;
import com.dl.sx.widget.VerticalAlignTextSpan;

public class GroupPurchaseOrderAdapter extends SmartRecyclerAdapter<GroupPurchaseOrderListVo.Data> {

    private Context mContext;
    /**
     * Must be set through setListener before any row is tapped, since the click lambdas call it
     * directly.
     */
    private Listener listener;

    interface Listener {
        void onPay(GroupPurchaseOrderListVo.Data item, int position);
        void onDetail(GroupPurchaseOrderListVo.Data item, int position);
    }

    public GroupPurchaseOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_group_purchase_order, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, GroupPurchaseOrderListVo.Data item, int position) {
        TextView tvState = holder.find(R.id.tv_state);
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvQuantity = holder.find(R.id.tv_quantity);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tipFunds = holder.find(R.id.tip_funds);
        TextView tvFunds = holder.find(R.id.tv_funds);
        Group groupFunds = holder.find(R.id.group_funds);
        TextView tvOperate = holder.find(R.id.tv_operate);
        TextView tvDetail = holder.find(R.id.tv_detail);
        SxGlide.load(mContext, ivCover, item.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        String name = item.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        int quantity = item.getQuantity();
        String unit = item.getUnit();
        // Quantity followed directly by the unit; a quantity of 3 with unit "kg" shows "3kg".
        tvQuantity.setText(String.format("%d%s", quantity, unit));
        setPriceSp(tvPrice, item.getSalePrice());
        float depositAmount = item.getDepositAmount();
        float balanceAmount = item.getBalanceAmount();
        float refundAmount = item.getRefundAmount();
        // Each case sets the visibility of both the funds group and the operate button, so a
        // recycled row does not keep another state's layout.
        switch (item.getProcessState()) {
            case Constant.ORDER_WAIT_PAY:
                tvState.setText("定金待支付");
                groupFunds.setVisibility(View.VISIBLE);
                tipFunds.setText("需付定金");
                setPriceSp(tvFunds, depositAmount);
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("支付定金");
                // A pay action is offered only while the deposit is unpaid.
                tvOperate.setOnClickListener(v -> listener.onPay(item, position));
                break;
            // Closed orders show no amount and no action.
            case Constant.ORDER_CLOSE:
                tvState.setText("交易关闭");
                groupFunds.setVisibility(View.GONE);
                tvOperate.setVisibility(View.GONE);
                break;
            case Constant.ORDER_ALREADY:
                tvState.setText("已参团");
                groupFunds.setVisibility(View.VISIBLE);
                tipFunds.setText("剩余尾款");
                setPriceSp(tvFunds, balanceAmount);
                tvOperate.setVisibility(View.GONE);
                break;
            case Constant.ORDER_FAIL:
                tvState.setText("团购失败");
                groupFunds.setVisibility(View.VISIBLE);
                tipFunds.setText("退款金额");
                setPriceSp(tvFunds, refundAmount);
                tvOperate.setVisibility(View.GONE);
                break;
            case Constant.ORDER_COMPLETE:
                tvState.setText("团购成功");
                groupFunds.setVisibility(View.VISIBLE);
                // The spaces pad this two-character label.
                tipFunds.setText("尾        款");
                setPriceSp(tvFunds, balanceAmount);
                tvOperate.setVisibility(View.GONE);
                break;
        }

        // The whole row and the detail button both lead to onDetail with the same item and
        // position.
        holder.itemView.setOnClickListener(v -> listener.onDetail(item, position));
        tvDetail.setOnClickListener(v -> listener.onDetail(item, position));
    }

    /**
     * Same format as the list screen: a 12dp yen sign, and a vertical-align span covering all but
     * the trailing space.
     */
    private void setPriceSp(TextView tv, float price) {
        SpannableString sp = new SpannableString("¥ " + MoneyUtil.format(price) + " ");
        sp.setSpan(new VerticalAlignTextSpan(), 0, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

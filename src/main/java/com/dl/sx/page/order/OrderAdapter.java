/*
 * Shows a list of orders and lets the user tick paid orders that have no invoice yet. Each row
 * shows the title, status, dates, order number, amount and payment method, and its checkbox
 * appears only for paid orders whose receiptId is 0. Ticked rows are tracked by position in
 * checkSet, which outlives view recycling and is applied again on every bind. Ticks made by the
 * user are reported through OrderListener, while checkAll and cancelAll rewrite checkSet and
 * rebind every row.
 */
package com.dl.sx.page.order;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.OrderListVo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class OrderAdapter extends SmartRecyclerAdapter<OrderListVo.Data> {

    private Context mContext;

    private OrderListener orderListener;

    /**
     * Positions of ticked rows, kept in ascending order by the TreeSet; callers read it through
     * getCheckSet to collect the selected orders. Each position refers to the item list as it was
     * when the position was added.
     */
    private Set<Integer> checkSet = new TreeSet<>();

    /**
     * Values returned by getState; any other value is shown as an unknown status.
     */
    private static final int STATUS_WAIT_TO_PAY = 0;
    private static final int STATUS_PAY_SUCCESS = 1;
    private static final int STATUS_PAY_FAIL = 2;
    private static final int STATUS_EXPIRED = 3;
    private static final int STATUS_CREATE_FAIL = -1;

    /**
     * Values returned by getPayType; any other value is shown as wallet payment.
     */
    private static final int PAY_TYPE_ZFB = 1;
    private static final int PAY_TYPE_WX = 2;

    public interface OrderListener {
        void checked(int position);

        void unchecked(int position);
    }

    /**
     * Formats epoch milliseconds as a date in the device's default time zone; one instance is
     * shared by all rows.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public OrderAdapter(Context context) {
        mContext = context;
    }

    public Set<Integer> getCheckSet() {
        return checkSet;
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_order_list, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, OrderListVo.Data data, final int position) {
        TextView tvTitle = holder.find(R.id.tv_title);
        TextView tvDetail = holder.find(R.id.tv_detail);
        TextView tvStatus = holder.find(R.id.tv_status);
        TextView tvCreateTime = holder.find(R.id.tv_create_time);
        TextView tvPayTime = holder.find(R.id.tv_pay_time);
        TextView tvOrderNo = holder.find(R.id.tv_order_no);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvPayType = holder.find(R.id.tv_pay_type);
        final CheckBox checkBox = holder.find(R.id.check_box);
        TextView tvInvoice = holder.find(R.id.tv_invoice);

        String remarks = data.getRemarks();
        tvTitle.setText(LibStr.isEmpty(remarks) ? "" : remarks);
        int state = data.getState();
        tvStatus.setText(getStatusSpan(state));
        long createTime = data.getCreateTime();
        tvCreateTime.setText(String.format("创建时间：%s", SDF.format(createTime)));
        long payTime = data.getPayTime();
        // Pay time is shown only for successful payments; every other state shows a dash
        // placeholder.
        tvPayTime.setText(state == STATUS_PAY_SUCCESS ? "支付时间：" + SDF.format(payTime) : "支付时间：--");
        tvOrderNo.setText("订单号：" + data.getOutTradeNo());
        tvPrice.setText(getPayAmountSpan(data.getPayAmount()));
        int payType = data.getPayType();
        String payTypeTxt;
        if (PAY_TYPE_ZFB == payType) {
            payTypeTxt = "支付方式：支付宝";
        } else if (PAY_TYPE_WX == payType) {
            payTypeTxt = "支付方式：微信";
        } else {
            payTypeTxt = "支付方式：钱包";
        }
        tvPayType.setText(payTypeTxt);
        long receiptId = data.getReceiptId();
        // A receiptId above 0 means an invoice has already been requested for this order.
        if (receiptId > 0) {
            tvInvoice.setText("已申请开票");
            tvInvoice.setTextColor(mContext.getResources().getColor(R.color.grey99));
        } else {
            tvInvoice.setText("未开票");
            tvInvoice.setTextColor(mContext.getResources().getColor(R.color.orangeFF9200));
        }
        // Only paid orders with receiptId 0 can be ticked. The box is made INVISIBLE rather than
        // GONE, so the row keeps its layout.
        if (state == STATUS_PAY_SUCCESS && receiptId == 0) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setEnabled(true);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setEnabled(false);
        }
        if (state == STATUS_PAY_SUCCESS) {
            if (checkSet.contains(position)) {
                tvInvoice.setVisibility(View.VISIBLE);
            } else {
                tvInvoice.setVisibility(View.VISIBLE);
            }
        } else {
            tvInvoice.setVisibility(View.GONE);
        }
        checkBox.setTag(position);
        if ((int) checkBox.getTag() == position) {
            // The listener is replaced before the checked state is restored below, so restoring
            // the state of a recycled box reaches this position's listener and not the one left
            // from the box's previous position. orderListener is called without a null check, so
            // setOrderListener must run before any box can change.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    checkSet.add(position);
                    orderListener.checked(position);
                    Log.e("MMM", "checked:" + checkSet.toString());
                } else {
                    // The contains check stops unchecked from being reported for a position that
                    // is not in the set, for example when cancelAll has cleared the set and the
                    // rows rebind.
                    if (checkSet.contains(position)) {
                        checkSet.remove(position);
                        orderListener.unchecked(position);
                    }
                    Log.e("MMM", "unchecked:" + checkSet.toString());
                }
            });
        }
        if (checkSet.contains(position)) {
            if ((int) checkBox.getTag() == position) {
                checkBox.setChecked(true);
            }
        } else {
            checkBox.setChecked(false);
        }
        // Tapping anywhere on the row toggles the box, but only while the box is enabled, so the
        // eligibility rule above still applies.
        holder.itemView.setOnClickListener(v -> {
            if (checkBox.isEnabled()) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

    }

    private SpannableString getStatusSpan(int status) {
        String dataTxt;
        switch (status) {
            case STATUS_WAIT_TO_PAY:
                dataTxt = "待支付";
                break;
            case STATUS_PAY_SUCCESS:
                dataTxt = "支付成功";
                break;
            case STATUS_PAY_FAIL:
                dataTxt = "支付失败";
                break;
            case STATUS_EXPIRED:
                dataTxt = "订单过期";
                break;
            case STATUS_CREATE_FAIL:
                dataTxt = "创建订单失败";
                break;
            default:
                dataTxt = "未知状态";
                break;
        }
        SpannableString spannableString = new SpannableString("订单状态：" + dataTxt);
        // Color starts just after the full-width colon. In "订单状态：支付成功" the colon is at index 4, so
        // characters 5 through 8 are colored.
        int flag = spannableString.toString().indexOf("：");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textPrimary)), flag + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getPayAmountSpan(long amount) {
        // Amounts are in cents: 2599 becomes 25.99 before MoneyUtil formats it.
        SpannableString spannableString = new SpannableString("支付金额：" + MoneyUtil.format(amount / 100d) + "元");
        int flag = spannableString.toString().indexOf("：");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.redFF4A)), flag + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void checkAll() {
        List<OrderListVo.Data> orderList = getItems();
        for (int i = 0; i < orderList.size(); i++) {
            // Uses the same eligibility rule as the checkbox and adds list indexes; no listener is
            // called here, and the rebind afterwards ticks each box.
            if (orderList.get(i).getState() == STATUS_PAY_SUCCESS && orderList.get(i).getReceiptId() == 0) {
                checkSet.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void cancelAll() {
        // The set is cleared before the rebind, so every box is bound as unticked.
        checkSet.clear();
        notifyDataSetChanged();
    }

}

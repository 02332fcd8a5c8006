/*
 * Binds each coupon to a recycler_coupon row. The background and the visibility of the use button
 * follow the coupon's consumed and expiry state. The texts show its name, expiry date, rule,
 * discount and spending threshold. Tapping use opens the screen that matches the coupon's
 * tradeType.
 */
package com.dl.sx.page.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.page.user.DetailedProductActivity;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.CouponListVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponAdapter extends SmartRecyclerAdapter<CouponListVo.Data> {

    /**
     * Shared by every binding; it receives the expire time as a long, which DateFormat treats as
     * milliseconds since the epoch.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    private Context mContext;

    public CouponAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_coupon, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, CouponListVo.Data item, int position) {
        LinearLayout ll = holder.find(R.id.ll);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvRule = holder.find(R.id.tv_rule);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvRequirement = holder.find(R.id.tv_requirement);
        TextView tvUse = holder.find(R.id.tv_use);
        // 消费状态 consumeState
        // 0 未消费
        // 1 已消费
        if (item.getConsumeState() == 1) {
            tvUse.setVisibility(View.INVISIBLE);
            ll.setBackgroundResource(R.drawable.bg_coupon_unselect);
        } else {
            // A system time equal to expireTime still counts as valid; only a time strictly after
            // it marks the coupon expired.
            if (item.getSystemTime() > item.getExpireTime()) {// 优惠券已过期
                tvUse.setVisibility(View.INVISIBLE);
                ll.setBackgroundResource(R.drawable.bg_coupon_expired);
            } else {
                tvUse.setVisibility(View.VISIBLE);
                ll.setBackgroundResource(R.drawable.bg_coupon_normal);
            }
        }
        String name = item.getName();
        // A null or empty name shows as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        tvDate.setText(String.format("有效期至%s", SDF.format(item.getExpireTime())));
        tvRule.setText(String.format("规则：%s", item.getDescription()));
        tvPrice.setText(MoneyUtil.format(item.getDiscountAmount()));
        // The threshold shows the total amount the order must reach, formatted through MoneyUtil
        // like the discount above.
        tvRequirement.setText(String.format("满%s元可用", MoneyUtil.format(item.getTotalAmount())));
        int tradeType = item.getTradeType();
        // A new listener is set on every bind because rows are recycled; it captures this item's
        // tradeType. Any tradeType other than the three handled makes the tap do nothing.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tradeType) {
                    case 18:// 公司推荐
                        skipToRecommendCompany();
                        break;
                    case 15:// 会员
                        mContext.startActivity(new Intent(mContext, VipActivity.class));
                        break;
                    case 19:// 产品推荐
                        skipRecommendProduct();
                        break;
                }
            }
        });
    }

    // 跳转至公司推荐
    private void skipToRecommendCompany() {
        Intent intent = new Intent(mContext, ADEditActivity.class);
        // Passes the company advert position as the type extra to ADEditActivity.
        intent.putExtra("type", Definition.ADVERT_POSITION_COMPANY);
        mContext.startActivity(intent);
    }

    // 跳转至产品推荐
    private void skipRecommendProduct() {
        Intent intent = new Intent(mContext, DetailedProductActivity.class);
        intent.putExtra("recommend", true);
        intent.putExtra("scrollToBottom", false);
        mContext.startActivity(intent);
    }
}

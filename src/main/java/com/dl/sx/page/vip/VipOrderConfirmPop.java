/*
 * Shows a full-screen order confirmation for one membership product in a popup window. The
 * constructor inflates and binds the layout and fills in the name. It then asks the server for the
 * price with coupon id 0, and each response fills the price, discount and total fields. Picking a
 * coupon starts `CouponSelectActivity` through the owning activity; that activity passes the
 * chosen coupon back in through `setCoupon`, which runs the price calculation again. Confirming
 * hands the chosen coupon id, or 0 when there is none, to the registered `ConfirmListener`.
 */
package com.dl.sx.page.vip;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.coupon.CouponSelectActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.AmountCalculateVo;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.VirtualProductItem;
import com.dl.sx.widget.PriceTextView;

public class VipOrderConfirmPop extends PopupWindow {

    /**
     * Has the same value as the constant in `VipActivity`, whose `onActivityResult` is where the
     * coupon picker's result lands.
     */
    private static final int REQUEST_COUPON = 0x100;
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    PriceTextView tvPrice;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_discount_description)
    TextView tvDiscountDescription;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_total_price)
    PriceTextView tvTotalPrice;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tv_total_price2)
    PriceTextView tvTotalPrice2;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindColor(R.color.redFF4A)
    ColorStateList red;
    @BindColor(R.color.grey99)
    ColorStateList grey;
    private Activity activity;
    private VirtualProductItem data;
    private View parent;
    private ConfirmListener confirmListener;                        //确认订单接口
    /**
     * Stays null until `setCoupon` runs. Until then the confirm button reports coupon id 0 and the
     * picker is opened without a preselected coupon.
     */
    private CouponListVo.Data coupon;                               //优惠券

    public VipOrderConfirmPop(Activity activity, View parent, VirtualProductItem data) {
        super(activity);
        this.activity = activity;
        this.parent = parent;
        this.data = data;
        View root =
                LayoutInflater.from(activity).inflate(R.layout.pop_vip_order_confirm, (ViewGroup) parent, false);
        ButterKnife.bind(this, root);
        setContentView(root);
        // With clipping off and MATCH_PARENT in both directions, the popup can cover the whole
        // window, including the area under system bars.
        setClippingEnabled(false);
        // A fully transparent drawable gives the popup a background without painting over the
        // layout's own colours.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //产品名称
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        //计算会员费
        calculateVipAmount(data.getId(), 0);
        //适配虚拟导航栏的情况
        clRoot.setPadding(0, 0, 0, getVirtualNavigationBarHeight(activity));
    }

    private int getVirtualNavigationBarHeight(Activity activity) {
        // Before the decor view is laid out its height is 0, so the method returns 0 then.
        // Example: a decor height of 2000 and a content height of 1880 give 120 pixels of padding;
        // a content height of 2000 or more gives 0.
        int decorHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().findViewById(android.R.id.content).getDrawingRect(rect);
        int contentHeight = rect.height();
        return decorHeight > contentHeight ? decorHeight - contentHeight : 0;
    }

    public void show() {
        // Dismissing first keeps a repeated `show` from stacking a second window, and it
        // re-centres the popup on `parent`.
        if (isShowing()) dismiss();
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.view_back, R.id.ll_coupon, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                dismiss();
                break;
            case R.id.ll_coupon:
                if (data != null) {
                    Intent intent = new Intent(activity, CouponSelectActivity.class);
                    // The product's sale price goes along with the request, and the current
                    // coupon's id is added only when a coupon was chosen before.
                    intent.putExtra("tradeType", 15);
                    intent.putExtra("totalAmount", data.getSalePrice());
                    if (coupon != null) intent.putExtra("couponId", coupon.getId());
                    activity.startActivityForResult(intent, REQUEST_COUPON);
                }
                break;
            case R.id.bt_confirm:
                // `setConfirmListener` must be called before this button is pressed. Without a
                // chosen coupon, 0 is sent, the same id the first price request uses.
                confirmListener.confirm(coupon != null ? coupon.getId() : 0L);
                break;
        }
    }

    public interface ConfirmListener {
        void confirm(long couponId);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCoupon(CouponListVo.Data coupon) {
        this.coupon = coupon;
        // `coupon` must not be null, since its id is read at once to request the recalculated
        // price.
        calculateVipAmount(data.getId(), coupon.getId());
    }

    /**
     * 计算会员费
     */
    private void calculateVipAmount(final long id, long couponId) {
        ReGo.calculateVipAmount(id, couponId).enqueue(new ReCallBack<AmountCalculateVo>() {
            @Override
            public void response(AmountCalculateVo res) {
                super.response(res);
                AmountCalculateVo.Data data = res.getData();
                //可用优惠券的张数
                int availableCouponCount = data.getAvailableCouponCount();
                if (availableCouponCount > 0) {
                    tvDiscount.setTextColor(red);
                    tvDiscount.setText(String.format("%s张可用", availableCouponCount));
                } else {
                    tvDiscount.setTextColor(grey);
                    tvDiscount.setText("暂无可用");
                }
                //会员费
                float totalAmount = data.getTotalAmount();
                tvPrice.setText(MoneyUtil.format(totalAmount));
                //优惠金额
                float discountAmount = data.getDiscountAmount();
                // Only a positive discount replaces the coupon-count text with the discount amount
                // and shows the used coupon's description. With no discount, these views keep
                // whatever the previous response put there.
                if (discountAmount > 0) {
                    //优惠券名字
                    String couponDescription = data.getCouponDescription();
                    tvDescription.setText(LibStr.isEmpty(couponDescription) ? "" :
                            "（已使用" + couponDescription + "）");
                    tvDiscount.setText(String.format("- ¥ %s", MoneyUtil.format((double) discountAmount)));
                    tvDiscount.setTextColor(red);
                    tvDiscountDescription.setVisibility(View.VISIBLE);
                    tvDiscountDescription.setText(String.format("满减优惠:¥ %s", MoneyUtil.format((double) discountAmount)));
                }
                //支付金额
                float payAmount = data.getPayAmount();
                // The payable amount is written to both total fields so that they always show the
                // same figure.
                tvTotalPrice.setText(MoneyUtil.format((double) payAmount));
                tvTotalPrice2.setText(MoneyUtil.format((double) payAmount));
            }

            @Override
            public void complete() {
                super.complete();
            }
        });
    }
}

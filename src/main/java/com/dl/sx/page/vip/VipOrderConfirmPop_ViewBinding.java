/*
 * Binds the VIP order confirmation popup's views to fields on its target, looking each one up by
 * id in the source view and checking its type. It sends clicks on the back, confirm and coupon
 * views to the target's one onViewClicked handler, and loads two color state lists from the
 * source's context. The constructor needs the popup's layout to be inflated already. unbind undoes
 * this by nulling the target's fields and detaching the three listeners, and it can run only once.
 */
package com.dl.sx.page.vip;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.PriceTextView;

public class VipOrderConfirmPop_ViewBinding implements Unbinder {
    private VipOrderConfirmPop target;

    /**
     * These views are also kept here so that unbind can detach their click listeners after the
     * target's fields have been nulled.
     */
    private View viewBackView;
    private View btConfirmView;
    private View llCouponView;

    public VipOrderConfirmPop_ViewBinding(final VipOrderConfirmPop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not the expected type. The quoted text names the field and method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        viewBackView = view;
        // The debouncing listener drops repeat clicks that come before it re-enables itself, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one handler can serve all three bound views.
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", PriceTextView.class);
        target.tvDiscountDescription = Utils.findRequiredViewAsType(source, R.id.tv_discount_description, "field 'tvDiscountDescription'", TextView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", PriceTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_total_price2, "field 'tvTotalPrice2'", PriceTextView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The colors are resolved through ContextCompat with the source view's context, so they
        // follow the popup's theme and also work on older API levels.
        Context context = source.getContext();
        target.red = ContextCompat.getColorStateList(context, R.color.redFF4A);
        target.grey = ContextCompat.getColorStateList(context, R.color.grey99);
    }

    @Override
    public void unbind() {
        VipOrderConfirmPop target = this.target;
        // target is cleared before the fields are reset, so a second unbind fails here instead of
        // running against a detached target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
        target.toolbar = null;
        target.btConfirm = null;
        target.tvTotalPrice = null;
        target.tvDiscountDescription = null;
        target.clBottom = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvDescription = null;
        target.tvDiscount = null;
        target.tvTotalPrice2 = null;
        target.clRoot = null;
        target.llCoupon = null;

        // Removing the listeners drops the anonymous classes' hold on the target, so the popup can
        // be collected after unbind.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
    }
}

/*
 * Binds the order confirmation screen. Nineteen views are stored on OrderConfirmActivity, and two
 * of them, the address area and the submit button, also get debounced click listeners that call
 * onViewClicked. The one-argument constructor searches from the activity's window decor view, so
 * it must run after the content view is set. unbind clears every field, then detaches the two
 * listeners through references the binding kept for itself.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

/**
 * Wires OrderConfirmActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    /**
     * References kept only for listener removal. unbind nulls the activity's vAddress and btSubmit
     * fields first, so these are what reach the views afterwards.
     */
    private View vAddressView;
    private View btSubmitView;

    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // The decor view covers the whole window, so every id below must be somewhere in the
        // activity's content. Otherwise the first missing one, starting with space2, throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run top to bottom and stop at the first missing id or mismatched type, leaving
        // earlier fields set and earlier listeners attached.
        target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_quantity2, "field 'tvQuantity2'", TextView.class);
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
        target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress', method 'onViewClicked'");
        // vAddress is cast to ConstraintLayout after the untyped lookup, so the whole address
        // block is one click target. A layout declaring another class there makes castView throw.
        target.vAddress = Utils.castView(view, R.id.v_address, "field 'vAddress'", ConstraintLayout.class);
        vAddressView = view;
        // Both listeners forward the tapped view to the one onViewClicked, and each captures the
        // final target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit', method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // Any call after the first throws, because the first call set this.target to null on the
        // next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space2 = null;
        target.ivCover = null;
        target.tvGoodsName = null;
        target.tvStoreName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvQuantity2 = null;
        target.tvDelivery = null;
        target.tvQuantity = null;
        target.tvTotalQuantity = null;
        target.tvSubtotalPrice = null;
        target.tvTotalPrice = null;
        target.ivAddress = null;
        target.tvReceiver = null;
        target.tvReceiverPhone = null;
        target.tvAddress = null;
        target.vAddress = null;
        target.etRemark = null;
        target.btSubmit = null;

        // Detaching listeners releases the activity reference each anonymous listener captured;
        // the holders are nulled right after.
        vAddressView.setOnClickListener(null);
        vAddressView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}

/*
 * Looks up sixteen required views inside the given row view and stores each one in the matching
 * field of the CompleteAdapter target; unbind later nulls the same sixteen fields. Only fields are
 * bound and no listeners are attached, so unbind has nothing to detach. The binding is single-use:
 * once unbind has run, the target reference is gone and a second call throws.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

/**
 * Wires CompleteAdapter's fields to its views and clears them again on
 * unbind.
 */
public class MallOrderAdapter$CompleteAdapter_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private MallOrderAdapter.CompleteAdapter target;

    /**
     * The source view must contain every listed id with the listed type. A missing or mismatched
     * view fails here with a message naming the field, so layout edits must keep these ids.
     */
    public MallOrderAdapter$CompleteAdapter_ViewBinding(MallOrderAdapter.CompleteAdapter target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_quantity2, "field 'tvQuantity2'", TextView.class);
        target.tipSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tip_subtotal_price, "field 'tipSubtotalPrice'", TextView.class);
        target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
        target.tvRefundState = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tvRefundState'", TextView.class);
        // The express block is bound as a ConstraintLayout, so its id must stay on a
        // ConstraintLayout or a subclass in the row layout.
        target.clExpress = Utils.findRequiredViewAsType(source, R.id.cl_express, "field 'clExpress'", ConstraintLayout.class);
        target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.btOperate = Utils.findRequiredViewAsType(source, R.id.bt_operate, "field 'btOperate'", Button.class);
    }

    @Override
    public void unbind() {
        MallOrderAdapter.CompleteAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind throws above rather than nulling the
        // fields twice.
        this.target = null;

        // Each field set in the constructor is nulled here, so the adapter must not touch these
        // views after unbind.
        target.ivCover = null;
        target.tvStoreName = null;
        target.tvStatus = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvSpec = null;
        target.tvQuantity = null;
        target.tvQuantity2 = null;
        target.tipSubtotalPrice = null;
        target.tvSubtotalPrice = null;
        target.tvRefundState = null;
        target.clExpress = null;
        target.tvExpressCompany = null;
        target.tvTradeNumber = null;
        target.tvCopy = null;
        target.btOperate = null;
    }
}

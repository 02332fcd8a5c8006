/*
 * Looks up twelve required views in the given row view and stores them in WaitPayAdapter's fields;
 * unbind nulls the same twelve. Three of them are Buttons (btOperate, btPay and btCancel), and the
 * rest are the cover image and texts. Only fields are bound and no listeners are attached, so
 * unbind just drops references and may run only once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

/**
 * Wires WaitPayAdapter's fields to its views and clears them again on
 * unbind.
 */
public class MallOrderAdapter$WaitPayAdapter_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; null means the bindings are cleared.
     */
    private MallOrderAdapter.WaitPayAdapter target;

    /**
     * Each id must be present in the row layout with the named type. A missing id or a wrong type
     * fails construction with a message naming the field.
     */
    public MallOrderAdapter$WaitPayAdapter_ViewBinding(MallOrderAdapter.WaitPayAdapter target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_quantity2, "field 'tvQuantity2'", TextView.class);
        target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
        target.btOperate = Utils.findRequiredViewAsType(source, R.id.bt_operate, "field 'btOperate'", Button.class);
        target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
        target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    }

    @Override
    public void unbind() {
        MallOrderAdapter.WaitPayAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind throws at the check above instead of
        // running again.
        this.target = null;

        // The adapter must not touch these fields after unbind.
        target.ivCover = null;
        target.tvStoreName = null;
        target.tvStatus = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvSpec = null;
        target.tvQuantity = null;
        target.tvQuantity2 = null;
        target.tvSubtotalPrice = null;
        target.btOperate = null;
        target.btPay = null;
        target.btCancel = null;
    }
}

/*
 * Looks up eight required views inside the given row view and stores them in FailAdapter's fields;
 * unbind nulls the same eight. No listeners are attached, so there is nothing to detach, and the
 * binding can be cleared only once.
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
 * Wires FailAdapter's fields to its views and clears them again on
 * unbind.
 */
public class MallOrderAdapter$FailAdapter_ViewBinding implements Unbinder {
    private MallOrderAdapter.FailAdapter target;

    /**
     * Each lookup fails with a message naming the field when the row layout lacks the id or holds
     * a different view type, so the row layout must keep all eight ids.
     */
    public MallOrderAdapter$FailAdapter_ViewBinding(MallOrderAdapter.FailAdapter target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.btOperate = Utils.findRequiredViewAsType(source, R.id.bt_operate, "field 'btOperate'", Button.class);
    }

    @Override
    public void unbind() {
        MallOrderAdapter.FailAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind hits the check above and throws.
        this.target = null;

        // After this point the adapter's view fields are null and must not be used.
        target.ivCover = null;
        target.tvStoreName = null;
        target.tvStatus = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvSpec = null;
        target.tvQuantity = null;
        target.btOperate = null;
    }
}

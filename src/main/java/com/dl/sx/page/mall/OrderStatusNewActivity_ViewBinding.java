/*
 * Binds the order status screen. Forty-four views under the root are stored on
 * OrderStatusNewActivity. Eight of them, five buttons, the address area and two copy labels, also
 * get debounced click listeners forwarding to onViewClicked. The constructor resolves every view
 * up front and throws at the first missing id or wrong type. unbind nulls all forty-four fields,
 * then detaches the eight listeners through references the binding keeps itself.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

/**
 * Wires OrderStatusNewActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class OrderStatusNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; a second unbind finds it null and
     * throws.
     */
    private OrderStatusNewActivity target;

    /**
     * One private reference per clickable view, in the order the listeners are attached. unbind
     * walks them in the same order after the activity's fields are already null, so these are its
     * only way back to the views.
     */
    private View btRefundView;
    private View btEditAddressView;
    private View btDeleteView;
    private View btConfirmView;
    private View btPayView;
    private View vAddressView;
    private View tvCopyView;
    private View tvOutTradeCopyView;

    public OrderStatusNewActivity_ViewBinding(OrderStatusNewActivity target) {
        // Uses the activity window's decor view as the search root. The content view must be set
        // before this runs, or the first lookup, tv_status, throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderStatusNewActivity_ViewBinding(final OrderStatusNewActivity target, View source) {
        // The listeners below capture the final parameter rather than this field, so they keep the
        // activity even after unbind clears it, until they are removed.
        this.target = target;

        View view;
        // Lookups run top to bottom. If one throws, fields and listeners set before it stay in
        // place because the constructor never completes.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // Container views such as clStatus, clGoods, clBottom and clOrderInfo are bound as
        // ConstraintLayout. The layout must declare them with that class or the type check fails.
        target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
        target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
        target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
        // The five buttons follow one pattern: an untyped lookup, a cast into the Button field, a
        // private copy for unbind, then a debounced listener.
        view = Utils.findRequiredView(source, R.id.bt_refund, "field 'btRefund', method 'onViewClicked'");
        target.btRefund = Utils.castView(view, R.id.bt_refund, "field 'btRefund'", Button.class);
        btRefundView = view;
        // Every listener forwards the tapped view to the single onViewClicked, so the activity can
        // tell the eight sources apart only by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_edit_address, "field 'btEditAddress', method 'onViewClicked'");
        target.btEditAddress = Utils.castView(view, R.id.bt_edit_address, "field 'btEditAddress'", Button.class);
        btEditAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete', method 'onViewClicked'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        btDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm', method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay', method 'onViewClicked'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
        btPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views resume here between the clickable ones. Their order in the sequence
        // only matters for which fields are already set when a later lookup throws.
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.tipSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tip_subtotal_price, "field 'tipSubtotalPrice'", TextView.class);
        target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
        // groupTradeNumber, groupPayTime and groupAddress are ConstraintLayout Group helpers,
        // which apply visibility to all the views they reference at once.
        target.groupTradeNumber = Utils.findRequiredViewAsType(source, R.id.group_trade_number, "field 'groupTradeNumber'", Group.class);
        target.groupPayTime = Utils.findRequiredViewAsType(source, R.id.group_pay_time, "field 'groupPayTime'", Group.class);
        target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The address area is bound both as a field and as a click target, so the whole
        // ConstraintLayout responds as one tap area.
        view = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress', method 'onViewClicked'");
        target.vAddress = Utils.castView(view, R.id.v_address, "field 'vAddress'", ConstraintLayout.class);
        vAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // groupAddress is found only after vAddress. A missing group id therefore throws with the
        // address listener already attached.
        target.groupAddress = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'groupAddress'", Group.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvOutTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_trade_number, "field 'tvOutTradeNumber'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tipTradeNumber = Utils.findRequiredViewAsType(source, R.id.tip_trade_number, "field 'tipTradeNumber'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
        // vLine is bound as plain View, so any view class under that id passes the type check.
        target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
        target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);
        target.tipOutTradeNumber = Utils.findRequiredViewAsType(source, R.id.tip_out_trade_number, "field 'tipOutTradeNumber'", TextView.class);
        // tvCopy and tvOutTradeCopy are text views used as click targets. Their neighbours
        // tvTradeNumber and tvOutTradeNumber get no listener here.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy', method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipInfo = Utils.findRequiredViewAsType(source, R.id.tip_info, "field 'tipInfo'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tipPayTime = Utils.findRequiredViewAsType(source, R.id.tip_pay_time, "field 'tipPayTime'", TextView.class);
        target.tipCreateTime = Utils.findRequiredViewAsType(source, R.id.tip_create_time, "field 'tipCreateTime'", TextView.class);
        // This is the last lookup. Only when it succeeds is the binding fully built and all eight
        // listeners attached.
        view = Utils.findRequiredView(source, R.id.tv_out_trade_copy, "field 'tvOutTradeCopy', method 'onViewClicked'");
        target.tvOutTradeCopy = Utils.castView(view, R.id.tv_out_trade_copy, "field 'tvOutTradeCopy'", TextView.class);
        tvOutTradeCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderStatusNewActivity target = this.target;
        // Reads the field before nulling it, so this call still has the activity to clear while
        // the binding becomes unusable for further unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling covers all forty-four fields, including the eight clickable ones, so the
        // activity keeps no view reference from this binding.
        target.tvStatus = null;
        target.tvSubStatus = null;
        target.ivStatus = null;
        target.clStatus = null;
        target.space2 = null;
        target.clGoods = null;
        target.btRefund = null;
        target.btEditAddress = null;
        target.btDelete = null;
        target.btConfirm = null;
        target.btPay = null;
        target.clBottom = null;
        target.tipSubtotalPrice = null;
        target.tvSubtotalPrice = null;
        target.groupTradeNumber = null;
        target.groupPayTime = null;
        target.tvTradeNumber = null;
        target.ivAddress = null;
        target.tvAddress = null;
        target.vAddress = null;
        target.groupAddress = null;
        target.tvAddress2 = null;
        target.tvPayTime = null;
        target.tvOutTradeNumber = null;
        target.tvCreateTime = null;
        target.clOrderInfo = null;
        target.ivCover = null;
        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvQuantity = null;
        target.tipTradeNumber = null;
        target.tvReceiver = null;
        target.tvReceiverPhone = null;
        target.vLine = null;
        target.tipAddress = null;
        target.tipOutTradeNumber = null;
        target.tvCopy = null;
        target.tipInfo = null;
        target.tvStoreName = null;
        target.tvService = null;
        target.tipPayTime = null;
        target.tipCreateTime = null;
        target.tvOutTradeCopy = null;

        // Listener removal comes last and uses the binding's own references. Each view drops the
        // anonymous listener and the activity that listener captured.
        btRefundView.setOnClickListener(null);
        btRefundView = null;
        btEditAddressView.setOnClickListener(null);
        btEditAddressView = null;
        btDeleteView.setOnClickListener(null);
        btDeleteView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        btPayView.setOnClickListener(null);
        btPayView = null;
        vAddressView.setOnClickListener(null);
        vAddressView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        // After the last removal and clear, the binding holds neither views nor the activity.
        tvOutTradeCopyView.setOnClickListener(null);
        tvOutTradeCopyView = null;
    }
}

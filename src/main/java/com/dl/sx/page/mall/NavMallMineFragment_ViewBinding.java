/*
 * Binds NavMallMineFragment's views. Three display views are looked up and stored, and seven text
 * views are stored and also given debounced click listeners that all forward to the fragment's
 * onViewClicked. Every clickable view is kept a second time in a private field here, so unbind can
 * still reach it to detach the listener after the fragment's own fields are nulled. Source must
 * already hold the fragment's inflated layout, and unbind may be called once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires NavMallMineFragment's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class NavMallMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; once it is null, a second unbind throws.
     */
    private NavMallMineFragment target;

    /**
     * These seven mirror the clickable fragment fields but belong to the binding, so listener
     * removal in unbind does not depend on fields it has just cleared.
     */
    private View tvPayView;
    private View tvSendView;
    private View tvReceiveView;
    private View tvCompleteView;
    private View tvAddressView;
    private View tvAllOrderView;
    private View tvRefundView;

    public NavMallMineFragment_ViewBinding(final NavMallMineFragment target, View source) {
        this.target = target;

        // Scratch variable for each clickable view. The view is found untyped first, so one
        // reference can be both cast into the fragment field and given the listener.
        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        // The description names both the field and the handler, so a missing id reports which
        // binding needed it. The lookup throws instead of returning null.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay', method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // The anonymous listener captures the final target, so the fragment stays reachable from
        // this view until unbind removes the listener. All seven views call the same onViewClicked
        // with the tapped view, so the fragment must tell them apart by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend', method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive', method 'onViewClicked'");
        target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        tvReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete', method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress', method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder', method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        tvAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund', method 'onViewClicked'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NavMallMineFragment target = this.target;
        // The first unbind set this.target to null, so any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvBusiness = null;
        target.tvPay = null;
        target.tvSend = null;
        target.tvReceive = null;
        target.tvComplete = null;
        target.tvAddress = null;
        target.tvAllOrder = null;
        target.tvRefund = null;

        // Removing the listener releases the fragment reference captured by each anonymous
        // listener; nulling the field alone would leave the view holding it.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvReceiveView.setOnClickListener(null);
        tvReceiveView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
    }
}

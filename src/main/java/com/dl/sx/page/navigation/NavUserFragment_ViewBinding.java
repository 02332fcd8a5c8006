/*
 * Binds NavUserFragment. Thirty-two views are stored on fragment fields, and twenty-seven views
 * get debounced click listeners that all forward to onClick. Twelve of the clickable views are
 * also fragment fields. The other fifteen, from bt_packet to tip_balance, are looked up only to
 * attach a listener and never reach the fragment. Every clickable view is kept in a private field
 * here, which unbind uses to detach listeners after nulling the fragment's fields. Source must
 * hold the inflated layout with every id, and unbind may run once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Wires NavUserFragment's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class NavUserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind, which resets it to null so that a repeated unbind throws.
     */
    private NavUserFragment target;

    /**
     * Twenty-seven listener holders, one per clickable id. For the fifteen click-only views these
     * are the binding's only references, so dropping one would leave its listener, and the
     * captured fragment, attached after unbind.
     */
    private View ivEditView;
    private View viewProductView;
    private View viewPurchaseView;
    private View viewSupplyView;
    private View viewGuaranteeView;
    private View tvCartView;
    private View tvSignView;
    private View tvBalanceView;
    private View viewAssignmentView;
    private View viewProcessingView;
    private View clVipView;
    private View btVipView;
    private View btPacketView;
    private View viewContactView;
    private View viewOrderCenterView;
    private View viewCollectionView;
    private View viewCouponView;
    private View viewReportView;
    private View tvAllOrderView;
    private View tvGroupPurchaseOrderView;
    private View tvPayView;
    private View tvSendView;
    private View tvReceiveView;
    private View tvCompleteView;
    private View tvRefundView;
    private View tvAddressView;
    private View tipBalanceView;

    /**
     * target is final so the anonymous listeners can capture it. They keep that reference even
     * after unbind clears this.target, until they are removed.
     */
    public NavUserFragment_ViewBinding(final NavUserFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view. The view is found untyped before being
        // cast into a field or simply given a listener.
        View view;
        // SmartRefreshLayout and Banner are library widgets. findRequiredViewAsType checks the
        // view is an instance of the requested class, so declaring another widget under the id
        // makes binding throw.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // viewContent is bound as plain View, so any view class under that id passes the type
        // check.
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", View.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // The description names both the field and onClick, so a missing iv_edit throws with a
        // message pointing at both.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit', method 'onClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        // The debounced listener suppresses rapid repeated clicks before they reach onClick. Like
        // every listener here, it passes the tapped view so onClick can tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
        target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_product, "field 'viewProduct', method 'onClick'");
        target.viewProduct = Utils.castView(view, R.id.view_product, "field 'viewProduct'", View.class);
        viewProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_purchase, "field 'viewPurchase', method 'onClick'");
        target.viewPurchase = Utils.castView(view, R.id.view_purchase, "field 'viewPurchase'", View.class);
        viewPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_supply, "field 'viewSupply', method 'onClick'");
        target.viewSupply = Utils.castView(view, R.id.view_supply, "field 'viewSupply'", View.class);
        viewSupplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are interleaved with clickable ones in one lookup sequence. A throw
        // at any id stops the rest, leaving earlier fields and listeners set.
        target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
        target.viewShopUpdate = Utils.findRequiredViewAsType(source, R.id.view_shop_update, "field 'viewShopUpdate'", View.class);
        // The four count text views are display fields only. The matching tv_pay, tv_send,
        // tv_receive and tv_refund labels are bound further down as click-only views.
        target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
        target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_guarantee, "field 'viewGuarantee', method 'onClick'");
        target.viewGuarantee = Utils.castView(view, R.id.view_guarantee, "field 'viewGuarantee'", View.class);
        viewGuaranteeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rvTools is cast to RecyclerView; only the view is stored, and no adapter or listener is
        // set here.
        target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart', method 'onClick'");
        target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
        tvCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign', method 'onClick'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance', method 'onClick'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        tvBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llPacket is a display field only. The bt_packet button is bound further down without a
        // field.
        target.llPacket = Utils.findRequiredViewAsType(source, R.id.ll_packet, "field 'llPacket'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_assignment, "field 'viewAssignment', method 'onClick'");
        target.viewAssignment = Utils.castView(view, R.id.view_assignment, "field 'viewAssignment'", View.class);
        viewAssignmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_processing, "field 'viewProcessing', method 'onClick'");
        target.viewProcessing = Utils.castView(view, R.id.view_processing, "field 'viewProcessing'", View.class);
        viewProcessingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.tvVipRemark = Utils.findRequiredViewAsType(source, R.id.tv_vip_remark, "field 'tvVipRemark'", TextView.class);
        // clVip, a ConstraintLayout, and btVip, a Button, are separate click targets that both
        // reach onClick, so the fragment sees them as different views.
        view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip', method 'onClick'");
        target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
        clVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.groupVip = Utils.findRequiredViewAsType(source, R.id.group_vip, "field 'groupVip'", Group.class);
        view = Utils.findRequiredView(source, R.id.bt_vip, "field 'btVip', method 'onClick'");
        target.btVip = Utils.castView(view, R.id.bt_vip, "field 'btVip'", Button.class);
        btVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the description names only the method. These ids have no fragment field, so
        // the found view goes straight to the listener and to the binding's own holder.
        view = Utils.findRequiredView(source, R.id.bt_packet, "method 'onClick'");
        btPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_contact, "method 'onClick'");
        viewContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_order_center, "method 'onClick'");
        viewOrderCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_collection, "method 'onClick'");
        viewCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_coupon, "method 'onClick'");
        viewCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_report, "method 'onClick'");
        viewReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order-status labels from tv_all_order to tv_address are click-only here, each with
        // its own holder for unbind.
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        tvAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_purchase_order, "method 'onClick'");
        tvGroupPurchaseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onClick'");
        tvReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tip_balance and tv_balance are distinct ids that both route to onClick; only tv_balance
        // is stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tip_balance, "method 'onClick'");
        tipBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NavUserFragment target = this.target;
        // A repeated unbind throws here, because the first call nulled this.target on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all thirty-two fragment fields. The fifteen click-only views never had a field,
        // so they appear only in the listener removal below.
        target.srl = null;
        target.viewContent = null;
        target.ivFace = null;
        target.tvName = null;
        target.tvNote = null;
        target.ivEdit = null;
        target.tvAuthState = null;
        target.tvPointNum = null;
        target.viewProduct = null;
        target.viewPurchase = null;
        target.viewSupply = null;
        target.constraintNetError = null;
        target.viewShopUpdate = null;
        target.tvPayCount = null;
        target.tvSendCount = null;
        target.tvReceiveCount = null;
        target.tvRefundCount = null;
        target.viewGuarantee = null;
        target.rvTools = null;
        target.tvCart = null;
        target.tvSign = null;
        target.tvBalance = null;
        target.llPacket = null;
        target.viewAssignment = null;
        target.viewProcessing = null;
        target.banner = null;
        target.tvVipTime = null;
        target.tvVipRemark = null;
        target.clVip = null;
        target.ivVip = null;
        target.groupVip = null;
        target.btVip = null;

        // Detaches all twenty-seven listeners through the binding's holders. Without this, each
        // view would keep its anonymous listener and the fragment captured in it.
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        viewProductView.setOnClickListener(null);
        viewProductView = null;
        viewPurchaseView.setOnClickListener(null);
        viewPurchaseView = null;
        viewSupplyView.setOnClickListener(null);
        viewSupplyView = null;
        viewGuaranteeView.setOnClickListener(null);
        viewGuaranteeView = null;
        tvCartView.setOnClickListener(null);
        tvCartView = null;
        tvSignView.setOnClickListener(null);
        tvSignView = null;
        tvBalanceView.setOnClickListener(null);
        tvBalanceView = null;
        viewAssignmentView.setOnClickListener(null);
        viewAssignmentView = null;
        viewProcessingView.setOnClickListener(null);
        viewProcessingView = null;
        clVipView.setOnClickListener(null);
        clVipView = null;
        btVipView.setOnClickListener(null);
        btVipView = null;
        // Click-only views start here; after construction they are reachable only through these
        // holders.
        btPacketView.setOnClickListener(null);
        btPacketView = null;
        viewContactView.setOnClickListener(null);
        viewContactView = null;
        viewOrderCenterView.setOnClickListener(null);
        viewOrderCenterView = null;
        viewCollectionView.setOnClickListener(null);
        viewCollectionView = null;
        viewCouponView.setOnClickListener(null);
        viewCouponView = null;
        viewReportView.setOnClickListener(null);
        viewReportView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        tvGroupPurchaseOrderView.setOnClickListener(null);
        tvGroupPurchaseOrderView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvReceiveView.setOnClickListener(null);
        tvReceiveView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        // Last holder cleared; afterwards the binding holds no view or fragment reference.
        tipBalanceView.setOnClickListener(null);
        tipBalanceView = null;
    }
}

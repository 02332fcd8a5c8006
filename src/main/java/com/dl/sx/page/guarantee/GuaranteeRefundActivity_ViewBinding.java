/*
 * Connects the views of a GuaranteeRefundActivity layout to that activity's fields, sends clicks
 * on eight of them to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * stores it on the target. Clickable views are also kept in this object's own fields so their
 * listeners can be removed later. unbind runs once, after binding; it clears every field the
 * constructor set and every listener, and a second call throws.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class GuaranteeRefundActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private GuaranteeRefundActivity target;

    /**
     * Clickable views are held here apart from the activity's fields, one for each view wired to
     * onViewClicked, so unbind can still remove their listeners after it has nulled those fields.
     */
    private View viewApplyIntervention;
    private View viewAgree;
    private View viewDisagree;
    private View viewConfirm;
    private View viewRefund;
    private View viewRefundProduct;
    private View viewServiceConfirm;
    private View viewUpload;

    /**
     * Binds against the activity's whole window decor view, so every id below must exist somewhere
     * in the window's hierarchy; calling this before the activity's content view is set leaves
     * required views missing and binding fails with an exception.
     */
    public GuaranteeRefundActivity_ViewBinding(GuaranteeRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is absent under source, or the view is not of the
     * expected class, ButterKnife's Utils throws an IllegalStateException whose message includes
     * the quoted field description, so a layout change that drops or retypes one of these ids
     * fails here rather than later.
     */
    public GuaranteeRefundActivity_ViewBinding(final GuaranteeRefundActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found first as a plain View so the same
        // reference can be cast into the activity's field, kept in this object and given a
        // listener.
        View view;
        target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_intervention, "field 'tvApplyIntervention' and method 'onViewClicked'");
        target.tvApplyIntervention = Utils.castView(view, R.id.tv_apply_intervention, "field 'tvApplyIntervention'", TextView.class);
        viewApplyIntervention = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice; the tapped view is passed so the
        // single shared handler can tell the eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tipRefundProduct = Utils.findRequiredViewAsType(source, R.id.tip_refund_product, "field 'tipRefundProduct'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tipMultiplication = Utils.findRequiredViewAsType(source, R.id.tip_multiplication, "field 'tipMultiplication'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tipRmb = Utils.findRequiredViewAsType(source, R.id.tip_rmb, "field 'tipRmb'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tipGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tip_guarantee_amount, "field 'tipGuaranteeAmount'", TextView.class);
        target.tvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'tvGuaranteeAmount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
        target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_disagree, "field 'btDisagree' and method 'onViewClicked'");
        target.btDisagree = Utils.castView(view, R.id.bt_disagree, "field 'btDisagree'", Button.class);
        viewDisagree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        target.tipService = Utils.findRequiredViewAsType(source, R.id.tip_service, "field 'tipService'", TextView.class);
        // The two refund option rows are clickable LinearLayouts rather than buttons, so
        // onViewClicked receives the row itself, not the ImageView bound inside it.
        view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onViewClicked'");
        target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        viewRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refund_product, "field 'llRefundProduct' and method 'onViewClicked'");
        target.llRefundProduct = Utils.castView(view, R.id.ll_refund_product, "field 'llRefundProduct'", LinearLayout.class);
        viewRefundProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_service_confirm, "field 'btServiceConfirm' and method 'onViewClicked'");
        target.btServiceConfirm = Utils.castView(view, R.id.bt_service_confirm, "field 'btServiceConfirm'", Button.class);
        viewServiceConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.ffRule = Utils.findRequiredViewAsType(source, R.id.ff_rule, "field 'ffRule'", FrameLayout.class);
        target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", ImageView.class);
        target.ivRefundProduct = Utils.findRequiredViewAsType(source, R.id.iv_refund_product, "field 'ivRefundProduct'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'onViewClicked'");
        target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", Button.class);
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Tears down in a fixed order: take and clear target first so a second call fails at the null
     * check, then null the activity's view fields, then detach the listeners.
     */
    @Override
    public void unbind() {
        GuaranteeRefundActivity target = this.target;
        // Reached by a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding on to its old view tree; activity
        // code that reads them after unbind gets null.
        target.viewBack = null;
        target.tvTitle = null;
        target.tvApplyIntervention = null;
        target.rlTitleBar = null;
        target.tvStatus = null;
        target.tvSubStatus = null;
        target.llStatus = null;
        target.tipRefundProduct = null;
        target.ivCover = null;
        target.tvName = null;
        target.tipMultiplication = null;
        target.tvQuantity = null;
        target.tipRmb = null;
        target.tvPrice = null;
        target.tipGuaranteeAmount = null;
        target.tvGuaranteeAmount = null;
        target.tvDate = null;
        target.btAgree = null;
        target.btDisagree = null;
        target.llAgree = null;
        target.tvLogisticsCompany = null;
        target.tvLogisticsNumber = null;
        target.rvLogistics = null;
        target.btConfirm = null;
        target.llLogistics = null;
        target.tipService = null;
        target.llRefund = null;
        target.llRefundProduct = null;
        target.btServiceConfirm = null;
        target.llService = null;
        target.ffRule = null;
        target.ivRefund = null;
        target.ivRefundProduct = null;
        target.btUpload = null;

        // The anonymous listeners capture target, so detaching them removes the views' references
        // back to the activity; the held view references are then dropped too.
        viewApplyIntervention.setOnClickListener(null);
        viewApplyIntervention = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewDisagree.setOnClickListener(null);
        viewDisagree = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewRefundProduct.setOnClickListener(null);
        viewRefundProduct = null;
        viewServiceConfirm.setOnClickListener(null);
        viewServiceConfirm = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}

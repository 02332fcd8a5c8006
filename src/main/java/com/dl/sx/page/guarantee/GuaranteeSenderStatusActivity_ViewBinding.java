/*
 * Connects GuaranteeSenderStatusActivity's view fields to its layout and sends taps on six of them
 * to the activity's onViewClicked(View); unbind() reverses both. The constructor finds title-bar,
 * status, logistics, receiver and item-detail views by resource ID and casts each into an activity
 * field. Each clickable view also keeps a debouncing listener, and the binding holds it so the
 * listener can be detached later. Every view that receives a listener is also an activity field.
 * unbind() nulls the fields and then the listeners, and throws if it is called a second time.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires GuaranteeSenderStatusActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class GuaranteeSenderStatusActivity_ViewBinding implements Unbinder {
    /**
     * Assigned once in the constructor and cleared by unbind(), which treats null as already
     * released.
     */
    private GuaranteeSenderStatusActivity target;

    /**
     * Held only so unbind() can remove the six click listeners; views with no listener are not
     * kept by the binding.
     */
    private View btUploadView;
    private View btDelayView;
    private View tvApplyInterventionView;
    private View btRefundView;
    private View tvReceiverView;
    private View tvCallView;

    /**
     * Uses the window's decor view as the root for lookups, which requires the content layout to
     * be set first.
     */
    public GuaranteeSenderStatusActivity_ViewBinding(GuaranteeSenderStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener captures it and calls it directly, not
     * through this.target.
     */
    public GuaranteeSenderStatusActivity_ViewBinding(final GuaranteeSenderStatusActivity target, View source) {
        this.target = target;

        View view;
        // A missing ID throws IllegalStateException, with the quoted field name in the message;
        // viewBack is cast to ImageView even though it has no listener here.
        target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        // Each clickable view is found once, cast into its field, stored for unbind(), and given a
        // listener through the same reference.
        view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload', method 'onViewClicked'");
        target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", Button.class);
        btUploadView = view;
        // Clicks from all debounced views share one enable flag, so a second tap before the
        // re-enable posted to the main thread runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves upload, delay, intervention, refund, receiver and call
                // taps, telling them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delay, "field 'btDelay', method 'onViewClicked'");
        target.btDelay = Utils.castView(view, R.id.bt_delay, "field 'btDelay'", Button.class);
        btDelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_intervention, "field 'tvApplyIntervention', method 'onViewClicked'");
        target.tvApplyIntervention = Utils.castView(view, R.id.tv_apply_intervention, "field 'tvApplyIntervention'", TextView.class);
        tvApplyInterventionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_refund, "field 'btRefund', method 'onViewClicked'");
        target.btRefund = Utils.castView(view, R.id.bt_refund, "field 'btRefund'", Button.class);
        btRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver', method 'onViewClicked'");
        target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        tvReceiverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone text is only assigned; taps go through the separate call view that follows.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall', method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining logistics and item-detail views are assigned with no listeners, so they
        // are not among the views unbind() detaches.
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvNeedBack = Utils.findRequiredViewAsType(source, R.id.tv_need_back, "field 'tvNeedBack'", TextView.class);
        target.tvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'tvGuaranteeAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a repeated unbind() throws
        // instead of clearing twice.
        GuaranteeSenderStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 23 fields the constructor set are nulled, so the activity stops holding its view
        // hierarchy.
        target.viewBack = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvSubStatus = null;
        target.rlTitleBar = null;
        target.llLogistics = null;
        target.btUpload = null;
        target.btDelay = null;
        target.tvApplyIntervention = null;
        target.btRefund = null;
        target.tvReceiver = null;
        target.tvPhone = null;
        target.tvCall = null;
        target.tvLogisticsCompany = null;
        target.tvLogisticsNumber = null;
        target.rvLogistics = null;
        target.tvName = null;
        target.tvQuantity = null;
        target.rvPicture = null;
        target.tvDate = null;
        target.tvRemark = null;
        target.tvNeedBack = null;
        target.tvGuaranteeAmount = null;

        // Detaching each listener removes the view's hold on the captured activity; the view
        // reference is then cleared.
        btUploadView.setOnClickListener(null);
        btUploadView = null;
        btDelayView.setOnClickListener(null);
        btDelayView = null;
        tvApplyInterventionView.setOnClickListener(null);
        tvApplyInterventionView = null;
        btRefundView.setOnClickListener(null);
        btRefundView = null;
        tvReceiverView.setOnClickListener(null);
        tvReceiverView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
    }
}

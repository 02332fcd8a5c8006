/*
 * Binds GuaranteeReceiverStatusActivity's twenty-five view fields from a root view. It wires seven
 * of them to the activity's single onViewClicked, which receives the tapped view: the
 * apply-intervention, sender and call texts and the confirm, refund, delay and pay buttons. The
 * Utils lookups throw if a view is missing or has another type. unbind reverses all of this,
 * nulling every field and detaching the seven listeners.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GuaranteeReceiverStatusActivity_ViewBinding implements Unbinder {
  private GuaranteeReceiverStatusActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can clear its listener
   * even after the activity's field is nulled.
   */
  private View tvApplyInterventionView;

  private View tvSenderView;

  private View tvCallView;

  private View btConfirmView;

  private View btRefundView;

  private View btDelayView;

  private View btPayView;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set.
   */
  public GuaranteeReceiverStatusActivity_ViewBinding(GuaranteeReceiverStatusActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public GuaranteeReceiverStatusActivity_ViewBinding(
      final GuaranteeReceiverStatusActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored here,
    // then given a listener.
    View view;
    // Display-only views are found and type-checked in one call and get no listener.
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_intervention, "field 'tvApplyIntervention' and method 'onViewClicked'");
    target.tvApplyIntervention = Utils.castView(view, R.id.tv_apply_intervention, "field 'tvApplyIntervention'", TextView.class);
    tvApplyInterventionView = view;
    // A DebouncingOnClickListener collapses quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // tvSender and tvCall are clickable, while tvPhone between them only displays.
    view = Utils.findRequiredView(source, R.id.tv_sender, "field 'tvSender' and method 'onViewClicked'");
    target.tvSender = Utils.castView(view, R.id.tv_sender, "field 'tvSender'", TextView.class);
    tvSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The detail and logistics views from here down to clClButtons are display-only lookups.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvNeedBack = Utils.findRequiredViewAsType(source, R.id.tv_need_back, "field 'tvNeedBack'", TextView.class);
    target.tvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'tvGuaranteeAmount'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.cl_buttons, "field 'clButtons'", ConstraintLayout.class);
    // The four action buttons that follow all go to the same handler as the clickable texts above.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund, "field 'btRefund' and method 'onViewClicked'");
    target.btRefund = Utils.castView(view, R.id.bt_refund, "field 'btRefund'", Button.class);
    btRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delay, "field 'btDelay' and method 'onViewClicked'");
    target.btDelay = Utils.castView(view, R.id.bt_delay, "field 'btDelay'", Button.class);
    btDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuaranteeReceiverStatusActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, clickable or not, so the activity drops all its view references.
    target.viewBack = null;
    target.tvTitle = null;
    target.tvApplyIntervention = null;
    target.tvStatus = null;
    target.tvSubStatus = null;
    target.llStatus = null;
    target.tvSender = null;
    target.tvPhone = null;
    target.tvCall = null;
    target.tvName = null;
    target.tvQuantity = null;
    target.rvPicture = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvNeedBack = null;
    target.tvGuaranteeAmount = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsNumber = null;
    target.rvLogistics = null;
    target.llLogistics = null;
    target.clButtons = null;
    target.btConfirm = null;
    target.btRefund = null;
    target.btDelay = null;
    target.btPay = null;

    // Listeners are removed through the stored views, because the activity fields were just
    // cleared; each listener captures target.
    tvApplyInterventionView.setOnClickListener(null);
    tvApplyInterventionView = null;
    tvSenderView.setOnClickListener(null);
    tvSenderView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btRefundView.setOnClickListener(null);
    btRefundView = null;
    btDelayView.setOnClickListener(null);
    btDelayView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}

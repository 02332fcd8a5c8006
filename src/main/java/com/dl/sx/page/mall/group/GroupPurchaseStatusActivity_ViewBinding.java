/*
 * Binds the views of a group-purchase status screen to the activity's fields and connects four
 * clickable views to its onViewClicked handler. The constructors look up each view by resource id
 * under a root view, cast it to the field's type and store it in the activity. A missing view or a
 * view of the wrong type makes Utils throw an exception whose message names the field. The four
 * clickable views are also kept in fields of this binder so that unbind can detach their
 * listeners. unbind then nulls every field, and calling it a second time throws.
 */
package com.dl.sx.page.mall.group;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class GroupPurchaseStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private GroupPurchaseStatusActivity target;

  /**
   * These four views keep their own references here, apart from the activity's fields. unbind
   * nulls the activity's fields first and still needs these views to remove their click listeners.
   */
  private View clGoodsView;
  private View tvOutTradeCopyView;
  private View btServiceView;
  private View btOperateView;

  /**
   * Every lookup searches the window's decor view, so the activity's layout must already be set.
   * Otherwise each required lookup fails and throws.
   */
  public GroupPurchaseStatusActivity_ViewBinding(GroupPurchaseStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call its handler.
   */
  public GroupPurchaseStatusActivity_ViewBinding(final GroupPurchaseStatusActivity target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a click listener.
    View view;
    // Each call finds the view under source and checks its class. The quoted description goes into
    // the exception message if the view is missing or has another type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tipRemark = Utils.findRequiredViewAsType(source, R.id.tip_remark, "field 'tipRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.tipSubscription = Utils.findRequiredViewAsType(source, R.id.tip_subscription, "field 'tipSubscription'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'tvSubscription'", TextView.class);
    target.tipRemaining = Utils.findRequiredViewAsType(source, R.id.tip_remaining, "field 'tipRemaining'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    // A clickable view is first found as a plain View and then cast. That lets the lookup's error
    // description name both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.cl_goods, "field 'clGoods' and method 'onViewClicked'");
    target.clGoods = Utils.castView(view, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    // Kept so that unbind can remove this listener later.
    clGoodsView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler and pass in the clicked view, so the
        // handler can tell them apart by its id.
        target.onViewClicked(v);
      }
    });
    target.tipInfo = Utils.findRequiredViewAsType(source, R.id.tip_info, "field 'tipInfo'", TextView.class);
    // Bound as a plain View, with no type check, because only a generic View is asked for.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tipOutTradeNumber = Utils.findRequiredViewAsType(source, R.id.tip_out_trade_number, "field 'tipOutTradeNumber'", TextView.class);
    target.tvOutTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_trade_number, "field 'tvOutTradeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_trade_copy, "field 'tvOutTradeCopy' and method 'onViewClicked'");
    target.tvOutTradeCopy = Utils.castView(view, R.id.tv_out_trade_copy, "field 'tvOutTradeCopy'", TextView.class);
    tvOutTradeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipCreateTime = Utils.findRequiredViewAsType(source, R.id.tip_create_time, "field 'tipCreateTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tipPayTime = Utils.findRequiredViewAsType(source, R.id.tip_pay_time, "field 'tipPayTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // A ConstraintLayout Group changes the visibility of all the views it references together. The
    // activity can show or hide a label and its value as one unit.
    target.groupPayTime = Utils.findRequiredViewAsType(source, R.id.group_pay_time, "field 'groupPayTime'", Group.class);
    target.tipGroupTime = Utils.findRequiredViewAsType(source, R.id.tip_group_time, "field 'tipGroupTime'", TextView.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    target.groupGroup = Utils.findRequiredViewAsType(source, R.id.group_group, "field 'groupGroup'", Group.class);
    target.tipCloseTime = Utils.findRequiredViewAsType(source, R.id.tip_close_time, "field 'tipCloseTime'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.groupClose = Utils.findRequiredViewAsType(source, R.id.group_close, "field 'groupClose'", Group.class);
    target.tipRefundTime = Utils.findRequiredViewAsType(source, R.id.tip_refund_time, "field 'tipRefundTime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.groupRefund = Utils.findRequiredViewAsType(source, R.id.group_refund, "field 'groupRefund'", Group.class);
    target.tipCompleteTime = Utils.findRequiredViewAsType(source, R.id.tip_complete_time, "field 'tipCompleteTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.groupComplete = Utils.findRequiredViewAsType(source, R.id.group_complete, "field 'groupComplete'", Group.class);
    target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
    // The two bottom buttons are wired the same way as clGoods: each is stored, kept for unbind,
    // and given a debounced listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.bt_service, "field 'btService' and method 'onViewClicked'");
    target.btService = Utils.castView(view, R.id.bt_service, "field 'btService'", Button.class);
    btServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_operate, "field 'btOperate' and method 'onViewClicked'");
    target.btOperate = Utils.castView(view, R.id.bt_operate, "field 'btOperate'", Button.class);
    btOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tipRefund = Utils.findRequiredViewAsType(source, R.id.tip_refund, "field 'tipRefund'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.groupRefundAmount = Utils.findRequiredViewAsType(source, R.id.group_refund_amount, "field 'groupRefundAmount'", Group.class);
  }

  @Override
  public void unbind() {
    GroupPurchaseStatusActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips for any later call.
    this.target = null;

    // Every view field on the activity is set to null. After this point, any code that touches one
    // of them gets null.
    target.tvStatus = null;
    target.tvSubStatus = null;
    target.clStatus = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tipRemark = null;
    target.etRemark = null;
    target.tipSubscription = null;
    target.tvSubscription = null;
    target.tipRemaining = null;
    target.tvRemaining = null;
    target.clGoods = null;
    target.tipInfo = null;
    target.vLine = null;
    target.tipAddress = null;
    target.tvAddress2 = null;
    target.tipOutTradeNumber = null;
    target.tvOutTradeNumber = null;
    target.tvOutTradeCopy = null;
    target.tipCreateTime = null;
    target.tvCreateTime = null;
    target.tipPayTime = null;
    target.tvPayTime = null;
    target.groupPayTime = null;
    target.tipGroupTime = null;
    target.tvGroupTime = null;
    target.groupGroup = null;
    target.tipCloseTime = null;
    target.tvCloseTime = null;
    target.groupClose = null;
    target.tipRefundTime = null;
    target.tvRefundTime = null;
    target.groupRefund = null;
    target.tipCompleteTime = null;
    target.tvCompleteTime = null;
    target.groupComplete = null;
    target.clOrderInfo = null;
    target.btService = null;
    target.btOperate = null;
    target.llBottom = null;
    target.tipRefund = null;
    target.tvRefund = null;
    target.groupRefundAmount = null;

    // Removing each listener releases the anonymous listener, which holds the activity. The views
    // then stop referencing it, and the binder's own references are dropped too.
    clGoodsView.setOnClickListener(null);
    clGoodsView = null;
    tvOutTradeCopyView.setOnClickListener(null);
    tvOutTradeCopyView = null;
    btServiceView.setOnClickListener(null);
    btServiceView = null;
    btOperateView.setOnClickListener(null);
    btOperateView = null;
  }
}

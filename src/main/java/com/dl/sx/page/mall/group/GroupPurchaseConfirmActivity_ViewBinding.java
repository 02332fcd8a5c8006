/*
 * Binds GroupPurchaseConfirmActivity's fields to the views of the group-purchase order
 * confirmation layout and later releases them, following ButterKnife's Unbinder contract. The
 * constructor looks up each field's view by id under the given root. Six of them, the address
 * block, quantity field, agreement text, pay button and the decrease and add controls, get a
 * debounced listener that forwards the clicked view to onViewClicked. Those six views are kept in
 * private fields so unbind can detach the listeners after nulling the activity's fields; unbind
 * works once per binding.
 */
package com.dl.sx.page.mall.group;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class GroupPurchaseConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which unbind checks to reject a repeat call.
   */
  private GroupPurchaseConfirmActivity target;

  /**
   * Same object as target.vAddress, stored untyped only so unbind can clear its listener.
   */
  private View addressView;

  private View quantityView;

  private View agreementView;

  private View payView;

  private View decreaseView;

  private View addView;

  public GroupPurchaseConfirmActivity_ViewBinding(
      GroupPurchaseConfirmActivity activity) {
    // The decor view contains the layout only once the activity's content view is set, so build
    // the binding after that or the first lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  public GroupPurchaseConfirmActivity_ViewBinding(
      final GroupPurchaseConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the quoted field, so layout changes to this screen surface when binding.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress' and method 'onViewClicked'");
    target.vAddress = Utils.castView(view, R.id.v_address, "field 'vAddress'", ConstraintLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_quantity is both a typed TextView field and a click source; the view is found once, cast,
    // and remembered in quantityView.
    view = Utils.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity' and method 'onViewClicked'");
    target.tvQuantity = Utils.castView(view, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    quantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.vQuantity = Utils.findRequiredViewAsType(source, R.id.v_quantity, "field 'vQuantity'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'tvSubscription'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    // checkBox gets no listener here; its state reaches the activity only through this field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The decrease and add controls share onViewClicked with the pay button and the rest, so the
    // activity tells them apart only by the clicked view passed in. The debouncing drops a tap
    // that arrives before the previous tap's re-enable has run.
    view = Utils.findRequiredView(source, R.id.tv_decrease, "field 'tvDecrease' and method 'onViewClicked'");
    target.tvDecrease = Utils.castView(view, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupPurchaseConfirmActivity target = this.target;
    // Clearing this.target before anything else makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddress = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.tvAddress = null;
    target.vAddress = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvQuantity = null;
    target.tvUnit = null;
    target.vQuantity = null;
    target.tvPrice = null;
    target.etRemark = null;
    target.tvSubscription = null;
    target.tvRemaining = null;
    target.clGoods = null;
    target.checkBox = null;
    target.tvAgreement = null;
    target.btPay = null;
    target.tvDecrease = null;
    target.tvAdd = null;

    // Each listener captured the activity, so removing them drops the view-to-activity links these
    // listeners created.
    addressView.setOnClickListener(null);
    addressView = null;
    quantityView.setOnClickListener(null);
    quantityView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    payView.setOnClickListener(null);
    payView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}

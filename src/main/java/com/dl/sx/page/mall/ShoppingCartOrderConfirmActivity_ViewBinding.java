/*
 * Binds the views of the shopping-cart order confirmation screen to fields of
 * ShoppingCartOrderConfirmActivity and releases them again, through ButterKnife's Unbinder
 * contract. The constructor looks up every view by id in one pass and fills the activity's fields.
 * It also gives the address block and the submit button debounced click listeners, and both
 * forward to the activity's onViewClicked. Those two views are kept here so unbind can detach
 * their listeners; unbind may be called once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ShoppingCartOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding was already
   * released.
   */
  private ShoppingCartOrderConfirmActivity target;

  /**
   * The same object as target.vAddress, kept untyped only so unbind can remove its listener.
   */
  private View addressView;

  private View submitView;

  public ShoppingCartOrderConfirmActivity_ViewBinding(
      ShoppingCartOrderConfirmActivity activity) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs, or the first required lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  public ShoppingCartOrderConfirmActivity_ViewBinding(
      final ShoppingCartOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another class, so a layout edit that drops or retypes
    // one of these views fails here at bind time.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress' and method 'onViewClicked'");
    target.vAddress = Utils.castView(view, R.id.v_address, "field 'vAddress'", ConstraintLayout.class);
    addressView = view;
    // The listener captures the final target parameter, so the view keeps the activity reachable
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
    target.tvQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_quantity2, "field 'tvQuantity2'", TextView.class);
    target.tipSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tip_subtotal_price, "field 'tipSubtotalPrice'", TextView.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
    target.tipTotalPrice = Utils.findRequiredViewAsType(source, R.id.tip_total_price, "field 'tipTotalPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartOrderConfirmActivity target = this.target;
    // Copying to a local and nulling the field first makes a second unbind fail with this
    // exception instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddress = null;
    target.tvReceiver = null;
    target.tvReceiverPhone = null;
    target.tvAddress = null;
    target.vAddress = null;
    target.tvStoreName = null;
    target.rvGoods = null;
    target.tvSubtotalPrice = null;
    target.tvQuantity2 = null;
    target.tipSubtotalPrice = null;
    target.space2 = null;
    target.tvTotalQuantity = null;
    target.tipTotalPrice = null;
    target.tvTotalPrice = null;
    target.btSubmit = null;

    // Detaching the listeners removes the view-to-activity references that the anonymous listeners
    // created.
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

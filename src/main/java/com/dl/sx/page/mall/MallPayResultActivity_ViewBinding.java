/*
 * Wires the payment result screen's views to its fields: two display views by type, and three
 * buttons that also get a click listener calling onViewClicked. unbind clears the same fields and
 * listeners, and a second unbind throws.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class MallPayResultActivity_ViewBinding implements Unbinder {
  private MallPayResultActivity target;

  private View tvBackView;
  private View tvOrderDetailView;
  private View tvPayView;

  /**
   * Binds against the activity's whole window through its decor view.
   */
  public MallPayResultActivity_ViewBinding(MallPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws if the id is missing from the layout. The debouncing
   * listener drops clicks that follow one another too closely, so a double tap on the pay button
   * reaches onViewClicked once.
   */
  public MallPayResultActivity_ViewBinding(final MallPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onViewClicked'");
    target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail fast instead of touching fields that are
   * already null.
   */
  @Override
  public void unbind() {
    MallPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvBack = null;
    target.tvOrderDetail = null;
    target.tvPay = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}

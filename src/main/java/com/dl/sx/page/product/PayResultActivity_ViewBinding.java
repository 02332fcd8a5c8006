/*
 * Wires the activity's view fields and click handlers to views looked up under a root view, and
 * undoes that wiring in unbind. Each required lookup fails with an exception if the id is missing
 * or has the wrong type. Both back views route clicks through a debouncing listener to
 * onViewClicked.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvBackView;
  private View viewBackView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can detach the listener later.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind call throws because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvBack = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}

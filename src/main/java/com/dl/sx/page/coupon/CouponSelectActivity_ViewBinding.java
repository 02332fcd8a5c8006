/*
 * Binds CouponSelectActivity's rvAvailable and rvUnavailable to the views with ids rv_available
 * and rv_unavailable under a root view, which defaults to the window's decor view, and clears both
 * fields on unbind.
 */
package com.dl.sx.page.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponSelectActivity_ViewBinding(CouponSelectActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a RecyclerView.
    target.rvAvailable = Utils.findRequiredViewAsType(source, R.id.rv_available, "field 'rvAvailable'", RecyclerView.class);
    target.rvUnavailable = Utils.findRequiredViewAsType(source, R.id.rv_unavailable, "field 'rvUnavailable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAvailable = null;
    target.rvUnavailable = null;
  }
}

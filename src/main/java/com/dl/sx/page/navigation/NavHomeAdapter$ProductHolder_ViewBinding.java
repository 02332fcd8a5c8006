/*
 * Binds the product-row holder's title, more label and nested product list to views in the
 * inflated row, and nulls them again on unbind, which may run only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class NavHomeAdapter$ProductHolder_ViewBinding implements Unbinder {
  private NavHomeAdapter.ProductHolder target;

  public NavHomeAdapter$ProductHolder_ViewBinding(NavHomeAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // This id must be a RecyclerView in the layout, since the adapter sets its layout manager,
    // padding and adapter on every bind.
    target.rvProductSub = Utils.findRequiredViewAsType(source, R.id.rv_product_sub, "field 'rvProductSub'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavHomeAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMore = null;
    target.rvProductSub = null;
  }
}

/*
 * Assigns the breadcrumb and list RecyclerViews from a root view, throwing if either id is absent
 * or of another type, and clears them again in unbind.
 */
package com.dl.sx.page.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ProductCategoryPickerActivity_ViewBinding implements Unbinder {
  private ProductCategoryPickerActivity target;

  public ProductCategoryPickerActivity_ViewBinding(ProductCategoryPickerActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryPickerActivity_ViewBinding(ProductCategoryPickerActivity target,
      View source) {
    this.target = target;

    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryPickerActivity target = this.target;
    // A repeated unbind throws since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rvList = null;
  }
}

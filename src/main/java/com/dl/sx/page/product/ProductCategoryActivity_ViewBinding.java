/*
 * Looks up the two category lists under a root view and assigns them to the activity's fields,
 * failing with an exception if either id is absent or is not a RecyclerView; unbind clears them.
 */
package com.dl.sx.page.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    target.rvCategoryLeft = Utils.findRequiredViewAsType(source, R.id.rv_category_left, "field 'rvCategoryLeft'", RecyclerView.class);
    target.rvCategoryRight = Utils.findRequiredViewAsType(source, R.id.rv_category_right, "field 'rvCategoryRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // Throws on a second call because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryLeft = null;
    target.rvCategoryRight = null;
  }
}

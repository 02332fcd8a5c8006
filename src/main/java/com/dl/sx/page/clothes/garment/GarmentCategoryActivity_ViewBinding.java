/*
 * Assigns GarmentCategoryActivity's recycler and refresh views, found by id under the given root,
 * and fails if either is absent. unbind clears both fields and can be called only once.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GarmentCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to detect a second call.
   */
  private GarmentCategoryActivity target;

  public GarmentCategoryActivity_ViewBinding(GarmentCategoryActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GarmentCategoryActivity_ViewBinding(GarmentCategoryActivity target, View source) {
    this.target = target;

    target.rvGarment = Utils.findRequiredViewAsType(source, R.id.rv_garment, "field 'rvGarment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GarmentCategoryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGarment = null;
    target.refreshLayout = null;
  }
}

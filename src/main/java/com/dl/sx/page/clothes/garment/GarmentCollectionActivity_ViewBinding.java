/*
 * Assigns GarmentCollectionActivity's recycler view, id rv_collection, and its refresh layout,
 * found by id under the given root. It fails if either view is absent. unbind clears both fields
 * and can run only once.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GarmentCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to detect a repeated call.
   */
  private GarmentCollectionActivity target;

  public GarmentCollectionActivity_ViewBinding(GarmentCollectionActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GarmentCollectionActivity_ViewBinding(GarmentCollectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GarmentCollectionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

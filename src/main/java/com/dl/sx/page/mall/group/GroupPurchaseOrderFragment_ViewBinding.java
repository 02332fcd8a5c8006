/*
 * Finds rv and refreshLayout in the inflated view by id and assigns them to the fragment's fields;
 * unbind clears both fields and the target.
 */
package com.dl.sx.page.mall.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupPurchaseOrderFragment_ViewBinding implements Unbinder {
  private GroupPurchaseOrderFragment target;

  public GroupPurchaseOrderFragment_ViewBinding(GroupPurchaseOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or has another view type; the string names the field in that
    // error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupPurchaseOrderFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the refund list screen's RecyclerView and SmartRefreshLayout to their fields by id. Both
 * lookups are required and throw if the layout lacks them. No listeners are attached here, and
 * unbind only clears the two fields.
 */
package com.dl.sx.page.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallRefundListActivity_ViewBinding implements Unbinder {
  private MallRefundListActivity target;

  public MallRefundListActivity_ViewBinding(MallRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallRefundListActivity_ViewBinding(MallRefundListActivity target, View source) {
    this.target = target;

    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws because target was already set to null by the first.
   */
  @Override
  public void unbind() {
    MallRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRefund = null;
    target.refreshLayout = null;
  }
}

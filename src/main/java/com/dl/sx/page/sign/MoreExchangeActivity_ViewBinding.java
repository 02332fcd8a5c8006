/*
 * Looks up MoreExchangeActivity's refresh layout and grid by id, searching the decor view when no
 * root is given, and throws if either view is missing or has the wrong type. unbind() sets both
 * fields to null and throws if it is called a second time.
 */
package com.dl.sx.page.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreExchangeActivity_ViewBinding implements Unbinder {
  private MoreExchangeActivity target;

  public MoreExchangeActivity_ViewBinding(MoreExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreExchangeActivity_ViewBinding(MoreExchangeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMoreExchange = Utils.findRequiredViewAsType(source, R.id.rv_more_exchange, "field 'rvMoreExchange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreExchangeActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMoreExchange = null;
  }
}

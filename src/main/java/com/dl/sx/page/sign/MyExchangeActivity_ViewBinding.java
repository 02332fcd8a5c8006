/*
 * Looks up MyExchangeActivity's list and refresh layout by id, searching the decor view when no
 * root is given, and throws if either view is missing or has the wrong type. unbind() sets both
 * fields to null and throws on a second call.
 */
package com.dl.sx.page.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.rvMyExchange = Utils.findRequiredViewAsType(source, R.id.rv_my_exchange, "field 'rvMyExchange'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() fails at the check above.
    this.target = null;

    target.rvMyExchange = null;
    target.refreshLayout = null;
  }
}

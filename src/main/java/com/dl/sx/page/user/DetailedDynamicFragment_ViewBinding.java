/*
 * Finds the list and the refresh layout by id in the fragment's view and assigns them to its
 * fields; unbind() nulls both and throws if called a second time.
 */
package com.dl.sx.page.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedDynamicFragment_ViewBinding implements Unbinder {
  private DetailedDynamicFragment target;

  @UiThread
  public DetailedDynamicFragment_ViewBinding(DetailedDynamicFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailedDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}

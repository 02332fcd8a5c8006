/*
 * Looks up the fragment's refresh layout and list view inside a given root view and assigns them
 * to its fields; unbind later clears those fields so the fragment stops holding the views.
 */
package com.dl.sx.page.guarantee;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuaranteeListFragment_ViewBinding implements Unbinder {
  private GuaranteeListFragment target;

  public GuaranteeListFragment_ViewBinding(GuaranteeListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuaranteeListFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}

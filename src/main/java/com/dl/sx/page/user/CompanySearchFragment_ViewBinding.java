/*
 * Assigns CompanySearchFragment's list and refresh layout from the inflated view by id, failing if
 * either one is missing or has the wrong type. unbind nulls its target first, then clears both
 * fields, and a second call throws.
 */
package com.dl.sx.page.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanySearchFragment_ViewBinding implements Unbinder {
  private CompanySearchFragment target;

  public CompanySearchFragment_ViewBinding(CompanySearchFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}

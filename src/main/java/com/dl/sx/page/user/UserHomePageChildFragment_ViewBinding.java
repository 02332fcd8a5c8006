/*
 * Fills the fragment's rv and refreshLayout fields from views found by id in the source view,
 * requiring each to exist with the matching type. unbind() nulls those fields again and may run
 * only once per binding.
 */
package com.dl.sx.page.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserHomePageChildFragment_ViewBinding implements Unbinder {
  private UserHomePageChildFragment target;

  public UserHomePageChildFragment_ViewBinding(UserHomePageChildFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserHomePageChildFragment target = this.target;
    // The target is cleared first, so a second unbind() call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}

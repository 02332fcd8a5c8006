/*
 * Connects the group list screen's refresh layout, list and add button to views in its layout, and
 * sends clicks on the add button and operate view to onViewClicked. Views given click listeners
 * are kept so unbind can detach them and clear the screen's fields; a second unbind throws.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedSortManageActivity_ViewBinding implements Unbinder {
  private DetailedSortManageActivity target;

  private View tvAddView;
  private View operateView;

  public DetailedSortManageActivity_ViewBinding(DetailedSortManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailedSortManageActivity_ViewBinding(final DetailedSortManageActivity target, View source) {
    this.target = target;

    View view;
    // These two only fill fields and take no listener, so nothing is kept to detach later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click handler, since the screen keeps no field for it here.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedSortManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat unbind fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    operateView.setOnClickListener(null);
    operateView = null;
  }
}

/*
 * Finds the refresh layout and the exhibition list view under a source view and assigns them to
 * ExpoListActivity's fields. unbind nulls both and refuses to run twice.
 */
package com.dl.sx.page.expo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoListActivity_ViewBinding implements Unbinder {
  private ExpoListActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ExpoListActivity_ViewBinding(ExpoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoListActivity_ViewBinding(ExpoListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvExpo = Utils.findRequiredViewAsType(source, R.id.rv_expo, "field 'rvExpo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvExpo = null;
  }
}

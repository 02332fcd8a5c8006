/*
 * Looks up the refresh layout and the list view rv under a source view and assigns them to
 * ExpoListOfUserActivity's fields. unbind nulls both and throws if run again.
 */
package com.dl.sx.page.expo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoListOfUserActivity_ViewBinding implements Unbinder {
  private ExpoListOfUserActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public ExpoListOfUserActivity_ViewBinding(ExpoListOfUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoListOfUserActivity_ViewBinding(ExpoListOfUserActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpoListOfUserActivity target = this.target;
    // Because target was nulled by the first unbind, any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv = null;
  }
}

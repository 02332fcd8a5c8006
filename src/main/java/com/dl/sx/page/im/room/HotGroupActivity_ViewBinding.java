/*
 * Binds HotGroupActivity's four view fields and sends debounced clicks on the search button to
 * onViewClicked; unbind, allowed only once, nulls the fields and detaches that listener.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class HotGroupActivity_ViewBinding implements Unbinder {
  private HotGroupActivity target;

  private View btSearchView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public HotGroupActivity_ViewBinding(HotGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotGroupActivity_ViewBinding(final HotGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    // The bt_search view fills the field named tvSearch and is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.bt_search, "field 'tvSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotGroupActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRoom = null;
    target.tvSearch = null;
    target.rvSearch = null;

    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}

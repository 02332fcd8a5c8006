/*
 * Looks up the activity's RecyclerView by id and stores it in the rv field. It throws if the
 * layout lacks that view. unbind() clears the field and refuses a second call by checking whether
 * the stored target is already null.
 */
package com.dl.sx.page.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class WxGroupActivity_ViewBinding implements Unbinder {
  private WxGroupActivity target;

  public WxGroupActivity_ViewBinding(WxGroupActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public WxGroupActivity_ViewBinding(WxGroupActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WxGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

/*
 * Connects UserFollowedActivity's three view fields to the views with ids tv_empty, srl and rv,
 * looking each up in a source view and casting it to the field's type. The one-argument
 * constructor uses the activity window's decor view as that source. unbind() sets the fields and
 * the stored target to null.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFollowedActivity_ViewBinding implements Unbinder {
  private UserFollowedActivity target;

  public UserFollowedActivity_ViewBinding(UserFollowedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowedActivity_ViewBinding(UserFollowedActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserFollowedActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.srl = null;
    target.rv = null;
  }
}

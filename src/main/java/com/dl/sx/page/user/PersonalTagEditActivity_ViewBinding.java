/*
 * Binds the tag editor's hint label and list to the activity's fields. It also sends clicks on the
 * operate button to onViewClicked(). unbind() nulls both fields and removes the listener, and a
 * second call throws.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PersonalTagEditActivity_ViewBinding implements Unbinder {
  private PersonalTagEditActivity target;

  private View tvOperateView;

  public PersonalTagEditActivity_ViewBinding(PersonalTagEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTagEditActivity_ViewBinding(final PersonalTagEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The operate button has no field on the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTagEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rv = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}

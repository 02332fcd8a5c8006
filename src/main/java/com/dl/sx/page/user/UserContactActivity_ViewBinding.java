/*
 * Connects UserContactActivity's three TextView fields to their layout views and sends clicks on
 * each of them to onViewClicked. unbind undoes both the field assignments and the click listeners.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class UserContactActivity_ViewBinding implements Unbinder {
  private UserContactActivity target;

  /**
   * The views are held apart from the activity fields so unbind can still detach their listeners
   * after the fields are nulled.
   */
  private View tvCopyView;
  private View tvDialView;
  private View tvConfirmView;

  public UserContactActivity_ViewBinding(UserContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserContactActivity_ViewBinding(final UserContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type, so a wrong
    // view class fails here with the field named.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow a handled one too closely,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dial, "field 'tvDial' and method 'onViewClicked'");
    target.tvDial = Utils.castView(view, R.id.tv_dial, "field 'tvDial'", TextView.class);
    tvDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.tvDial = null;
    target.tvConfirm = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDialView.setOnClickListener(null);
    tvDialView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

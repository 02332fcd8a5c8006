/*
 * Binds NavigationDialog's views to its fields and wires the three clickable views to
 * onViewClicked. ButterKnife.bind(target, view) does this through the two-argument constructor.
 * Each lookup fails if the id is missing from the source view. unbind reverses the work by
 * clearing the dialog's view fields and the click listeners, and it may run only once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class NavigationDialog_ViewBinding implements Unbinder {
  private NavigationDialog target;

  private View btDetailView;

  private View ivCloseView;

  private View vOutsideView;

  public NavigationDialog_ViewBinding(NavigationDialog target) {
    // Uses the dialog window's decor view as the source, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationDialog_ViewBinding(final NavigationDialog target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The clickable views are also kept in their own fields so unbind can still remove their
    // listeners after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.bt_detail, "field 'btDetail' and method 'onViewClicked'");
    target.btDetail = Utils.castView(view, R.id.bt_detail, "field 'btDetail'", Button.class);
    btDetailView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_outside, "field 'vOutside' and method 'onViewClicked'");
    target.vOutside = Utils.castView(view, R.id.v_outside, "field 'vOutside'", ConstraintLayout.class);
    vOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btDetail = null;
    target.ivClose = null;
    target.vOutside = null;

    // Removing the listeners drops the anonymous classes' captured reference to the dialog.
    btDetailView.setOnClickListener(null);
    btDetailView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    vOutsideView.setOnClickListener(null);
    vOutsideView = null;
  }
}

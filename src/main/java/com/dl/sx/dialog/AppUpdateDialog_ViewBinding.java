/*
 * Connects AppUpdateDialog's annotated fields to views found by id under a root view. Clicks on
 * the update, store, later and outside views are sent to onViewClicked through debouncing
 * listeners. unbind releases the fields and listeners and works once; a second call throws.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.NumberProgressBar;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View btUpdateView;

  private View btStoreView;

  private View btLaterView;

  private View vOutsideView;

  public AppUpdateDialog_ViewBinding(AppUpdateDialog target) {
    // Uses the dialog window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // progressBar and tvContent are bound without click listeners, so no view reference is kept
    // for them.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", NumberProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    // The debouncing listener filters rapid repeated clicks before calling the dialog's shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_store, "field 'btStore' and method 'onViewClicked'");
    target.btStore = Utils.castView(view, R.id.bt_store, "field 'btStore'", Button.class);
    btStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_later, "field 'btLater' and method 'onViewClicked'");
    target.btLater = Utils.castView(view, R.id.bt_later, "field 'btLater'", Button.class);
    btLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_outside, "field 'vOutside' and method 'onViewClicked'");
    // castView throws if the view found for v_outside is not a ConstraintLayout, matching the
    // field's declared type.
    target.vOutside = Utils.castView(view, R.id.v_outside, "field 'vOutside'", ConstraintLayout.class);
    vOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.progressBar = null;
    target.tvContent = null;
    target.btUpdate = null;
    target.btStore = null;
    target.btLater = null;
    target.vOutside = null;

    // Removing the listeners releases the anonymous classes that capture the dialog.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btStoreView.setOnClickListener(null);
    btStoreView = null;
    btLaterView.setOnClickListener(null);
    btLaterView = null;
    vOutsideView.setOnClickListener(null);
    vOutsideView = null;
  }
}

/*
 * Connects AddressPickerDialog2's annotated fields to views found by id under a root view. Clicks
 * on the outside area, back, close and confirm views are sent to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and works once; a second call throws.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class AddressPickerDialog2_ViewBinding implements Unbinder {
  private AddressPickerDialog2 target;

  private View vOutsideView;

  private View tvBackView;

  private View ivCloseView;

  private View tvConfirmView;

  public AddressPickerDialog2_ViewBinding(AddressPickerDialog2 target) {
    // Uses the dialog window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddressPickerDialog2_ViewBinding(final AddressPickerDialog2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.v_outside, "field 'vOutside' and method 'onViewClicked'");
    target.vOutside = view;
    vOutsideView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the dialog's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLocation and rvAddress get no click listener, so no view reference is kept for them to
    // release in unbind.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressPickerDialog2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before releasing anything makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.vOutside = null;
    target.tvBack = null;
    target.ivClose = null;
    target.tvLocation = null;
    target.tvConfirm = null;
    target.rvAddress = null;

    // Removing the listeners releases the anonymous classes that capture the dialog.
    vOutsideView.setOnClickListener(null);
    vOutsideView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

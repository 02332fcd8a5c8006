/*
 * Binds GroupPurchaseInputDialog's four view fields and routes confirm and close clicks to its
 * onViewClicked through debouncing listeners. unbind reverses this and may run only once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GroupPurchaseInputDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is null after unbind.
   */
  private GroupPurchaseInputDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvConfirmView;

  private View ivCloseView;

  /**
   * Searches from the dialog window's decor view, so the content view must be set first.
   */
  @UiThread
  public GroupPurchaseInputDialog_ViewBinding(GroupPurchaseInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseInputDialog_ViewBinding(final GroupPurchaseInputDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Repeated quick taps are collapsed into a single onViewClicked call.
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
  }

  /**
   * Nulls target first, so a second call throws; then it clears the fields and detaches both
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupPurchaseInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etQuantity = null;
    target.tvConfirm = null;
    target.ivClose = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

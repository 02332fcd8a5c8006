/*
 * Fills GoodsParamDialog's annotated list and confirm-button fields, and routes confirm clicks to
 * onViewClicked, which dismisses the dialog. unbind clears both fields and the listener and may
 * run only once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.MaxHeightRecyclerView;

public class GoodsParamDialog_ViewBinding implements Unbinder {
  private GoodsParamDialog target;

  /**
   * Kept so unbind can remove the confirm button's listener.
   */
  private View btConfirmView;

  @UiThread
  public GoodsParamDialog_ViewBinding(GoodsParamDialog target) {
    // Searches the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsParamDialog_ViewBinding(final GoodsParamDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view is missing or is not a MaxHeightRecyclerView.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", MaxHeightRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // The debouncing listener ignores rapid repeat taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLabel = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}

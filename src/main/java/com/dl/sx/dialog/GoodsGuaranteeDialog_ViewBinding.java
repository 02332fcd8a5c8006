/*
 * Fills GoodsGuaranteeDialog's annotated title, list and confirm-button fields, and routes confirm
 * clicks to onViewClicked, which dismisses the dialog. The constructor resolves each id in the
 * source view, and unbind clears the fields and the click listener; unbind may run only once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GoodsGuaranteeDialog_ViewBinding implements Unbinder {
  private GoodsGuaranteeDialog target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View btConfirmView;

  @UiThread
  public GoodsGuaranteeDialog_ViewBinding(GoodsGuaranteeDialog target) {
    // Searches the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsGuaranteeDialog_ViewBinding(final GoodsGuaranteeDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or its view has the wrong type, so the
    // layout must contain all three.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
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
    GoodsGuaranteeDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvService = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}

/*
 * Binds ShopUpgradeFailDialog's close icon to its field and forwards taps to the no-argument
 * onViewClicked(). It keeps the raw view so unbind can remove the listener, and unbind may run
 * once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ShopUpgradeFailDialog_ViewBinding implements Unbinder {
  private ShopUpgradeFailDialog target;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the root, so the content view must be set first; this dialog
   * sets it in onCreate.
   */
  public ShopUpgradeFailDialog_ViewBinding(ShopUpgradeFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopUpgradeFailDialog_ViewBinding(final ShopUpgradeFailDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so a quick double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopUpgradeFailDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;

    // Removing the listener stops the icon from reaching the dialog through the anonymous handler.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

/*
 * Binds ShopUpgradeSuccessDialog's close icon to its field and sends its taps to the no-argument
 * onViewClicked(). The raw view is kept so unbind can take the listener off again, and unbind is
 * allowed once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ShopUpgradeSuccessDialog_ViewBinding implements Unbinder {
  private ShopUpgradeSuccessDialog target;

  private View ivCloseView;

  /**
   * Searches from the window's decor view, which holds the layout only after onCreate has called
   * setContentView.
   */
  public ShopUpgradeSuccessDialog_ViewBinding(ShopUpgradeSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopUpgradeSuccessDialog_ViewBinding(final ShopUpgradeSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so repeated fast taps dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopUpgradeSuccessDialog target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;

    // Removes the click handler so the icon no longer refers to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

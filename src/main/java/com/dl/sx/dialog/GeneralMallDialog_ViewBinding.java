/*
 * Fills GeneralMallDialog's annotated view fields and wires its close-icon click, and releases
 * both in unbind. The constructor looks up each id in the source view, casting it to the field's
 * type, and routes close clicks to onViewClicked through a debouncing listener. unbind clears
 * every field and the listener, and may run only once per binding.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GeneralMallDialog_ViewBinding implements Unbinder {
  private GeneralMallDialog target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View ivCloseView;

  @UiThread
  public GeneralMallDialog_ViewBinding(GeneralMallDialog target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralMallDialog_ViewBinding(final GeneralMallDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so the layout must contain all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap leads to a single dismiss.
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
    GeneralMallDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btCancel = null;
    target.btSure = null;
    target.clContent = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

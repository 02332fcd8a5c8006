/*
 * Connects PointNewUserAlertDialog's close icon, outside area and get-point text to the dialog's
 * fields. Taps on all three go to one method, onViewClicked(View), which tells them apart by view
 * id. The constructor looks up each view by id under the given root, casts it into the dialog's
 * field and keeps the raw view, so unbind can later remove its listener. unbind may run at most
 * once, after construction.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PointNewUserAlertDialog_ViewBinding implements Unbinder {
  private PointNewUserAlertDialog target;

  private View ivCloseView;

  private View vOutsideView;

  private View tvGetPointView;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  public PointNewUserAlertDialog_ViewBinding(PointNewUserAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointNewUserAlertDialog_ViewBinding(final PointNewUserAlertDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // source hierarchy.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_outside, "field 'vOutside' and method 'onViewClicked'");
    target.vOutside = Utils.castView(view, R.id.v_outside, "field 'vOutside'", ConstraintLayout.class);
    vOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_point, "field 'tvGetPoint' and method 'onViewClicked'");
    target.tvGetPoint = Utils.castView(view, R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    tvGetPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointNewUserAlertDialog target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching the views
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.vOutside = null;
    target.tvGetPoint = null;

    // Removing the listeners means the views no longer reach the dialog through the anonymous
    // handlers.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    vOutsideView.setOnClickListener(null);
    vOutsideView = null;
    tvGetPointView.setOnClickListener(null);
    tvGetPointView = null;
  }
}

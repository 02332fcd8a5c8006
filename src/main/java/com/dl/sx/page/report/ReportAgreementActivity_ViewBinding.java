/*
 * Connects the agreement screen's WebView and two buttons to the activity's fields, and routes
 * both buttons' clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view; the two-argument one accepts any root view. Each button's view is also kept here so that
 * unbind can detach its listener. unbind nulls the activity fields and listeners and can succeed
 * only once.
 */
package com.dl.sx.page.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ReportAgreementActivity_ViewBinding implements Unbinder {
  private ReportAgreementActivity target;

  /**
   * These views are held separately from the target's fields so their listeners can still be
   * removed after the target reference is cleared.
   */
  private View viewDisagree;

  private View viewAgree;

  @UiThread
  public ReportAgreementActivity_ViewBinding(ReportAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAgreementActivity_ViewBinding(final ReportAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_disagree, "field 'btDisagree' and method 'onViewClicked'");
    target.btDisagree = Utils.castView(view, R.id.bt_disagree, "field 'btDisagree'", Button.class);
    viewDisagree = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on agree does not
    // open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAgreementActivity target = this.target;
    // A null target marks bindings as already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btDisagree = null;
    target.btAgree = null;

    // The anonymous listeners capture the activity, so clearing them stops the buttons from
    // keeping it reachable.
    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}

/*
 * Connects a ColorSearchDeviceFragment to the views of its inflated layout. The constructor looks
 * up nine views in source by id and stores each in the fragment's matching field. It also attaches
 * click listeners to four of them, and each listener passes the clicked view to the fragment's
 * onViewClicked. unbind reverses this by nulling the fragment fields and detaching the listeners,
 * and it may be called only once per binding instance.
 */
package com.dl.sx.colormeter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColorSearchDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ColorSearchDeviceFragment target;

  /**
   * Each of the four View fields keeps a clickable view so that unbind can remove its listener
   * after the fragment's own field has been nulled.
   */
  private View view7f0901b7;

  private View view7f0901b0;

  private View view7f0901a4;

  private View view7f0901a6;

  public ColorSearchDeviceFragment_ViewBinding(final ColorSearchDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the typed field and also kept for removing the listener later. The description string names
    // the field and method in the error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_sample, "field 'ivSample' and method 'onViewClicked'");
    target.ivSample = Utils.castView(view, R.id.iv_sample, "field 'ivSample'", ImageView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method, so onViewClicked has to tell the sources apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.tv_sample, "field 'tvSample'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_color_library, "field 'btnColorLibrary' and method 'onViewClicked'");
    target.btnColorLibrary = Utils.castView(view, R.id.btn_color_library, "field 'btnColorLibrary'", Button.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvColorLibrary = Utils.findRequiredViewAsType(source, R.id.rv_color_library, "field 'rvColorLibrary'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_connect, "field 'llConnect' and method 'onViewClicked'");
    target.llConnect = Utils.castView(view, R.id.ll_connect, "field 'llConnect'", LinearLayout.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_about, "field 'tvLearnAbout' and method 'onViewClicked'");
    target.tvLearnAbout = Utils.castView(view, R.id.tv_learn_about, "field 'tvLearnAbout'", TextView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ColorSearchDeviceFragment target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParams = null;
    target.ivSample = null;
    target.tvSample = null;
    target.btnColorLibrary = null;
    target.rvColorLibrary = null;
    target.rvResult = null;
    target.llConnect = null;
    target.refreshLayout = null;
    target.tvLearnAbout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment as target.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}

/*
 * Binds NavBusinessFragment's annotated fields and click handler to views in an inflated layout,
 * and releases them again. The constructor looks up each required view, casts it to the field's
 * type, routes tv_title and btn_create clicks to onViewClicked, and loads the string array.
 * unbind() then reverses the view and listener parts exactly once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class NavBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private NavBusinessFragment target;

  /**
   * Kept so unbind() can detach the click listener installed on it.
   */
  private View tvTitleView;

  private View btnCreateView;

  @UiThread
  public NavBusinessFragment_ViewBinding(final NavBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so these ids must exist there.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread pass, so rapid repeated clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The array is read from resources once, at bind time.
    target.businessDistricts = source.getContext().getResources().getStringArray(R.array.businessDistricts);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavBusinessFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewFitStatusBar = null;
    target.vp = null;
    target.tabLayout = null;

    // Detaching the listeners lets the views drop their references to the fragment through these
    // handlers.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}

/*
 * Connects NavProductHomeFragment's annotated fields and click handler to views found in the
 * inflated layout. The constructor looks up each required view, casts it and assigns it to the
 * fragment. The search view and create button get debouncing listeners that both call
 * onViewClicked. unbind nulls the fragment's view fields and removes those two listeners, and a
 * second unbind throws.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NavProductHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NavProductHomeFragment target;

  /**
   * Kept so unbind can detach this listener.
   */
  private View viewSearchClickView;
  private View btnCreateClickView;

  public NavProductHomeFragment_ViewBinding(final NavProductHomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method in this string if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", LinearLayout.class);
    viewSearchClickView = view;
    // Debouncing drops repeated rapid taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views need no listener, so each is found and cast in one call.
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NavProductHomeFragment target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSearch = null;
    target.btnCreate = null;
    target.viewFitStatusBar = null;
    target.banner = null;
    target.rvCategory = null;
    target.ll = null;
    target.appbarLayout = null;
    target.rvProduct = null;
    target.smartRefreshLayout = null;

    // Removing the listeners keeps the views from holding the fragment through the anonymous
    // listener.
    viewSearchClickView.setOnClickListener(null);
    viewSearchClickView = null;
    btnCreateClickView.setOnClickListener(null);
    btnCreateClickView = null;
  }
}

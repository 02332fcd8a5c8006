/*
 * Wires ProductHomeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and casts the typed ones. It also attaches
 * listeners to the create and search views that forward to target.onClick. unbind reverses this by
 * nulling the fields and detaching those listeners, and it may run only once.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ProductHomeActivity_ViewBinding implements Unbinder {
  private ProductHomeActivity target;

  private View btnCreateView;
  private View searchView;

  public ProductHomeActivity_ViewBinding(ProductHomeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ProductHomeActivity_ViewBinding(final ProductHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field it
    // was meant for.
    target.viewFitStatusBar = Utils.findRequiredView(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'");
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    // Kept so unbind can remove the listener later.
    btnCreateView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onClick'");
    target.viewSearch = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductHomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above catches any later call.
    this.target = null;

    target.viewFitStatusBar = null;
    target.btnCreate = null;
    target.viewSearch = null;
    target.viewCategory = null;
    target.rvCategory = null;
    target.vp = null;

    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Binds the home child fragment's seven view fields to views found in a given root view, and
 * clears them again. The constructor looks up each view by id and casts it to the field's type.
 * unbind nulls the same fields, so the fragment must not touch them after unbinding.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductHomeChildFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ProductHomeChildFragment target;

  @UiThread
  public ProductHomeChildFragment_ViewBinding(ProductHomeChildFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source layout
    // or the view has another type, so the layout must contain all seven ids.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvCategory2 = Utils.findRequiredViewAsType(source, R.id.rv_category2, "field 'rvCategory2'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHomeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.ll = null;
    target.smartRefreshLayout = null;
    target.rvProduct = null;
    target.rvCategory = null;
    target.rvCategory2 = null;
    target.banner = null;
  }
}

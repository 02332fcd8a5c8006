/*
 * Binds the product manager activity's refresh layout, list and create button, and routes clicks
 * on the button to the activity's onClick. unbind nulls the fields and also removes the click
 * listener, which is why the button view is kept in its own field.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductManagerActivity_ViewBinding implements Unbinder {
  private ProductManagerActivity target;

  private View btnCreateView;

  @UiThread
  public ProductManagerActivity_ViewBinding(ProductManagerActivity target) {
    // With no root view, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagerActivity_ViewBinding(final ProductManagerActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores repeated clicks in
    // quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvProduct = null;
    target.btnCreate = null;

    // Clearing the listener stops the button from holding a reference to this binding and its
    // target after unbind.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}

/*
 * Binds the purchase manager screen's refresh layout, purchase list and create button into the
 * activity's fields by view id, and clears them on unbind. unbind must follow binding and may run
 * only once.
 */
package com.dl.sx.page.purchase;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseManagerActivity_ViewBinding implements Unbinder {
  private PurchaseManagerActivity target;

  public PurchaseManagerActivity_ViewBinding(PurchaseManagerActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseManagerActivity_ViewBinding(PurchaseManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has another type, and the quoted field
    // name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
  }

  @Override
  public void unbind() {
    PurchaseManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvPurchase = null;
    target.btnCreate = null;
  }
}

/*
 * Binds SupplyManagerActivity's refresh layout, supply list and create button to the views with
 * those ids under a root view, and unbind nulls those three fields again. The one-argument
 * constructor uses the activity window's decor view as the root. A second unbind throws because
 * target is already cleared.
 */
package com.dl.sx.page.supply;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyManagerActivity_ViewBinding implements Unbinder {
    private SupplyManagerActivity target;

    public SupplyManagerActivity_ViewBinding(SupplyManagerActivity target) {
        // The decor view contains the content set by setContentView, so every id in the layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyManagerActivity_ViewBinding(final SupplyManagerActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvSupply = Utils.findRequiredViewAsType(source, R.id.rv_supply, "field 'rvSupply'", RecyclerView.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    }

    @Override
    public void unbind() {
        SupplyManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvSupply = null;
        target.btnCreate = null;
    }
}

/*
 * Binds the fragment's RecyclerView and refresh layout from its inflated view and clears them on
 * unbind.
 */
package com.dl.sx.page.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCenterFragment_ViewBinding implements Unbinder {
    private OrderCenterFragment target;

    @UiThread
    public OrderCenterFragment_ViewBinding(OrderCenterFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is of another type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
    }
}

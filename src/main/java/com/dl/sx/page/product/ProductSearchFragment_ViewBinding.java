/*
 * Connects ProductSearchFragment's list and refresh layout fields to views found in the inflated
 * layout, and clears them on unbind. The constructor fails if either view is missing or of another
 * type. A second unbind throws because target is already null.
 */
package com.dl.sx.page.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSearchFragment_ViewBinding implements Unbinder {
    private ProductSearchFragment target;

    public ProductSearchFragment_ViewBinding(ProductSearchFragment target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProductSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.refreshLayout = null;
    }
}

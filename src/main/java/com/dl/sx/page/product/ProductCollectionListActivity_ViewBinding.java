/*
 * Fills the collection screen's refresh layout and recycler view fields from a view tree, and
 * clears them again on unbind.
 */
package com.dl.sx.page.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCollectionListActivity_ViewBinding implements Unbinder {
    private ProductCollectionListActivity target;

    public ProductCollectionListActivity_ViewBinding(ProductCollectionListActivity target) {
        // With no view given, the activity window's decor view is the tree that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ProductCollectionListActivity_ViewBinding(ProductCollectionListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductCollectionListActivity target = this.target;
        // Clearing target first makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvProduct = null;
    }
}

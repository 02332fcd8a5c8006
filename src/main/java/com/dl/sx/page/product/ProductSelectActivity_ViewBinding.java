/*
 * Fills ProductSelectActivity's refresh layout, grid and done button from its window and routes
 * done-button clicks to onClick. The one-argument constructor searches the decor view, and each
 * lookup fails when the view is missing or has another type. unbind clears the fields and detaches
 * the click listener. Calling it a second time throws.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSelectActivity_ViewBinding implements Unbinder {
    private ProductSelectActivity target;

    /**
     * Kept so unbind can remove the click listener from the button after the target's own field
     * has been nulled.
     */
    private View btnDoneView;

    public ProductSelectActivity_ViewBinding(ProductSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductSelectActivity_ViewBinding(ProductSelectActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        btnDoneView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        ProductSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.smartRefreshLayout = null;
        target.rvProduct = null;
        target.btnDone = null;

        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}

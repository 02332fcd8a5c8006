/*
 * Connects a DynamicManageActivity's fields to the RecyclerView, the refresh layout and the create
 * button found by id. Each lookup fails with an error naming the field when the view is missing or
 * has a different type. The button gets a debounced listener that calls onViewClicked. unbind
 * clears the fields and the listener, and throws when called twice.
 */
package com.dl.sx.page.dynamic;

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

public class DynamicManageActivity_ViewBinding implements Unbinder {
    private DynamicManageActivity target;

    private View view7f0900cd;

    @UiThread
    public DynamicManageActivity_ViewBinding(DynamicManageActivity target) {
        // Uses the window's decor view as the root, so the activity must call setContentView
        // before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicManageActivity_ViewBinding(final DynamicManageActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        // Kept so that unbind can detach the click listener from the button.
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of clearing twice.
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.btnCreate = null;

        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}

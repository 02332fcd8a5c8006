/*
 * Connects a DynamicHomeFragment's fields to views found by id under the given root, and reads the
 * dynamicDistricts array from that root's resources. Each lookup fails with an error naming the
 * field when the view is missing or has a different type. The create button is given a debounced
 * click listener that calls onViewClicked. unbind clears the view fields and removes that
 * listener; a second call throws.
 */
package com.dl.sx.page.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class DynamicHomeFragment_ViewBinding implements Unbinder {
    private DynamicHomeFragment target;

    /**
     * Holds the create button so that unbind can remove its click listener.
     */
    private View view7f0900cd;

    @UiThread
    public DynamicHomeFragment_ViewBinding(final DynamicHomeFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        view7f0900cd = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, so one quick
        // double tap starts ReleaseActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.flCreate = Utils.findRequiredViewAsType(source, R.id.fl_create, "field 'flCreate'", FrameLayout.class);
        target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", RelativeLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // The array comes from the root view's context, so it is filled even though it is not a
        // view.
        target.dynamicDistricts = source.getContext().getResources().getStringArray(R.array.dynamicDistricts);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above and throw.
        this.target = null;

        target.tabLayout = null;
        target.btnCreate = null;
        target.flCreate = null;
        target.viewFitStatusBar = null;
        target.vp = null;

        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}

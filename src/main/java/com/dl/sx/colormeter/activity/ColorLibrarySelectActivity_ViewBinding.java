/*
 * Binds the views of ColorLibrarySelectActivity into its fields and clears them again. The
 * constructor looks up each view by id, casts it and assigns it to the activity. It routes clicks
 * on the back, search and confirm views to the activity's single onViewClicked method. unbind
 * nulls those fields, detaches the three click listeners and drops the activity, and may be called
 * only once.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires ColorLibrarySelectActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class ColorLibrarySelectActivity_ViewBinding implements Unbinder {
    private ColorLibrarySelectActivity target;

    private View viewBackView;
    private View tvSearchView;
    private View btnSureView;

    public ColorLibrarySelectActivity_ViewBinding(ColorLibrarySelectActivity target) {
        // Uses the window's decor view as the search root, so every id must exist anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ColorLibrarySelectActivity_ViewBinding(final ColorLibrarySelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string is used in that
        // error message. The same local is then reused for each clickable view.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack', method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        viewBackView = view;
        // The debouncing listener ignores a second click that arrives too soon after the first.
        // All three clickable views call the same handler, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch', method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure', method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ColorLibrarySelectActivity target = this.target;
        // Throws on a second call, so the owning activity must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a failure part way still leaves
        // the binding marked as used.
        this.target = null;

        target.viewBack = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rlTitle = null;
        target.rv = null;
        target.btnSure = null;
        target.refreshLayout = null;

        // Listeners are detached through the kept view references because the activity's own
        // fields were nulled just above.
        viewBackView.setOnClickListener(null);
        viewBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}

/*
 * Wires ReportManageActivity's list, refresh layout and submit button from a view tree, and sends
 * submit clicks to its onViewClicked. unbind reverses all of it. The constructor must run before
 * the activity uses these fields, and unbind may run only once.
 */
package com.dl.sx.page.report;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportManageActivity_ViewBinding implements Unbinder {
    private ReportManageActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View btSubmitView;

    public ReportManageActivity_ViewBinding(ReportManageActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReportManageActivity_ViewBinding(final ReportManageActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Looked up once and reused both for the field cast and for the listener.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        // Butterknife's debouncing listener drops clicks that arrive before it re-enables itself
        // with a post to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReportManageActivity target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.btSubmit = null;

        // Removing the listener stops the button's anonymous listener from keeping the activity
        // reachable.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}

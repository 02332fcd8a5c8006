/*
 * Connects LookingHomeFragment's annotated fields to the views of an inflated layout and routes
 * clicks on the back view and the create button to its onViewClicked. The constructor looks up
 * each view by id and writes it into the fragment's fields. unbind reverses this by nulling those
 * fields and removing the two click listeners. Each binding can be unbound once, since a second
 * call finds target already null and throws.
 */
package com.dl.sx.page.clothes.looking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookingHomeFragment_ViewBinding implements Unbinder {
    private LookingHomeFragment target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View viewBackRef;
    private View btnCreateRef;

    public LookingHomeFragment_ViewBinding(final LookingHomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = view;
        viewBackRef = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        // castView checks that the found view is a Button and throws with the given description if
        // it is not.
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        btnCreateRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", RelativeLayout.class);
        target.rvLooking = Utils.findRequiredViewAsType(source, R.id.rv_looking, "field 'rvLooking'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tipLooking = Utils.findRequiredViewAsType(source, R.id.tip_looking, "field 'tipLooking'", TextView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LookingHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.viewBack = null;
        target.tvTitle = null;
        target.btnCreate = null;
        target.viewFitStatusBar = null;
        target.rvLooking = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.tipRecommend = null;
        target.rvRecommend = null;
        target.tipLooking = null;
        target.clContent = null;
        target.constraintNetError = null;

        viewBackRef.setOnClickListener(null);
        viewBackRef = null;
        btnCreateRef.setOnClickListener(null);
        btnCreateRef = null;
    }
}

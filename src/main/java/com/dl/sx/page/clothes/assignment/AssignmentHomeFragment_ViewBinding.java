/*
 * Fills the fragment's five annotated view fields by looking up ids in the given root view, and
 * nulls them out again on unbind.
 */
package com.dl.sx.page.clothes.assignment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AssignmentHomeFragment_ViewBinding implements Unbinder {
    private AssignmentHomeFragment target;

    @UiThread
    public AssignmentHomeFragment_ViewBinding(AssignmentHomeFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. A missing view throws
        // an exception whose message uses the field description given here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvAssignment = Utils.findRequiredViewAsType(source, R.id.rv_assignment, "field 'rvAssignment'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AssignmentHomeFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so this binder no longer holds the
        // fragment.
        this.target = null;

        target.banner = null;
        target.rvAssignment = null;
        target.refreshLayout = null;
        target.clContent = null;
        target.constraintNetError = null;
    }
}

/*
 * Connects PointTaskActivity's three view fields to views in its layout by id, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is absent or
 * the view has another type, and puts the quoted field name in that error.
 */
package com.dl.sx.page.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PointTaskActivity_ViewBinding implements Unbinder {
    private PointTaskActivity target;

    public PointTaskActivity_ViewBinding(PointTaskActivity target) {
        // With no explicit root view, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PointTaskActivity_ViewBinding(PointTaskActivity target, View source) {
        this.target = target;

        target.rvPointTask = Utils.findRequiredViewAsType(source, R.id.rv_point_task, "field 'rvPointTask'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        PointTaskActivity target = this.target;
        // unbind works only once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPointTask = null;
        target.refreshLayout = null;
        target.banner = null;
    }
}

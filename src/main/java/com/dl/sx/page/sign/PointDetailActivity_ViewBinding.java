/*
 * Binds PointDetailActivity's annotated fields to views in its window and routes clicks on the
 * expand arrow to onViewClicked. The one-argument constructor searches from the decor view, so
 * setContentView must run before ButterKnife.bind(this). unbind nulls the fields and removes the
 * click listener, and throws if it is called twice.
 */
package com.dl.sx.page.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointDetailActivity_ViewBinding implements Unbinder {
    private PointDetailActivity target;

    private View ivExpandedView;

    public PointDetailActivity_ViewBinding(PointDetailActivity target) {
        // The activity's decor view is the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if its id is missing from the layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
        target.rvPointDetail = Utils.findRequiredViewAsType(source, R.id.rv_point_detail, "field 'rvPointDetail'", RecyclerView.class);
        target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_expanded, "field 'ivExpanded' and method 'onViewClicked'");
        target.ivExpanded = Utils.castView(view, R.id.iv_expanded, "field 'ivExpanded'", ImageView.class);
        ivExpandedView = view;
        // onViewClicked takes no arguments, so the clicked view is not passed on; repeat clicks
        // are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PointDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.tvTitle = null;
        target.tvPointNum = null;
        target.rvPointDetail = null;
        target.rvSign = null;
        target.ivExpanded = null;

        // Clearing the listener means the arrow no longer holds a reference to the activity.
        ivExpandedView.setOnClickListener(null);
        ivExpandedView = null;
    }
}

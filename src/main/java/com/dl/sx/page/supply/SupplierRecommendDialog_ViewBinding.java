/*
 * Binds the recommend dialog's views and sends clicks on its two recommend options and its close
 * icon to the dialog's onViewClicked. The content layout is bound without a listener. The three
 * clickable views are kept in fields so unbind can detach their listeners. Lookups throw when a
 * required id is absent.
 */
package com.dl.sx.page.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class SupplierRecommendDialog_ViewBinding implements Unbinder {
    private SupplierRecommendDialog target;

    /**
     * Each clickable view is kept so unbind can clear its listener.
     */
    private View view7f090647;
    private View view7f090648;
    private View view7f090236;

    public SupplierRecommendDialog_ViewBinding(SupplierRecommendDialog target) {
        // Searches the window's decor view. The dialog itself calls ButterKnife.bind with its
        // inflated view, which reaches the two-argument constructor instead.
        this(target, target.getWindow().getDecorView());
    }

    public SupplierRecommendDialog_ViewBinding(final SupplierRecommendDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_recommend_tiles, "field 'tvRecommendTiles' and method 'onViewClicked'");
        target.tvRecommendTiles = Utils.castView(view, R.id.tv_recommend_tiles, "field 'tvRecommendTiles'", TextView.class);
        view7f090647 = view;
        // The debouncing listener ignores rapid repeat taps, so one tap starts a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend_tofu, "field 'tvRecommendTofu' and method 'onViewClicked'");
        target.tvRecommendTofu = Utils.castView(view, R.id.tv_recommend_tofu, "field 'tvRecommendTofu'", TextView.class);
        view7f090648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Looked up for the field only; it gets no click listener.
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SupplierRecommendDialog target = this.target;
        // A repeated unbind throws since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecommendTiles = null;
        target.tvRecommendTofu = null;
        target.clContent = null;
        target.ivClose = null;

        // Clearing the listeners releases their hold on the dialog through the views.
        view7f090647.setOnClickListener(null);
        view7f090647 = null;
        view7f090648.setOnClickListener(null);
        view7f090648 = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
    }
}

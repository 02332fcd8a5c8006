/*
 * Wires a SupplyHomeFragment's view fields to views found by id under a given root view, and
 * attaches a debounced click handler to the recommend view that calls the fragment's onClicked.
 * The constructor does every lookup at once, and each required lookup throws if the id is missing
 * or the view has the wrong type. unbind reverses this by nulling the fragment's fields, removing
 * the click listener and dropping its own references. unbind works only once, because a second
 * call finds target cleared and throws.
 */
package com.dl.sx.page.supply;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SupplyHomeFragment_ViewBinding implements Unbinder {
    private SupplyHomeFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still detach the click listener after
     * that field has been nulled.
     */
    private View viewRecommendSource;

    public SupplyHomeFragment_ViewBinding(final SupplyHomeFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click listener, and the description names both
        // uses so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend' and method 'onClicked'");
        target.viewRecommend = view;
        viewRecommendSource = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and its reset has been posted, so a quick double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked();
            }
        });
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
        target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bannerBottom'", Banner.class);
        target.viewBannerBottom = Utils.findRequiredView(source, R.id.view_banner_bottom, "field 'viewBannerBottom'");
        target.rvRowSupplier = Utils.findRequiredViewAsType(source, R.id.rv_row_supplier, "field 'rvRowSupplier'", RecyclerView.class);
        target.rvGridSupplier = Utils.findRequiredViewAsType(source, R.id.rv_grid_supplier, "field 'rvGridSupplier'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvSupply = Utils.findRequiredViewAsType(source, R.id.rv_supply, "field 'rvSupply'", RecyclerView.class);
        target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the fields below can still be nulled
        // while this binding already counts as unbound.
        SupplyHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.ll = null;
        target.viewRecommend = null;
        target.bannerTop = null;
        target.bannerBottom = null;
        target.viewBannerBottom = null;
        target.rvRowSupplier = null;
        target.rvGridSupplier = null;
        target.smartRefreshLayout = null;
        target.rvSupply = null;
        target.constraintNetError = null;

        // Uses this binding's own copy of the view, because the fragment's viewRecommend field was
        // nulled above.
        viewRecommendSource.setOnClickListener(null);
        viewRecommendSource = null;
    }
}

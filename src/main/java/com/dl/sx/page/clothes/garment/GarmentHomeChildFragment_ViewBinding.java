/*
 * Generated ButterKnife binding for GarmentHomeChildFragment: it assigns the fragment's refresh
 * layout, two tip labels and two grids from the inflated view, and unbind nulls them again. No
 * click handlers are attached, so nothing else needs detaching.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GarmentHomeChildFragment_ViewBinding implements Unbinder {
    private GarmentHomeChildFragment target;

    /**
     * Takes the inflated fragment view as the search root. A missing id or wrong view type throws,
     * with the quoted field name in the message.
     */
    public GarmentHomeChildFragment_ViewBinding(GarmentHomeChildFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tipWholesale = Utils.findRequiredViewAsType(source, R.id.tip_wholesale, "field 'tipWholesale'", TextView.class);
        target.rvWholesale = Utils.findRequiredViewAsType(source, R.id.rv_wholesale, "field 'rvWholesale'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GarmentHomeChildFragment target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.tipRecommend = null;
        target.rvRecommend = null;
        target.tipWholesale = null;
        target.rvWholesale = null;
    }
}

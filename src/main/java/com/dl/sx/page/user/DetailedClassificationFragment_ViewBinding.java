/*
 * Looks up the fragment's two RecyclerViews and its refresh layout in the inflated view and
 * assigns them to the fragment's fields. unbind clears those fields and refuses to run a second
 * time. No listeners are attached here.
 */
package com.dl.sx.page.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedClassificationFragment_ViewBinding implements Unbinder {
    private DetailedClassificationFragment target;


    /**
     * Each lookup throws when the id is absent or the view has another type, naming the field in
     * the error.
     */
    public DetailedClassificationFragment_ViewBinding(DetailedClassificationFragment target, View source) {
        this.target = target;

        target.rvH = Utils.findRequiredViewAsType(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
        target.rvV = Utils.findRequiredViewAsType(source, R.id.rv_v, "field 'rvV'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DetailedClassificationFragment target = this.target;
        // The target is cleared first, so a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvH = null;
        target.rvV = null;
        target.refreshLayout = null;
    }
}

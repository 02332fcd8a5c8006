/*
 * Generated ButterKnife binding that finds the activity's RecyclerView and SmartRefreshLayout by
 * id and assigns them to its fields. The single-argument constructor uses the window's decor view
 * as the search root. unbind clears both fields.
 */
package com.dl.sx.page.industry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndustryRecordActivity_ViewBinding implements Unbinder {
    private IndustryRecordActivity target;

    public IndustryRecordActivity_ViewBinding(IndustryRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndustryRecordActivity_ViewBinding(IndustryRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or the view has a
        // different type.
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndustryRecordActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecord = null;
        target.refreshLayout = null;
    }
}

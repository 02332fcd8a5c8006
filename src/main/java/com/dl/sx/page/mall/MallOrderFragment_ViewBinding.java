package com.dl.sx.page.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type Mall order fragment view binding.
 */
public class MallOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose views are bound. It is cleared by unbind.
     */
    private MallOrderFragment target;

    /**
     * Instantiates a new Mall order fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public MallOrderFragment_ViewBinding(MallOrderFragment target, View source) {
        this.target = target;

        // Fails immediately if the layout has no view with this id or it has the wrong type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallOrderFragment target = this.target;
        // unbind can run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
    }
}

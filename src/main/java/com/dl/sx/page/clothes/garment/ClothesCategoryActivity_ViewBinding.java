/*
 * Fills the activity's two RecyclerView fields by id lookup and clears them on unbind.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ClothesCategoryActivity_ViewBinding implements Unbinder {
    private ClothesCategoryActivity target;

    @UiThread
    public ClothesCategoryActivity_ViewBinding(ClothesCategoryActivity target) {
        // The one-argument form searches from the window's decor view, which covers the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClothesCategoryActivity_ViewBinding(ClothesCategoryActivity target, View source) {
        this.target = target;

        target.rvCategoryLeft = Utils.findRequiredViewAsType(source, R.id.rv_category_left, "field 'rvCategoryLeft'", RecyclerView.class);
        target.rvCategoryRight = Utils.findRequiredViewAsType(source, R.id.rv_category_right, "field 'rvCategoryRight'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClothesCategoryActivity target = this.target;
        // Unbinding twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategoryLeft = null;
        target.rvCategoryRight = null;
    }
}

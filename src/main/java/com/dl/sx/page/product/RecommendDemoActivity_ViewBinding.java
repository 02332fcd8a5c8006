/*
 * Assigns RecommendDemoActivity's rv field from the activity's decor view when ButterKnife.bind
 * runs, and fails if the view is missing or not a RecyclerView. unbind nulls the field and throws
 * IllegalStateException if called again after the bindings are cleared.
 */
package com.dl.sx.page.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class RecommendDemoActivity_ViewBinding implements Unbinder {
    private RecommendDemoActivity target;

    public RecommendDemoActivity_ViewBinding(RecommendDemoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendDemoActivity_ViewBinding(RecommendDemoActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendDemoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.rv = null;
    }
}

/*
 * Binds ExpoActivity's four @BindView fields to their views by id and clears them again on
 * unbind().
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoActivity_ViewBinding implements Unbinder {
    private ExpoActivity target;

    public ExpoActivity_ViewBinding(ExpoActivity target) {
        // Without a given root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ExpoActivity_ViewBinding(ExpoActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.rvBooth = Utils.findRequiredViewAsType(source, R.id.rv_booth, "field 'rvBooth'", RecyclerView.class);
        target.rvHall = Utils.findRequiredViewAsType(source, R.id.rv_hall, "field 'rvHall'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpoActivity target = this.target;
        // A second unbind() throws, since target is cleared on the first call. The fields are then
        // set to null so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.ivPoster = null;
        target.rvBooth = null;
        target.rvHall = null;
    }
}

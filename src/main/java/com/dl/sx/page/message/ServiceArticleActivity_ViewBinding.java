/*
 * Looks up the activity's banner, article list and refresh layout by id, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.dl.sx.page.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ServiceArticleActivity_ViewBinding implements Unbinder {
    private ServiceArticleActivity target;

    public ServiceArticleActivity_ViewBinding(ServiceArticleActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceArticleActivity_ViewBinding(ServiceArticleActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and be of the given class; the quoted field name
        // is used in the error when it is missing.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServiceArticleActivity target = this.target;
        // Unbinding twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.rvArticle = null;
        target.refreshLayout = null;
    }
}

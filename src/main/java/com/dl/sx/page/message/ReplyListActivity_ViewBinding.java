/*
 * Looks up the activity's RecyclerView and refresh layout by id, assigns them to its fields, and
 * clears them again on unbind, which may happen only once.
 */
package com.dl.sx.page.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyListActivity_ViewBinding implements Unbinder {
    private ReplyListActivity target;

    public ReplyListActivity_ViewBinding(ReplyListActivity target) {
        // The window's decor view serves as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
        this.target = target;

        target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReplyListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReply = null;
        target.refreshLayout = null;
    }
}

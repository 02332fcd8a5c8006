/*
 * Finds NoticeMessageActivity's list and refresh-layout views in a source view and assigns them to
 * its fields. unbind nulls those fields and can run only once.
 */
package com.dl.sx.page.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
    private NoticeMessageActivity target;

    /**
     * Uses the window's decor view as the source, so the lookups cover the activity's whole
     * layout.
     */
    public NoticeMessageActivity_ViewBinding(NoticeMessageActivity noticeMessageActivity) {
        this(noticeMessageActivity, noticeMessageActivity.getWindow().getDecorView());
    }

    public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
        this.target = target;

        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NoticeMessageActivity target = this.target;
        // A repeat call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvNotice = null;
        target.refreshLayout = null;
    }
}

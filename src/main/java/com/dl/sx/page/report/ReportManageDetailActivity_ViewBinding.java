/*
 * Assigns each of ReportManageDetailActivity's nine bound view fields from a view tree by id and
 * type, and sets them all back to null in unbind. No listeners are attached, so unbind only clears
 * fields.
 */
package com.dl.sx.page.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportManageDetailActivity_ViewBinding implements Unbinder {
    private ReportManageDetailActivity target;

    public ReportManageDetailActivity_ViewBinding(ReportManageDetailActivity target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has a different type, naming the field
     * in the message. A failure stops binding at that field.
     */
    public ReportManageDetailActivity_ViewBinding(ReportManageDetailActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTargetName = Utils.findRequiredViewAsType(source, R.id.tv_target_name, "field 'tvTargetName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReportManageDetailActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer references the activity.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvState = null;
        target.tvTargetName = null;
        target.tvContent = null;
        target.rv = null;
        target.tvAmount = null;
        target.llEdit = null;
    }
}

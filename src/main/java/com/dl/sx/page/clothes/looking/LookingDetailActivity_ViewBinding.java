/*
 * Connects LookingDetailActivity's annotated fields and its click method to the views of its
 * layout. The constructor looks up every view by id, with ButterKnife's Utils failing on a view
 * that is missing or of the wrong type. It attaches a debouncing listener to the six clickable
 * views, and each listener forwards its click to onViewClicked. Those six views are also kept in
 * private fields, so unbind can detach their listeners after setting the activity's fields to
 * null. unbind may run only once.
 */
package com.dl.sx.page.clothes.looking;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookingDetailActivity_ViewBinding implements Unbinder {
    private LookingDetailActivity target;

    /**
     * Uses the window's decor view as the root, so it only finds views after setContentView has
     * run, as it has when ButterKnife.bind(this) is called in onCreate.
     */
    public LookingDetailActivity_ViewBinding(LookingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup carries a description naming the field, so a failed lookup reports which field
     * and method were involved.
     */
    public LookingDetailActivity_ViewBinding(LookingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
        // view_user is both a field and a click target, so it is looked up as a plain View. It is
        // kept on the activity and also in userClickView for unbind.
        view = Utils.findRequiredView(source, R.id.view_user, "field 'viewUser' and method 'onViewClicked'");
        target.viewUser = view;
        userClickView = view;
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // current click has been handled, so a quick double tap does not start an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        // castView checks that the view found for a click target is a TextView before it is
        // assigned to the field.
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        chatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        callClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tipAmount = Utils.findRequiredViewAsType(source, R.id.tip_amount, "field 'tipAmount'", TextView.class);
        target.tipRequirement = Utils.findRequiredViewAsType(source, R.id.tip_requirement, "field 'tipRequirement'", TextView.class);
        target.tipEndTime = Utils.findRequiredViewAsType(source, R.id.tip_end_time, "field 'tipEndTime'", TextView.class);
        target.tipRemark = Utils.findRequiredViewAsType(source, R.id.tip_remark, "field 'tipRemark'", TextView.class);
        // iv_operate and iv_report have no field on the activity; only their click listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
        operateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
        reportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        LookingDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the activity's fields to null drops its references to the bound views.
        target.banner = null;
        target.tvView = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvLocation = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvUserAuth = null;
        target.viewUser = null;
        target.tvAmount = null;
        target.tvRequirement = null;
        target.tvEndTime = null;
        target.tvRemark = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvComment = null;
        target.tvChat = null;
        target.tvCall = null;
        target.tipAmount = null;
        target.tipRequirement = null;
        target.tipEndTime = null;
        target.tipRemark = null;

        // Removing the listeners matters because each one holds the activity through the captured
        // target.
        userClickView.setOnClickListener(null);
        userClickView = null;
        commentClickView.setOnClickListener(null);
        commentClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
        callClickView.setOnClickListener(null);
        callClickView = null;
        operateClickView.setOnClickListener(null);
        operateClickView = null;
        reportClickView.setOnClickListener(null);
        reportClickView = null;
    }

    /**
     * Set in the constructor and used only by unbind to reach the six click views.
     */
    private View userClickView;
    private View commentClickView;
    private View chatClickView;
    private View callClickView;
    private View operateClickView;
    private View reportClickView;
}

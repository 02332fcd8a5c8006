/*
 * Connects AssignmentDetailActivity's view fields and click handling to the views in its layout,
 * and later undoes that. The constructor finds each view by resource ID, casts it into the
 * matching activity field, and gives seven views a debouncing listener that sends the click to the
 * activity's single onViewClicked(View). The binding also keeps those seven views, so that
 * unbind(), which may run only once, can detach their listeners after it nulls the activity's
 * fields.
 */
package com.dl.sx.page.clothes.assignment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires AssignmentDetailActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class AssignmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind() clears it; null means the bindings have already been
     * released.
     */
    private AssignmentDetailActivity target;

    /**
     * These are the views that received a click listener, kept only so unbind() can remove those
     * listeners; views that are just assigned to activity fields are not held here.
     */
    private View btChatView;
    private View tvCenterView;
    private View ivReportView;
    private View ivAvatarView;
    private View btCallView;
    private View tvCommentView;
    private View ivOperateView;

    /**
     * Looks up views under the window's decor view, so the activity's content layout must already
     * be set; otherwise the required lookups below throw.
     */
    public AssignmentDetailActivity_ViewBinding(AssignmentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it; the listeners call this
     * captured reference rather than this.target, so clearing the field alone would not stop
     * clicks reaching the activity.
     */
    public AssignmentDetailActivity_ViewBinding(final AssignmentDetailActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup: the view is found untyped, cast into the field,
        // then given the listener, all through the same reference.
        View view;
        // Utils.findRequiredView throws IllegalStateException when the ID is not found under
        // source; the quoted field and method names serve only to make that message point at the
        // right binding.
        view = Utils.findRequiredView(source, R.id.bt_chat, "field 'btChat', method 'onViewClicked'");
        // castView reports a view of the wrong class as IllegalStateException naming the field,
        // rather than as a bare ClassCastException.
        target.btChat = Utils.castView(view, R.id.bt_chat, "field 'btChat'", Button.class);
        btChatView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
        // click, further clicks on any debounced view are dropped until the re-enable it posts to
        // the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same handler, which gets the clicked view so it
                // can tell which one fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter', method 'onViewClicked'");
        target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
        tvCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view without a click handler is found and cast in one call, and the binding keeps no
        // reference of its own to it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport', method 'onViewClicked'");
        target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
        ivReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar', method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
        target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
        target.tipPrice = Utils.findRequiredViewAsType(source, R.id.tip_price, "field 'tipPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tipLimit = Utils.findRequiredViewAsType(source, R.id.tip_limit, "field 'tipLimit'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_call, "field 'btCall', method 'onViewClicked'");
        target.btCall = Utils.castView(view, R.id.bt_call, "field 'btCall'", Button.class);
        btCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment', method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        // No activity field receives this view, so the binding holds the only reference to it, and
        // unbind() needs that reference to detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
        ivOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and then nulling the field means a second unbind() throws
        // instead of quietly running again.
        AssignmentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, so the activity no longer refers to the
        // view hierarchy after unbinding.
        target.btChat = null;
        target.tvCenter = null;
        target.refreshLayout = null;
        target.ivReport = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvUserAuth = null;
        target.tvProductName = null;
        target.tvConstructionPeriod = null;
        target.tvProductNumber = null;
        target.tipPrice = null;
        target.tvPrice = null;
        target.tipLimit = null;
        target.tvLimit = null;
        target.tvLocation = null;
        target.tvRequirement = null;
        target.tvView = null;
        target.tvDate = null;
        target.btCall = null;
        target.tvComment = null;
        target.rvProduct = null;
        target.tipRecommend = null;
        target.rvRecommend = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // captured target; only then are the binding's own view references dropped.
        btChatView.setOnClickListener(null);
        btChatView = null;
        tvCenterView.setOnClickListener(null);
        tvCenterView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        btCallView.setOnClickListener(null);
        btCallView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        ivOperateView.setOnClickListener(null);
        ivOperateView = null;
    }
}

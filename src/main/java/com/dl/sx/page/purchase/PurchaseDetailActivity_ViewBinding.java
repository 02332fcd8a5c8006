/*
 * Binds the purchase detail screen's views to fields of a PurchaseDetailActivity with ButterKnife
 * and routes nine of those views' clicks to the activity's single onViewClicked method. The
 * constructor looks up each view by ID and assigns it straight into the activity. It also keeps
 * its own reference to every clickable view. unbind later clears both the activity's fields and
 * those listeners, so the activity can be released. Each binding is meant to be used once: bind in
 * the constructor, then unbind exactly once.
 */
package com.dl.sx.page.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; set to null by unbind, which marks this binding as cleared.
     */
    private PurchaseDetailActivity target;

    /**
     * Each clickable view is stored here, apart from the activity's fields, so unbind can still
     * remove its listener after those fields are nulled; ivUninterestedView has no activity field
     * at all, so this is its only reference.
     */
    private View ivShareView;
    private View ivUserAvatarView;
    private View tvUserNameView;
    private View tvCommentView;
    private View btnImView;
    private View btnCallView;
    private View btnUserView;
    private View ivReportView;
    private View ivUninterestedView;

    /**
     * Uses the window's decor view as the search root, so every listed ID must be in the
     * activity's content view; call it only after setContentView.
     */
    public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity's fields are assigned directly, so they cannot be private. Any ID missing from
     * source, or any view of the wrong class, makes the ButterKnife Utils calls throw
     * IllegalStateException, using the quoted description to name the field.
     */
    public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The share field is bound to R.id.iv_operate, not an iv_share ID, so layout changes must
        // keep that ID.
        view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // DebouncingOnClickListener blocks further clicks on any such listener until a posted
        // runnable re-enables them. A rapid double tap on, for example, btnCall then reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view calls the same method, so onViewClicked must tell them
                // apart by clickedView's ID.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        ivUserAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views take no clicks, so one combined find-and-cast call is enough.
        target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // tvAddress comes from R.id.tip_address, not a tv_ prefixed ID.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
        target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onViewClicked'");
        target.btnIm = Utils.castView(view, R.id.btn_im, "field 'btnIm'", Button.class);
        btnImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
        btnCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
        target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", Button.class);
        btnUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
        target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
        ivReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        // A ConstraintLayout Group, so visibility set on groupRecommend applies to the views the
        // layout lists as its members.
        target.groupRecommend = Utils.findRequiredViewAsType(source, R.id.group_recommend, "field 'groupRecommend'", Group.class);
        // Only a click target: nothing is stored in the activity, and the description names just
        // the method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_uninterested, "method 'onViewClicked'");
        ivUninterestedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the activity can still be reached after the field is nulled
        // on the next lines.
        PurchaseDetailActivity target = this.target;
        // A second unbind call fails here, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view the constructor assigned, so the activity holds no views after unbind
        // and any later use of them throws NullPointerException.
        target.smartRefreshLayout = null;
        target.ivShare = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvUserAuth = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.tvBrowseCount = null;
        target.tvContent = null;
        target.rvPicture = null;
        target.tvType = null;
        target.tvAmount = null;
        target.rvAttr = null;
        target.tvComment = null;
        target.btnIm = null;
        target.btnCall = null;
        target.btnUser = null;
        target.ivReport = null;
        target.tipRecommend = null;
        target.rvRecommend = null;
        target.groupRecommend = null;

        // Clears each of the nine listeners. Each listener holds the activity, so a view that
        // outlives the activity would otherwise keep it in memory.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivUserAvatarView.setOnClickListener(null);
        ivUserAvatarView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        btnImView.setOnClickListener(null);
        btnImView = null;
        btnCallView.setOnClickListener(null);
        btnCallView = null;
        btnUserView.setOnClickListener(null);
        btnUserView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        ivUninterestedView.setOnClickListener(null);
        ivUninterestedView = null;
    }
}

/*
 * Fills the product detail screen's view fields and routes taps on nine views to the activity's
 * single onClick(View), which has to tell them apart by the view it receives. Lookups search the
 * given view tree, or the activity window's decor view when none is given. Each clickable view is
 * also kept in a field of its own, so unbind can remove its listener after the activity's fields
 * are cleared. After unbind the target is dropped, and a second call throws.
 */
package com.dl.sx.page.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.MaxHeightRecyclerView;
import com.dl.sx.widget.NestScrollListenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * One field per tapped view, holding the view itself, because three of them (report and both
     * uninterested views) have no activity field.
     */
    private View btnImClickView;
    private View btnCallClickView;
    private View tvCommentClickView;
    private View tvCollectionClickView;
    private View ivBackClickView;
    private View ivShareClickView;
    private View ivReportClickView;
    private View ivUninterestedClickView;
    private View ivUninterested2ClickView;

    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the activity window's decor view as the tree to search.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the stated class,
        // and the message names the field. The layout therefore must contain every id listed here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The field tvAddress is filled from the view with id tip_address, so layout edits must
        // keep that id.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
        target.btnUser = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btnUser'", Button.class);
        target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // Reused for each clickable view: it is found once, cast into the activity field where one
        // exists, kept for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onClick'");
        target.btnIm = Utils.castView(view, R.id.btn_im, "field 'btnIm'", Button.class);
        btnImClickView = view;
        // The debouncing listener drops further taps on any such listener until the main thread
        // has handled the first, then forwards the tapped view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as btnIm; onClick receives the call button as its argument.
        view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
        target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
        btnCallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        // The comment and collection text views are tap targets too, and share the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Only ivBack gets a click handler; ivBack2 and ivShare2 below are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        target.ivShare2 = Utils.findRequiredViewAsType(source, R.id.iv_share2, "field 'ivShare2'", ImageView.class);
        // The field ivShare is filled from the view with id iv_operate, and onClick receives that
        // view when it is tapped.
        view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        // Bound as MaxHeightRecyclerView, so the view in the layout must be that class or a
        // subclass of it.
        target.rvMayLike = Utils.findRequiredViewAsType(source, R.id.rv_may_like, "field 'rvMayLike'", MaxHeightRecyclerView.class);
        // Bound as a plain View, so any view type with this id is accepted.
        target.vMayLike = Utils.findRequiredView(source, R.id.v_may_like, "field 'vMayLike'");
        target.vMayLike2 = Utils.findRequiredView(source, R.id.v_may_like2, "field 'vMayLike2'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestScrollListenView.class);
        // Two separate refresh layouts are bound, from refresh_layout and refresh_layout2.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
        // The last three targets are found only to attach the click handler; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClick'");
        ivReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_uninterested, "method 'onClick'");
        ivUninterestedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_uninterested2, "method 'onClick'");
        ivUninterested2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // Clearing target first means a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // View fields are set to null so the activity holds no references to the views after
        // unbind.
        target.banner = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvType = null;
        target.ivFace = null;
        target.tvUser = null;
        target.tvAuthState = null;
        target.btnUser = null;
        target.rvAttr = null;
        target.tvRemark = null;
        target.btnIm = null;
        target.btnCall = null;
        target.rvPicture = null;
        target.tvComment = null;
        target.tvCollection = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivBack2 = null;
        target.ivShare2 = null;
        target.ivShare = null;
        target.tvView = null;
        target.rvMayLike = null;
        target.vMayLike = null;
        target.vMayLike2 = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.refreshLayout2 = null;

        // Listeners are removed from the kept views, including the report and uninterested views
        // that have no activity field.
        btnImClickView.setOnClickListener(null);
        btnImClickView = null;
        btnCallClickView.setOnClickListener(null);
        btnCallClickView = null;
        tvCommentClickView.setOnClickListener(null);
        tvCommentClickView = null;
        tvCollectionClickView.setOnClickListener(null);
        tvCollectionClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivReportClickView.setOnClickListener(null);
        ivReportClickView = null;
        ivUninterestedClickView.setOnClickListener(null);
        ivUninterestedClickView = null;
        ivUninterested2ClickView.setOnClickListener(null);
        ivUninterested2ClickView = null;
    }
}

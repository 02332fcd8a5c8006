/*
 * Connects GarmentDetailActivity's view fields to its layout and routes taps on seven views to the
 * activity's onViewClicked(View); unbind() reverses both. Text, image, banner, list and refresh
 * views are found by ID and cast into activity fields. Clickable views get a debouncing listener,
 * and the binding keeps each one so the listener can be detached later. Five clickable views also
 * become activity fields; the report and operate icons exist only as references held here. The
 * constructor must run before the fields are read, and unbind() must run at most once.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires GarmentDetailActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class GarmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() relies on a null value to detect a
     * repeated call.
     */
    private GarmentDetailActivity target;

    /**
     * These hold the seven views that carry click listeners, because unbind() must reach each one
     * to remove its listener.
     */
    private View tvCommentView;
    private View tvCollectionView;
    private View tvCenterView;
    private View tvChatView;
    private View tvCallView;
    private View ivReportView;
    private View ivOperateView;

    /**
     * Binds against getWindow().getDecorView(), so this form is only usable after the content
     * layout is in place; otherwise the required lookups fail.
     */
    public GarmentDetailActivity_ViewBinding(GarmentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final parameter is what every listener captures and calls, independent of this.target,
     * which is why unbind() removes the listeners explicitly.
     */
    public GarmentDetailActivity_ViewBinding(final GarmentDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the layout lacks the ID, so every
        // field below must have a matching view in this screen's layout.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The clickable views are found once, cast into the activity field, stored here, and given
        // a listener through the same reference.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment', method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        // The debouncing listener drops a click that comes while an earlier click on any debounced
        // view is still within its main-thread re-enable window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call this one method and pass the tapped view, which is how
                // the activity tells the source apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection', method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // In this layout the avatar is only assigned, with no listener, so the binding sends no
        // avatar taps to onViewClicked.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter', method 'onViewClicked'");
        target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
        tvCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat', method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall', method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        // Here refreshLayout is cast to SmartRefreshLayout; a view of another class under this ID
        // would make the cast throw.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tipBrand = Utils.findRequiredViewAsType(source, R.id.tip_brand, "field 'tipBrand'", TextView.class);
        target.tipGoodsCode = Utils.findRequiredViewAsType(source, R.id.tip_goods_code, "field 'tipGoodsCode'", TextView.class);
        target.tipColor = Utils.findRequiredViewAsType(source, R.id.tip_color, "field 'tipColor'", TextView.class);
        target.tipSize = Utils.findRequiredViewAsType(source, R.id.tip_size, "field 'tipSize'", TextView.class);
        target.tipPart = Utils.findRequiredViewAsType(source, R.id.tip_part, "field 'tipPart'", TextView.class);
        target.tipRemark = Utils.findRequiredViewAsType(source, R.id.tip_remark, "field 'tipRemark'", TextView.class);
        // The report and operate icons have no activity field, so the binding's own reference is
        // the only way unbind() can later detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
        ivReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Nulling target before any other cleanup makes a second unbind() throw
        // IllegalStateException instead of running twice.
        GarmentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 27 fields assigned in the constructor, leaving the activity with no
        // references to the detached views.
        target.banner = null;
        target.tvName = null;
        target.tvBrand = null;
        target.tvPrice = null;
        target.tvQuantity = null;
        target.tvLocation = null;
        target.tvColor = null;
        target.tvSize = null;
        target.tvPart = null;
        target.tvGoodsCode = null;
        target.tvRemark = null;
        target.tvComment = null;
        target.tvCollection = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvUserAuth = null;
        target.tvCenter = null;
        target.tvChat = null;
        target.tvCall = null;
        target.rvPicture = null;
        target.refreshLayout = null;
        target.tipBrand = null;
        target.tipGoodsCode = null;
        target.tipColor = null;
        target.tipSize = null;
        target.tipPart = null;
        target.tipRemark = null;

        // Listeners are removed after the fields are cleared; each removal stops the view from
        // holding the captured activity, and each held reference is then dropped.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvCenterView.setOnClickListener(null);
        tvCenterView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        ivOperateView.setOnClickListener(null);
        ivOperateView = null;
    }
}

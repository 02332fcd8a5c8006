/*
 * Connects DynamicDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. It also routes clicks on eleven views to the activity's
 * single onViewClicked method and loads four tag drawables. Each view that gets a listener is also
 * kept here so unbind can remove the listener later. unbind may run only once: it clears the view
 * fields and listeners, and afterwards this object holds no reference to the activity.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener. ivOperateClickView has no
   * matching field in the activity.
   */
  private View ivAvatarClickView;
  private View tvNameClickView;
  private View btnUserClickView;
  private View ivReportClickView;
  private View tvChatClickView;
  private View btnImClickView;
  private View btnContactDyClickView;
  private View btnContactQqClickView;
  private View btnContactWxClickView;
  private View btnCallClickView;
  private View ivOperateClickView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // class. The description string names both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps. Every wired view passes itself to
    // onViewClicked, so the activity must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are looked up with findRequiredViewAsType and get no listener.
    target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
    target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", Button.class);
    btnUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    // vLine is kept as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tipRisk = Utils.findRequiredViewAsType(source, R.id.tip_risk, "field 'tipRisk'", TextView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onViewClicked'");
    target.btnIm = Utils.castView(view, R.id.btn_im, "field 'btnIm'", Button.class);
    btnImClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_dy, "field 'btnContactDy' and method 'onViewClicked'");
    target.btnContactDy = Utils.castView(view, R.id.btn_contact_dy, "field 'btnContactDy'", Button.class);
    btnContactDyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_qq, "field 'btnContactQq' and method 'onViewClicked'");
    target.btnContactQq = Utils.castView(view, R.id.btn_contact_qq, "field 'btnContactQq'", Button.class);
    btnContactQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_wx, "field 'btnContactWx' and method 'onViewClicked'");
    target.btnContactWx = Utils.castView(view, R.id.btn_contact_wx, "field 'btnContactWx'", Button.class);
    btnContactWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    btnCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // iv_operate must exist and is clickable, but it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
    ivOperateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The drawables are loaded through the source view's context, and unbind does not clear them.
    Context context = source.getContext();
    target.vipTag = ContextCompat.getDrawable(context, R.drawable.icon_vip3);
    target.purchaseTag = ContextCompat.getDrawable(context, R.drawable.icon_purchase_tag);
    target.supplyTag = ContextCompat.getDrawable(context, R.drawable.icon_supply_tag);
    target.stockTag = ContextCompat.getDrawable(context, R.drawable.icon_stock_tag);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity keeps no view references after unbinding.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvUserAuth = null;
    target.btnUser = null;
    target.ivReport = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.vLine = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvBrowseCount = null;
    target.tipRisk = null;
    target.tvRisk = null;
    target.rvAd = null;
    target.refreshLayout = null;
    target.tvChat = null;
    target.btnIm = null;
    target.btnContactDy = null;
    target.btnContactQq = null;
    target.btnContactWx = null;
    target.btnCall = null;
    target.clBottom = null;

    // Each listener holds the activity as its target, so the listeners are removed before the
    // click-view references are dropped.
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    btnUserClickView.setOnClickListener(null);
    btnUserClickView = null;
    ivReportClickView.setOnClickListener(null);
    ivReportClickView = null;
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
    btnImClickView.setOnClickListener(null);
    btnImClickView = null;
    btnContactDyClickView.setOnClickListener(null);
    btnContactDyClickView = null;
    btnContactQqClickView.setOnClickListener(null);
    btnContactQqClickView = null;
    btnContactWxClickView.setOnClickListener(null);
    btnContactWxClickView = null;
    btnCallClickView.setOnClickListener(null);
    btnCallClickView = null;
    ivOperateClickView.setOnClickListener(null);
    ivOperateClickView = null;
  }
}

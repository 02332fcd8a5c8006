/*
 * Connects DetailedStoreIntroduceActivity to its layout. The constructor finds each annotated
 * view, casts it and stores it in the activity's field, and gives the five clickable views
 * listeners that call onViewClicked. References to those five views are kept so that unbind can
 * detach them. unbind may be called only once, and afterwards all of the activity's bound view
 * fields are null.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedStoreIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private DetailedStoreIntroduceActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvAddView;
  private View ivBackView;
  private View ivOperateView;
  private View ivPlayView;
  private View flPhoneView;

  @UiThread
  public DetailedStoreIntroduceActivity_ViewBinding(DetailedStoreIntroduceActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedStoreIntroduceActivity_ViewBinding(final DetailedStoreIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted description is what that error message names.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A clickable view is found first and cast separately, so the same view object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset of a
    // flag shared by all such listeners, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onViewClicked'");
    target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    ivOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tipBusiness = Utils.findRequiredViewAsType(source, R.id.tip_business, "field 'tipBusiness'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tipIntroduce = Utils.findRequiredViewAsType(source, R.id.tip_introduce, "field 'tipIntroduce'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvUnfold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tvUnfold'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
    target.flFold = Utils.findRequiredViewAsType(source, R.id.fl_fold, "field 'flFold'", FrameLayout.class);
    // Divider views are kept as a plain View, so no cast is needed.
    target.bigLine0 = Utils.findRequiredView(source, R.id.big_line0, "field 'bigLine0'");
    target.tipVideo = Utils.findRequiredViewAsType(source, R.id.tip_video, "field 'tipVideo'", TextView.class);
    target.tipNoVideo = Utils.findRequiredViewAsType(source, R.id.tip_no_video, "field 'tipNoVideo'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // Play taps reach onViewClicked even when there is no video, because the activity itself
    // checks videoPath.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.tipScene = Utils.findRequiredViewAsType(source, R.id.tip_scene, "field 'tipScene'", TextView.class);
    target.tipNoScene = Utils.findRequiredViewAsType(source, R.id.tip_no_scene, "field 'tipNoScene'", TextView.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    target.clScene = Utils.findRequiredViewAsType(source, R.id.cl_scene, "field 'clScene'", ConstraintLayout.class);
    target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.bigLine4 = Utils.findRequiredView(source, R.id.big_line4, "field 'bigLine4'");
    view = Utils.findRequiredView(source, R.id.fl_phone, "field 'flPhone' and method 'onViewClicked'");
    target.flPhone = Utils.castView(view, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    flPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it clears the target reference first,
   * then every bound field, and then detaches and drops the five listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailedStoreIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAdd = null;
    target.ivArrow = null;
    target.tvAuth = null;
    target.rlUser = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivOperate = null;
    target.appbarLayout = null;
    target.tipBusiness = null;
    target.tvBusiness = null;
    target.tipIntroduce = null;
    target.tvIntroduce = null;
    target.tvUnfold = null;
    target.tvFold = null;
    target.flFold = null;
    target.bigLine0 = null;
    target.tipVideo = null;
    target.tipNoVideo = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.clVideo = null;
    target.tipScene = null;
    target.tipNoScene = null;
    target.rvScene = null;
    target.clScene = null;
    target.tipAddress = null;
    target.tvAddress = null;
    target.bigLine4 = null;
    target.flPhone = null;

    // Each listener holds the activity through target, so removing them lets the activity be
    // released even while these views are still referenced.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOperateView.setOnClickListener(null);
    ivOperateView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    flPhoneView.setOnClickListener(null);
    flPhoneView = null;
  }
}

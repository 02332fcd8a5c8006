/*
 * Connects CompanyIntroduceFragment's view fields to an inflated layout and routes play-button
 * taps to its onViewClicked. The constructor looks up each view by id and assigns it, failing if a
 * view is missing or has the wrong type. unbind clears every field along with the click listener,
 * and it may run only once.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CompanyIntroduceFragment_ViewBinding implements Unbinder {
  private CompanyIntroduceFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's ivPlay field has been
   * cleared.
   */
  private View viewIvPlay;

  public CompanyIntroduceFragment_ViewBinding(final CompanyIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // Looked up as a plain View because it is both the ivPlay field and the click target; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // DebouncingOnClickListener ignores further taps until the main thread has posted back after
    // the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.tipNoVideo = Utils.findRequiredViewAsType(source, R.id.tip_no_video, "field 'tipNoVideo'", TextView.class);
    target.rvLicence = Utils.findRequiredViewAsType(source, R.id.rv_licence, "field 'rvLicence'", RecyclerView.class);
    target.clLicense = Utils.findRequiredViewAsType(source, R.id.cl_license, "field 'clLicense'", ConstraintLayout.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    target.tipNoScene = Utils.findRequiredViewAsType(source, R.id.tip_no_scene, "field 'tipNoScene'", TextView.class);
    target.clScene = Utils.findRequiredViewAsType(source, R.id.cl_scene, "field 'clScene'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.flFold = Utils.findRequiredViewAsType(source, R.id.fl_fold, "field 'flFold'", FrameLayout.class);
    target.tvUnFold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tvUnFold'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyIntroduceFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduce = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.clVideo = null;
    target.tipNoVideo = null;
    target.rvLicence = null;
    target.clLicense = null;
    target.rvScene = null;
    target.tipNoScene = null;
    target.clScene = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.flFold = null;
    target.tvUnFold = null;
    target.tvFold = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}

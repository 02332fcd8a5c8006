/*
 * Connects each view field of NavMallHomeFragment to the view with the matching id in the inflated
 * root, and makes the back view call onViewClicked. unbind undoes all of this: it nulls every
 * field and detaches the listener, and it may run only once per binding.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the fragment as its target until unbind clears it.
 */
public class NavMallHomeFragment_ViewBinding implements Unbinder {
  private NavMallHomeFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's field has been nulled.
   */
  private View viewBackView;

  public NavMallHomeFragment_ViewBinding(final NavMallHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = view;
    viewBackView = view;
    // The debouncing listener ignores a tap that comes too soon after the last one, so a fast
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup casts to the field's declared type and fails if the id is missing or the view
    // has a different type.
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", RelativeLayout.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.bannerLeft = Utils.findRequiredViewAsType(source, R.id.banner_left, "field 'bannerLeft'", Banner.class);
    target.tipRightTop = Utils.findRequiredViewAsType(source, R.id.tip_right_top, "field 'tipRightTop'", TextView.class);
    target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'ivRightTop'", RoundImageView.class);
    target.vTransRightTop = Utils.findRequiredView(source, R.id.v_trans_right_top, "field 'vTransRightTop'");
    target.tipRightBottom = Utils.findRequiredViewAsType(source, R.id.tip_right_bottom, "field 'tipRightBottom'", TextView.class);
    target.ivRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom, "field 'ivRightBottom'", RoundImageView.class);
    target.vTransRightBottom = Utils.findRequiredView(source, R.id.v_trans_right_bottom, "field 'vTransRightBottom'");
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NavMallHomeFragment target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.viewFitStatusBar = null;
    target.bannerTop = null;
    target.bannerLeft = null;
    target.tipRightTop = null;
    target.ivRightTop = null;
    target.vTransRightTop = null;
    target.tipRightBottom = null;
    target.ivRightBottom = null;
    target.vTransRightBottom = null;
    target.rvBottom = null;
    target.rvRecommend = null;
    target.refreshLayout = null;
    target.group = null;
    target.constraintNetError = null;

    // Removing the listener drops its reference to the fragment.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}

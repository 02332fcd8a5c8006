/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * six views to onViewClicked. The constructor looks up each view by id, and ButterKnife throws,
 * naming the field or method, when a required view is missing. The click views are kept in fields
 * so unbind() can detach their listeners, after which it nulls every bound field of the fragment.
 * unbind is meant to run once per binding.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class CompanyHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, so a second call is detected.
   */
  private CompanyHomePageFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View tvAddView;
  private View tvChatView;
  private View tvCallView;
  private View viewBackView;
  private View ivShareView;
  private View ivReportView;

  public CompanyHomePageFragment_ViewBinding(final CompanyHomePageFragment target, View source) {
    this.target = target;

    View view;
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollowedCount = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tvFollowedCount'", TextView.class);
    // Each clickable view that has a field is found once, then cast to the field's type and given
    // a listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled. Every listener passes the view to onViewClicked, which switches on its id.
    tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    tvChatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    tvCallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    // viewBack is declared as a plain View, so no cast is needed.
    target.viewBack = view;
    viewBackView = view;
    viewBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    // The report icon has no field; it is looked up only to attach the click listener.
    ivReportView = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
    ivReportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomePageFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvBusiness = null;
    target.tvAuth = null;
    target.tvFans = null;
    target.tvFollowedCount = null;
    target.tvAdd = null;
    target.tvBrowseCount = null;
    target.tvChat = null;
    target.tvCall = null;
    target.viewBack = null;
    target.ivShare = null;
    target.tabLayout = null;
    target.vp = null;
    target.rvTags = null;

    // Removing the listeners drops the views' references to the fragment.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
  }
}

/*
 * Binds DetailedStoreActivity's annotated fields to views found under a root view, and sends
 * clicks on five of them to its onViewClicked. It must be built after the layout is set, since
 * every lookup here is required and fails when the id is absent. unbind undoes the binding by
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private DetailedStoreActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View tvAddView;
  private View rlUserView;
  private View ivBackView;
  private View etSearchView;
  private View tvShareView;

  /**
   * Uses the window's decor view as the root, so it finds views from the activity's whole content.
   */
  public DetailedStoreActivity_ViewBinding(DetailedStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailedStoreActivity_ViewBinding(final DetailedStoreActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: fails with the given description if the id is missing or the view is not of
    // the stated type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbClassification = Utils.findRequiredViewAsType(source, R.id.rb_classification, "field 'rbClassification'", RadioButton.class);
    target.rbContact = Utils.findRequiredViewAsType(source, R.id.rb_contact, "field 'rbContact'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DetailedStoreActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails instead of running again.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAdd = null;
    target.ivArrow = null;
    target.tvAuth = null;
    target.rlUser = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvShare = null;
    target.appbarLayout = null;
    target.vp = null;
    target.rbProduct = null;
    target.rbClassification = null;
    target.rbContact = null;
    target.radioGroup = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}

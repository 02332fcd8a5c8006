/*
 * Connects the layout's views to ParamSettingActivity's fields and routes clicks, check changes
 * and page selection to its handler methods. The constructor looks up each id under a root view
 * and fails on a missing or wrongly typed view. Each view that gets a listener is also kept here,
 * so unbind can detach exactly what was attached. unbind nulls the activity's fields, removes each
 * listener and drops the references. The target field doubles as the bound flag.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.CompoundButton;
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

public class ParamSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it before anything else, so a second unbind is detected.
   */
  private ParamSettingActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove the listener set on each
   * one.
   */
  private View tvRecoverView;

  private View rbParamSettingView;

  private View rbToleranceSettingView;

  private View rbOtherSettingView;

  private View vpView;

  /**
   * The same listener instance must be passed to removeOnPageChangeListener in unbind, so it is
   * stored.
   */
  private ViewPager.OnPageChangeListener vpPageChangeListener;

  private View btnCalibrationView;

  private View btnSyncView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found
   * by id.
   */
  public ParamSettingActivity_ViewBinding(ParamSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParamSettingActivity_ViewBinding(final ParamSettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_recover is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, and the uncast reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tvRecover' and method 'onViewClicked'");
    target.tvRecover = Utils.castView(view, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    tvRecoverView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_param_setting, "field 'rbParamSetting' and method 'onCheckedChanged'");
    target.rbParamSetting = Utils.castView(view, R.id.rb_param_setting, "field 'rbParamSetting'", RadioButton.class);
    rbParamSettingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tolerance_setting, "field 'rbToleranceSetting' and method 'onCheckedChanged'");
    target.rbToleranceSetting = Utils.castView(view, R.id.rb_tolerance_setting, "field 'rbToleranceSetting'", RadioButton.class);
    rbToleranceSettingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_other_setting, "field 'rbOtherSetting' and method 'onCheckedChanged'");
    target.rbOtherSetting = Utils.castView(view, R.id.rb_other_setting, "field 'rbOtherSetting'", RadioButton.class);
    rbOtherSettingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onPageSelected'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", ViewPager.class);
    vpView = view;
    // Only page selection is forwarded; the scroll and scroll-state callbacks are left empty.
    vpPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpPageChangeListener);
    // The calibration and sync buttons have no activity field; they are looked up only to route
    // their clicks.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "method 'onViewClicked'");
    btnCalibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "method 'onViewClicked'");
    btnSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ParamSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBack = null;
    target.tvTitle = null;
    target.tvRecover = null;
    target.rlTitle = null;
    target.rbParamSetting = null;
    target.rbToleranceSetting = null;
    target.rbOtherSetting = null;
    target.radioGroup = null;
    target.vp = null;

    // Detaching the listeners stops the views from calling into the released activity.
    tvRecoverView.setOnClickListener(null);
    tvRecoverView = null;
    ((CompoundButton) rbParamSettingView).setOnCheckedChangeListener(null);
    rbParamSettingView = null;
    ((CompoundButton) rbToleranceSettingView).setOnCheckedChangeListener(null);
    rbToleranceSettingView = null;
    ((CompoundButton) rbOtherSettingView).setOnCheckedChangeListener(null);
    rbOtherSettingView = null;
    ((ViewPager) vpView).removeOnPageChangeListener(vpPageChangeListener);
    vpPageChangeListener = null;
    vpView = null;
    btnCalibrationView.setOnClickListener(null);
    btnCalibrationView = null;
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
  }
}

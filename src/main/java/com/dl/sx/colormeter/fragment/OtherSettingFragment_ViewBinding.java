/*
 * Binds an OtherSettingFragment to its layout. The constructor finds four required views in source
 * and stores them in the fragment's fields. It gives the calibration and sync buttons listeners
 * that forward the clicked view to onViewClicked. unbind nulls those fields, removes both
 * listeners and refuses a second call.
 */
package com.dl.sx.colormeter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class OtherSettingFragment_ViewBinding implements Unbinder {
  private OtherSettingFragment target;

  /**
   * Holds the calibration button after binding so that unbind can detach its listener;
   * view7f0901dc does the same for the sync button.
   */
  private View view7f090097;

  private View view7f0901dc;

  public OtherSettingFragment_ViewBinding(final OtherSettingFragment target, View source) {
    this.target = target;

    View view;
    target.flAverage = Utils.findRequiredViewAsType(source, R.id.fl_average, "field 'flAverage'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Both buttons are fetched as a plain View before casting, because the same reference is
    // needed later to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'btnCalibration' and method 'onViewClicked'");
    target.btnCalibration = Utils.castView(view, R.id.btn_calibration, "field 'btnCalibration'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btnSync' and method 'onViewClicked'");
    target.btnSync = Utils.castView(view, R.id.btn_sync, "field 'btnSync'", Button.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OtherSettingFragment target = this.target;
    // target doubles as the bound flag: once unbind has nulled it, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAverage = null;
    target.radioGroup = null;
    target.btnCalibration = null;
    target.btnSync = null;

    // The fragment fields are already null at this point, so the kept View references are the only
    // way to reach the buttons and remove their listeners.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}

/*
 * Shows the other-settings screen, binding its button, frame layout and radio group fields through
 * ButterKnife. When the calibration button is clicked, it starts CalibrationActivity.
 */
package com.dl.sx.colormeter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.colormeter.activity.CalibrationActivity;
import com.dl.sx.core.BaseFragment;

public class OtherSettingFragment extends BaseFragment {
  @BindView(R.id.btn_calibration)
  Button btnCalibration;
  @BindView(R.id.fl_average)
  FrameLayout flAverage;
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.btn_sync)
  Button btnSync;
  /**
   * Set in onAttach and used as the Intent's context, so clicks are expected only while the
   * fragment is attached.
   */
  private Context mContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_other_setting, container, false);
    // Binding fills the @BindView fields and wires up the @OnClick method. The returned Unbinder
    // is discarded, so this class does not clear these bindings.
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick({R.id.btn_calibration, R.id.btn_sync})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_calibration:
        startActivity(new Intent(mContext, CalibrationActivity.class));
        break;
      case R.id.btn_sync:
        break;
    }
  }
}

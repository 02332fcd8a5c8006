/*
 * Walks the connected colour meter through white calibration and then black calibration. isWhite
 * records the current phase. The calibrate button sends the matching command through
 * BluetoothManager. The device's answer comes back through the onWhiteAdjust or onBlackAdjust
 * override, which either advances to the black phase or closes the screen. Skip also advances:
 * from white it switches to black, and from black it finishes.
 */
package com.dl.sx.colormeter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothActivity;
import com.dl.sx.colormeter.bean.parse.AdjustBean;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.util.T;

public class CalibrationActivity extends BluetoothActivity {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_adjust)
    TextView tvAdjust;
    @BindView(R.id.iv_black_adjust)
    ImageView ivBlackAdjust;
    @BindView(R.id.iv_white_adjust)
    ImageView ivWhiteAdjust;
    @BindView(R.id.tip_adjust)
    TextView tipAdjust;
    @BindView(R.id.btn_calibration)
    Button btnCalibration;
    @BindView(R.id.btn_skip)
    Button btnSkip;

    /**
     * true during the white phase. It turns false after a successful white calibration or a skip,
     * and never returns to true on this screen.
     */
    private boolean isWhite = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration);
        ButterKnife.bind(this);

        Glide.with(this).asGif().load(R.drawable.icon_white_adjust).into(ivWhiteAdjust);
        Glide.with(this).asGif().load(R.drawable.icon_black_adjust).into(ivBlackAdjust);
    }


    @OnClick({R.id.view_back, R.id.btn_calibration, R.id.btn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
            case R.id.btn_calibration:
                // The click only sends the command; success or failure is reported later through
                // the adjust callbacks.
                if (isWhite) {
                    BluetoothManager.getInstance().whiteAdjust();
                } else {
                    BluetoothManager.getInstance().blackAdjust();
                }
                break;
            case R.id.btn_skip:
                // The switch to the black phase here matches what a successful white calibration
                // does below. Both paths must stay in step.
                if (isWhite) {
                    isWhite = false;
                    ivWhiteAdjust.setVisibility(View.INVISIBLE);
                    ivBlackAdjust.setVisibility(View.VISIBLE);
                    tvAdjust.setText("黑校准");
                    tipAdjust.setText("请将仪器测量口朝下并距离地面1米，点击校准");
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * An adjust state of 0 counts as success. Any other value shows a failure message and keeps
     * the white phase, so the user can try again.
     */
    @Override
    public void onWhiteAdjust(AdjustBean bean) {
        super.onWhiteAdjust(bean);
        if (bean.getAdjustState() == 0) {
            T.showSuccess(CalibrationActivity.this, "校准成功");
            isWhite = false;
            ivWhiteAdjust.setVisibility(View.INVISIBLE);
            ivBlackAdjust.setVisibility(View.VISIBLE);
            tvAdjust.setText("黑校准");
            tipAdjust.setText("请将仪器测量口朝下并距离地面1米，点击校准");
        } else {
            T.showFail(CalibrationActivity.this, "校准失败");
        }
    }

    @Override
    public void onBlackAdjust(AdjustBean bean) {
        // The superclass handler runs first. Black calibration is the last step, so success closes
        // the screen and failure leaves the user here to retry.
        super.onBlackAdjust(bean);
        if (bean.getAdjustState() == 0) {
            T.showSuccess(CalibrationActivity.this, "校准成功");
            finish();
        } else {
            T.showFail(CalibrationActivity.this, "校准失败");
        }
    }

}

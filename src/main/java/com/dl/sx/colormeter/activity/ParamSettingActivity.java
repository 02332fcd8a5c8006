/*
 * Settings screen for a Bluetooth colour meter, with two pager pages for measurement parameters
 * and tolerances. onCreate loads the stored settings over the network into data and builds one
 * fragment per section from them. The radio buttons and the ViewPager keep each other in step.
 * updateParameter and updateTolerance replace sections of data, and a
 * ParamSettingUpdateSucessEvent uploads the whole data object and then broadcasts a
 * ColorMeterSettingUpdateEvent. Calibration, sync and restore-defaults only run while the meter is
 * connected.
 */
package com.dl.sx.colormeter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothActivity;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.fragment.ParamSettingFragment;
import com.dl.sx.colormeter.fragment.ToleranceSettingFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.ColorMeterSettingUpdateEvent;
import com.dl.sx.event.ParamSettingUpdateSucessEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorMeterSettingVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParamSettingActivity extends BluetoothActivity {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rb_param_setting)
    RadioButton rbParamSetting;
    @BindView(R.id.rb_tolerance_setting)
    RadioButton rbToleranceSetting;
    @BindView(R.id.rb_other_setting)
    RadioButton rbOtherSetting;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.vp)
    ViewPager vp;

    private SimpleConfirmDialog confirmDialog;

    /**
     * Holds the settings from the load response and is the object sent back on upload; it stays
     * null until that response arrives.
     */
    private ColorMeterSettingVo.Data data;
    /**
     * Index 0 holds the ParamSettingFragment and index 1 the ToleranceSettingFragment; both stay
     * null until the settings response fills them.
     */
    private Fragment[] fragments = new Fragment[2];

    /**
     * The tolerance fragment syncs before data is handed to the request, so anything it writes
     * back into data is part of the upload; the follow-up event is posted only from response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParamSettingUpdateSucessEvent(ParamSettingUpdateSucessEvent event) {
        ((ToleranceSettingFragment) fragments[1]).sync();
        ReGo.colorMeterSettingUpdate(data)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        EventBus.getDefault().post(new ColorMeterSettingUpdateEvent());
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription starts here, so the update event can only be handled once the activity
        // is started.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param_setting);
        ButterKnife.bind(this);

        // Top padding equal to the status bar height pushes the title row below the status bar.
        rlTitle.setPadding(0, StatusBarUtil.getStateBarHeight(this), 0, 0);

        confirmDialog = new SimpleConfirmDialog(this);
        confirmDialog.setContent("确定要恢复到默认设置吗？");
        confirmDialog.setNegativeButton("取消", view ->
                confirmDialog.dismiss()
        );
        // The dialog is dismissed before the defaults request starts; onViewClicked only shows it
        // once fragments[0] exists.
        confirmDialog.setPositiveButton("确定", R.color.blue, view -> {
            confirmDialog.dismiss();
            recoverDefaultSetting();
        });

        // The fragments and the pager adapter are created only inside this request's response, so
        // the pager is empty until it succeeds.
        getColorMeterSetting();
    }

    private void getColorMeterSetting() {
        ReGo.getColorMeterSetting(1).enqueue(new ReCallBack<ColorMeterSettingVo>() {
            @Override
            public void response(ColorMeterSettingVo vo) {
                super.response(vo);

                // The server copy becomes the shared data object that updateParameter,
                // updateTolerance and the upload all work on.
                data = vo.getData();
                ColorMeterSettingVo.Data.Parameter param = data.getParameter();
                ColorMeterSettingVo.Data.Tolerance tolarance = data.getTolerance();
                data.getOther();
                // Each fragment is built from its own section and stored, so other methods can
                // reach it by index.
                fragments[0] = ParamSettingFragment.newInstance(param);
                fragments[1] = ToleranceSettingFragment.newInstance(tolarance);

                vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments[position];
                    }

                    @Override
                    public int getCount() {
                        return fragments.length;
                    }
                });
                // The limit equals the page count (2), so neither page is torn down while off
                // screen.
                vp.setOffscreenPageLimit(fragments.length);
                vp.setCurrentItem(0);
                ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
            }
        });
    }

    @OnPageChange(R.id.vp)
    public void onPageSelected(int position) {
        // Page i maps to radio group child 2 * i + 1
        ((RadioButton) radioGroup.getChildAt(position * 2 + 1)).setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_param_setting, R.id.rb_tolerance_setting, R.id.rb_other_setting})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A RadioGroup also reports the button being unchecked; acting on that call would jump
        // back to the previous page.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_other_setting:
                    vp.setCurrentItem(2);
                    break;
                case R.id.rb_param_setting:
                    vp.setCurrentItem(0);
                    break;
                case R.id.rb_tolerance_setting:
                    vp.setCurrentItem(1);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_recover, R.id.btn_calibration, R.id.btn_sync})
    public void onViewClicked(View view) {
        // Every action needs a live connection; without one, the click opens the connection screen
        // instead.
        if (BluetoothManager.getInstance().isConnect()) {
            switch (view.getId()) {
                case R.id.btn_calibration:
                    startActivity(new Intent(this, CalibrationActivity.class));
                    break;
                case R.id.btn_sync:
                    T.showCenter(this, "✲ 正在同步显示设置，请稍等…");
                    if (fragments[0] != null) ((ParamSettingFragment) fragments[0]).sync();
                    break;
                case R.id.tv_recover:
                    // The dialog is only offered once the settings have loaded, because the
                    // recovery path casts and calls both fragments.
                    if (confirmDialog != null && fragments[0] != null) confirmDialog.show();
                    break;
            }
        } else {
            startActivity(new Intent(this, BleConnectActivity.class));
        }
    }

    public void recoverDefaultSetting() {
        // The progress layer is hidden in complete, not in response.
        showProgressLayer();
        // Called with 0 here, against 1 on load; the returned sections go to each fragment's
        // recover rather than straight into data.
        ReGo.getColorMeterSetting(0)
                .enqueue(new ReCallBack<ColorMeterSettingVo>() {
                    @Override
                    public void response(ColorMeterSettingVo vo) {
                        super.response(vo);
                        ColorMeterSettingVo.Data data = vo.getData();
                        ((ParamSettingFragment) fragments[0])
                                .recover(data.getParameter());
                        ((ToleranceSettingFragment) fragments[1])
                                .recover(data.getTolerance());
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissProgressLayer();
                    }
                });
    }

    public void updateParameter(ColorMeterSettingVo.Data.Parameter parameter) {
        // Ignored while data is null, so a section pushed before the load response is lost.
        if (data != null) data.setParameter(parameter);
    }

    public void updateTolerance(ColorMeterSettingVo.Data.Tolerance tolerance) {
        // Same rule as updateParameter: a tolerance pushed before the load response is dropped.
        if (data != null) data.setTolerance(tolerance);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the parameter fragment; before the load response, only
        // super sees them.
        if (fragments[0] != null)
            fragments[0].onActivityResult(requestCode, resultCode, data);
    }
}

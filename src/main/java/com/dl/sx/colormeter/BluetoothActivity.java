/*
 * Adds this activity to the shared BluetoothManager listener list in onStart and removes it in
 * onStop, so device replies reach it only while it is visible.
 */
package com.dl.sx.colormeter;

import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.core.BaseActivity;

/**
 * 色差仪页面基类：页面可见（onStart 到 onStop）时接收设备返回，子类覆盖要处理的回调
 */
public class BluetoothActivity extends BaseActivity implements BluetoothManager.OnBluetoothListener {

    @Override
    protected void onStart() {
        super.onStart();
        BluetoothManager.getInstance().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BluetoothManager.getInstance().removeListener(this);
    }
}

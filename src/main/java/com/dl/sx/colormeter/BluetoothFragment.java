/*
 * Adds this fragment to the shared BluetoothManager listener list in onStart and removes it in
 * onStop, so device replies reach it only while it is started.
 */
package com.dl.sx.colormeter;

import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.core.BaseFragment;

/**
 * 色差仪 Fragment 基类：页面可见（onStart 到 onStop）时接收设备返回，子类覆盖要处理的回调
 */
public class BluetoothFragment extends BaseFragment implements BluetoothManager.OnBluetoothListener {

    @Override
    public void onStart() {
        super.onStart();
        BluetoothManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BluetoothManager.getInstance().removeListener(this);
    }
}

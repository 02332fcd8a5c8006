package com.dl.sx.colormeter;

import com.dl.sx.colormeter.bean.parse.AdjustBean;
import com.dl.sx.colormeter.bean.parse.MeasureBean;
import com.dl.sx.colormeter.bean.parse.ReadLabMeasureDataBean;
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

    /**
     * 测量指令返回
     */
    @Override
    public void onMeasure(MeasureBean measureBean) {
    }

    /**
     * 测量的 Lab 数据返回
     */
    @Override
    public void onReadLabMeasureData(ReadLabMeasureDataBean readLabMeasureDataBean) {
    }

    /**
     * 白校准返回
     */
    @Override
    public void onWhiteAdjust(AdjustBean bean) {
    }

    /**
     * 黑校准返回
     */
    @Override
    public void onBlackAdjust(AdjustBean bean) {
    }

    /**
     * 设置显示参数返回：0x00 成功，0x01 失败
     */
    @Override
    public void onSetDeviceDisplayParam(byte dataResult) {
    }

    /**
     * 设置容差返回：0 成功，1 失败
     */
    @Override
    public void onSetTolerance(byte result) {
    }
}

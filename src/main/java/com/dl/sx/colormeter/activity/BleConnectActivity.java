/*
 * Lets the user pick a nearby Bluetooth LE colour-meter device, have the server authorise it, and
 * connect to it. onCreate asks for location permission, starts a FastBle scan once it is granted,
 * and loads shop and customer-service ids from a dictionary request. Each named device found while
 * scanning goes into bluetoothBeanList, which is de-duplicated by MAC and shown in the list.
 * Tapping an item sends the device name to checkColorDevice. An authorised device is connected;
 * otherwise a dialog offers a chat with customer service. A successful connection stores the
 * device in the shared BluetoothManager, sets RESULT_OK and closes the screen.
 */
package com.dl.sx.colormeter.activity;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.ToastUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothActivity;
import com.dl.sx.colormeter.adapter.BleDeviceAdapter;
import com.dl.sx.colormeter.bean.BluetoothBean;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.core.BaseApplication;
import com.zhihu.matisse.custom.MatissePermissionNoteDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorDeviceAuthVo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.IDResultVo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleConnectActivity extends BluetoothActivity {

    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tip_all_device)
    TextView tipAllDevice;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.iv_searching)
    ImageView ivSearching;

    /**
     * Shows the same list object that bluetoothBeanList holds, because removeDuplicate returns its
     * argument after editing it in place.
     */
    private BleDeviceAdapter adapter;
    private List<BluetoothBean> bluetoothBeanList = new ArrayList<>();
    /**
     * Is replaced each time showWaitPopup runs. It stays null until the first connection attempt
     * starts.
     */
    private PopupWindow waitPop;

    /**
     * Starts as true and only becomes false when permission is denied. onDestroy uses it to decide
     * whether to cancel the scan.
     */
    private boolean hasPermission = true;
    private MatissePermissionNoteDialog permissionNoteDialog;

    /**
     * goodsId, serviceId and serviceName stay 0 or null until the dictionary request answers with
     * data. skipToBuy and chat depend on them.
     */
    private long goodsId;
    private long serviceId;
    private String serviceName;

    private SimpleConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ButterKnife.bind(this);

        // The explanation dialog appears only when at least one of the two location permissions is
        // missing. The result callback of the request below dismisses it.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionNoteDialog = new MatissePermissionNoteDialog(this);
            permissionNoteDialog.setTitle("布球人申请“位置”权限");
            permissionNoteDialog.setContent("需要定位权限才能支持蓝牙的一些功能，定位权限用于蓝牙发现附近的取色器设备，连接附近的设备。");
            permissionNoteDialog.show();
        }

        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (permissionNoteDialog != null && permissionNoteDialog.isShowing()) {
                        permissionNoteDialog.dismiss();
                    }
                    if (granted) {
                        search();
                    } else {
                        hasPermission = false;
                        Toast.makeText(this, "权限不足", Toast.LENGTH_LONG).show();
                    }
                }, Throwable::printStackTrace);

        //fastBle初始化配置
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(0)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);


        adapter=new BleDeviceAdapter(this);
        // The device's advertised name is sent to the server as its id, and the MAC is kept for
        // the later connect call. The clicked button is passed along so the connection callbacks
        // can change its text and state.
        adapter.setOnItemClickedListener((button, item) -> checkColorDevice(button,item.getName(),item.getMac()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Glide.with(this).asGif().load(R.drawable.icon_searching).into(ivSearching);

        getDictionaryMapTags();
    }

    /**
     * Fire-and-forget request. If the response has no data, the ids keep their defaults, so the
     * buy action does nothing and chat uses id 0.
     */
    private void getDictionaryMapTags() {
        Map<String, Object> params = new HashMap();
        params.put("colorDeviceSpuId", 1);
        params.put("customerServiceUserId", 1);
        ReGo.getDictionaryMapTags(params).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo bean) {
                super.response(bean);
                DictionaryVo.Data data = bean.getData();
                if (data != null) {
                    goodsId = data.getColorDeviceSpuId();
                    serviceId = data.getCustomerServiceUserId();
                    serviceName = data.getCustomerServiceUserName();
                }
            }
        });
    }

    /**
     * Only state 1 leads to a connection. Any other state shows the server's stateMessage with an
     * option to chat. A response without data does nothing.
     */
    private void checkColorDevice(Button button, String id, String mac) {
        ReGo.checkColorDevice(id).enqueue(new ReCallBack<ColorDeviceAuthVo>() {
            @Override
            public void response(ColorDeviceAuthVo bean) {
                super.response(bean);
                ColorDeviceAuthVo.Data data = bean.getData();
                if (data != null) {
                    int state = data.getState();
                    if (state == 1) {
                        // The scan is stopped before connecting, so no further scan results arrive
                        // while the link is being set up.
                        BleManager.getInstance().cancelScan();//测试连接的时候关闭搜索
                        connectBluetoothDevice(button, mac);
                    } else {
                        String stateMessage = data.getStateMessage();
                        confirmDialog = new SimpleConfirmDialog(BleConnectActivity.this);
                        confirmDialog.setContent(stateMessage);
                        confirmDialog.setNegativeButton("取消", R.color.blue, view -> confirmDialog.dismiss());
                        confirmDialog.setPositiveButton("在线咨询", R.color.blue, view -> {
                            confirmDialog.dismiss();
                            chat();
                        });
                        confirmDialog.show();
                    }

                }

            }
        });
    }

    private void chat() {
        // parseLong throws NumberFormatException if the stored login id is not numeric. The
        // comparison stops the user opening a conversation with themselves.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        if (userId == serviceId) {
            ToastUtil.show(this, "非法会话");
            return;
        }
        ReGo.personalConversationCreate(serviceId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo bean) {
                super.response(bean);
                // The new conversation id comes from the server response. The customer-service
                // name and id loaded by getDictionaryMapTags go to ChatActivity as its title and
                // peer.
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", bean.getData().getId());
                intent.putExtra("title", serviceName);
                intent.putExtra("chatUserId", serviceId);
                intent.putExtra("dismissGuarantee", true);
                startActivity(intent);
            }
        });
    }


    /**
     * 开始搜索蓝牙设备
     */
    public void search() {
        // When Bluetooth is off, this call only asks to enable it and starts no scan.
        if (BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().scan(new BleScanCallback() {

                @Override
                public void onScanStarted(boolean success) {
                    Log.e("MMM", "onSearchStarted");
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    // Unnamed devices are dropped here because setBluetoothBeanList calls equals
                    // on the name.
                    if (bleDevice.getName() != null)
                        setBluetoothBeanList(bleDevice);
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {

                }

            });
        } else {
            BleManager.getInstance().enableBluetooth();
        }
    }


    /**
     * Converts each scan hit into a BluetoothBean, adds it to the shared list, and pushes the
     * de-duplicated list to the adapter. RSSI is stored as text, and the raw scan record is stored
     * as its Arrays.toString form, for example "[2, 1, 6]".
     */
    private void setBluetoothBeanList(BleDevice bleDevice) {
        BluetoothBean bluetoothBean = new BluetoothBean();
        bluetoothBean.setName(bleDevice.getName());
        bluetoothBean.setMac(bleDevice.getMac());
        bluetoothBean.setRssi(String.valueOf(bleDevice.getRssi()));
        bluetoothBean.setPreParse(Arrays.toString(bleDevice.getScanRecord()));

        // Devices whose name is the literal text "NULL" never enter the list. The adapter and hint
        // are still refreshed.
        if (!bleDevice.getName().equals("NULL")) {
            boolean ishave = false;
            for (int i = 0; i < bluetoothBeanList.size(); i++) {
                if (bluetoothBeanList.get(i).getMac().equals(bleDevice.getName())) {
                    ishave = true;
                }
            }
            if (!ishave) {
                bluetoothBeanList.add(bluetoothBean);
            }

        }
        // The hint above the list is visible only while at least one device is listed.
        List<BluetoothBean> dedupedList = removeDuplicate(bluetoothBeanList);
        if (dedupedList != null && dedupedList.size() > 0) {
            tipAllDevice.setVisibility(View.VISIBLE);
        } else {
            tipAllDevice.setVisibility(View.GONE);
        }
        adapter.setList(dedupedList);

    }

    /**
     * 对list集合进行去重处理
     */
    private List<BluetoothBean> removeDuplicate(List<BluetoothBean> list) {
        // Keeps the first entry for each MAC, in order, and deletes later copies from the same
        // list. j counts down so that removing index j does not shift entries not yet checked.
        // Example with MACs A,B,A,C,B: for i=0 the A at index 2 is removed, giving A,B,C,B; for
        // i=1 the B at index 3 is removed, giving A,B,C.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getMac().equals(list.get(i).getMac())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    /**
     * 连接蓝牙设备
     */
    private void connectBluetoothDevice(Button button, String mac) {
        Log.i("deep", mac);
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // The button stays disabled while connecting, so a second tap cannot start a
                // parallel connect. The wait popup is created only if none is currently showing.
                button.setText(("连接中"));
                button.setEnabled(false);
                if (waitPop == null) {
                    showWaitPopup();
                } else {
                    if (!waitPop.isShowing()) {
                        showWaitPopup();
                    }
                }
                Log.i("deep", "onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // waitPop may still be null when the library reports failure without first
                // calling onStartConnect.
                if (waitPop != null) {
                    waitPop.dismiss();
                }
                // A failure re-enables the button as a retry action.
                button.setText(("  重试  "));
                button.setEnabled(true);
                Log.i("deep", "onConnectFail");
                T.showFail(BleConnectActivity.this, "连接失败");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                waitPop.dismiss();
                button.setText(("连接中"));
                button.setEnabled(false);
                // The device is handed to BluetoothManager before finish, so the calling screen
                // finds the connection set up when it receives RESULT_OK.
                initDevice(bleDevice);
                Log.i("deep", "onConnectSuccess");
                T.showSuccess(BleConnectActivity.this, "连接成功");

                // setResult has to be called before finish for the result to reach the caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.i("deep", "onDisConnected");
            }
        });
    }


    /**
     * 连接成功后，初始化设备
     */
    private void initDevice(BleDevice bleDevice) {
        // connectDevice is assigned first. Then setNotify is called. connect_init is set true only
        // after both.
        BluetoothManager.getInstance().connectDevice = bleDevice;
        Log.d("cjq", "onConnectSuccess");
        BluetoothManager.getInstance().setNotify();
        BluetoothManager.getInstance().connect_init = true;
    }



    /**
     * 显示等待对话框
     */
    private void showWaitPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_wait, null);
        // A new full-width popup is built on every call. Disabling clipping lets the window extend
        // past the screen bounds, and it is centred over the decor view.
        waitPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waitPop.setClippingEnabled(false);
        waitPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 点击返回
     */
    public void onBackPressed(View view) {
        // Takes a View so it can serve as a click handler, and falls back to the standard back
        // behaviour.
        super.onBackPressed();
    }


    public void skipToBuy(View view) {
        // Returns silently while the dictionary request has not provided a goods id.
        if (goodsId == 0) return;
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-visible popup before the window goes away avoids leaking it.
        if (waitPop != null && waitPop.isShowing()) {
            waitPop.dismiss();
        }
        // Because hasPermission defaults to true, the scan is also cancelled when the permission
        // request never answered.
        if (hasPermission) {
            BleManager.getInstance().cancelScan();
        }
    }

}

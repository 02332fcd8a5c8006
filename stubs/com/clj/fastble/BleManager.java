/*
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served on Maven Central) together with
 * the Bluetooth radio: there is no radio here, so the one device in range is the stand-in colour
 * meter (standin.StandInMeter). Scanning finds it, connect succeeds for its MAC only, notify
 * subscribes to its notify characteristic, and write hands the bytes to it in packets of the split
 * size (20 by default), passing its answers back as notifications, 20 bytes a packet. Every
 * callback is posted to the main thread, as the library does. Only the members the app calls.
 */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.standin.StandInMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final int NOTIFY_PACKET = 20;

    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private Application context;
    private boolean log;
    private int splitWriteNum = 20;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean blueEnable = true;

    private final StandInMeter meter = new StandInMeter();
    private final BleDevice meterDevice = new BleDevice(StandInMeter.NAME, StandInMeter.MAC,
            StandInMeter.RSSI, meter.scanRecord());

    private Handler handler;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResult = new ArrayList<>();
    private Runnable scanFound;
    private Runnable scanTimeout;

    private final Set<String> connected = new HashSet<>();
    private BleNotifyCallback notifyCallback;

    private BleManager() {
    }

    public void init(Application app) {
        this.context = app;
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    /**
     * Both arguments are ignored. Nothing here drops a link or retries one, whereas the library
     * reconnects that many times at that interval.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) this.splitWriteNum = num;
        return this;
    }

    /**
     * Ignored: connect answers at once here, while the library fails a connect that takes longer
     * than this time.
     */
    public BleManager setConnectOverTime(long time) {
        return this;
    }

    /**
     * Ignored: no write or notify set-up here ever times out, unlike the library's operations.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    /**
     * Only a flag held by this manager: no Bluetooth adapter is asked or switched on, whereas the
     * library reads and enables the phone's adapter.
     */
    public boolean isBlueEnable() {
        return blueEnable;
    }

    public void enableBluetooth() {
        blueEnable = true;
    }

    /**
     * Reports the start, then the meter as found; ends after the rule's time-out (never for 0)
     * or at cancelScan.
     */
    public void scan(BleScanCallback callback) {
        cancelScan();
        scanCallback = callback;
        scanResult.clear();
        post(() -> callback.onScanStarted(true));
        scanFound = () -> {
            if (scanCallback != callback) return;
            scanResult.add(meterDevice);
            callback.onScanning(meterDevice);
        };
        post(scanFound);
        long timeOut = scanRuleConfig.getScanTimeOut();
        if (timeOut > 0) {
            scanTimeout = this::cancelScan;
            handler().postDelayed(scanTimeout, timeOut);
        }
    }

    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) return;
        scanCallback = null;
        handler().removeCallbacks(scanFound);
        if (scanTimeout != null) handler().removeCallbacks(scanTimeout);
        scanTimeout = null;
        List<BleDevice> result = new ArrayList<>(scanResult);
        post(() -> callback.onScanFinished(result));
    }

    public void connect(String mac, BleGattCallback callback) {
        post(callback::onStartConnect);
        if (blueEnable && StandInMeter.MAC.equals(mac)) {
            connected.add(mac);
            log("connected " + mac);
            // This manager never calls onDisConnected and keeps each MAC in connected for good,
            // while the library reports a lost link there.
            post(() -> callback.onConnectSuccess(meterDevice, null, 0));
        } else {
            post(() -> callback.onConnectFail(new BleDevice(null, mac, 0, null),
                    new BleException(BleException.ERROR_CODE_NOT_FOUND, "no device " + mac)));
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connected.contains(device.getMac());
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (!isConnected(device)) {
            post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "not connected")));
            return;
        }
        if (!StandInMeter.SERVICE_UUID.equalsIgnoreCase(uuidService) || !StandInMeter.NOTIFY_UUID.equalsIgnoreCase(uuidNotify)) {
            post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_NO_CHARACTERISTIC, "no characteristic " + uuidNotify)));
            return;
        }
        // One notify callback serves the whole manager, so a second notify replaces the first; the
        // library keeps one callback per characteristic.
        notifyCallback = callback;
        post(callback::onNotifySuccess);
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (!isConnected(device)) {
            post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_NOT_CONNECTED, "not connected")));
            return;
        }
        if (!StandInMeter.SERVICE_UUID.equalsIgnoreCase(uuidService) || !StandInMeter.WRITE_UUID.equalsIgnoreCase(uuidWrite)) {
            post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_NO_CHARACTERISTIC, "no characteristic " + uuidWrite)));
            return;
        }
        int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum));
            int current = i + 1;
            byte[] answer = meter.receive(packet);
            log("write " + Arrays.toString(packet) + " -> " + Arrays.toString(answer));
            post(() -> callback.onWriteSuccess(current, total, packet));
            for (int p = 0; p < answer.length; p += NOTIFY_PACKET) {
                byte[] notice = Arrays.copyOfRange(answer, p, Math.min(answer.length, p + NOTIFY_PACKET));
                post(() -> {
                    if (notifyCallback != null) notifyCallback.onCharacteristicChanged(notice);
                });
            }
        }
    }

    private void post(Runnable runnable) {
        handler().post(runnable);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void log(String text) {
        if (log) Log.d(TAG, text);
    }
}

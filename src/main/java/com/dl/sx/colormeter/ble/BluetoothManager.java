/*
 * Owns the one BLE link to the colour meter and turns commands into framed bytes and reply frames
 * into callbacks. connectDevice must hold the connected device before setNotify or any command is
 * called. Commands go through setOrder, which builds a frame and writes it. Notification packets
 * pass through onReceive, which buffers them, cuts out checksummed 0x55 frames and passes each to
 * parse. parse wraps the payload in a bean and calls every registered listener. The listener list
 * and byte buffer are shared by all pages, and displayParam and toleranceBean must be set before
 * their commands are ordered.
 */
package com.dl.sx.colormeter.ble;

import android.content.Context;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dl.sx.colormeter.bean.DisplayParam;
import com.dl.sx.colormeter.bean.ToleranceBean;
import com.dl.sx.colormeter.bean.parse.AdjustBean;
import com.dl.sx.colormeter.bean.parse.MeasureBean;
import com.dl.sx.colormeter.bean.parse.ReadLabMeasureDataBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 色差仪蓝牙连接：写指令、收通知、解析返回帧并分发给页面（BluetoothActivity / BluetoothFragment）。
 * <p>
 * 帧格式：起始字节, 指令, 数据长度 N, N 个数据字节, 校验（指令、长度、数据之和的低 8 位）。
 * 发往设备的帧起始字节 0xAA，设备返回的帧 0x55，指令与所答的相同：
 * <ul>
 * <li>0x01 测量 → [测量状态]</li>
 * <li>0x02 读取测量的 Lab → [测量模式, 光源, 角度, L, a, b]（L a b 各 2 字节，有符号，高位在前，单位 0.01）</li>
 * <li>0x03 白校准 / 0x04 黑校准 → [校准状态]</li>
 * <li>0x05 设置显示参数 [测量模式, 第一光源, 第一角度, 第二光源, 第二角度, 颜色空间, 色差公式] → [结果]</li>
 * <li>0x06 设置容差 [10 项，各 2 字节无符号，高位在前，单位 0.01] → [结果]</li>
 * </ul>
 * 一帧可能分几个通知包到达，收到的字节先进缓冲，凑齐一帧再解析。
 */
public class BluetoothManager {

    private static final String TAG = "BluetoothManager";

    /**
     * Replies are subscribed on NOTIFY_UUID and commands written to WRITE_UUID, both under
     * SERVICE_UUID.
     */
    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * Kept as int because 0xAA and 0x55 are compared with unsigned byte values (b & 0xFF) or cast
     * down when written.
     */
    private static final int SEND_START = 0xAA;
    private static final int RECEIVE_START = 0x55;

    private static final byte CMD_MEASURE = 0x01;
    private static final byte CMD_READ_LAB_MEASURE_DATA = 0x02;
    private static final byte CMD_WHITE_ADJUST = 0x03;
    private static final byte CMD_BLACK_ADJUST = 0x04;
    private static final byte CMD_SET_DEVICE_DISPLAY_PARAM = 0x05;
    private static final byte CMD_SET_TOLERANCE = 0x06;

    private static BluetoothManager instance;

    /**
     * Lazy singleton. synchronized ensures that concurrent first calls still create a single
     * instance.
     */
    public static synchronized BluetoothManager getInstance() {
        if (instance == null) {
            instance = new BluetoothManager();
        }
        return instance;
    }

    private Context context;

    /**
     * 已连接的设备
     */
    public BleDevice connectDevice;
    /**
     * 连接后已打开通知
     */
    public boolean connect_init;
    /**
     * SET_DEVICE_DISPLAY_PARAM 要同步的显示参数，setOrder 之前设置
     */
    public DisplayParam displayParam;
    /**
     * SET_TOLERANCE 要同步的容差，setOrder 之前设置
     */
    public ToleranceBean toleranceBean;

    private final List<OnBluetoothListener> listeners = new ArrayList<>();
    /**
     * Holds bytes of a frame that is not yet complete, carried over from one notification to the
     * next.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private BluetoothManager() {
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean isConnect() {
        // Both are needed. The flag means notifications were set up, and BleManager reports
        // whether the link is still up; a null connectDevice is passed straight to BleManager.
        return connect_init && BleManager.getInstance().isConnected(connectDevice);
    }

    public void addListener(OnBluetoothListener listener) {
        // The contains check makes a repeated add a no-op, so a listener gets each reply at most
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnBluetoothListener listener) {
        listeners.remove(listener);
    }

    /**
     * 打开设备通知，设备返回的数据从这里进来
     */
    public void setNotify() {
        // Drops any partial frame left from an earlier link so it cannot merge with new data.
        received.reset();
        BleManager.getInstance().notify(connectDevice, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.d(TAG, "onNotifySuccess");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure " + exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                onReceive(data);
            }
        });
    }

    /**
     * 测量
     */
    public void measure() {
        setOrder("MEASURE");
    }

    /**
     * 读取测量的 Lab 数据
     */
    public void getLabMeasureResult() {
        setOrder("READ_LAB_MEASURE_DATA");
    }

    /**
     * 白校准
     */
    public void whiteAdjust() {
        setOrder("WHITE_ADJUST");
    }

    /**
     * 黑校准
     */
    public void blackAdjust() {
        setOrder("BLACK_ADJUST");
    }

    /**
     * 按指令名组帧并写入设备
     */
    public void setOrder(String order) {
        byte[] frame;
        switch (order) {
            case "MEASURE":
                frame = buildFrame(CMD_MEASURE, new byte[0]);
                break;
            case "READ_LAB_MEASURE_DATA":
                frame = buildFrame(CMD_READ_LAB_MEASURE_DATA, new byte[0]);
                break;
            case "WHITE_ADJUST":
                frame = buildFrame(CMD_WHITE_ADJUST, new byte[0]);
                break;
            case "BLACK_ADJUST":
                frame = buildFrame(CMD_BLACK_ADJUST, new byte[0]);
                break;
            case "SET_DEVICE_DISPLAY_PARAM":
                // Each int is cast to byte, keeping the low 8 bits. Fails if displayParam was
                // never set.
                frame = buildFrame(CMD_SET_DEVICE_DISPLAY_PARAM, new byte[]{
                        (byte) displayParam.getMeasureMode(),
                        (byte) displayParam.getFirstLightSource(),
                        (byte) displayParam.getFirstAngle(),
                        (byte) displayParam.getSecondLightSource(),
                        (byte) displayParam.getSecondAngle(),
                        (byte) displayParam.getColorSpace(),
                        (byte) displayParam.getColorDifferenceFormula()});
                break;
            case "SET_TOLERANCE":
                // Ten values give a 20-byte payload and a 24-byte frame. Fails if toleranceBean
                // was never set.
                frame = buildFrame(CMD_SET_TOLERANCE, hundredths(
                        toleranceBean.getL(), toleranceBean.getA(), toleranceBean.getB(),
                        toleranceBean.getdEab(), toleranceBean.getC(), toleranceBean.getH(),
                        toleranceBean.getdEch(), toleranceBean.getDe00(),
                        toleranceBean.getdEcmc(), toleranceBean.getdE94()));
                break;
            default:
                // An unrecognised name writes nothing to the device.
                Log.e(TAG, "unknown order " + order);
                return;
        }
        write(frame);
    }

    private void write(byte[] frame) {
        // FastBle may split a frame into several packets. onWriteSuccess then reports each packet
        // with its current and total counts, for example a 24-byte frame with 20-byte packets.
        BleManager.getInstance().write(connectDevice, SERVICE_UUID, WRITE_UUID, frame, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.d(TAG, "write " + current + "/" + total + " " + Arrays.toString(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e(TAG, "onWriteFailure " + exception);
            }
        });
    }

    /**
     * 起始字节, 指令, 长度, 数据, 校验
     */
    private static byte[] buildFrame(byte command, byte[] data) {
        // The frame is four bytes longer than the data. A measure command becomes AA 01 00 01,
        // where the checksum is 0x01 + 0x00. The length byte limits data to 255 bytes.
        byte[] frame = new byte[data.length + 4];
        frame[0] = (byte) SEND_START;
        frame[1] = command;
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        // The checksum covers the command, length and data. It excludes the start byte and its own
        // slot at the end.
        frame[frame.length - 1] = checksum(frame, 1, frame.length - 1);
        return frame;
    }

    private static byte checksum(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            // Each byte is added as unsigned, and the byte cast keeps the low 8 bits. For example,
            // a sum of 0x1F3 becomes 0xF3.
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * 每个值乘 100 取整，2 字节高位在前
     */
    private static byte[] hundredths(float... values) {
        byte[] bytes = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            // Rounds to hundredths and writes high byte first, so 12.34 becomes 1234, sent as 0x04
            // 0xD2.
            int v = Math.round(values[i] * 100);
            bytes[i * 2] = (byte) (v >> 8);
            bytes[i * 2 + 1] = (byte) v;
        }
        return bytes;
    }

    /**
     * 收到的通知包先进缓冲，取出其中完整的帧逐个解析；起始字节之前的字节和校验不对的帧丢掉
     */
    private void onReceive(byte[] data) {
        // Appends the new packet to any leftover bytes, then scans a copy of the whole buffer.
        received.write(data, 0, data.length);
        byte[] buf = received.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            // Bytes that are not 0x55 are skipped one at a time, and they are dropped when the
            // tail is kept.
            if ((buf[pos] & 0xFF) != RECEIVE_START) {
                pos++;
                continue;
            }
            // Stops when fewer than four bytes remain, which is not enough for the start, command,
            // length and checksum. The rest waits for the next packet.
            if (buf.length - pos < 4) break;
            int length = buf[pos + 2] & 0xFF;
            // Stops when the length byte says more data is coming than has arrived. For example,
            // 55 02 09 plus 5 bytes waits for more.
            if (buf.length - pos < length + 4) break;
            // On a bad checksum, moves on by one byte so a real start byte inside the rejected
            // bytes can still be found.
            if (checksum(buf, pos + 1, pos + 3 + length) != buf[pos + 3 + length]) {
                Log.e(TAG, "checksum error " + Arrays.toString(buf));
                pos++;
                continue;
            }
            // Example: 55 01 01 00 02 passes, because 0x01 + 0x01 + 0x00 = 0x02, and parses as
            // command 0x01 with payload [00].
            parse(buf[pos + 1], Arrays.copyOfRange(buf, pos + 3, pos + 3 + length));
            pos += length + 4;
        }
        // Keeps only the unconsumed tail, either a partial frame or nothing when the scan reached
        // the end.
        received.reset();
        received.write(buf, pos, buf.length - pos);
    }

    private void parse(byte command, byte[] data) {
        // Works on a copy, so a listener that adds or removes listeners during a callback does not
        // disturb this loop.
        List<OnBluetoothListener> list = new ArrayList<>(listeners);
        switch (command) {
            case CMD_MEASURE:
                MeasureBean measureBean = new MeasureBean(data);
                for (OnBluetoothListener l : list) l.onMeasure(measureBean);
                break;
            case CMD_READ_LAB_MEASURE_DATA:
                ReadLabMeasureDataBean labBean = new ReadLabMeasureDataBean(data);
                for (OnBluetoothListener l : list) l.onReadLabMeasureData(labBean);
                break;
            case CMD_WHITE_ADJUST:
                AdjustBean whiteBean = new AdjustBean(data);
                for (OnBluetoothListener l : list) l.onWhiteAdjust(whiteBean);
                break;
            case CMD_BLACK_ADJUST:
                AdjustBean blackBean = new AdjustBean(data);
                for (OnBluetoothListener l : list) l.onBlackAdjust(blackBean);
                break;
            case CMD_SET_DEVICE_DISPLAY_PARAM:
                // Passes the raw first payload byte and does not wrap it in a bean. An empty
                // payload would fail here.
                for (OnBluetoothListener l : list) l.onSetDeviceDisplayParam(data[0]);
                break;
            case CMD_SET_TOLERANCE:
                for (OnBluetoothListener l : list) l.onSetTolerance(data[0]);
                break;
            default:
                // A reply with an unknown command is logged and not delivered to any listener.
                Log.e(TAG, "unknown reply " + command);
                break;
        }
    }

    /**
     * 设备返回，主线程回调；页面只覆盖要处理的回调
     */
    public interface OnBluetoothListener {

        /**
         * 测量指令返回
         */
        default void onMeasure(MeasureBean measureBean) {
        }

        /**
         * 测量的 Lab 数据返回
         */
        default void onReadLabMeasureData(ReadLabMeasureDataBean readLabMeasureDataBean) {
        }

        /**
         * 白校准返回
         */
        default void onWhiteAdjust(AdjustBean bean) {
        }

        /**
         * 黑校准返回
         */
        default void onBlackAdjust(AdjustBean bean) {
        }

        /**
         * 设置显示参数返回：0x00 成功，0x01 失败
         */
        default void onSetDeviceDisplayParam(byte dataResult) {
        }

        /**
         * 设置容差返回：0 成功，1 失败
         */
        default void onSetTolerance(byte result) {
        }
    }
}

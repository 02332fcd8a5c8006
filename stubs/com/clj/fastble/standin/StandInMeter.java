/*
 * Part of the FastBle stand-in (com.clj.fastble, not served on Maven Central): a stand-in for the
 * Bluetooth colour meter itself, which can't be had here. BleManager's scan finds it, and what the
 * app writes to its write characteristic comes here; what it answers goes out on its notify
 * characteristic.
 *
 * Frames (both ways): start byte, command, payload length N, N payload bytes, checksum (sum of
 * command, length and payload, low 8 bits). The app sends with start byte 0xAA, the meter answers
 * with 0x55 and the same command:
 *   0x01 measure                    -> [state] (0 = measured)
 *   0x02 read Lab of the measurement -> [measure mode, light source, angle, L, a, b]
 *                                       (L, a, b: signed 16-bit big-endian, hundredths)
 *   0x03 white calibration          -> [state] (0 = calibrated)
 *   0x04 black calibration          -> [state]
 *   0x05 set display parameters     [measure mode, first light, first angle, second light,
 *                                    second angle, colour space, colour difference formula]
 *                                   -> [result] (0 = set, 1 = refused)
 *   0x06 set tolerance              [10 x unsigned 16-bit big-endian hundredths] -> [result]
 * Frames may arrive split over several packets; bytes before a start byte and frames with a wrong
 * checksum are dropped.
 *
 * What it measures: the system property colormeter.lab ("L,a,b", e.g. "50.0,10.0,-5.0"), read at
 * each measurement; DEFAULT_LAB when it is not set.
 */
package com.clj.fastble.standin;

import java.io.ByteArrayOutputStream;

public class StandInMeter {

    public static final String NAME = "ColorMeter-0001";
    public static final String MAC = "02:00:00:00:C0:01";
    public static final int RSSI = -52;

    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    public static final String LAB_PROPERTY = "colormeter.lab";
    public static final String DEFAULT_LAB = "50.0,0.0,0.0";

    private static final int IN_START = 0xAA;
    private static final int OUT_START = 0x55;

    private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();

    // 显示参数，SET 指令改写；测量结果里带回测量模式、第一光源、第一角度
    private int measureMode = 0;
    private int lightSource = 4;
    private int angle = 1;

    private float[] lab;

    /**
     * 广播数据：只有设备名
     */
    public byte[] scanRecord() {
        byte[] name = NAME.getBytes();
        byte[] record = new byte[name.length + 2];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;
        System.arraycopy(name, 0, record, 2, name.length);
        return record;
    }

    /**
     * Takes one written packet and returns the meter's answers to the frames it completes (empty
     * when none is complete yet).
     */
    public synchronized byte[] receive(byte[] packet) {
        inbox.write(packet, 0, packet.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = inbox.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            if ((buf[pos] & 0xFF) != IN_START) {
                pos++;
                continue;
            }
            if (buf.length - pos < 4) break;
            int len = buf[pos + 2] & 0xFF;
            if (buf.length - pos < len + 4) break;
            int sum = 0;
            for (int i = pos + 1; i < pos + 3 + len; i++) sum += buf[i] & 0xFF;
            if ((sum & 0xFF) == (buf[pos + 3 + len] & 0xFF)) {
                byte[] payload = new byte[len];
                System.arraycopy(buf, pos + 3, payload, 0, len);
                byte[] answer = answer(buf[pos + 1] & 0xFF, payload);
                if (answer != null) out.write(answer, 0, answer.length);
                pos += len + 4;
            } else {
                pos++;
            }
        }
        inbox.reset();
        inbox.write(buf, pos, buf.length - pos);
        return out.toByteArray();
    }

    private byte[] answer(int command, byte[] payload) {
        switch (command) {
            case 0x01:
                lab = readLab();
                return frame(command, new byte[]{0x00});
            case 0x02:
                if (lab == null) lab = readLab();
                byte[] data = new byte[9];
                data[0] = (byte) measureMode;
                data[1] = (byte) lightSource;
                data[2] = (byte) angle;
                for (int i = 0; i < 3; i++) {
                    int v = Math.round(lab[i] * 100);
                    data[3 + i * 2] = (byte) (v >> 8);
                    data[4 + i * 2] = (byte) v;
                }
                return frame(command, data);
            case 0x03:
            case 0x04:
                return frame(command, new byte[]{0x00});
            case 0x05:
                if (payload.length != 7) return frame(command, new byte[]{0x01});
                measureMode = payload[0] & 0xFF;
                lightSource = payload[1] & 0xFF;
                angle = payload[2] & 0xFF;
                return frame(command, new byte[]{0x00});
            case 0x06:
                return frame(command, new byte[]{(byte) (payload.length == 20 ? 0x00 : 0x01)});
            default:
                return null;
        }
    }

    private static float[] readLab() {
        String[] parts = System.getProperty(LAB_PROPERTY, DEFAULT_LAB).split(",");
        return new float[]{
                Float.parseFloat(parts[0].trim()),
                Float.parseFloat(parts[1].trim()),
                Float.parseFloat(parts[2].trim())};
    }

    private static byte[] frame(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) OUT_START;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }
}

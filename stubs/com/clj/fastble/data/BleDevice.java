/*
 * Part of the FastBle stand-in (com.clj.fastble, not served on Maven Central): a device found by a
 * scan, with the name, MAC, signal strength and advertising record the app reads.
 */
package com.clj.fastble.data;

public class BleDevice {

    private final String name;
    private final String mac;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, int rssi, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}

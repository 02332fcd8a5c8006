/*
 * Holds a scanned device's name, MAC, signal strength and raw advertising data, all as strings.
 * Only name and MAC have getters.
 */
package com.dl.sx.colormeter.bean;

/**
 * 扫描到的蓝牙设备（列表显示用）
 */
public class BluetoothBean {

    private String name;
    private String mac;
    private String rssi;
    /**
     * 广播数据（未解析）
     */
    private String preParse;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setPreParse(String preParse) {
        this.preParse = preParse;
    }
}

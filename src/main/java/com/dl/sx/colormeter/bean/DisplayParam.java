/*
 * Holds the seven option values for the display-parameter command. It has no setters.
 * BluetoothManager.setOrder writes each value as one byte, in the constructor's argument order,
 * into the 0x05 frame payload.
 */
package com.dl.sx.colormeter.bean;

/**
 * 同步到设备的显示参数（SET_DEVICE_DISPLAY_PARAM），各项为参数选项的 value
 */
public class DisplayParam {

    private int measureMode;
    private int firstLightSource;
    private int firstAngle;
    private int secondLightSource;
    private int secondAngle;
    private int colorSpace;
    private int colorDifferenceFormula;

    /**
     * Argument order must match the payload byte order. Each int is later cast to byte, so only
     * its low 8 bits reach the device; for example, 261 would be sent as 5.
     */
    public DisplayParam(int measureMode, int firstLightSource, int firstAngle, int secondLightSource,
                        int secondAngle, int colorSpace, int colorDifferenceFormula) {
        this.measureMode = measureMode;
        this.firstLightSource = firstLightSource;
        this.firstAngle = firstAngle;
        this.secondLightSource = secondLightSource;
        this.secondAngle = secondAngle;
        this.colorSpace = colorSpace;
        this.colorDifferenceFormula = colorDifferenceFormula;
    }

    public int getMeasureMode() {
        return measureMode;
    }

    public int getFirstLightSource() {
        return firstLightSource;
    }

    public int getFirstAngle() {
        return firstAngle;
    }

    public int getSecondLightSource() {
        return secondLightSource;
    }

    public int getSecondAngle() {
        return secondAngle;
    }

    public int getColorSpace() {
        return colorSpace;
    }

    public int getColorDifferenceFormula() {
        return colorDifferenceFormula;
    }
}

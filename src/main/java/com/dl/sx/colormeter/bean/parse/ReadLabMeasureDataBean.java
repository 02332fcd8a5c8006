/*
 * Decodes a nine-byte Lab reply into three unsigned option codes and three signed L*, a*, b*
 * values. The static name tables turn a code byte into display text.
 */
package com.dl.sx.colormeter.bean.parse;

import java.util.Locale;

/**
 * 读取测量的 Lab 数据返回：测量模式、光源、角度和 L*a*b*
 */
public class ReadLabMeasureDataBean {

    /**
     * 测量模式编号对应的名称
     */
    private static final String[] MEASURE_MODES = {"SCI", "SCE", "SCI+SCE"};
    /**
     * 光源编号对应的名称
     */
    private static final String[] LIGHT_SOURCES = {"A", "C", "D50", "D55", "D65", "D75",
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12",
            "CWF", "U30", "DLF", "NBF", "TL83", "TL84"};
    /**
     * 观察角度编号对应的名称
     */
    private static final String[] ANGLES = {"2°", "10°"};

    private int measureMode;
    private int lightSource;
    private int angle;
    private float[] lab;

    /**
     * @param data 返回帧的数据段：[测量模式, 光源, 角度, L, a, b]，
     *             L、a、b 各两个字节（有符号，高位在前），单位 0.01
     */
    public ReadLabMeasureDataBean(byte[] data) {
        measureMode = data[0] & 0xFF;
        lightSource = data[1] & 0xFF;
        angle = data[2] & 0xFF;
        lab = new float[3];
        for (int i = 0; i < 3; i++) {
            // Joins two bytes high byte first. The short cast restores the sign, so 0x13 0x88
            // gives 5000, which is 50.00, and 0xFF 0x38 gives -200, which is -2.00.
            short v = (short) (((data[3 + i * 2] & 0xFF) << 8) | (data[4 + i * 2] & 0xFF));
            lab[i] = v / 100f;
        }
    }

    public int getMeasureMode() {
        return measureMode;
    }

    public int getLightSource() {
        return lightSource;
    }

    public int getAngle() {
        return angle;
    }

    public float[] getLab() {
        return lab;
    }

    public String judgeMeasureMode(byte b) {
        return name(MEASURE_MODES, b);
    }

    public String judgeLightSource(byte b) {
        return name(LIGHT_SOURCES, b);
    }

    public String judgeAngle(byte b) {
        return name(ANGLES, b);
    }

    /**
     * 表里没有的编号显示编号本身
     */
    private static String name(String[] names, byte b) {
        // Masking makes the byte unsigned, so 0xFF becomes 255 rather than -1. For example, 4 in
        // LIGHT_SOURCES gives "D65", and 30 gives "30".
        int i = b & 0xFF;
        return i < names.length ? names[i] : String.valueOf(i);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "ReadLabMeasureDataBean{measureMode=%d, lightSource=%d, angle=%d, L=%.2f, a=%.2f, b=%.2f}",
                measureMode, lightSource, angle, lab[0], lab[1], lab[2]);
    }
}

/*
 * Reads the first payload byte as an unsigned measurement state from 0 to 255. The payload needs
 * at least one byte.
 */
package com.dl.sx.colormeter.bean.parse;

/**
 * 测量指令返回：测量状态（0 = 测量完成）
 */
public class MeasureBean {

    private int measureState;

    /**
     * @param data 返回帧的数据段：[测量状态]
     */
    public MeasureBean(byte[] data) {
        measureState = data[0] & 0xFF;
    }

    public int getMeasureState() {
        return measureState;
    }
}

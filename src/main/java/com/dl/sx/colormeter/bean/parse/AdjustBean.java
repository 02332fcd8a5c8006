/*
 * Reads the first payload byte as an unsigned calibration state from 0 to 255. The payload needs
 * at least one byte.
 */
package com.dl.sx.colormeter.bean.parse;

/**
 * 白校准 / 黑校准返回：校准状态（0 = 校准成功）
 */
public class AdjustBean {

    private int adjustState;

    /**
     * @param data 返回帧的数据段：[校准状态]
     */
    public AdjustBean(byte[] data) {
        adjustState = data[0] & 0xFF;
    }

    public int getAdjustState() {
        return adjustState;
    }
}

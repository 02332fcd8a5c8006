/*
 * Types the colorimeter authorization response as a BaseVo2 whose payload is an int state paired
 * with a message to show for it.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 测色仪授权状态
 */
public class ColorDeviceAuthVo extends BaseVo2<ColorDeviceAuthVo.Data> {

    public static class Data {

        private int state;

        private String stateMessage;

        public int getState() {
            return state;
        }

        public String getStateMessage() {
            return stateMessage;
        }
    }
}

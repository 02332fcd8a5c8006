/*
 * Result of the sign-in check, returned as one Data object holding the sign-in state, the
 * consecutive-day count and the points earned, all exposed through read-only getters.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 签到检查
 */
public class SignCheckVo extends BaseVo2<SignCheckVo.Data> {
    public static class Data {
        private int state; // 签到状态
        private int day; // 连续签到天数
        private int points; // 签到所得积分

        public int getState() {
            return state;
        }

        public int getDay() {
            return day;
        }

        public int getPoints() {
            return points;
        }
    }
}

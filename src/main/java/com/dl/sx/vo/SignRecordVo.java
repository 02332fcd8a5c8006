/*
 * Response whose data is a list with one Data entry per day of the current sign-in cycle, giving
 * that day's number, its points, whether it is signed and whether it is today.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 本周期的签到记录
 */
public class SignRecordVo extends BaseVo2<List<SignRecordVo.Data>> {
    public static class Data {
        private int day; // 第几天
        private int points; // 当天签到可得积分
        private int state; // 1为已签到
        private int isToday; // 1为今天

        public int getDay() {
            return day;
        }

        public int getPoints() {
            return points;
        }

        public int getState() {
            return state;
        }

        public int getIsToday() {
            return isToday;
        }
    }
}

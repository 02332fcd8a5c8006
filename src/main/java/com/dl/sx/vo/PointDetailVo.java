/*
 * Response for points history: a List of Data, each with a remark, an int change in points and a
 * time.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 积分明细
 */
public class PointDetailVo extends BaseVo2<List<PointDetailVo.Data>> {
    public static class Data {
        private String remark;
        private int points; // 积分变化
        /**
         * createTime is a String here, not a long as in the other classes, so it cannot be
         * compared as a number.
         */
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public int getPoints() {
            return points;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

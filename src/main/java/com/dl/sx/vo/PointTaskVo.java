/*
 * Response for points tasks: a List of Data, each with a task id, name, icon, reward points,
 * progress counts and a state code.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 积分任务
 */
public class PointTaskVo extends BaseVo2<List<PointTaskVo.Data>> {
    public static class Data {
        private long taskId; // 任务ID, 102为分享
        private String name;
        private String iconUrl;
        private int points; // 完成可得积分
        /**
         * count and maxCount arrive as separate ints; nothing here keeps count at or below
         * maxCount or derives state from them.
         */
        private int count; // 已完成次数
        private int maxCount; // 每天最多次数
        private int state; // 完成状态

        public long getTaskId() {
            return taskId;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getPoints() {
            return points;
        }

        public int getCount() {
            return count;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getState() {
            return state;
        }
    }
}

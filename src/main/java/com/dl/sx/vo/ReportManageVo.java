/*
 * Holds the management list of exposure reports as a List of Data rows. Each row has the id, time,
 * target, text, both states and amount. It leaves out the poster name and avatar that ReportListVo
 * rows carry, and, as in that list, amount is a double rather than the float used by the detail
 * payloads.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 曝光管理列表
 */
public class ReportManageVo extends BaseVo2<List<ReportManageVo.Data>> {
    public static class Data {
        private long id;
        private long createTime;
        private String targetName; // 曝光对象名称
        private String content;
        private int reviewState; // 审核状态
        private int completeState; // 完结状态
        private double amount; // 涉及金额

        public long getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getContent() {
            return content;
        }

        public int getReviewState() {
            return reviewState;
        }

        public int getCompleteState() {
            return completeState;
        }

        public double getAmount() {
            return amount;
        }
    }
}

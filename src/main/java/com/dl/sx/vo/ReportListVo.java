/*
 * Holds the user's own exposure reports as a List of Data rows, each a summary without progress
 * events. Unlike the detail payloads, the avatar field is named userAvatar and amount is a double
 * rather than a float, so code copying between them must map those two fields by hand.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 我的曝光列表
 */
public class ReportListVo extends BaseVo2<List<ReportListVo.Data>> {
    public static class Data {
        private long id;
        private String userAvatar;
        private String userName;
        private long createTime;
        private int reviewState; // 审核状态
        private int completeState; // 完结状态
        private String targetName; // 曝光对象名称
        private double amount; // 涉及金额
        /**
         * A list row carries only this text; pictures and events come only from the detail
         * payloads.
         */
        private String content;

        public long getId() {
            return id;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getReviewState() {
            return reviewState;
        }

        public int getCompleteState() {
            return completeState;
        }

        public String getTargetName() {
            return targetName;
        }

        public double getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }
    }
}

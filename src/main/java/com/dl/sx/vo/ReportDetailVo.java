/*
 * Holds one exposure report's detail as a single Data object: who posted it and when, its review
 * and completion states, the target, the amount, the text and a list of ReportEvent progress
 * entries. Its fields match ReportManageDetailVo.Data in name and type, except that it has no id.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 曝光详情
 */
public class ReportDetailVo extends BaseVo2<ReportDetailVo.Data> {
    public static class Data {
        private String userAvatarUrl;
        private String userName;
        private long createTime;
        private int reviewState; // 审核状态
        /**
         * Since 0 is the int default, a completeState that was never set counts as not completed.
         */
        private int completeState; // 0为未完结
        private String targetName; // 曝光对象名称
        private float amount; // 涉及金额
        private String content;
        private List<ReportEvent> events; // 进展

        public String getUserAvatarUrl() {
            return userAvatarUrl;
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

        public float getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public List<ReportEvent> getEvents() {
            return events;
        }
    }
}

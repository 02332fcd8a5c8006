/*
 * Describes one expo entry as a response payload. The nested Data bean holds the id, booth id,
 * poster URL, summary, review remark and three int codes. ExpoDetailVo passes Data as the type
 * argument of BaseVo2, so the wrapper carries exactly one such object. Every field has a plain
 * getter and setter with no checks.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 展会详情返回值
 */

public class ExpoDetailVo extends BaseVo2<ExpoDetailVo.Data> {

    public static class Data {

        private long id;
        private String posterUrl;
        private long boothId;
        private String reviewRemark;
        private String summary;
        /**
         * processState, signType and reviewState are raw int codes whose values are not defined in
         * this class; an unset one reads as 0, the Java default, so 0 cannot be told apart from a
         * missing value.
         */
        private int processState;
        private int signType;
        private int reviewState;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public long getBoothId() {
            return boothId;
        }

        public void setBoothId(long boothId) {
            this.boothId = boothId;
        }


        public String getReviewRemark() {
            return reviewRemark;
        }

        public void setReviewRemark(String reviewRemark) {
            this.reviewRemark = reviewRemark;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getProcessState() {
            return processState;
        }

        public void setProcessState(int processState) {
            this.processState = processState;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public int getReviewState() {
            return reviewState;
        }

        public void setReviewState(int reviewState) {
            this.reviewState = reviewState;
        }
    }
}

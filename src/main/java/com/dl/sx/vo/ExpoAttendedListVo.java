/*
 * Wraps the list of expos the user has joined. Each Data carries both the expo id and a booth id,
 * its time range, progress stage, sign-up type, review state and two poster URLs.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 参加的展会列表
 */
public class ExpoAttendedListVo extends BaseVo2<List<ExpoAttendedListVo.Data>> {

    /**
     * 参加的展会
     */
    public static class Data {

        private long id;

        private long boothId;

        private String name;

        /**
         * processState is a separate field, so the shown stage can come from it without comparing
         * these times to a clock.
         */
        private long startTime;

        private long endTime;

        /**
         * 0 未开始，1 展览中，2 已结束
         */
        private int processState;

        /**
         * signType and reviewState are raw ints whose codes are not defined in this class.
         */
        private int signType;

        private int reviewState;

        private String posterUrl;

        private String slimPosterUrl;

        public long getId() {
            return id;
        }

        public long getBoothId() {
            return boothId;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getProcessState() {
            return processState;
        }

        public int getSignType() {
            return signType;
        }

        public int getReviewState() {
            return reviewState;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getSlimPosterUrl() {
            return slimPosterUrl;
        }
    }
}

/*
 * Types the outsourced-order list response as a BaseVo2 whose payload is a list of Data, one per
 * order. Pictures arrive as plain URL strings rather than the MultiPictureVo objects used in
 * AssignmentDetailVo, and the phone, district and search fields are left out. Only visitCount and
 * commentCount have setters, so those two counts can be changed on an entry that already exists,
 * while every other field keeps what was read in.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 外发订单列表
 */
public class AssignmentVo extends BaseVo2<List<AssignmentVo.Data>> {

    /**
     * 一条外发订单
     */
    public static class Data {

        private long id;

        private long userId;

        private String userName;

        private String userAvatarUrl;

        private int userRealCompanyState;

        private int userRealPersonState;

        private String name;

        private int dayPeriod;

        private int quantity;

        private String unit;

        private double unitPrice;

        private String areaLimit;

        private String requirement;

        private List<String> pictureUrls;

        private int visitCount;

        private String provinceName;

        private String cityName;

        private long createTime;

        /**
         * Each entry carries its own systemTime, so the age is computed per entry as systemTime
         * minus createTime; e.g. 1000 and 4600 give 3600 in their shared unit.
         */
        private long systemTime;

        private int commentCount;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public int getUserRealCompanyState() {
            return userRealCompanyState;
        }

        public int getUserRealPersonState() {
            return userRealPersonState;
        }

        public String getName() {
            return name;
        }

        public int getDayPeriod() {
            return dayPeriod;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getAreaLimit() {
            return areaLimit;
        }

        public String getRequirement() {
            return requirement;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getVisitCount() {
            return visitCount;
        }

        /**
         * Overwrites the count instead of adding to it; to record one more visit, pass
         * getVisitCount() + 1.
         */
        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * Works like setVisitCount: the caller passes the new total, not an increment.
         */
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}

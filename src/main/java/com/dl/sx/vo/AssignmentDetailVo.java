/*
 * Types the detail response for one outsourced order as a BaseVo2 whose payload is a single Data.
 * Data has only getters, so each field keeps its Java default (null, 0 or 0.0) unless it is filled
 * from outside, for example by reflective deserialization. Compared with the list entry in
 * AssignmentVo it adds the poster's phone, district and search fields, and it holds pictures as
 * MultiPictureVo objects instead of plain URLs. The two classes share no code, so a field added to
 * one must be added to the other by hand.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 外发订单详情
 */
public class AssignmentDetailVo extends BaseVo2<AssignmentDetailVo.Data> {

    /**
     * 外发订单详情
     */
    public static class Data {

        private long id;

        private long userId;

        private String userName;

        private String userAvatarUrl;

        private String userPhone;

        private int userRealCompanyState;

        private int userRealPersonState;

        private String name;

        /**
         * 工期（天）
         */
        private int dayPeriod;

        private int quantity;

        private String unit;

        /**
         * unitPrice is a double while other VOs here use float amounts; float widens to double on
         * its own, but going back to float needs an explicit cast.
         */
        private double unitPrice;

        private String areaLimit;

        private String requirement;

        private List<MultiPictureVo> pictureList;

        private int visitCount;

        /**
         * districtId is a long while area ids in AreaRecordVo are strings, so matching the two
         * needs a conversion.
         */
        private long districtId;

        private String provinceName;

        private String cityName;

        private String districtName;

        /**
         * Subtract this from systemTime to get the order's age. Both values come from one
         * response, so the result does not depend on the device clock; e.g. createTime 1000 and
         * systemTime 4600 give an age of 3600 in their shared unit.
         */
        private long createTime;

        /**
         * 服务器当前时间，与 createTime 比较算出发布多久
         */
        private long systemTime;

        private int commentCount;

        private String keyword;

        private String query;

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

        public String getUserPhone() {
            return userPhone;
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

        public List<MultiPictureVo> getPictureList() {
            return pictureList;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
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

        public String getKeyword() {
            return keyword;
        }

        public String getQuery() {
            return query;
        }
    }
}

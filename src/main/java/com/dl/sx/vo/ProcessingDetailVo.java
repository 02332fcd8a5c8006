/*
 * Response for one garment-processing listing's detail page: BaseVo2 carries one read-only Data.
 * It holds the publisher's identity, contact details and two verification states, the factory
 * scale and mode tags, the location, a note, pictures as MultiPictureVo, counts and times, plus
 * keyword and query strings.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装加工接单详情
 */
public class ProcessingDetailVo extends BaseVo2<ProcessingDetailVo.Data> {
    public static class Data {
        private long id;
        /**
         * The publisher's fields sit flat in Data rather than in a nested user object, and the
         * phone arrives in the same payload.
         */
        private long userId; // 发布人ID
        private String userName;
        private String userAvatarUrl;
        private String userPhone;
        private int userRealCompanyState; // 企业认证状态
        private int userRealPersonState; // 个人认证状态
        private String companyScale; // 工厂规模
        private List<String> supportTagList; // 加工模式
        private String provinceName;
        private String cityName;
        /**
         * Unlike the province and city, the district has both an ID and a name here.
         */
        private long districtId;
        private String districtName;
        private String note; // 备注
        /**
         * Pictures here are MultiPictureVo with several sizes, while ProcessingVo's list carries
         * plain URL strings.
         */
        private List<MultiPictureVo> pictureList;
        private int visitCount; // 访问量
        private long createTime; // 发布日期
        /**
         * systemTime and createTime come in the same response, so an age can be taken as
         * systemTime minus createTime: 9000 minus 6000 gives 3000 in their shared unit, without
         * relying on the device clock.
         */
        private long systemTime; // 服务器时间
        /**
         * commentCount is a long here but an int in ProcessingVo.
         */
        private long commentCount; // 评论数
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

        public String getCompanyScale() {
            return companyScale;
        }

        public List<String> getSupportTagList() {
            return supportTagList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getNote() {
            return note;
        }

        public List<MultiPictureVo> getPictureList() {
            return pictureList;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public long getCommentCount() {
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

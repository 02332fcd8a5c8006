/*
 * Response for the garment-processing list: BaseVo2 carries a List of Data, a lighter form of the
 * detail shape that uses URL strings for pictures. Most fields are read-only, but visitCount and
 * commentCount also have setters, so an entry's counts can be updated in place without fetching
 * again.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装加工接单列表
 */
public class ProcessingVo extends BaseVo2<List<ProcessingVo.Data>> {
    public static class Data {
        private long id;
        private long userId;
        private String userName;
        private String userAvatarUrl;
        private int userRealCompanyState;
        private int userRealPersonState;
        private String companyScale; // 工厂规模
        private List<String> supportTagList; // 加工模式
        private String provinceName;
        private String cityName;
        private String districtName;
        private String note;
        /**
         * pictureUrls holds plain strings, not MultiPictureVo, so a list entry gives only one link
         * per picture.
         */
        private List<String> pictureUrls;
        /**
         * These two counts are the only writable fields. Their setters change only this object;
         * any other object holding counts for the same listing is not updated.
         */
        private int visitCount; // 浏览数
        private int commentCount; // 留言数
        private long createTime;
        /**
         * systemTime lets an entry's age be computed as systemTime minus createTime, with both
         * values taken from the same response.
         */
        private long systemTime; // 服务器时间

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

        public String getDistrictName() {
            return districtName;
        }

        public String getNote() {
            return note;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }
    }
}

/*
 * Wraps one expo booth's full profile: owner user id, company text, logo and poster, honor
 * pictures as FileVo, a video given as path, URL and poster, and contact details.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 展位详情
 */
public class ExpoBoothDetailVo extends BaseVo2<ExpoBoothDetailVo.Data> {

    /**
     * 展位详情
     */
    public static class Data {

        private long userId;

        private String company;

        private String businessScope;

        private String summary;

        private String posterUrl;

        private String logoUrl;

        /**
         * Each entry is a FileVo, so it carries both a storage path and a URL; the URL is the
         * address to load, the path names the stored object.
         */
        private List<FileVo> honorPictureList;

        /**
         * Kept apart from videoUrl in the same way as FileVo's path and url.
         */
        private String videoPath;

        private String videoUrl;

        private String videoPosterUrl;

        private String address;

        /**
         * contactPhone and phone are two distinct fields; this class does not say which to prefer
         * when both are set.
         */
        private String contactPhone;

        private String phone;

        private String website;

        public long getUserId() {
            return userId;
        }

        public String getCompany() {
            return company;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getSummary() {
            return summary;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<FileVo> getHonorPictureList() {
            return honorPictureList;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPosterUrl() {
            return videoPosterUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getWebsite() {
            return website;
        }
    }
}

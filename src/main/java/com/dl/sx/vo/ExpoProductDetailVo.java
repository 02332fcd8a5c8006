/*
 * Wraps one exhibit's detail: owner user id, name, summary, cover URL, a gallery of MultiPictureVo
 * entries and a phone number.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 展品详情
 */
public class ExpoProductDetailVo extends BaseVo2<ExpoProductDetailVo.Data> {

    /**
     * 展品详情
     */
    public static class Data {

        private long userId;

        private String name;

        private String summary;

        /**
         * A single image held apart from pictures, so the cover need not be one of the gallery
         * entries.
         */
        private String coverUrl;

        private List<MultiPictureVo> pictures;

        private String phone;

        public long getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public List<MultiPictureVo> getPictures() {
            return pictures;
        }

        public String getPhone() {
            return phone;
        }
    }
}

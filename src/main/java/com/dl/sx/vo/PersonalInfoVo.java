/*
 * Response for a user's profile: BaseVo2 carries one Data with the auth state, name, business,
 * address parts, tag lists, introduction, a promo video and two picture lists. Data is read-only
 * and Serializable, so it can be handed to another component whole.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料
 */
public class PersonalInfoVo extends BaseVo2<PersonalInfoVo.Data> {
    /**
     * 以 Serializable 放进 Fragment 参数
     */
    public static class Data implements Serializable {
        private int realAuthState; // 实名认证状态
        private String avatarUrl;
        private String name;
        private String business; // 主营
        /**
         * The address comes as separate province, city, district and detail strings, and any of
         * them may be null because no field is initialized.
         */
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;
        /**
         * The three tag lists are plain String lists. Serializing Data also needs each runtime
         * List object to be serializable, not just its String elements.
         */
        private List<String> roleTags; // 身份标签
        private List<String> businessTags; // 主营产品标签
        private List<String> certificateTags; // 证书标签
        private String introduce; // 简介
        private String publicityVideoUrl; // 宣传视频
        private String publicityVideoPosterUrl; // 宣传视频封面
        /**
         * Both picture lists use MultiPictureVo, which is itself Serializable, so each picture's
         * path and size URLs go along when Data is serialized.
         */
        private List<MultiPictureVo> certificatePictures; // 证书图片
        private List<MultiPictureVo> scenePictures; // 实景图片

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public String getBusiness() {
            return business;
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

        public String getAddress() {
            return address;
        }

        public List<String> getRoleTags() {
            return roleTags;
        }

        public List<String> getBusinessTags() {
            return businessTags;
        }

        public List<String> getCertificateTags() {
            return certificateTags;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPublicityVideoUrl() {
            return publicityVideoUrl;
        }

        public String getPublicityVideoPosterUrl() {
            return publicityVideoPosterUrl;
        }

        public List<MultiPictureVo> getCertificatePictures() {
            return certificatePictures;
        }

        public List<MultiPictureVo> getScenePictures() {
            return scenePictures;
        }
    }
}

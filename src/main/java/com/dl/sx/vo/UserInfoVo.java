/*
 * The current user's profile, returned as a single Data object with name, avatar, verification
 * state, business and contact details, introduction, top picture, promo video with its poster, and
 * scene and license picture lists. Data is Serializable so it can travel in Fragment arguments,
 * which is also why the nested Paths class must be Serializable too.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 我的用户资料
 */
public class UserInfoVo extends BaseVo2<UserInfoVo.Data> {
    /**
     * 以 Serializable 放进 Fragment 参数
     */
    public static class Data implements Serializable {
        /**
         * Every field has only a getter, so a Data passed between Fragments arrives as read-only
         * profile data.
         */
        private String name;
        /**
         * The avatar comes both as a stored path and as a URL; photoUrl is the one usable for
         * loading, and photoPath is the stored form.
         */
        private String photoPath; // 头像路径
        private String photoUrl; // 头像地址
        private int realAuthState; // 实名认证状态
        private String businessScope; // 主营
        private String companyPhone;
        private String addressInfo;
        private String introduce; // 简介
        /**
         * Like videoPath and videoPosterPath, this holds a stored path and not a display URL.
         */
        private String topPicturePath; // 顶部图片
        private String videoPath; // 宣传视频
        private String videoPosterPath; // 宣传视频封面
        /**
         * Each picture is wrapped in a Paths object that holds only its path, rather than stored
         * as a bare string.
         */
        private List<Paths> scenePictureList; // 实景图片
        private List<Paths> licensePictureList; // 证照图片

        public String getName() {
            return name;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTopPicturePath() {
            return topPicturePath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getVideoPosterPath() {
            return videoPosterPath;
        }

        public List<Paths> getScenePictureList() {
            return scenePictureList;
        }

        public List<Paths> getLicensePictureList() {
            return licensePictureList;
        }

        /**
         * 一张图片的存储路径
         */
        public static class Paths implements Serializable {
            /**
             * Paths must stay Serializable: Java serialization of Data walks into these lists, and
             * a non-serializable element would throw NotSerializableException.
             */
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}

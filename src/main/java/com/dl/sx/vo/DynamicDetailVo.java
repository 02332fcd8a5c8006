/*
 * Wraps one posted moment in BaseVo2. Data holds the content, pictures, paid-data settings,
 * contact numbers and visit count, plus nested Area, Share and User objects for location, share
 * text and the poster. DynamicListVo.Data reuses this Data as its moment field, so changes here
 * also reach the list items.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 动态详情
 */
public class DynamicDetailVo extends BaseVo2<DynamicDetailVo.Data> {

    /**
     * 一条动态
     */
    public static class Data {

        private long id;

        /**
         * Sits beside the nested user object; User has no id field, so the poster's id is read
         * from here.
         */
        private long userId;

        /**
         * A raw int whose codes are not defined in this class.
         */
        private int type;

        private String content;

        private List<String> pictureUrls;

        /**
         * 1 为会员数据
         */
        private int dataLevel;

        /**
         * 非会员查看需支付的金额（元/条）
         */
        private float dataPrice;

        /**
         * The four contact numbers are separate strings; none is required by this class, and any
         * unset one stays null.
         */
        private String phoneNumber;

        private String wxNumber;

        private String qqNumber;

        private String dyNumber;

        /**
         * The only mutable field, so the count can be raised in place, for example from 10 to 11
         * after a view, without reloading the detail.
         */
        private int visitCount;

        /**
         * Time arrives preformatted as text, so no date parsing happens in this class.
         */
        private String createTimeStr;

        private Area area;

        private Share share;

        private User user;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getDataLevel() {
            return dataLevel;
        }

        public float getDataPrice() {
            return dataPrice;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public String getQqNumber() {
            return qqNumber;
        }

        public String getDyNumber() {
            return dyNumber;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public Area getArea() {
            return area;
        }

        public Share getShare() {
            return share;
        }

        public User getUser() {
            return user;
        }

        /**
         * Only short province and city names; unlike DynamicManageDetailVo.Data.Area there is no
         * district id or district name.
         */
        public static class Area {

            private String provinceShortName;

            private String cityShortName;

            public String getProvinceShortName() {
                return provinceShortName;
            }

            public String getCityShortName() {
                return cityShortName;
            }
        }

        /**
         * 分享信息
         */
        public static class Share {

            /**
             * Text and image for sharing the moment, kept apart from the moment's own content and
             * pictures.
             */
            private String url;

            private String pictureUrl;

            private String title;

            private String content;

            public String getUrl() {
                return url;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * 发布者
         */
        public static class User {

            /**
             * Carries name, avatar, phone and real-name state but no id; pair it with Data.userId
             * when the poster's id is needed.
             */
            private String name;

            private String avatarUrl;

            private String phone;

            private int realAuthState;

            public String getName() {
                return name;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getPhone() {
                return phone;
            }

            public int getRealAuthState() {
                return realAuthState;
            }
        }
    }
}

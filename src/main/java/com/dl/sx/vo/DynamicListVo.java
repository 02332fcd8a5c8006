/*
 * Wraps a feed in which each Data entry is either a moment, reusing DynamicDetailVo.Data, or an
 * advertising company as AdvertUser. An int type tells the two apart. Both fields exist on every
 * entry, and nothing in this class forces the unused one to be null.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicListVo extends BaseVo2<List<DynamicListVo.Data>> {

    /**
     * 动态列表中的一项（动态或广告）
     */
    public static class Data {

        /**
         * Type codes are not defined in this class; check it before reading moment or advertUser.
         */
        private int type;

        private DynamicDetailVo.Data moment;

        private AdvertUser advertUser;

        public int getType() {
            return type;
        }

        public DynamicDetailVo.Data getMoment() {
            return moment;
        }

        public AdvertUser getAdvertUser() {
            return advertUser;
        }

        /**
         * 广告公司
         */
        public static class AdvertUser {

            /**
             * The same company details as CompanyAdvertListVo.Company under other names (name for
             * companyName, business for businessScope, address for addrInfo), plus an id.
             */
            private long id;

            private String name;

            private String business;

            private String phone;

            private String address;

            private String posterUrl;

            private String posterUrl2;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBusiness() {
                return business;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public String getPosterUrl2() {
                return posterUrl2;
            }
        }
    }
}

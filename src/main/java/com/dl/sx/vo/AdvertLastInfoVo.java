/*
 * Holds the details entered for the previous ad: company name, business scope, WeChat account,
 * phone, address text, and a logo and a poster. The logo and the poster each come as a Url and
 * Path pair. Every field has only a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 上一次投放广告时填写的信息
 */
public class AdvertLastInfoVo extends BaseVo2<AdvertLastInfoVo.Data> {

    public static class Data {

        private String companyName;

        private String businessScope;

        private String logoUrl;

        /**
         * 存储中的对象路径，logoUrl 为可访问的地址
         */
        private String logoPath;

        private String weChatAccount;

        private String phone;

        private String addrInfo;

        /**
         * The poster pair has the same shape as the logo pair above it.
         */
        private String posterUrl;

        private String posterPath;

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getWeChatAccount() {
            return weChatAccount;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddrInfo() {
            return addrInfo;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getPosterPath() {
            return posterPath;
        }
    }
}

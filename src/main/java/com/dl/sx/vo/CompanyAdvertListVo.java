package com.dl.sx.vo;

/**
 * 推荐公司广告
 */
public class CompanyAdvertListVo {

    /**
     * Wraps one recommended company advert: the advertiser's user id plus a nested Company with
     * contact details and two poster URLs. Unlike most classes here it does not extend BaseVo2, so
     * it carries no envelope of its own.
     */
    private long userId;

    /**
     * Despite the name, this is typed as the nested Company object rather than a string.
     */
    private Company dataJson;

    public long getUserId() {
        return userId;
    }

    public Company getDataJson() {
        return dataJson;
    }

    /**
     * 广告中的公司信息
     */
    public static class Company {

        private String companyName;

        private String businessScope;

        private String phone;

        private String addrInfo;

        private String posterUrl;

        private String posterUrl2;

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessScope() {
            return businessScope;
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

        public String getPosterUrl2() {
            return posterUrl2;
        }
    }
}

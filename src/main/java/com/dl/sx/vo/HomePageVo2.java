/*
 * Describes the home page response: BaseVo2 is typed with the nested Data, which holds six lists
 * for banners, partners, products, recommended companies and new users, the last built from the
 * nested User. No method does more than store or return a field, so every list stays null until
 * its setter runs.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class HomePageVo2 extends BaseVo2<HomePageVo2.Data>{

    /**
     * Setters keep the caller's list reference without copying, so later changes to that list show
     * through the getters.
     */
    public static class Data{
        private List<BannerVo> topBannerList;
        private List<BannerVo> bottomBannerList;
        /**
         * Elements are HomePageVo2.User, a type distinct from the same-shaped User in HomePageVo3,
         * so moving data between them needs a field-by-field copy.
         */
        private List<User> newUserList;
        private List<BannerVo> partnerList;

        private List<ProductAdvertListVo> productList;
        private List<CompanyAdvertListVo> recommendedCompanyList;

        public List<BannerVo> getTopBannerList() {
            return topBannerList;
        }

        public void setTopBannerList(List<BannerVo> topBannerList) {
            this.topBannerList = topBannerList;
        }

        public List<BannerVo> getBottomBannerList() {
            return bottomBannerList;
        }

        public void setBottomBannerList(List<BannerVo> bottomBannerList) {
            this.bottomBannerList = bottomBannerList;
        }

        public List<User> getNewUserList() {
            return newUserList;
        }

        public void setNewUserList(List<User> newUserList) {
            this.newUserList = newUserList;
        }

        public List<BannerVo> getPartnerList() {
            return partnerList;
        }

        public void setPartnerList(List<BannerVo> partnerList) {
            this.partnerList = partnerList;
        }

        public void setProductList(List<ProductAdvertListVo> productList) {
            this.productList = productList;
        }

        public List<ProductAdvertListVo> getProductList() {
            return productList;
        }

        public List<CompanyAdvertListVo> getRecommendedCompanyList() {
            return recommendedCompanyList;
        }

        public void setRecommendedCompanyList(List<CompanyAdvertListVo> recommendedCompanyList) {
            this.recommendedCompanyList = recommendedCompanyList;
        }
    }

    public static class User{
        private String phone;
        /**
         * shortName and fullName carry the same inline note but are independent strings, so
         * setting one leaves the other unchanged.
         */
        private String shortName;	//名称
        private String fullName;	//名称

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}

/*
 * Extends the HomePageVo2 home page shape with group chat data: Data repeats the same six lists
 * and adds a list of ChatRoomVo cards plus a separate total count. Data and the nested User only
 * store and return values, and Data is the type handed to BaseVo2. Lists stay null until set,
 * while the count reads 0 until set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class HomePageVo3 extends BaseVo2<HomePageVo3.Data> {

    public static class Data{
        private List<BannerVo> topBannerList;
        private List<BannerVo> bottomBannerList;
        /**
         * Typed with this file's own User, not the one nested in HomePageVo2.
         */
        private List<User> newUserList;
        private List<BannerVo> partnerList;

        private List<ProductAdvertListVo> productList;
        private List<CompanyAdvertListVo> recommendedCompanyList;
        /**
         * Holds whatever list the setter was given, without copying, so edits to the original list
         * are visible here.
         */
        private List<ChatRoomVo> imList; //群聊列表
        /**
         * Kept apart from imList rather than read from its size: for example a list of 3 cards can
         * sit beside a total of 40, and nothing here reconciles the two.
         */
        private int imAllCount;//群聊总数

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

        public List<ChatRoomVo> getImList() {
            return imList;
        }

        public void setImList(List<ChatRoomVo> imList) {
            this.imList = imList;
        }

        public int getImAllCount() {
            return imAllCount;
        }

        public void setImAllCount(int imAllCount) {
            this.imAllCount = imAllCount;
        }
    }

    /**
     * Same fields as HomePageVo2.User but a separate type, so values of one are not assignable to
     * the other.
     */
    public static class User{
        private String phone;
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

/*
 * Full detail of one company in the industry resources: name and business text, intro pictures, a
 * three-level industry path, a province, city and district path, address, contact data and
 * membership state. Each level is stored as an id with its display name, and every field is
 * read-only through a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 行业资源(企业)详情
 */
public class IndustryDetailVo extends BaseVo2<IndustryDetailVo.Data> {
    public static class Data {
        private String name; // 企业名称
        private String business; // 主营
        private String businessScope; // 经营范围
        private String companyIntro; // 企业简介
        private List<MultiPictureVo> introPicturePaths; // 简介图片
        /**
         * The three industry levels are flat id and name pairs, not a nested list: level 1 maps to
         * industryIdLv1 and industryIdLv1Name, and so on up to level 3. An unset id reads as 0 and
         * an unset name as null.
         */
        private long industryIdLv1;
        private String industryIdLv1Name;
        private long industryIdLv2;
        private String industryIdLv2Name;
        private long industryIdLv3;
        private String industryIdLv3Name;
        /**
         * The region uses the same id-plus-name pattern at three levels (province, city and
         * district), and addressInfo holds the rest of the address.
         */
        private long provinceId;
        private String provinceName;
        private long cityId;
        private String cityName;
        private long districtId;
        private String districtName;
        private String addressInfo; // 详细地址
        private String zip; // 邮编
        private String officialWebsiteAddress; // 官网
        private String contactPerson; // 联系人
        /**
         * Phones and emails are lists, so a company can list several of each; an unset list is
         * null, not empty.
         */
        private List<String> phones;
        private List<String> emails;
        /**
         * vip is an int flag, not a boolean, so compare it with 1. vipEndTime sits beside it, and
         * its unit is not stated here.
         */
        private int vip; // 1为会员
        private long vipEndTime; // 会员到期时间

        public String getName() {
            return name;
        }

        public String getBusiness() {
            return business;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCompanyIntro() {
            return companyIntro;
        }

        public List<MultiPictureVo> getIntroPicturePaths() {
            return introPicturePaths;
        }

        public long getIndustryIdLv1() {
            return industryIdLv1;
        }

        public String getIndustryIdLv1Name() {
            return industryIdLv1Name;
        }

        public long getIndustryIdLv2() {
            return industryIdLv2;
        }

        public String getIndustryIdLv2Name() {
            return industryIdLv2Name;
        }

        public long getIndustryIdLv3() {
            return industryIdLv3;
        }

        public String getIndustryIdLv3Name() {
            return industryIdLv3Name;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public long getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getZip() {
            return zip;
        }

        public String getOfficialWebsiteAddress() {
            return officialWebsiteAddress;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public List<String> getPhones() {
            return phones;
        }

        public List<String> getEmails() {
            return emails;
        }

        public int getVip() {
            return vip;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }
    }
}

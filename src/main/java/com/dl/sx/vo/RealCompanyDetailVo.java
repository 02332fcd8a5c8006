/*
 * Carries a company's verification record as one Data object: the review state and rejection
 * reason, company and legal-person details, and four images. Each image, the logo, the business
 * licence and both sides of the legal person's ID card, comes as separate Path and Url strings.
 * Every field has only a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;

/**
 * 企业认证资料
 */
public class RealCompanyDetailVo extends BaseVo2<RealCompanyDetailVo.Data> {
    /**
     * 以 Serializable 放进 Fragment 参数
     */
    public static class Data implements Serializable {
        /**
         * The int values of reviewState are not spelled out in this class; reviewRemark below
         * holds the text that goes with a rejection.
         */
        private int reviewState; // 审核状态
        private String reviewRemark; // 审核拒绝原因
        private String fullName; // 企业全称
        private String businessScope; // 经营范围
        private String legalPersonName; // 法人姓名
        /**
         * The ID number is a field of a Serializable class, so it goes along whenever the Data
         * object is serialized, including into Fragment arguments.
         */
        private String legalPersonIdCard; // 法人身份证号
        /**
         * Each image has a Path and a Url as two independent strings, and nothing here works one
         * out from the other, so both must be set to use both.
         */
        private String logoPath;
        private String logoUrl;
        private String businessLicencePath; // 营业执照
        private String businessLicenceUrl;
        private String legalPersonIdCardFrontPath; // 法人身份证正面
        private String legalPersonIdCardFrontUrl;
        private String legalPersonIdCardBackPath; // 法人身份证反面
        private String legalPersonIdCardBackUrl;

        public int getReviewState() {
            return reviewState;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        public String getFullName() {
            return fullName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getLegalPersonIdCard() {
            return legalPersonIdCard;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getBusinessLicencePath() {
            return businessLicencePath;
        }

        public String getBusinessLicenceUrl() {
            return businessLicenceUrl;
        }

        public String getLegalPersonIdCardFrontPath() {
            return legalPersonIdCardFrontPath;
        }

        public String getLegalPersonIdCardFrontUrl() {
            return legalPersonIdCardFrontUrl;
        }

        public String getLegalPersonIdCardBackPath() {
            return legalPersonIdCardBackPath;
        }

        public String getLegalPersonIdCardBackUrl() {
            return legalPersonIdCardBackUrl;
        }
    }
}

/*
 * Carries an individual's verification record as one Data object, the person-level counterpart of
 * RealCompanyDetailVo.Data. It holds the review state and reason, short and real names, ID number,
 * business scope and three images. As in that class, the avatar and both ID card sides each come
 * as a Path and Url pair with no link between them in code.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;

/**
 * 个人认证资料
 */
public class RealResultVo extends BaseVo2<RealResultVo.Data> {
    /**
     * 以 Serializable 放进 Fragment 参数
     */
    public static class Data implements Serializable {
        private int reviewState; // 审核状态
        private String reviewRemark; // 审核拒绝原因
        /**
         * shortName and realName are separate fields, and neither falls back to the other.
         */
        private String shortName; // 简称
        private String realName; // 真实姓名
        /**
         * Being part of a Serializable object, the ID number is carried wherever the Data object
         * is serialized.
         */
        private String idCard; // 身份证号
        private String businessScope; // 经营范围
        private String userHeadPath; // 头像
        private String userHeadUrl;
        private String idCardFrontPath; // 身份证正面
        private String idCardFrontUrl;
        private String idCardBackPath; // 身份证反面
        private String idCardBackUrl;

        public int getReviewState() {
            return reviewState;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        public String getShortName() {
            return shortName;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getUserHeadPath() {
            return userHeadPath;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getIdCardFrontPath() {
            return idCardFrontPath;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardBackPath() {
            return idCardBackPath;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }
    }
}

/*
 * Holds one textile purchase request's detail as a single Data object. It carries the poster's
 * identity and several contact channels, and the requested category, type, quantity and unit. It
 * also holds a free-text body with pictures, info fields describing the wanted fabric, the
 * location and counters. createTime and systemTime are both longs from the server, so systemTime
 * minus createTime gives the request's age on one clock; for example, 1000 and 400 give 600. Every
 * field has only a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 纺织求购详情
 */
public class PurchaseDetailVo extends BaseVo2<PurchaseDetailVo.Data> {
    public static class Data {
        private long id;
        private long userId; // 发布人ID
        private String userName;
        private String userHeadUrl;
        private int realAuthState; // 实名认证状态
        /**
         * phone is kept apart from phoneNumber below. The two are separate values, and neither
         * falls back to the other inside this class.
         */
        private String phone;
        private String phoneNumber; // 联系电话(会员求购)
        /**
         * wxNumber, qqNumber and dyNumber are independent strings, and each stays null if it was
         * never set.
         */
        private String wxNumber; // 微信号
        private String qqNumber; // QQ号
        private String dyNumber; // 抖音号
        /**
         * Only the category id is given, with no name, so a caller needs a category list to show
         * it as text.
         */
        private long categoryId;
        private int purchaseType; // 求购类型
        /**
         * Because 0 means no limit, a display must check for 0 before joining the count with
         * purchaseUnit; otherwise 0 with a unit would read as zero of that unit.
         */
        private int purchaseCount; // 求购数量, 0为不限
        private String purchaseUnit; // 数量单位
        private String remarks; // 求购内容
        private List<MultiPictureVo> pictureList;
        /**
         * The info strings are free text, so width and weight are not parsed or checked as numbers
         * here.
         */
        private String infoName; // 品名
        private String infoPart; // 成分
        private String infoWidth; // 门幅
        private String infoWeight; // 克重
        private String infoColor; // 颜色
        private String specsRequire; // 规格要求
        private String purpose; // 产品用途
        private long areaId;
        private String addressName;
        private String shortAddressName;
        private int visitCount; // 浏览数
        private int commentCount; // 留言数
        private long createTime;
        private long systemTime; // 服务器时间
        /**
         * keyword and query are plain strings that are read as is; this class sets no rule on
         * their content.
         */
        private String keyword;
        private String query;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public String getPhone() {
            return phone;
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

        public long getCategoryId() {
            return categoryId;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<MultiPictureVo> getPictureList() {
            return pictureList;
        }

        public String getInfoName() {
            return infoName;
        }

        public String getInfoPart() {
            return infoPart;
        }

        public String getInfoWidth() {
            return infoWidth;
        }

        public String getInfoWeight() {
            return infoWeight;
        }

        public String getInfoColor() {
            return infoColor;
        }

        public String getSpecsRequire() {
            return specsRequire;
        }

        public String getPurpose() {
            return purpose;
        }

        public long getAreaId() {
            return areaId;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getShortAddressName() {
            return shortAddressName;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getQuery() {
            return query;
        }
    }
}

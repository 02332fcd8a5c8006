/*
 * Detail of one textile supply post, returned as a single Data object with the poster, contact
 * phone, content, pictures, optional linked product, location and counters. Unlike the list item
 * in SupplyListVo, it also carries userId, phone, categoryId, areaId and full address names, uses
 * MultiPictureVo objects for pictures, and has no setters, so every value is fixed once
 * deserialized.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 纺织供应详情
 */
public class SupplyDetailVo extends BaseVo2<SupplyDetailVo.Data> {
    public static class Data {
        private long id;
        /**
         * Only the detail carries the poster's id; the list item in SupplyListVo does not.
         */
        private long userId; // 发布人ID
        private String userName;
        private String userHeadUrl;
        private int realAuthState; // 实名认证状态
        private String phone;
        private long categoryId;
        private String remarks; // 供应内容
        /**
         * Holds MultiPictureVo objects rather than plain URL strings as the list item does.
         */
        private List<MultiPictureVo> pictureList;
        private long productId; // 关联产品ID, 0为未关联
        /**
         * Together with productCoverUrl, these describe the linked product; when productId is 0
         * there is no linked product for them to describe.
         */
        private String productName;
        private String productCoverUrl;
        private long areaId;
        /**
         * Both the full and the short address name are sent; the list item carries only the short
         * one.
         */
        private String addressName;
        private String shortAddressName;
        private int browseCount; // 浏览数
        /**
         * Typed long here but int in SupplyListVo.Data, so copying a detail count into a list item
         * needs a narrowing cast.
         */
        private long commentCount; // 留言数
        private long createTime;
        /**
         * Sent in the same response as createTime, so the two values can be compared on one clock,
         * the server's, instead of the device's.
         */
        private long systemTime; // 服务器时间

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

        public long getCategoryId() {
            return categoryId;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<MultiPictureVo> getPictureList() {
            return pictureList;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCoverUrl() {
            return productCoverUrl;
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

        public int getBrowseCount() {
            return browseCount;
        }

        public long getCommentCount() {
            return commentCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }
    }
}

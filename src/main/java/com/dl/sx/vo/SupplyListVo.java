/*
 * Page of textile supply posts, returned as a list of Data items holding the poster, content,
 * picture URLs, optional linked product, short address and browse, comment and like counters. Most
 * fields are read-only, but the three counters and likeId have setters, so a loaded item can be
 * updated in place after a like, comment or view without refetching the page.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 纺织供应列表
 */
public class SupplyListVo extends BaseVo2<List<SupplyListVo.Data>> {
    public static class Data {
        private long id;
        private String userName;
        private String userHeadUrl;
        private int realAuthState; // 实名认证状态
        private String remarks; // 供应内容
        /**
         * Two separate URL lists, one for the shown images and one for the originals; the code
         * here does not tie their sizes or order to each other.
         */
        private List<String> pictureUrls;
        private List<String> originalPictureUrls; // 原图
        private long productId; // 关联产品ID, 0为未关联
        private String productName;
        private String productCoverUrl;
        private String shortAddressName;
        private int browseCount; // 浏览数
        /**
         * Typed int here but long in SupplyDetailVo.Data.
         */
        private int commentCount; // 留言数
        private int likeCount; // 点赞数
        /**
         * Set through setLikeId when the current user's like state changes; 0 means not liked.
         */
        private long likeId; // 点赞ID, 0为未点赞
        private long createTime;
        private long systemTime; // 服务器时间

        public long getId() {
            return id;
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

        public String getRemarks() {
            return remarks;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public List<String> getOriginalPictureUrls() {
            return originalPictureUrls;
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

        public String getShortAddressName() {
            return shortAddressName;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        /**
         * Lets a caller bump the view counter on an already loaded item, for example from 12 to
         * 13.
         */
        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * Replaces the comment count in place, so the list row can show a new total without a
         * reload.
         */
        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Usually changed together with setLikeId so the like count and like state stay
         * consistent.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * A non-zero id marks the item as liked by the current user; setting 0 clears that mark.
         */
        public void setLikeId(long likeId) {
            this.likeId = likeId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }
    }
}

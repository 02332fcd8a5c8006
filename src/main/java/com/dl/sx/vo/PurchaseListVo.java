/*
 * Holds the purchase request list as a List of Data rows. Each row summarizes one request: the
 * poster, text, picture URLs, quantity, location, counters and times. Pictures are plain URL
 * strings here, not the MultiPictureVo entries of PurchaseDetailVo. The visit and comment counters
 * are the only fields with setters, so a row can be updated in place while the rest keeps its
 * given values.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 纺织求购列表
 */
public class PurchaseListVo extends BaseVo2<List<PurchaseListVo.Data>> {
    public static class Data {
        private long id;
        private String userName;
        private String userHeadUrl;
        private int realAuthState; // 实名认证状态
        /**
         * Only 1 has a meaning here; 0, the int default, and any other value count as an ordinary
         * request.
         */
        private int dataLevel; // 1为会员求购
        private String remarks; // 求购内容
        private List<String> pictureUrls;
        private int purchaseCount; // 求购数量, 0为不限
        private String purchaseUnit; // 数量单位
        private String shortAddressName;
        private int visitCount; // 浏览数
        private int commentCount; // 留言数
        private long createTime;
        /**
         * This pairs with createTime as in PurchaseDetailVo, so a row's age is systemTime minus
         * createTime.
         */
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

        public int getDataLevel() {
            return dataLevel;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public String getShortAddressName() {
            return shortAddressName;
        }

        public int getVisitCount() {
            return visitCount;
        }

        /**
         * This overwrites this row's count only; nothing in this method passes the change on.
         */
        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }
    }
}

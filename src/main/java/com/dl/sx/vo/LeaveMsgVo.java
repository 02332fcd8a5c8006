/*
 * The comment-reminder list. Each Data entry carries who commented, when and what, plus the id and
 * module of the item commented on. The item's cover and text come in one field group per kind of
 * item: supply, purchase, product, clothes purchase, clothes supply, clothes style and clothes
 * product. All fields are read-only, and none is derived from another.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 留言提醒列表
 */
public class LeaveMsgVo extends BaseVo2<List<LeaveMsgVo.Data>> {
    /**
     * 一条留言; moduleId 决定留言对象取哪一组字段
     */
    public static class Data {
        private String userHeadUrl; // 留言人头像
        private String userName; // 留言人名称
        /**
         * A primitive long, so an unset time reads as 0.
         */
        private long createTime;
        private String content; // 留言内容
        /**
         * The clothes purchase and clothes supply groups also carry their own ids,
         * clothesPurchaseId and clothesSupplyId, beside this one.
         */
        private long masterId; // 留言对象ID
        /**
         * An int code whose values are not listed in this class.
         */
        private int moduleId; // 留言对象所在模块
        /**
         * The supply and purchase groups hold a cover and a remark; the product group adds a name.
         */
        private String supplyCoverUrl;
        private String supplyRemark;
        private String purchaseCoverUrl;
        private String purchaseRemark;
        private String productCoverUrl;
        private String productName;
        private String productRemark;
        /**
         * The clothes purchase text is called requirement and the clothes supply text is called
         * note, while the style and product groups use remark, so the field name has to be picked
         * per group.
         */
        private long clothesPurchaseId; // 服装外发ID
        private String clothesPurchaseCoverUrl;
        private String clothesPurchaseRequirement;
        private long clothesSupplyId; // 服装接单ID
        private String clothesSupplyCoverUrl;
        private String clothesSupplyNote;
        private String clothesStyleCoverUrl;
        private String clothesStyleRemark;
        private String clothesProductCoverUrl;
        private String clothesProductRemark;

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public long getMasterId() {
            return masterId;
        }

        public int getModuleId() {
            return moduleId;
        }

        public String getSupplyCoverUrl() {
            return supplyCoverUrl;
        }

        public String getSupplyRemark() {
            return supplyRemark;
        }

        public String getPurchaseCoverUrl() {
            return purchaseCoverUrl;
        }

        public String getPurchaseRemark() {
            return purchaseRemark;
        }

        public String getProductCoverUrl() {
            return productCoverUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductRemark() {
            return productRemark;
        }

        public long getClothesPurchaseId() {
            return clothesPurchaseId;
        }

        public String getClothesPurchaseCoverUrl() {
            return clothesPurchaseCoverUrl;
        }

        public String getClothesPurchaseRequirement() {
            return clothesPurchaseRequirement;
        }

        public long getClothesSupplyId() {
            return clothesSupplyId;
        }

        public String getClothesSupplyCoverUrl() {
            return clothesSupplyCoverUrl;
        }

        public String getClothesSupplyNote() {
            return clothesSupplyNote;
        }

        public String getClothesStyleCoverUrl() {
            return clothesStyleCoverUrl;
        }

        public String getClothesStyleRemark() {
            return clothesStyleRemark;
        }

        public String getClothesProductCoverUrl() {
            return clothesProductCoverUrl;
        }

        public String getClothesProductRemark() {
            return clothesProductRemark;
        }
    }
}

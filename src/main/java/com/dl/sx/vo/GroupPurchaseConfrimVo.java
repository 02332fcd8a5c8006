/*
 * Holds what is shown when confirming a group-buy order: product name, cover, unit, minimum
 * quantity, unit price, and the deposit and balance split. Every field in the nested Data is
 * read-only through a getter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 团购下单确认
 */
public class GroupPurchaseConfrimVo extends BaseVo2<GroupPurchaseConfrimVo.Data> {

    /**
     * 团购确认信息
     */
    public static class Data {

        private String name;

        private String coverUrl;

        private String unit;

        /**
         * A primitive int, so an unset value reads as 0, not null.
         */
        private int minSaleQuantity;

        /**
         * Money is held as float, so amounts can carry binary rounding: 0.1f is stored as about
         * 0.100000001, so round before display.
         */
        private float salePrice;

        /**
         * 定金
         */
        private float depositAmount;

        /**
         * 尾款
         */
        private float balanceAmount;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUnit() {
            return unit;
        }

        public int getMinSaleQuantity() {
            return minSaleQuantity;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public float getDepositAmount() {
            return depositAmount;
        }

        public float getBalanceAmount() {
            return balanceAmount;
        }
    }
}

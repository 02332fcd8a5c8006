/*
 * A list of group-buy orders in summary form: product, quantity, unit price, deposit, balance and
 * refund amounts, and a process state. processState is the only field with a setter, so a caller
 * can update an entry's state in place without replacing the entry.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 团购订单列表
 */
public class GroupPurchaseOrderListVo extends BaseVo2<List<GroupPurchaseOrderListVo.Data>> {

    /**
     * 一个团购订单
     */
    public static class Data {

        /**
         * Unlike GroupPurchaseOrderDetailVo, a list entry carries a numeric id but no order number
         * string.
         */
        private long id;

        private String name;

        private String coverUrl;

        private int quantity;

        private String unit;

        private float salePrice;

        private float depositAmount;

        private float balanceAmount;

        private float refundAmount;

        private int processState;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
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

        public float getRefundAmount() {
            return refundAmount;
        }

        public int getProcessState() {
            return processState;
        }

        /**
         * Changes only this in-memory entry.
         */
        public void setProcessState(int processState) {
            this.processState = processState;
        }
    }
}

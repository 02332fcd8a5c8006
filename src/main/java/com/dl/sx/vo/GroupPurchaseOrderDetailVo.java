/*
 * Details of one group-buy order as the nested Data: the order and its group buy, quantity and
 * price, deposit, balance and refund amounts, receiver text, a set of lifecycle times, group
 * progress counts, a process state and the assigned customer-service user. Every field is
 * read-only through a getter, and no value is derived from another here.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 团购订单详情
 */
public class GroupPurchaseOrderDetailVo extends BaseVo2<GroupPurchaseOrderDetailVo.Data> {

    /**
     * 团购订单详情
     */
    public static class Data {

        /**
         * Numeric id of the parent group buy, kept apart from the order number string below.
         */
        private long groupBuyId;

        private String orderNo;

        private String name;

        private String coverUrl;

        private int quantity;

        private String unit;

        private float salePrice;

        private String remark;

        private float depositAmount;

        private float balanceAmount;

        private float refundAmount;

        private String receiverInfo;

        /**
         * Each time field is a primitive long, so an unset value reads as 0, not null; check for 0
         * before formatting it as a date.
         */
        private long createTime;

        private long payTime;

        private long successTime;

        private long closeTime;

        private long refundTime;

        private long completeTime;

        /**
         * Paid and remaining order counts are two separate ints; this class does not derive one
         * from the other.
         */
        private int payedOrderQuantity;

        private int remainOrderQuantity;

        private long groupBuyEndTime;

        /**
         * A plain int code; the meaning of each value is not defined in this class.
         */
        private int processState;

        /**
         * Id and display name of the customer-service user come as a pair.
         */
        private long serviceUserId;

        private String serviceUserName;

        public long getGroupBuyId() {
            return groupBuyId;
        }

        public String getOrderNo() {
            return orderNo;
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

        public String getRemark() {
            return remark;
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

        public String getReceiverInfo() {
            return receiverInfo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getSuccessTime() {
            return successTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public long getRefundTime() {
            return refundTime;
        }

        public long getCompleteTime() {
            return completeTime;
        }

        public int getPayedOrderQuantity() {
            return payedOrderQuantity;
        }

        public int getRemainOrderQuantity() {
            return remainOrderQuantity;
        }

        public long getGroupBuyEndTime() {
            return groupBuyEndTime;
        }

        public int getProcessState() {
            return processState;
        }

        public long getServiceUserId() {
            return serviceUserId;
        }

        public String getServiceUserName() {
            return serviceUserName;
        }
    }
}

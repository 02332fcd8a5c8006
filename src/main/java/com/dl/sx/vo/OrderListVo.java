/*
 * Response for a payment order list: BaseVo2 carries a List of Data, one per order, with its
 * number, remarks, state, pay type, amount, times and invoice ID.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListVo extends BaseVo2<List<OrderListVo.Data>> {
    public static class Data {
        private long id;
        private long outTradeNo; // 订单号
        private String remarks;
        private int state; // 支付状态: 1支付成功
        private int payType; // 支付方式
        /**
         * The amount is a long in fen, so divide by 100.0 to get yuan: 1999 becomes 19.99.
         * Dividing by the integer 100 would give 19 and drop the fraction.
         */
        private long payAmount; // 支付金额(分)
        private long createTime;
        private long payTime;
        private long receiptId; // 发票ID, 0为未开票

        public long getId() {
            return id;
        }

        public long getOutTradeNo() {
            return outTradeNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getState() {
            return state;
        }

        public int getPayType() {
            return payType;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getReceiptId() {
            return receiptId;
        }
    }
}

/*
 * Response for the order centre: BaseVo2 carries a List of Data, one per trade, with its type
 * name, pay state, subject, amount and two timestamps.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 订单中心列表
 */
public class OrderCenterListVo extends BaseVo2<List<OrderCenterListVo.Data>> {
    public static class Data {
        private long id; // 交易ID
        private String tradeTypeName; // 交易类型名称
        private int payState; // 支付状态
        private String subject; // 订单标题
        /**
         * payAmount is a double, while OrderListVo keeps its amount as a long count of fen;
         * convert before mixing the two.
         */
        private double payAmount; // 支付金额
        private long createTime;
        private long payTime;

        public long getId() {
            return id;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public int getPayState() {
            return payState;
        }

        public String getSubject() {
            return subject;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayTime() {
            return payTime;
        }
    }
}

/*
 * Carries order counts per status as the BaseVo2 payload: pending payment, to ship, to receive and
 * to refund. Data only stores and returns them.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 订单数量统计
 */
public class MallOrderCountVo extends BaseVo2<MallOrderCountVo.Data> {

    /**
     * No field is derived from another, and there is no total here.
     */
    public static class Data {
        /**
         * All four counts are strings, not numbers, so arithmetic or comparison needs parsing
         * first, and each is null until set rather than 0.
         */
        private String pendingPaymentCount; //待付款数量
        private String toBeShipped; //待发货数量
        private String goodsToBeReceived; //待收货数量
        private String toBeRefunded; //待退款数量

        public String getPendingPaymentCount() {
            return pendingPaymentCount;
        }

        public void setPendingPaymentCount(String pendingPaymentCount) {
            this.pendingPaymentCount = pendingPaymentCount;
        }

        public String getToBeShipped() {
            return toBeShipped;
        }

        public void setToBeShipped(String toBeShipped) {
            this.toBeShipped = toBeShipped;
        }

        public String getGoodsToBeReceived() {
            return goodsToBeReceived;
        }

        public void setGoodsToBeReceived(String goodsToBeReceived) {
            this.goodsToBeReceived = goodsToBeReceived;
        }

        public String getToBeRefunded() {
            return toBeRefunded;
        }

        public void setToBeRefunded(String toBeRefunded) {
            this.toBeRefunded = toBeRefunded;
        }
    }
}

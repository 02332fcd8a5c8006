/*
 * Holds one mall refund as a single Data object: its progress code, the MallOrderItem being
 * refunded, the amount, the time of the last change and the handler's note.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 商城退款详情
 */
public class RefundDetailVo extends BaseVo2<RefundDetailVo.Data> {
    public static class Data {
        private int processState; // 退款进度
        private MallOrderItem item; // 退款的订单商品
        private float refundAmount; // 退款金额
        /**
         * This is the only timestamp here, so the refund's last change is all a caller can show,
         * not when it was created.
         */
        private long updateTime;
        private String adminNote; // 处理说明

        public int getProcessState() {
            return processState;
        }

        public MallOrderItem getItem() {
            return item;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getAdminNote() {
            return adminNote;
        }
    }
}

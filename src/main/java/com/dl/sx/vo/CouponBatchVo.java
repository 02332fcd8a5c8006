/*
 * Wraps the list of coupon batches that can be claimed; each Data gives a batch id, name, spend
 * threshold, discount and expiry time.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 优惠券批次列表
 */
public class CouponBatchVo extends BaseVo2<List<CouponBatchVo.Data>> {

    /**
     * 可领取的一批优惠券
     */
    public static class Data {

        private long id;

        private String name;

        /**
         * 满 totalAmount 元减 discountAmount 元
         */
        private float totalAmount;

        /**
         * With totalAmount 100 and discountAmount 10, spending 100 saves 10. Both are float, so
         * amounts like 0.1 are not exact and need rounding before display.
         */
        private float discountAmount;

        private long expireTime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getTotalAmount() {
            return totalAmount;
        }

        public float getDiscountAmount() {
            return discountAmount;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}

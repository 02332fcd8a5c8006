/*
 * Wraps a user's coupons; each serializable Data carries threshold and discount, expiry and server
 * times, a usage state and a trade type.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListVo extends BaseVo2<List<CouponListVo.Data>> {

    /**
     * 一张优惠券
     */
    public static class Data implements Serializable {

        private long id;

        private String name;

        private String description;

        private float totalAmount;

        private float discountAmount;

        /**
         * Checking against systemTime instead of the device clock keeps expiry consistent with the
         * server; expireTime 1000 with systemTime 1200 means expired.
         */
        private long expireTime;

        /**
         * 服务器当前时间，大于 expireTime 即已过期
         */
        private long systemTime;

        /**
         * consumeState and tradeType are raw ints whose codes are not defined in this class.
         */
        private int consumeState;

        private int tradeType;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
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

        public long getSystemTime() {
            return systemTime;
        }

        public int getConsumeState() {
            return consumeState;
        }

        public int getTradeType() {
            return tradeType;
        }
    }
}

/*
 * Carries a single order string, which has only a getter, so callers pass it on unchanged.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 支付宝预支付
 */
public class AliPayVo extends BaseVo2<AliPayVo.Data> {

    public static class Data {

        /**
         * 交给支付宝 SDK 的订单串
         */
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}

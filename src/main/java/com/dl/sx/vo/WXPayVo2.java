/*
 * WeChat Pay order result for the checkout flow, holding the same seven payment parameters as
 * WXPayVo but with camel-case names such as appId, partnerId, nonceStr and packageValue. The two
 * payment results are separate types, so code that handles one does not automatically read the
 * other.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 微信支付下单(收银台)
 */
public class WXPayVo2 extends BaseVo2<WXPayVo2.Data> {
    /**
     * 调起微信支付所需参数
     */
    public static class Data {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private long timestamp;
        /**
         * Named packageValue here, where WXPayVo uses packageVal.
         */
        private String packageValue;
        /**
         * The signature is checked together with the other values, so each one must be passed on
         * unchanged.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}

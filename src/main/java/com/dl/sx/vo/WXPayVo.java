/*
 * WeChat Pay order result, returning one Data object with the signed parameters needed to start
 * payment on the device. Its field spellings are appid, partnerid, noncestr and packageVal, which
 * differ from WXPayVo2, so the two types cannot be swapped when reading responses.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 微信支付下单
 */
public class WXPayVo extends BaseVo2<WXPayVo.Data> {
    /**
     * 调起微信支付所需参数
     */
    public static class Data {
        private String appid;
        private String partnerid;
        private String prepayId;
        /**
         * Carried alongside sign: nonce, timestamp and package are the values this sign string is
         * expected to cover, so they must be passed on unchanged.
         */
        private String noncestr;
        /**
         * A long integer here; the unit is whatever the server sends and is not converted on this
         * side.
         */
        private long timestamp;
        /**
         * Spelled packageVal here and packageValue in WXPayVo2.
         */
        private String packageVal;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackageVal() {
            return packageVal;
        }

        public String getSign() {
            return sign;
        }
    }
}

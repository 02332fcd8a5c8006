/*
 * Works like PrepayVo but uses WXPayVo2.Data in place of WXPayVo.Data. It adds an id, a numeric
 * trade number and a BalancePay entry, all held in the nested Data bean.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class PrepayVo2 extends BaseVo2<PrepayVo2.Data> {
    public static class Data {
        private AliPayVo.Data alipay;
        private WXPayVo2.Data wxpay;
        private long id;
        /**
         * 支付流水号
         */
        private long payTradeNo;
        /**
         * 余额支付
         */
        private BalancePay balancePay;

        /**
         * The accessor names differ from the field names: this getter and setter pair defines a
         * bean property named aliPrepayResp, while the field is alipay. Field-based and
         * accessor-based tools therefore see different names, and the same holds for wxpay below.
         */
        public AliPayVo.Data getAliPrepayResp() {
            return alipay;
        }

        public void setAliPrepayResp(AliPayVo.Data alipay) {
            this.alipay = alipay;
        }

        public WXPayVo2.Data getWechatPrepayResp() {
            return wxpay;
        }

        public void setWechatPrepayResp(WXPayVo2.Data wxpay) {
            this.wxpay = wxpay;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Stored as a long here, whereas PayStateVo keeps its trade number as a String.
         */
        public long getPayTradeNo() {
            return payTradeNo;
        }

        public void setPayTradeNo(long payTradeNo) {
            this.payTradeNo = payTradeNo;
        }

        public BalancePay getBalancePay() {
            return balancePay;
        }

        public void setBalancePay(BalancePay balancePay) {
            this.balancePay = balancePay;
        }
    }
}

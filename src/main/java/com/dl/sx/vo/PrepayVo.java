/*
 * Groups an AliPayVo.Data, a WXPayVo.Data and a long app order id as BaseVo2's Data, reusing those
 * nested types rather than copying their fields. Each member is set and read independently, so
 * either payment block may stay null when only the other is filled.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class PrepayVo extends BaseVo2<PrepayVo.Data> {
    public static class Data {
        private AliPayVo.Data aliPrepayResp;
        private WXPayVo.Data wechatPrepayResp;
        private long appOrderId;

        public AliPayVo.Data getAliPrepayResp() {
            return aliPrepayResp;
        }

        public void setAliPrepayResp(AliPayVo.Data aliPrepayResp) {
            this.aliPrepayResp = aliPrepayResp;
        }

        public WXPayVo.Data getWechatPrepayResp() {
            return wechatPrepayResp;
        }

        public void setWechatPrepayResp(WXPayVo.Data wechatPrepayResp) {
            this.wechatPrepayResp = wechatPrepayResp;
        }

        public long getAppOrderId() {
            return appOrderId;
        }

        public void setAppOrderId(long appOrderId) {
            this.appOrderId = appOrderId;
        }
    }
}

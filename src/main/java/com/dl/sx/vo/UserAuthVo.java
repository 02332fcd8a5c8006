/*
 * Reports two authorization flags, for WeChat and Alipay, as ints in BaseVo2's Data. The class
 * attaches no meaning to particular values, and both start at 0.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class UserAuthVo extends BaseVo2<UserAuthVo.Data> {
    public static class Data {
        /**
         * 微信是否授权
         */
        private int wxAuth;
        /**
         * 支付宝是否授权
         */
        private int aliPayAuth;

        public int getWxAuth() {
            return wxAuth;
        }

        public void setWxAuth(int wxAuth) {
            this.wxAuth = wxAuth;
        }

        public int getAliPayAuth() {
            return aliPayAuth;
        }

        public void setAliPayAuth(int aliPayAuth) {
            this.aliPayAuth = aliPayAuth;
        }
    }
}

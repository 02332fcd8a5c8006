/*
 * Carries a payment status code and a trade number as BaseVo2's Data. The status is a bare int and
 * the trade number a String; they read 0 and null until set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class PayStateVo extends BaseVo2<PayStateVo.Data> {
    public static class Data {
        private int payState;
        private String payTradeNo;

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getPayTradeNo() {
            return payTradeNo;
        }

        public void setPayTradeNo(String payTradeNo) {
            this.payTradeNo = payTradeNo;
        }
    }
}

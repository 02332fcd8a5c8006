/*
 * Holds one paymentInfo string for a wallet-balance payment; nothing here parses it.
 */
package com.dl.sx.vo;

/**
 * 余额支付信息
 */
public class BalancePay {

    private String paymentInfo;

    public String getPaymentInfo() {
        return paymentInfo;
    }
}

/*
 * Types the wallet-balance response as a BaseVo2 whose payload holds one float balance.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 钱包余额
 */
public class BalanceVo extends BaseVo2<BalanceVo.Data> {

    public static class Data {

        private float balance;

        public float getBalance() {
            return balance;
        }
    }
}

/*
 * Types the wallet-bill list response as a BaseVo2 whose payload is a list of Data, one per bill
 * entry.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 钱包账单列表
 */
public class BillVo extends BaseVo2<List<BillVo.Data>> {

    /**
     * 一条账单
     */
    public static class Data {

        private String name;

        /**
         * 2 为收入，其余为支出
         */
        private int type;

        private int orderType;

        /**
         * The direction comes from type, not from amount: type 2 with amount 50 is income of 50,
         * and any other type with amount 50 is an expense of 50.
         */
        private float amount;

        private long createTime;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getOrderType() {
            return orderType;
        }

        public float getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}

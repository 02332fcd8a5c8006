/*
 * Wraps one amount as a float, which limits the precision of fractions.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 结算金额
 */
public class AmountVo extends BaseVo2<AmountVo.Data> {

    public static class Data {

        private float amount;

        public float getAmount() {
            return amount;
        }
    }
}

/*
 * Response for a withdrawal fee quote. The fee and rate come as ready-made Strings, while the
 * amount received is a float that callers format themselves.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 提现手续费
 */
public class PacketDeductionVo extends BaseVo2<PacketDeductionVo.Data> {
    public static class Data {
        private String serviceCharge; // 手续费
        private String rate; // 手续费率
        private float amountReceived; // 提现到手

        public String getServiceCharge() {
            return serviceCharge;
        }

        public String getRate() {
            return rate;
        }

        public float getAmountReceived() {
            return amountReceived;
        }
    }
}

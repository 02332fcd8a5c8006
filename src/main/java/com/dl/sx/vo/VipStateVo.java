/*
 * Wraps one int VIP state in BaseVo2's Data. It reads 0 until set, and this class never
 * range-checks it.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class VipStateVo extends BaseVo2<VipStateVo.Data> {
    public static class Data {
        private int vipState;

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }
    }
}

/*
 * Holds per-user configuration returned with BaseVo2: an email, a usage allowance, a membership
 * code and end time, a server time stamp and an export cap. Data only stores and returns these
 * values without checks.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class IndustryConfigVo extends BaseVo2<IndustryConfigVo.Data> {
    public static class Data {
        private String email;
        private int availableTimes; //可用次数
        /**
         * An int defaults to 0, so a Data whose vip was never set reports 0, the code the inline
         * note assigns to members.
         */
        private int vip; //0-会员，1-普通用户
        private long vipEndDate; //会员到期时间
        /**
         * Stored beside vipEndDate as a raw long; no comparison of the two happens in this class.
         */
        private long sysTime; //系统时间
        private int maxExportCount; //最大导出数

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getAvailableTimes() {
            return availableTimes;
        }

        public void setAvailableTimes(int availableTimes) {
            this.availableTimes = availableTimes;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public long getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(long vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public long getSysTime() {
            return sysTime;
        }

        public void setSysTime(long sysTime) {
            this.sysTime = sysTime;
        }

        public int getMaxExportCount() {
            return maxExportCount;
        }

        public void setMaxExportCount(int maxExportCount) {
            this.maxExportCount = maxExportCount;
        }
    }
}

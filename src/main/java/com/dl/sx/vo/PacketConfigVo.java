/*
 * Holds a withdrawal and recharge configuration as BaseVo2's Data, with an open flag, quota bounds
 * for both directions, a withdrawal rate, a minimum service charge and a description text. Data is
 * a plain bean in which each field has one getter and one setter. None of them checks ranges or
 * relations between values, so readers get back exactly what was set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class PacketConfigVo extends BaseVo2<PacketConfigVo.Data> {
    /**
     * Static nested, so it can be created without an enclosing PacketConfigVo instance. Its fields
     * start at 0, 0.0f or null until set.
     */
    public static class Data {
        /**
         * Kept as an int rather than a boolean, so any integer is stored and read back unchanged.
         * This class gives no meaning to particular values.
         */
        private int isOpen;
        /**
         * Each min and max pair is stored independently, and nothing here requires the minimum to
         * stay at or below the maximum.
         */
        private float withdrawalMinQuota;
        private float withdrawalMaxQuota;
        private float withdrawalRate;
        private float withdrawalMinServiceCharge;
        private float rechargeMinQuota;
        private float rechargeMaxQuota;
        /**
         * The only reference-typed field, so it is the only one that can be null when read.
         */
        private String withdrawalDescription;

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public float getWithdrawalMinQuota() {
            return withdrawalMinQuota;
        }

        public void setWithdrawalMinQuota(float withdrawalMinQuota) {
            this.withdrawalMinQuota = withdrawalMinQuota;
        }

        public float getWithdrawalMaxQuota() {
            return withdrawalMaxQuota;
        }

        public void setWithdrawalMaxQuota(float withdrawalMaxQuota) {
            this.withdrawalMaxQuota = withdrawalMaxQuota;
        }

        public float getWithdrawalRate() {
            return withdrawalRate;
        }

        public void setWithdrawalRate(float withdrawalRate) {
            this.withdrawalRate = withdrawalRate;
        }

        public float getWithdrawalMinServiceCharge() {
            return withdrawalMinServiceCharge;
        }

        public void setWithdrawalMinServiceCharge(float withdrawalMinServiceCharge) {
            this.withdrawalMinServiceCharge = withdrawalMinServiceCharge;
        }

        public float getRechargeMinQuota() {
            return rechargeMinQuota;
        }

        public void setRechargeMinQuota(float rechargeMinQuota) {
            this.rechargeMinQuota = rechargeMinQuota;
        }

        public float getRechargeMaxQuota() {
            return rechargeMaxQuota;
        }

        public void setRechargeMaxQuota(float rechargeMaxQuota) {
            this.rechargeMaxQuota = rechargeMaxQuota;
        }

        public String getWithdrawalDescription() {
            return withdrawalDescription;
        }

        public void setWithdrawalDescription(String withdrawalDescription) {
            this.withdrawalDescription = withdrawalDescription;
        }
    }
}

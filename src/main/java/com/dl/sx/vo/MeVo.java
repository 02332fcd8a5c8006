/*
 * Carries the current user's profile as the BaseVo2 payload: identity and avatar, verification
 * states, membership, points, balance and shop settings. Data has no logic beyond storing and
 * returning each field, so values arrive and leave exactly as set.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class MeVo extends BaseVo2<MeVo.Data> {

    public static class Data {
        private long id;
        private String photoUrl; //头像
        private String name; //名字
        private String businessScope; //业务范围
        /**
         * Unlike the company and person states beside it, no code list is given for this overall
         * state, and nothing here derives it from them.
         */
        private int realAuthState; //实名总体认证状态
        /**
         * A fresh Data reads 0 for every int field, which for this and realPersonState is the
         * not-verified code, and for vipState, shopVersion and shopUpgradeRemind is the 0 option
         * listed beside them.
         */
        private int realCompanyState; //实名公司认证状态 0 未认证 1 待审核 2 已认证 3 未通过
        private int realPersonState; //实名个人认证状态 0 未认证 1 待审核 2 已认证 3 未通过
        private int vipState; //是否是vip 0-否 1-是
        private int points; //积分数量
        /**
         * A float, so decimal amounts are approximated in binary; for example 0.1 cannot be held
         * exactly, which matters if balances are summed or compared.
         */
        private float balance; //余额
        private int shopVersion; //店铺版本 0-普通商店 1-chuangex店铺
        /**
         * This class does not tie the flag to shopVersion; both are set independently.
         */
        private int shopUpgradeRemind; //shopVersion为0时，是否一点击“我的商店”就弹出店铺升级提示 0-不弹 1-弹一次
        /**
         * Held apart from vipState; neither is computed from the other.
         */
        private long vipEndTime; //vip到期时间

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getRealAuthState() {
            return realAuthState;
        }

        public void setRealAuthState(int realAuthState) {
            this.realAuthState = realAuthState;
        }

        public int getRealCompanyState() {
            return realCompanyState;
        }

        public void setRealCompanyState(int realCompanyState) {
            this.realCompanyState = realCompanyState;
        }

        public int getRealPersonState() {
            return realPersonState;
        }

        public void setRealPersonState(int realPersonState) {
            this.realPersonState = realPersonState;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getShopVersion() {
            return shopVersion;
        }

        public void setShopVersion(int shopVersion) {
            this.shopVersion = shopVersion;
        }

        public int getShopUpgradeRemind() {
            return shopUpgradeRemind;
        }

        public void setShopUpgradeRemind(int shopUpgradeRemind) {
            this.shopUpgradeRemind = shopUpgradeRemind;
        }

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(long vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }
}

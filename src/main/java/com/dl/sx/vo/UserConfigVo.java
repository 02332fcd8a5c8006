/*
 * Holds a phone number, a phone state and a push switch state as BaseVo2's Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

public class UserConfigVo extends BaseVo2<UserConfigVo.Data> {
    public static class Data {
        private String phone;
        /**
         * phoneState and pushState are bare ints with no range checks. Any value set is returned
         * unchanged, and both read 0 until set.
         */
        private int phoneState;
        /**
         * 推送开关状态
         */
        private int pushState;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneState(int phoneState) {
            this.phoneState = phoneState;
        }

        public int getPhoneState() {
            return phoneState;
        }

        public int getPushState() {
            return pushState;
        }

        public void setPushState(int pushState) {
            this.pushState = pushState;
        }
    }
}
